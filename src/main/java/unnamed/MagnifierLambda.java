/*
 * Function1 with two roles picked by mode. Mode 0 takes a packed float pair, rounds both halves to
 * pixels with the shared density and stores the packed int pair in centerState; any other mode
 * takes a center supplier and builds a MagnifierElement whose size callback is a mode 0 instance
 * over the same density and cell.
 */
package unnamed;

import android.os.Build;

import androidx.compose.foundation.MagnifierElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MagnifierLambda extends LambdaBase implements Function1 {
    public final int mode;
    public final UnitConverter density;
    public final Cell centerState;

    public MagnifierLambda(UnitConverter unitConverter, Cell cell, int i) {
        super(1);
        this.mode = i;
        this.density = unitConverter;
        this.centerState = cell;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                long packed = ((PackedFloatPair) obj).packedValue;
                // High half holds the first value, low half the second; masking each rounded int
                // to its low 32 bits keeps a negative value's sign extension out of the other
                // half, e.g. roundings 3 and -1 give (3L << 32) | 0xFFFFFFFFL.
                this.centerState.setValue(new PackedIntValue(((((long) this.density.roundToPx(Float.intBitsToFloat((int) (packed >> 32)))) & 4294967295L) << 32) | (this.density.roundToPx(Float.intBitsToFloat((int) (packed & 4294967295L))) & 4294967295L)));
                return Unit.INSTANCE;
            default:
                final Function0 function0 = (Function0) obj;
                SourceCenterLambda sourceCenter = new SourceCenterLambda(1, function0);
                MagnifierLambda sizeChanged = new MagnifierLambda(this.density, this.centerState, 0);
                Object element;
                if (MagnifierSupport.isSupported()) {
                    MagnifierFactory factory = Build.VERSION.SDK_INT == 28 ? MagnifierFactory.FOR_API_28 : MagnifierFactory.FOR_NEWER_API;
                    element = MagnifierSupport.isSupported() ? new MagnifierElement(sourceCenter, sizeChanged, factory) : EmptyModifier.INSTANCE;
                } else {
                    // On unsupported devices this call gets the message and null is returned if it
                    // comes back.
                    MultiTypeHandler.throwUnsupported("Magnifier is only supported on API level 28 and higher.");
                    element = null;
                }
                return element;
        }
    }
}
