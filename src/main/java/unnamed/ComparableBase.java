/*
 * Abstract base that declares Comparable but leaves compareTo to subclasses.
 */
package unnamed;

public abstract class ComparableBase implements Comparable {
}
