package unnamed;

/**
 * A value of the first kind the encoder writes (kind 11 of AppSettingsHub).
 */
public interface ScoredItem {
}
