/*
 * Kotlin property reference with no bound receiver, so get takes the receiver explicitly and calls
 * the property getter reflectively with that receiver as its only argument.
 */
package unnamed;

public class PropertyGetterAdapter extends kotlin.jvm.internal.PropertyReference1 {
    public PropertyGetterAdapter(Class owner, String name, String signature, int flags) {
        super(kotlin.jvm.internal.CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        kotlin.reflect.KProperty1.Getter getter = this.getGetter();
        return ((kotlin.reflect.KCallable)getter).call(new Object[]{receiver});
    }
}
