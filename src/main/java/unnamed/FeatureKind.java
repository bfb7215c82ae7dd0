/*
 * Two-valued enum that tells NONE apart from PERSISTENT_FEATURE.
 */
package unnamed;

public enum FeatureKind {
    NONE,
    PERSISTENT_FEATURE;

    FeatureKind() {
    }
}
