package unnamed;

/**
 * Unbound property reference; get passes the receiver as the getter's sole call argument.
 */
public class PropertyGetterAdapter extends PropertyReferenceBase {
    public PropertyGetterAdapter(Class owner, String name, String signature, int flags) {
        super(CallableReferenceBase.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        PropertyGetter getter = this.getGetter();
        return ((CallableMember)getter).call(new Object[]{receiver});
    }
}
