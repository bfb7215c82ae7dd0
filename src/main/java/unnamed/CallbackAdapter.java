/*
 * Adapts a one-argument callback to a Kotlin function whose behaviour is picked by the mode given
 * at construction. Modes 0 to 3 pass the value straight to the callback; any other mode treats the
 * value as an activity result and forwards only its "icon_name" string extra.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements Function1 {
    public final int mode;
    public final Function1 callback;

    public CallbackAdapter(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        // Mode 0 returns the input value itself, while modes 1, 2 and 3 return Unit after calling
        // the callback.
        switch (mode) {
            case 0:
                callback.invoke(value);
                return value;
            case 1:
                callback.invoke(value);
                return Unit.INSTANCE;
            case 2:
            case 3:
                callback.invoke(value);
                return Unit.INSTANCE;
            default:
                ActivityResult activityResult = (ActivityResult) value;
                // -1 is Activity.RESULT_OK; any other result code, a missing Intent or a missing
                // extra ends without calling the callback.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra("icon_name");
                        if (stringExtra != null) {
                            callback.invoke(stringExtra);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
