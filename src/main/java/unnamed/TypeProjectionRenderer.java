/*
 * Kotlin function object whose mode selects what it renders through a TypeRenderer: mode 0 turns a
 * type argument into text, and any other mode renders a type node directly.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TypeProjectionRenderer implements Function1 {
    public final int mode;
    public final TypeRenderer renderer;

    public TypeProjectionRenderer(TypeRenderer renderer, int index) {
        this.mode = index;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.mode) {
            default: {
                TypeNode arg = (TypeNode) input;
                // getClass() serves as a null check on the argument.
                arg.getClass();
                return this.renderer.renderType(arg);
            }
            case 0: {
                TypeArgument arg = (TypeArgument) input;
                arg.getClass();
                String rendered;
                // A star projection becomes "*" and its type is never read.
                if (arg.isStar()) {
                    rendered = "*";
                } else {
                    TypeNode type = arg.getType();
                    type.getClass();
                    String typeText = this.renderer.renderType(type);
                    // Invariant arguments show only the rendered type; other arguments get the
                    // variance's string form and a space in front of the type text.
                    if (arg.getVariance() == TypeVariance.INVARIANT) {
                        rendered = typeText;
                    } else {
                        rendered = arg.getVariance() + " " + typeText;
                    }
                }

                return rendered;
            }
        }
    }
}
