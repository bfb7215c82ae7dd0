/*
 * A declaration node that stays inert. It adds nothing in collectInto, evaluates to null, is never
 * suspend, and returns itself from withContext, withFilter and withLayout instead of building new
 * nodes. createNode is the one method that makes a new object, an AdSdkAdapter around this node.
 */
package unnamed;

import java.util.Collection;

public final class RootNode extends DeclarationBase {
    public RootNode(NamedElement owner, DeclarationBase context, Annotations2 container, Collector memberScope, int kind, Annotations annotations) {
        super(owner, context, container, memberScope, kind, annotations);
    }

    @Override
    public final void collectInto(Collection set) {
    }

    @Override
    public final NodeBuilder createNode() {
        return new AdSdkAdapter(this);
    }

    @Override
    public final Object evaluate(Visitor2 visitor) {
        return null;
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final DeclarationBase withContext(NamedElement owner, NodeContext context, NodeVisitor visitor) {
        return this;
    }

    @Override
    public final CopyableNode withFilter(ContainingDeclaration owner, NodeContext context, NodeVisitor visitor) {
        this.withContext(owner, context, visitor);
        return this;
    }

    @Override
    public final MemberNode withLayout(int kind, Annotations2 container, NamedElement owner, FunctionDescriptor descriptor, Collector memberScope, Annotations annotations) {
        // A kind of 0 throws, which raises a NullPointerException because null is thrown; every
        // other kind returns this node unchanged.
        if (kind == 0) {
            throw null;
        }
        return this;
    }
}
