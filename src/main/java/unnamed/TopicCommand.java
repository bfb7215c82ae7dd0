package unnamed;

/**
 * One pending topic operation: "S" subscribes, "U" unsubscribes. serialized is the form kept in
 * the store's queue, e.g. "S!news".
 */
public final class TopicCommand {
    public final String operation;
    public final String topic;
    public final String serialized;

    public TopicCommand(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
        this.serialized = operation + "!" + topic;
    }
}
