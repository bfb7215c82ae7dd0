/*
 * Two-argument function that takes an Integer and a String and asks the stored MediaScanner to
 * save with them. Kind 0 saves into the PICTURES directory and any other kind into DCIM.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaSaver implements Function2 {
    public final int kind;
    public final MediaScanner saver;

    public MediaSaver(MediaScanner mediaScanner, int i) {
        this.kind = i;
        this.saver = mediaScanner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        MediaScanner mediaScanner = this.saver;
        // Both arguments are cast before the switch, whatever the kind. A non-Integer first
        // argument or non-String second argument throws ClassCastException, and a null first
        // argument throws NullPointerException on unboxing.
        int intValue = ((Integer) obj).intValue();
        String str = (String) obj2;
        switch (i) {
            case 0:
                mediaScanner.save(intValue, str, MediaDirectory.PICTURES);
                return unit;
            default:
                mediaScanner.save(intValue, str, MediaDirectory.DCIM);
                return unit;
        }
    }
}
