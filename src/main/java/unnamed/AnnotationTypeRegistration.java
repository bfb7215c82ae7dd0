/*
 * Singleton callback whose class initializer builds a three-level descriptor chain for
 * AnnotationType, starting from ArgumentMarker(1) with indices 2 and 3. Its accept method always
 * throws the error ErrorFactory creates from the value.
 */
package unnamed;

public final class AnnotationTypeRegistration implements ExtendedCallback {
   public static final AnnotationTypeRegistration INSTANCE = new AnnotationTypeRegistration();

   static {
      Class<AnnotationType> firstType = AnnotationType.class;
      Class<AnnotationType> secondType = AnnotationType.class;
      reflected_types.build(class_descriptors.describe(AnnotationType.class, reflected_types.withIndex(class_descriptors.describe(secondType, reflected_types.withIndex(class_descriptors.describe(firstType, new ArgumentMarker(1)), 2)), 3)));
   }

   @Override
   public final void accept(Object value, Object context) {
      throw ErrorFactory.create(value);
   }
}
