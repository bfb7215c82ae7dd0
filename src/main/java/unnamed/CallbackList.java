package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Callbacks that may be added and removed while they are being called; each call goes over a
 * snapshot of the list.
 */
public final class CallbackList extends CopyOnWriteArrayList<Object> {
}
