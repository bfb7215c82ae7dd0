package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * OK of the theme picker's confirm dialog (ComposeDialogs2.showAccountPicker; enabled is the
 * screen's isPremium()). For a premium user the selected choice is stored (NoTextOption: dynamic
 * colours on; EmptyTextOption: the default, no theme colour name; ColorTheme: its palette) and the
 * app starts again from its launcher screen so that the new colours apply everywhere. Otherwise the
 * dialog closes and the premium screen opens.
 */
public final class AccountClickLambda implements Function0<Unit> {
    public final boolean enabled;
    public final Context context;
    public final Function0<Unit> onPick;
    public final MutableState selectedOption;
    public final MutableState isLoading;

    public AccountClickLambda(boolean enabled, Context context, Function0<Unit> onPick,
                              MutableState selectedOption, MutableState isLoading) {
        this.enabled = enabled;
        this.context = context;
        this.onPick = onPick;
        this.selectedOption = selectedOption;
        this.isLoading = isLoading;
    }

    @Override
    public Unit invoke() {
        this.isLoading.setValue(Boolean.FALSE);
        if (!this.enabled) {
            try {
                Intent intent = new Intent(this.context, PremiumActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("KEY_IS_COFFEE_MODE", false);
                this.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppHelper.showLongToastNoCancel(this.context, this.context.getString(StringResourceIds.lec_msg_not_support_function));
            }
            return Unit.INSTANCE;
        }
        Object option = this.selectedOption.getValue();
        AppPreferences2 settings = AppPreferences2.instance;
        settings.putBoolean("DynamicColorEnabled", option instanceof NoTextOption);
        settings.store.putString("AppThemeColorName", option instanceof ColorTheme ? ((ColorTheme) option).themeTag : "");
        Intent launch = this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName());
        if (launch != null) {
            this.context.startActivity(Intent.makeRestartActivityTask(launch.getComponent()));
        }
        this.onPick.invoke();
        return Unit.INSTANCE;
    }
}
