/*
 * Converts values to and from animation vectors, with the conversion chosen by an integer kind.
 * Kinds 0–13 come in pairs: an even kind packs a value into an AnimationVector and the next odd
 * kind unpacks it, and each has a shared companion instance. Higher kinds do single tasks such as
 * type checks, throwing or setting semantics.
 */
package unnamed

import kotlin.jvm.internal.Ref

// One function object whose conversion is chosen by [kind].
class ConverterSelector(val kind: Int) : (Any?) -> Any? {

    /**
     * The ref is not stored, and this constructor always builds kind 17.
     */
    constructor(ref: Ref.ObjectRef<*>) : this(17)

    /**
     * An input of the wrong type fails its cast with ClassCastException, and negative kinds or
     * kinds above 25 take the Candidate check.
     */
    override fun invoke(obj: Any?): Any? = when (kind) {
        0  -> { val f = (obj as Number).toFloat(); AnimationVector1D(f) }
        1  -> ((obj as AnimationVector1D).value)
        // The high 32 bits hold the first value and the low 32 bits the second, both signed; e.g.
        // high 3 and low 0xFFFFFFFF give (3f, -1f).
        2  -> { val p = (obj as IntOffset).packedValue; AnimationVector2D((p shr 32).toInt().toFloat(), (p and 0xFFFFFFFFL).toInt().toFloat()) }
        // The mask stops a negative second value from filling the high half; e.g. (2.6, -1.4)
        // rounds to 3 and -1 and packs as high 3, low 0xFFFFFFFF.
        3  -> { val v = obj as AnimationVector2D; IntOffset((Math.round(v.v1).toLong() shl 32) or (Math.round(v.v2).toLong() and 0xFFFFFFFFL)) }
        4  -> { val p = (obj as IntSize).packedValue; AnimationVector2D((p shr 32).toInt().toFloat(), (p and 0xFFFFFFFFL).toInt().toFloat()) }
        5  -> {
            val v = obj as AnimationVector2D
            // Both sides are clamped after rounding, so (-2.3, 4.5) becomes width 0, height 5.
            val width = Math.round(v.v1).coerceAtLeast(0)
            val height = Math.round(v.v2).coerceAtLeast(0)
            IntSize((width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL))
        }
        6  -> { val n = obj as Number; AnimationVector1D(n.toInt().toFloat()) }
        7  -> ((obj as AnimationVector1D).value.toInt())
        // The raw float bits are reinterpreted rather than converted, and kind 9 restores them bit
        // for bit.
        8  -> { val p = (obj as Offset).packedValue; AnimationVector2D(Float.fromBits((p shr 32).toInt()), Float.fromBits((p and 0xFFFFFFFFL).toInt())) }
        9  -> { val v = obj as AnimationVector2D; Offset((v.v1.toRawBits().toLong() shl 32) or (v.v2.toRawBits().toLong() and 0xFFFFFFFFL)) }
        10 -> { val v = obj as Rect; AnimationVector4D(v.left, v.top, v.right, v.bottom) }
        11 -> { val v = obj as AnimationVector4D; Rect(v.v1, v.v2, v.v3, v.v4) }
        12 -> { val p = (obj as Size).packedValue; AnimationVector2D(Float.fromBits((p shr 32).toInt()), Float.fromBits((p and 0xFFFFFFFFL).toInt())) }
        13 -> { val v = obj as AnimationVector2D; Size((v.v1.toRawBits().toLong() shl 32) or (v.v2.toRawBits().toLong() and 0xFFFFFFFFL)) }
        // keeps the upper half (width), clears the lower half
        14 -> { val p = (obj as IntSize).packedValue; IntSize((p shr 32).toInt().toLong() shl 32) }
        15 -> { val p = (obj as IntSize).packedValue; IntSize((p shr 32).toInt().toLong() shl 32) }
        16 -> (obj as ValueProvider).valueAt(7)
        // The cast only checks the type, and the result is always true.
        17 -> { obj as FilterItem; true }
        18 -> { (obj as Number).toInt(); null }
        19 -> { (obj as Number).toInt(); null }
        // Kinds 20 to 24 never return normally.
        20 -> throw Errors.unexpected(obj)
        21 -> throw Errors.unexpected(obj)
        22 -> throw Errors.unexpected(obj)
        23 -> throw Errors.unexpected(obj)
        24 -> throw Errors.unexpected(obj)
        25 -> {
            val receiver = obj as SemanticsReceiver
            receiver.set(SemanticsKeys.propertyKey, PropertyValue())
            receiver.set(SemanticsActionKeys.actionKey, LabeledAction(null, ActionLambda(0, 26)))
            Unit
        }
        else -> { obj as Candidate; true }
    }

    companion object {
        @JvmField val floatToVector   = ConverterSelector(0)
        @JvmField val vectorToFloat   = ConverterSelector(1)
        @JvmField val longToIntPair   = ConverterSelector(2)
        @JvmField val intPairToLong   = ConverterSelector(3)
        @JvmField val packedToIntPair = ConverterSelector(4)
        @JvmField val intPairToPacked = ConverterSelector(5)
        @JvmField val intToFloat      = ConverterSelector(6)
        @JvmField val floatToInt      = ConverterSelector(7)
        @JvmField val offsetToVector  = ConverterSelector(8)
        @JvmField val vectorToOffset  = ConverterSelector(9)
        @JvmField val rectToVector    = ConverterSelector(10)
        @JvmField val vectorToRect    = ConverterSelector(11)
        @JvmField val sizeToVector    = ConverterSelector(12)
        @JvmField val vectorToSize    = ConverterSelector(13)
    }
}
