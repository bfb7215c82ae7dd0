/*
 * Contract for a callable member: its overridden members, receiver parameters, type, value and
 * context parameters, return type, suspend flag and keyed user data, plus a substitute operation
 * that returns another descriptor.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface CallableMemberDescriptor extends DescriptorBase, DescriptorVisitor, Annotated {

    Collection getOverriddenDescriptors();

    Descriptor getExtensionReceiverParameter();

    CallableMemberDescriptor substitute();

    Descriptor getDispatchReceiverParameter();


    List getTypeParameters();
    List getValueParameters();

    List getContextReceiverParameters();


    boolean isSuspend();

    Object getUserData(UserDataKey key);

    KotlinType getReturnType();
}
