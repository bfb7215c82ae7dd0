/*
 * Builder-side mutators for a PayloadInfo message. Each call first runs ensureMutable from the
 * base class, then edits the wrapped message through PayloadInfo's static helpers.
 */
package unnamed;

public final class PayloadInfoBuilder extends BaseCallback {
    public PayloadInfoBuilder(GeneratedMessageBase builder) {
        super(builder);
    }

    public final void addItem(PayloadItem item) {
        ensureMutable();
        PayloadInfo.addItem((PayloadInfo) message, item);
    }

    public final void setCount(int count) {
        ensureMutable();
        PayloadInfo.setCount((PayloadInfo) message, count);
    }
}
