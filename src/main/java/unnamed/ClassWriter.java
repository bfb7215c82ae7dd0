/*
 * Dispatch step that writes each object through the context's registry under the class given at
 * construction.
 */
package unnamed;

public final class ClassWriter extends CoroutineContextUtils {
    public final Class clazz;

    public ClassWriter(Class cls) {
        this.clazz = cls;
    }

    @Override
    public final void dispatch(WriterContext context, Object obj) {
        Class cls = this.clazz;
        context.registry.write(cls, obj);
    }
}
