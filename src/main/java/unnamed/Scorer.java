package unnamed;

/**
 * Scores an item; a higher score is preferred, 0 means unsuitable.
 */
public interface Scorer {
    int getScore(Object item);
}
