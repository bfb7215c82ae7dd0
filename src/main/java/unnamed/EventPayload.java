package unnamed;

/**
 * An event that EventListener2.onEvent hands to an EventProcessor's consumer (TaskDispatcher's
 * listener role, TaskRunnable4 kind 16); only the consumer reads its content.
 */
public interface EventPayload {
}
