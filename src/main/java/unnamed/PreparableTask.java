package unnamed;

/**
 * A task that is prepared before it runs.
 */
public interface PreparableTask extends Preparable {
}
