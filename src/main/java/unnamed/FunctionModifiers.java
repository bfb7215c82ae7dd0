/*
 * Read-only flags describing a function's inline, external, operator, infix and suspend modifiers.
 */
package unnamed;

public interface FunctionModifiers extends DescriptorBase, SuspendMarker {

   boolean isInline();

   boolean isExternal();

   boolean isOperator();

   boolean isInfix();

   @Override
   boolean isSuspend();
}
