/*
 * Mutable holder for two Observer references, both null until assigned.
 */
package unnamed;

public final class StatePair {
    public Observer first;
    public Observer second;
}
