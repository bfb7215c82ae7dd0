package unnamed;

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
        
        // The body runs only when shouldExecute agrees, given the low two bits of arg1. Otherwise
        // the whole group is skipped.
        if (composer.shouldExecute((arg1 & 1), (arg1 & 3) != 2)) {
            String txt;
            
            // Each branch has its own group key, so switching dynamicColor does not reuse the
            // other branch's group.
            if (dynamicColor) {
                composer.startGroup(22594099);
                // With dynamic color, the description and the restart notice are joined by a blank
                // line.
                txt = ComposeViewUtils.getStringRes(StringResourceIds.lec_dynamic_color_desc, composer) + "\n\n" + ComposeViewUtils.getStringRes(StringResourceIds.lec_restart_app, composer);
	        composer.endGroup(false);
	        } else {
	            composer.startGroup(22728174);
	            txt = ComposeViewUtils.getStringRes(StringResourceIds.lec_restart_app, composer);      
	            composer.endGroup(false);
	        }
	        TextComposables.text(txt, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
	        
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }
}
