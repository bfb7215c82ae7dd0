/*
 * Version number whose parts are copied from an int array into VersionBase, with a lenient flag
 * choosing which static floor isCompatibleWith applies. NEXT_VERSION is 2.0.0 after a 1.9 base and
 * otherwise the base with its minor raised by one.
 */
package unnamed;

import java.util.Arrays;

public final class SemanticVersion extends VersionBase 
{
    public static final SemanticVersion CURRENT_2_1_0;
    public static final SemanticVersion NEXT_VERSION;
    public final boolean lenient;
    
    static {
        CURRENT_2_1_0 = new SemanticVersion(new int[] { 2, 1, 0 }, false);
        if (SemanticVersion.CURRENT_2_1_0.minor == 9 && SemanticVersion.CURRENT_2_1_0.major == 1) {
            NEXT_VERSION = new SemanticVersion(new int[] { 2, 0, 0 }, false);
        }
        else {
            NEXT_VERSION = new SemanticVersion(new int[] { SemanticVersion.CURRENT_2_1_0.major, SemanticVersion.CURRENT_2_1_0.minor + 1, 0 }, false);
        }
        new SemanticVersion(new int[0], false);
    }
    
    public SemanticVersion(final int[] array, final boolean lenient) {
        super(Arrays.copyOf(array, array.length));
        this.lenient = lenient;
    }
    
    public final boolean isCompatibleWith(SemanticVersion semanticVersion) {
        semanticVersion.getClass();
        if (this.major == 2 && this.minor == 0 && SemanticVersion.CURRENT_2_1_0.major == 1 && SemanticVersion.CURRENT_2_1_0.minor == 8) {
            return true;
        }
        final VersionBase versionToCheck = this.lenient ? SemanticVersion.CURRENT_2_1_0 : SemanticVersion.NEXT_VERSION;
        // Another version below the floor in major, or equal in major and lower in minor, is
        // replaced by the floor: the base when lenient, NEXT_VERSION otherwise.
        if (versionToCheck.major > semanticVersion.major || (versionToCheck.major >= semanticVersion.major && versionToCheck.minor > semanticVersion.minor)) {
            semanticVersion = (SemanticVersion)versionToCheck;
        }
        // False for 1.0 and any major 0; otherwise true when this is at most the raised version,
        // e.g. against a floor of 2.2, this 2.2 passes and 2.3 fails.
        return (this.major != 1 || this.minor != 0) && this.major != 0 && (this.major <= semanticVersion.major && (this.major < semanticVersion.major || this.minor <= semanticVersion.minor));
    }
}
