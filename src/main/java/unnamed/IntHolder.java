/*
 * Four nullable Integer slots that start as null and have no behaviour.
 */
package unnamed;

public final class IntHolder {
    public Integer firstValue = null;
    public Integer secondValue = null;
    public Integer thirdValue = null;
    public Integer fourthValue = null;
}
