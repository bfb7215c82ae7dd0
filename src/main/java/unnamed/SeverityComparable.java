/*
 * compareTo ignores its argument and always returns zero.
 */
package unnamed;

public final class SeverityComparable implements Comparable {
    @Override
    public final int compareTo(Object obj) {
        return Severity.ERROR.compareTo(Severity.ERROR);
    }
}
