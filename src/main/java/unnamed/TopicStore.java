package unnamed;

import java.util.ArrayDeque;

/**
 * The queue of topic operations not yet sent, in serialized form.
 */
public final class TopicStore {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
}
