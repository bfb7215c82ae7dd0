/*
 * Names three modes, blocking, future and async, with no behavior of their own.
 */
package unnamed;

public enum ThreadMode {
    BLOCKING,

    FUTURE,

    ASYNC,
}
