package unnamed;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Several composable lambda bodies in one class; {@link #id} selects which one runs. */
public final class ComposeBlockRenderer implements Function3 {
    /**
     * Fixed at construction. Ids 0 to 20 pick a composable body, and every other value falls to
     * the default branch, which builds a session manager.
     */
    public final int id;

    /**
     * One instance per body. The caller must pass arguments whose shape matches the chosen id.
     */
    public ComposeBlockRenderer(int i) {
        this.id = i;
    }

    /**
     * For ids 0 to 20, obj2 must be the Composer and obj3 a boxed Integer of change flags, and obj
     * is not read. For any other id the three arguments are cast to the accessibility service,
     * dispatcher and scope, so a wrong type throws ClassCastException. Composable bodies always
     * return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            // Cut (no code creates ids 0-17 and 20, so they run the default like unknown ids): composable
            // bodies written against copies of Compose internals (Composer helpers, ComposeViewUtils
            // .text, IconComposables, ImageVectorBuilder, ...) that exist in no file; the served
            // Compose functions take value-class parameters, so Java cannot call them.
            case 18:
                Composer composer19 = (Composer) obj2;
                int changed19 = (Integer) obj3;
                if ((changed19 & 0x11) != 16 || !composer19.getSkipping()) {
                    // Renders the same content as case 11; keep the two in step when editing
                    // either one.
                    IconComposables.icon(RecorderIcons.startIcon(), null, androidx.compose.foundation.layout.a.p(BaseModifier.INSTANCE, 0.0f, 0.0f, 8.0f, 0.0f, 11), 0L, composer19, 432, 8);
                    ComposeViewUtils.text(StringResources.getStringRes(StringResourceIds.lec_recorder_start, composer19), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyleValue.copy(((ContentColor) composer19.consume(CompositionLocals.localTextStyles)).buttonTextStyle, 0L, TextUnits.sp(18), null, null, 0L, 0L, null, 16777213), composer19, 0, 0, 65534);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj2;
                int changed20 = (Integer) obj3;
                if ((changed20 & 0x11) != 16 || !composer20.getSkipping()) {
                    TextComposables.text(StringResources_androidKt.stringResource(android.R.string.ok, composer20, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 131070);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Not a composable: each call wraps the three arguments in a new session manager,
                // and nothing is cached.
                ServiceAppAccessibility accessibility = (ServiceAppAccessibility) obj;
                CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) obj2;
                CoroutineScope scope = (CoroutineScope) obj3;
                return new ServiceSessionManager(accessibility, defaultDispatcher, scope);
        }
    }
}
