/*
 * Compose content lambda that shows a restart notice as one text element. When dynamicColor is
 * set, a dynamic-color description comes first.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestartMessageComposable implements Function2 {
    public final boolean dynamicColor;
    public RestartMessageComposable(boolean dynamicColor) {
        this.dynamicColor = dynamicColor;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int arg1 = (int) p1;
        
        // The body runs unless the low two bits of arg1 say "unchanged" and the composer is skipping. Otherwise
        // the whole group is skipped.
        if ((arg1 & 3) != 2 || !composer.getSkipping()) {
            String txt;
            
            // Each branch has its own replace group with a distinct key, so the composer keeps the
            // two text variants apart. The longer variant joins both strings with a blank line
            // between them.
            if (dynamicColor) {
                composer.startReplaceGroup(22594099);
                txt = StringResources_androidKt.stringResource(StringResourceIds.lec_dynamic_color_desc, composer, 0) + "\n\n" + StringResources_androidKt.stringResource(StringResourceIds.lec_restart_app, composer, 0);
	        composer.endReplaceGroup();
	        } else {
	            composer.startReplaceGroup(22728174);
	            txt = StringResources_androidKt.stringResource(StringResourceIds.lec_restart_app, composer, 0);      
	            composer.endReplaceGroup();
	        }
	        // The chosen string is emitted as a single text element; every other argument is
	        // passed as given here.
	        TextComposables.text(txt, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
	        
        } else {
            // While skipping, the composer jumps past this group, so the text emitted earlier
            // stays unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
