/*
 * Adds nothing to MessageAdapter; it only passes the given GeneratedMessageBase3 to the parent
 * constructor.
 */
package unnamed;

public final class WorkerAdapter extends MessageAdapter {
    public WorkerAdapter(GeneratedMessageBase3 base) {
        super(base);
    }
}
