package unnamed;

/**
 * The end-of-chain marker of the linked key sets (MapKeySet3, AppSettingsHub's linked map): an
 * entry whose previous or next slot holds INSTANCE has no neighbour on that side. Only compared by
 * identity.
 */
public final class MessageHandler {
    public static final MessageHandler INSTANCE = new MessageHandler();

    private MessageHandler() {
    }

    @Override
    public String toString() {
        return "EndOfChain";
    }
}
