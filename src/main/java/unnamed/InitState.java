/*
 * Names five stages: not started, waiting for consent, initializing, ready and failed.
 */
package unnamed;

public enum InitState {
    NOT_STARTED,
    WAITING_FOR_CONSENT,
    INITIALIZING,
    READY,
    FAILED
}
