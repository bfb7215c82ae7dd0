package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Predicate that matches list entries by id. Kind 2 matches menu templates (TemplateItem) whose
 * id is the given one.
 */
public final class IdMatcher implements Function1 {
    public final long id;
    public final int kind;

    public IdMatcher(long id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return item instanceof TemplateItem && ((TemplateItem) item).id == id;
    }
}
