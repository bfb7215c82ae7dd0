/*
 * Callback that receives one EventPayload per onEvent call.
 */
package unnamed;

public interface EventListener2 {
    void onEvent(EventPayload event);
}
