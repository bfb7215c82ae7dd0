/*
 * Shared callback whose accept always throws the error ErrorFactory builds from its first
 * argument; the value argument is ignored.
 */
package unnamed;

public final class ReadOnlyPropertyStub implements ExtendedCallback {
   public static final ReadOnlyPropertyStub INSTANCE = new ReadOnlyPropertyStub();

   @Override
   public final void accept(Object t, Object value) {
      throw ErrorFactory.create(t);
   }

   // Builds the descriptor chain once at class load; the result is not kept.
   static {
      Class<AnnotationType> first = AnnotationType.class;
      Class<AnnotationType> second = AnnotationType.class;
      Class<AnnotationType> third = AnnotationType.class;
      // Annotates AnnotationType four times, starting from ArgumentMarker(1) and adding indexes 2,
      // 3 and 4 between the steps.
      DescriptorChain.finish(ClassDescriptor.annotate(AnnotationType.class, DescriptorChain.withIndex(ClassDescriptor.annotate(third, DescriptorChain.withIndex(ClassDescriptor.annotate(second, DescriptorChain.withIndex(ClassDescriptor.annotate(first, new ArgumentMarker(1)), 2)), 3)), 4)));
   }
}
