/*
 * Final BaseCallback subclass that just hands its message to the parent constructor.
 */
package unnamed;

public final class BaseCallbackImpl extends BaseCallback {
    public BaseCallbackImpl(GeneratedMessageBase message) {
        super(message);
    }
}
