/*
 * Defines three-element float arrays for two target sets and a set of weights, with six preset
 * instances. The constructor sets every array to defaults, and each preset then overwrites only
 * some entries.
 */
package unnamed;

/** Three-value target ranges (minimum, target, maximum) together with their weights. */
public final class TargetProfile {

    public final float[] firstTargets = new float[3];

    public final float[] secondTargets = new float[3];

    public final float[] weights = new float[3];

    // Presets are named by the level of the first, then the second target range.
    public static final TargetProfile HIGH_HIGH;

    public static final TargetProfile HIGH_MID;

    public static final TargetProfile HIGH_LOW;

    public static final TargetProfile LOW_HIGH;

    public static final TargetProfile LOW_MID;

    public static final TargetProfile LOW_LOW;

    static {
        // Entries not assigned below keep the constructor defaults. For example, HIGH_HIGH ends
        // with secondTargets {0.55, 0.74, 1.0} and firstTargets {0.35, 1.0, 1.0}.
        TargetProfile highHigh = new TargetProfile();
        HIGH_HIGH = highHigh;
        float[] highHighSecond = highHigh.secondTargets;
        highHighSecond[0] = 0.55f;
        highHighSecond[1] = 0.74f;
        float[] highHighFirst = highHigh.firstTargets;
        highHighFirst[0] = 0.35f;
        highHighFirst[1] = 1.0f;
        TargetProfile highMid = new TargetProfile();
        HIGH_MID = highMid;
        float[] highMidSecond = highMid.secondTargets;
        highMidSecond[0] = 0.3f;
        highMidSecond[1] = 0.5f;
        highMidSecond[2] = 0.7f;
        float[] highMidFirst = highMid.firstTargets;
        highMidFirst[0] = 0.35f;
        highMidFirst[1] = 1.0f;
        // Index 0 of this second array is not assigned, so HIGH_LOW's secondTargets is {0.0, 0.26,
        // 0.45}. LOW_LOW gets the same array.
        TargetProfile highLow = new TargetProfile();
        HIGH_LOW = highLow;
        float[] highLowSecond = highLow.secondTargets;
        highLowSecond[1] = 0.26f;
        highLowSecond[2] = 0.45f;
        float[] highLowFirst = highLow.firstTargets;
        highLowFirst[0] = 0.35f;
        highLowFirst[1] = 1.0f;
        // The LOW presets leave index 0 of firstTargets alone, giving {0.0, 0.3, 0.4}. The HIGH
        // presets all use {0.35, 1.0, 1.0}.
        TargetProfile lowHigh = new TargetProfile();
        LOW_HIGH = lowHigh;
        float[] lowHighSecond = lowHigh.secondTargets;
        lowHighSecond[0] = 0.55f;
        lowHighSecond[1] = 0.74f;
        float[] lowHighFirst = lowHigh.firstTargets;
        lowHighFirst[1] = 0.3f;
        lowHighFirst[2] = 0.4f;
        TargetProfile lowMid = new TargetProfile();
        LOW_MID = lowMid;
        float[] lowMidSecond = lowMid.secondTargets;
        lowMidSecond[0] = 0.3f;
        lowMidSecond[1] = 0.5f;
        lowMidSecond[2] = 0.7f;
        float[] lowMidFirst = lowMid.firstTargets;
        lowMidFirst[1] = 0.3f;
        lowMidFirst[2] = 0.4f;
        TargetProfile lowLow = new TargetProfile();
        LOW_LOW = lowLow;
        float[] lowLowSecond = lowLow.secondTargets;
        lowLowSecond[1] = 0.26f;
        lowLowSecond[2] = 0.45f;
        float[] lowLowFirst = lowLow.firstTargets;
        lowLowFirst[1] = 0.3f;
        lowLowFirst[2] = 0.4f;
    }

    /**
     * Both target arrays start as {0.0, 0.5, 1.0}. None of the presets assigns the weights, so
     * each keeps {0.24, 0.52, 0.24}, which sum to 1.0.
     */
    public TargetProfile() {
        float[] first = this.firstTargets;
        first[0] = 0.0f;
        first[1] = 0.5f;
        first[2] = 1.0f;
        float[] second = this.secondTargets;
        second[0] = 0.0f;
        second[1] = 0.5f;
        second[2] = 1.0f;
        float[] weightValues = this.weights;
        weightValues[0] = 0.24f;
        weightValues[1] = 0.52f;
        weightValues[2] = 0.24f;
    }
}
