package unnamed;

/**
 * A value of the second kind the encoder writes (every kind of AppSettingsHub but 11).
 */
public interface ScoredResult {
}
