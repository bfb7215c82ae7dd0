/*
 * Generated descriptor that always reports itself as inline and compares other descriptors by
 * structure. equals accepts another InlineClassDescriptor only when the serial name, the other
 * side's inline flag, the type parameters and each element's serial name and kind all match;
 * hashCode is derived from the base class hash.
 */
package unnamed;

import java.util.Arrays;

public final class InlineClassDescriptor extends GeneratedDescriptor {
   /**
    * Set to true by the only constructor, so every instance reports inline; equals also requires
    * it on the other descriptor.
    */
   public final boolean inline;

   public InlineClassDescriptor(String name, DescriptorSerializer serializer) {
      super(name, serializer, 1);
      this.inline = true;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InlineClassDescriptor)) {
         return false;
      } else {
         Listener descriptor = (Listener) other;
         if (!serialName.equals(descriptor.getSerialName())) {
            return false;
         } else if (((InlineClassDescriptor) other).inline && Arrays.equals((Listener[]) this.typeParameters.getValue(), (Listener[]) ((InlineClassDescriptor) other).typeParameters.getValue())) {
            int count = this.elementsCount;
            if (count != descriptor.getElementsCount()) {
               return false;
            } else {
               for (int index = 0; index < count; ++index) {
                  if (!ObjectsUtil.areEqual(this.getElementDescriptor(index).getSerialName(), descriptor.getElementDescriptor(index).getSerialName()) || !ObjectsUtil.areEqual(this.getElementDescriptor(index).getKind(), descriptor.getElementDescriptor(index).getKind())) {
                     return false;
                  }
               }

               return true;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Scales the base hash, e.g. a base hash of 7 gives 217.
      return super.hashCode() * 31;
   }

   @Override
   public final boolean isInline() {
      return this.inline;
   }
}
