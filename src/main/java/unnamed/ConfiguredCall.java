/*
 * Function descriptor subtype that adds no behavior of its own, passing every constructor argument
 * unchanged to BaseFunctionDescriptor.
 */
package unnamed;

public final class ConfiguredCall extends BaseFunctionDescriptor {
   public ConfiguredCall(ContainingDeclaration containing, FunctionDeclaration declaration, Annotations2 annotations, boolean flag, int index, Annotations extraAnnotations) {
      super(containing, declaration, annotations, flag, index, extraAnnotations);
   }
}
