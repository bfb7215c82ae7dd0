/*
 * Continuation object for Container.resume. It keeps the owner plus mutable fields for the
 * suspended call's state and a flag word. invokeSuspend re-enters resume with this object once a
 * result arrives.
 */
package unnamed;

import java.util.List;

public final class SuspendableCall extends ContinuationBase {

    public final Container owner;

    public ItemCursor cursor;
    public Container host;
    public ItemRef first;
    public ItemRef second;
    public AppSettings state;
    public List items;
    public Object result;
    public int index;
    public int count;
    public boolean flag;
    public int suspendFlags;

    public SuspendableCall(Container owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Stores the result, marks the call as resumed and re-enters the suspending function.
    @Override
    public Object invokeSuspend(Object obj) {

        Container host = this.owner;
        this.result = obj;
        // The top bit is ORed in, leaving any other flag bits as they were.
        this.suspendFlags |= 0x80000000;
        // This object goes in as the final argument; the other arguments are null, zero or false.
        return Container.resume(host, null, 0, 0, false, null, null, null, this);
    }
}
