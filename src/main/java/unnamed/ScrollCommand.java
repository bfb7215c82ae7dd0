/*
 * A scroll step applied to a context's scroller. Operation 0 scrolls to an absolute position, and
 * any other operation scrolls by a relative amount.
 */
package unnamed;

public final class ScrollCommand implements ScrollOperation {
    public final int operation;
    public final int value;

    /**
     * The first argument is the amount and the second is the operation, the reverse of the field
     * order.
     */
    public ScrollCommand(int i, int i2) {
        this.operation = i2;
        this.value = i;
    }

    @Override
    public final void apply(ScrollContext context) {
        switch (this.operation) {
            case 0:
                context.scroller.scrollTo(this.value);
                break;
            default:
                context.scroller.scrollBy(this.value);
                break;
        }
    }
}
