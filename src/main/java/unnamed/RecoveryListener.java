/*
 * Context element interface whose implementers receive a ResultTarget through onResult.
 */
package unnamed;

public interface RecoveryListener extends ContextElement2 {
    void onResult(ResultTarget result);
}
