/*
 * Subscribes an observer to the wrapped source in one of two setups fixed by the constructor. Kind
 * 0 uses a caller's KeySelector with limit 2 and option 1. Kind 1 uses
 * RestoreStaging.primaryTracker with limit 3 and the caller's option. In both,
 * ChannelUtils.tryHandle gets the first chance. Only when it returns false is a wrapping
 * subscriber built and handed to the downstream source.
 */
package unnamed;

public final class ChannelEventHandler extends ChannelHandlerBase {

    public final Selector target;
    public final int limit;
    /**
     * 0 selects the KeySelector branch in handle; any other value selects the PersistentOrderedSet
     * branch, and target is cast to match.
     */
    public final int kind;
    public final int option;

    public ChannelEventHandler(FlowableSubscribeWrapper source, KeySelector selector) {
        super(source);
        this.kind = 0;
        this.target = selector;
        this.limit = 2;
        this.option = 1;
    }

    public ChannelEventHandler(ReactiveSource source, int option) {
        super(source);
        this.kind = 1;
        this.target = RestoreStaging.primaryTracker;
        this.limit = 3;
        this.option = option;
    }

    @Override
    public final void handle(Subscriber observer) {
        switch (kind) {
            case 0: {
                KeySelector selector = (KeySelector) target;
                ChannelSource downstream = this.downstream;
                if (!ChannelUtils.tryHandle(downstream, observer, selector)) {
                    Subscriber subscriber;
                    // The option is mapped before the subscriber is chosen. A result of 1 gives
                    // SubscriberFlagged with false, 2 gives SubscriberFlagged with true, and
                    // anything else gives ConcatMapSubscriber. The kind-0 constructor fixes option
                    // at 1, so the choice depends on what mapOption returns for 1.
                    int mappedOption = ErrorFactory.mapOption(option);
                    if (mappedOption != 1) {
                        if (mappedOption != 2) {
                            subscriber = new ConcatMapSubscriber(observer, selector, limit);
                        } else {
                            subscriber = new SubscriberFlagged(observer, selector, limit, true);
                        }
                    } else {
                        subscriber = new SubscriberFlagged(observer, selector, limit, false);
                    }
                    downstream.emit(subscriber);
                }
                return;
            }
            // This branch sends the subscriber through emitNext rather than emit, passing limit
            // and option straight to ChannelSubscriber without mapping.
            default: {
                PersistentOrderedSet persistentOrderedSet = (PersistentOrderedSet) target;
                ChannelSource channelSource = downstream;
                if (!ChannelUtils.tryHandle(channelSource, observer, persistentOrderedSet)) {
                    ChannelSubscriber actualSubscriber = new ChannelSubscriber(
                            observer, persistentOrderedSet, limit, option);
                    channelSource.emitNext(actualSubscriber);
                }
            }
        }
    }
}
