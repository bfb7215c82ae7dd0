/*
 * A final BaseCallback subclass that only forwards its message to the superclass constructor.
 */
package unnamed;

public final class MessageWrapper extends BaseCallback {

    public MessageWrapper(GeneratedMessageBase keyFormat) {
        super(keyFormat );
    }

}
