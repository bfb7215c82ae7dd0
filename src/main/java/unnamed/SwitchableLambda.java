package unnamed;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that, in mode 0, lays out a scaffold whose top bar, floating action button and
 * body are themselves remembered composable lambdas built from the stored states, callback and
 * item list. Constructor arguments are kept in Object fields and cast back in invoke. Any mode
 * other than 0 returns Unit without drawing anything.
 */
public final class SwitchableLambda implements Function2 {

    public final int mode;
    public final Object subject;
    public final Object source;
    public final Object state;
    public final Object handler;
    public final Object helper;
    public final Object payload;

    // Mode 0: scaffold content
    public SwitchableLambda(Function0 content, MutableState keyClickValue, MutableState secondState,
                        MutableState keyGestureDetection, List items, MutableState keyClick) {
        this.mode = 0;
        this.subject = content;
        this.source = keyClickValue;
        this.state = secondState;
        this.handler = keyGestureDetection;
        // The item list goes to payload and keyClick to helper, the reverse of the field order,
        // and invoke reads them back the same way.
        this.payload = items;
        this.helper = keyClick;
    }

    // Mode 1 (embedded view; StateKey, ViewBinder, ViewInterop in no file) is created by no code: its constructor
    // and body are cut (rule 407).

    @Override
    public Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        int flags = (Integer) intObj;

        // Mode 1 (the embedded-view path) is cut.
        if (mode == 0) {
            Function0 lambda = (Function0) this.subject;
            MutableState keyClickValue = (MutableState) this.source;
            MutableState stateB = (MutableState) this.state;
            MutableState stateC = (MutableState) this.handler;
            List list = (List) this.payload;
            MutableState keyClick = (MutableState) this.helper;

            // Compose skip test: when the low two change bits equal 2 and the composer is
            // skipping, the group is skipped, and otherwise the scaffold is emitted.
            if ((flags & 3) != 2 || !composer.getSkipping()) {
                // The fixed integer keys let rememberComposableLambda keep each slot lambda stable
                // across recompositions. keyClickValue is passed to all three slot lambdas.
                ScaffoldLayout.render(
                        null,
                        ComposableLambdaKt.rememberComposableLambda(961034566, true, new TopBarLambda(lambda, keyClickValue, stateB, stateC, 0), composer, 0),
                        null,
                        null,
                        ComposableLambdaKt.rememberComposableLambda(-340856477, true, new FabLambda(keyClickValue, stateB, stateC, 0), composer, 0),
                        0,
                        0L,
                        0L,
                        null,
                        ComposableLambdaKt.rememberComposableLambda(1708973979, true, new BodyLambda(list, keyClickValue, keyClick, 0), composer, 0),
                        composer,
                        805330992,
                        493
                );
            } else {
                composer.skipToGroupEnd();
            }
        }
        // mode 1: cut (see above)

        return Unit.INSTANCE;
    }
}
