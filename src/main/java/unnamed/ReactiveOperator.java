/*
 * A stream operator that, when given a downstream subscriber, subscribes to its source with a
 * wrapper chosen by operatorType. Type 0 wraps with a ValueFunction and type 1 with a
 * ValueCallback. Any other type gathers items into a fresh ArrayList through a
 * CollectingSubscriber. For types 0 and 1, a ConditionalStreamSubscriber downstream gets a
 * ConditionalOperatorSubscriber tagged with the same type, so the conditional path is kept.
 */
package unnamed;

import java.util.ArrayList;

public final class ReactiveOperator extends ReactiveOperatorBase {

    public final int operatorType;
    public final Object payload;

    public ReactiveOperator(Downstream source, Object payload, int operatorType) {
        super(source);
        this.operatorType = operatorType;
        this.payload = payload;
    }

    /**
     * Fixes the operator to the collecting branch, with EmptyMarker as its payload.
     */
    public ReactiveOperator(FlowableSubscribeWrapper source) {
        super(source);
        this.operatorType = 2;
        this.payload = EmptyMarker.INSTANCE;
    }

    @Override
    public final void onNext(StreamSubscriber subscriber) {
        int operatorType = this.operatorType;
        Downstream source = this.source;

        switch (operatorType) {
            case 0:
                // The payload's type must match operatorType; a mismatch throws ClassCastException
                // here, outside any catch.
                ValueFunction function = (ValueFunction) this.payload;
                if (subscriber instanceof ConditionalStreamSubscriber) {
                    source.subscribe(new ConditionalOperatorSubscriber((ConditionalStreamSubscriber) subscriber, function, 0));
                    return;
                } else {
                    source.subscribe(new FunctionSubscriber(subscriber, function));
                    return;
                }
            case 1:
                ValueCallback callback = (ValueCallback) this.payload;
                if (subscriber instanceof ConditionalStreamSubscriber) {
                    source.subscribe(new ConditionalOperatorSubscriber((ConditionalStreamSubscriber) subscriber, callback, 1));
                    return;
                } else {
                    source.subscribe(new CallbackSubscriber(subscriber, callback));
                    return;
                }

            default:
                ArrayList list;
                try {
                    ((EmptyMarker) this.payload).getClass();
                    list = new ArrayList();
                } catch (Throwable e) {
                    ErrorReporter.throwIfFatal(e);
                    SubscriberErrors.signalError(e, subscriber);
                    return;
                }
                CollectingSubscriber collector = new CollectingSubscriber(subscriber);
                // The list is attached before subscribing, so it is in place by the time the
                // source delivers its first item.
                collector.collection = list;

                source.subscribe(collector);
        }
    }
}
