package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 serves two composable bodies, chosen by mode. The shared fields mean different
 * things in each mode.
 */
public final class SwitchableLambda implements Function2 {

    public final int mode;
    public final Object subject;
    public final Object source;
    public final ReadableState state;
    public final Object handler;
    public final Object helper;
    public final Object payload;

    // Mode 0: scaffold content
    public SwitchableLambda(Function0 content, WritableState keyClickValue, WritableState secondState,
                        WritableState keyGestureDetection, List items, WritableState keyClick) {
        this.mode = 0;
        this.subject = content;
        this.source = keyClickValue;
        this.state = secondState;
        this.handler = keyGestureDetection;
        // payload and helper are swapped relative to mode 1, and invoke reads them according to
        // mode.
        this.payload = items;
        this.helper = keyClick;
    }

    // Mode 1: embedded view
    public SwitchableLambda(StateKey key, RepeatHost host, WritableState hostState, Function1 callback,
                        LabelArrayAdapter adapter, WritableState trailingState) {
        this.mode = 1;
        this.subject = key;
        this.source = host;
        this.state = hostState;
        this.handler = callback;
        this.helper = adapter;
        this.payload = trailingState;
    }

    @Override
    public Object invoke(Object composerObj, Object intObj) {
        UiComposer composer = (UiComposer) composerObj;
        int flags = (Integer) intObj;

        // Any mode other than 0 takes the embedded-view path.
        if (mode == 0) {
            Function0 lambda = (Function0) this.subject;
            WritableState keyClickValue = (WritableState) this.source;
            WritableState stateB = (WritableState) this.state;
            WritableState stateC = (WritableState) this.handler;
            List list = (List) this.payload;
            WritableState keyClick = (WritableState) this.helper;

            // The body is skipped only when flags read "same" (2) with bit 0 clear.
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                ScaffoldLayout.render(
                        null,
                        ComposableLambdas.remember(961034566, new TopBarLambda(lambda, keyClickValue, stateB, stateC, 0), composer),
                        null,
                        null,
                        ComposableLambdas.remember(-340856477, new FabLambda(keyClickValue, stateB, stateC, 0), composer),
                        0,
                        0L,
                        0L,
                        null,
                        ComposableLambdas.remember(1708973979, new BodyLambda(list, keyClickValue, keyClick, 0), composer),
                        composer,
                        805330992,
                        493
                );
            } else {
                composer.skipToGroupEnd();
            }
        } else {
            StateKey key = (StateKey) this.subject;
            RepeatHost host = (RepeatHost) this.source;
            Function1 callback = (Function1) this.handler;
            LabelArrayAdapter adapter = (LabelArrayAdapter) this.helper;
            ReadableState trailing = (ReadableState) this.payload;

            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                boolean hostChanged = composer.changedInstance(host);
                boolean keyChanged = composer.changedInstance(key);
                // The non-short-circuit | makes every changed/changedInstance call run every time.
                // Each call uses a comparison slot, so short-circuiting would shift later slots.
                boolean instancesChanged = hostChanged | keyChanged;

                ReadableState hostState = this.state;
                boolean stateChanged = composer.changed(hostState) | instancesChanged;
                boolean callbackChanged = composer.changed(callback) | stateChanged;
                boolean adapterChanged = composer.changedInstance(adapter) | callbackChanged;
                boolean anyChanged = composer.changed(trailing) | adapterChanged;

                Object obj = composer.rememberedValue();
                // The binder is rebuilt whenever any of its six inputs changed, and on first
                // composition.
                if (anyChanged || obj == Markers.empty) {
                    ViewBinder binder = new ViewBinder(host, key, hostState, callback, adapter, trailing);
                    composer.updateRememberedValue(binder);
                    obj = binder;
                }
                ViewInterop.embed(
                        key, null, null, null, null, null, null, (Function1) obj, composer, 48
                );
            } else {
                composer.skipToGroupEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
