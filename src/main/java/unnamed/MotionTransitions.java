/*
 * Builds a static lookup table from ordered pairs of curves to the transition object used between
 * them.
 */
package unnamed;

public abstract class MotionTransitions {
    public static final IntKeyMap TRANSITIONS;

    static {
        Curve standard = CurveMath.STANDARD;
        Curve emphasized = CurveMath.EMPHASIZED;

        // keys are (second curve id << 6) | first curve id
        int key1 = (standard.id << 6) | standard.id;
        // Keys stay distinct only while ids fit in six bits; for example, ids 1 and 2 would give
        // keys 65, 129 and 66. The low bits match the first constructor argument of the stored
        // transition.
        int key2 = (emphasized.id << 6) | standard.id;
        int key3 = (standard.id << 6) | emphasized.id;

        IntKeyMap empty = IntKeyMaps.EMPTY;
        IntKeyMap map = new IntKeyMap();
        // Only the same-curve pair gets a DirectTransition, and the mixed pairs get a
        // CurveTransition.
        map.put(key1, new DirectTransition(standard, standard, 1));
        map.put(key2, new CurveTransition(standard, emphasized, 0));
        map.put(key3, new CurveTransition(emphasized, standard, 0));
        TRANSITIONS = map;
    }
}
