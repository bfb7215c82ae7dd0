/*
 * Names the four Kotlin unsigned types by class id and derives, for each, its short name and the
 * matching array class id in the same package.
 */
package unnamed;

public enum UnsignedType {
   UBYTE(ClassIds.fromString("kotlin/UByte", false)),
   USHORT(ClassIds.fromString("kotlin/UShort", false)),
   UINT(ClassIds.fromString("kotlin/UInt", false)),
   ULONG(ClassIds.fromString("kotlin/ULong", false));

   public final ClassId classId;
   public final Collector packageFqName;
   public final ClassId arrayClassId;

   private UnsignedType(ClassId classId) {
      this.classId = classId;
      this.packageFqName = classId.getShortName();
      // The array id appends Array to the short name, so UInt gives UIntArray.
      this.arrayClassId = new ClassId(classId.packageFqName, Collector.identifier(this.packageFqName.asString() + "Array"));
   }
}
