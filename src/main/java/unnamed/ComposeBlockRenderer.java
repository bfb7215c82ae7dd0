package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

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
            case 0:
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // The body is skipped only when bit 4 is set, bit 0 is clear and the composer is
                // skipping. For example, changed = 16 gives 16 & 0x11 = 16 (may skip), 17 gives 17 and
                // 0 gives 0 (always draw). Every case that reads obj3 opens with this same test.
                if ((changed & 0x11) != 16 || !composer.getSkipping()) {
                    TextComposables.text(StringResources_androidKt.stringResource(android.R.string.yes, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    // When the body does not run, the rest of the group is skipped, so the content
                    // emitted on an earlier pass stays in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj2;
                int changed2 = (Integer) obj3;
                if ((changed2 & 0x11) != 16 || !composer2.getSkipping()) {
                    TextComposables.text(StringResources_androidKt.stringResource(android.R.string.no, composer2, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj2;
                int changed3 = (Integer) obj3;
                // Cases 2 and 3 emit nothing; only their skip branch has any effect.
                if ((changed3 & 0x11) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj2;
                int changed4 = (Integer) obj3;
                if ((changed4 & 0x11) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj2;
                int changed5 = (Integer) obj3;
                if ((changed5 & 0x11) != 16 || !composer5.getSkipping()) {
                    // Uppercasing follows the device default locale, so the label changes with it;
                    // in a Turkish locale, for instance, a lowercase i becomes a dotted capital İ.
                    String upperCase = StringResources_androidKt.stringResource(android.R.string.cancel, composer5, 0).toUpperCase(Locale.getDefault());
                    TextComposables.text(upperCase, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj2;
                int changed6 = (Integer) obj3;
                if ((changed6 & 0x11) != 16 || !composer6.getSkipping()) {
                    // Same locale-dependent uppercasing as the cancel label.
                    String upperCase2 = StringResources_androidKt.stringResource(StringResourceIds.lec_action_add, composer6, 0).toUpperCase(Locale.getDefault());
                    TextComposables.text(upperCase2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj2;
                int changed14 = (Integer) obj3;
                if ((changed14 & 0x11) != 16 || !composer14.getSkipping()) {
                    TextComposables.text(StringResources_androidKt.stringResource(StringResourceIds.lec_nv_button_view_in_google_play, composer14, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 131070);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj2;
                int changed15 = (Integer) obj3;
                if ((changed15 & 0x11) != 16 || !composer15.getSkipping()) {
                    TextComposables.text(StringResources_androidKt.stringResource(android.R.string.cancel, composer15, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 131070);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj2;
                int changed16 = (Integer) obj3;
                if ((changed16 & 0x11) != 16 || !composer16.getSkipping()) {
                    // Same string as case 12, but with the default text style instead of the 18sp
                    // button style.
                    TextComposables.text(StringResources_androidKt.stringResource(StringResourceIds.lec_nv_button_end_session, composer16, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 131070);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj2;
                int changed17 = (Integer) obj3;
                if ((changed17 & 0x11) != 16 || !composer17.getSkipping()) {
                    TextComposables.text(StringResources_androidKt.stringResource(StringResourceIds.lec_media_resume, composer17, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 131070);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cut (no code creates ids 6-12, 17 and 20, so they run the default like unknown ids):
            // composable bodies written against names that exist in no file (the theme's caption and
            // button text styles, ColorScheme.highlight, IconComposables, ImageVectorBuilder, Spacers,
            // IconPainter, node-by-node layout copies) or that need Compose functions whose
            // value-class parameters Java cannot pass (TextStyle.copy with a TextUnit, Modifier.height).
            // Cut: id 18 (the recorder's start button content: RecorderIcons, IconComposables and the
            // theme's buttonTextStyle exist in no file); created only by the library piece ResourceStreams,
            // outside the build, so it runs the default like unknown ids.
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
