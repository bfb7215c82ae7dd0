package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.Shapes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModel;

import com.obvania.buttonmaster.newversion.wallpaper.WallpaperPickerActivity;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ScreenComposables {
 /**
  * Composable button with a minimum width. Bit n of defaultFlags marks argument n as omitted; only
  * bit 1 (enabled, default true) is used here. changed holds three bits per argument from bit 1
  * upward, and bit 0 forces a redraw.
  */
 public static final void PrimaryButton(String text, boolean enabled, Function0 onClick, Modifier modifier, Composer composer, int changed, int defaultFlags) {
		int i = changed;
		// Throws NullPointerException at once for a null text or onClick.
		text.getClass();
		onClick.getClass();
		composer.startRestartGroup(359002797);
		// Slot 0: 4 records text as different from last time and 2 as the same. The check is
		// skipped when the caller already filled these bits.
		int changed2 = (changed & 6) == 0 ? (composer.changed(text) ? 4 : 2) | i : i;
		int enabledDefault = defaultFlags & 2;
		if (enabledDefault != 0) {
			changed2 |= 48;
		} else if ((i & 48) == 0) {
			changed2 |= composer.changed(enabled) ? 32 : 16;
		}
		if ((384 & changed) == 0) {
			changed2 |= composer.changedInstance(onClick) ? 256 : 128;
		}
		if ((i & 3072) == 0) {
			changed2 |= composer.changed(modifier) ? 2048 : 1024;
		}
		// The body is skipped only when bit 0 is clear and all four slots read "same": 1170 = 2 +
		// 16 + 128 + 1024.
		if ((changed2 & 1171) != 1170 || !composer.getSkipping()) {
			if (enabledDefault != 0) {
				enabled = true;
			}
			Shape shape = ((Shapes) composer.consume(SpecResolver.localSpec)).getMedium();
			Modifier widthModifier = ButtonComposables.minWidth(modifier, DimenIds.button_min_width, composer, 0);
			Object label = ComposableLambdaKt.rememberComposableLambda(931646109, true, new ComposeContent(text, 1), composer, 54);
			int i2 = changed2 << 3;
			// Slot bits are moved into the callee's order. >> 6 moves onClick from slot 2 to slot
			// 0 (256 becomes 4), and << 3 moves enabled from slot 1 to slot 2 (32 becomes 256).
			ButtonComposables.primaryButton(onClick, widthModifier, enabled, shape, null, null, null, null, label, composer, ((changed2 >> 6) & 14) | 805306368 | (i2 & 896), 496);
		} else {
			composer.skipToGroupEnd();
		}
		// A non-null scope lets this call re-run alone. The block keeps the original changed and
		// defaultFlags, so the same defaults apply on restart.
		ScopeUpdateScope t = composer.endRestartGroup();
  	if (t != null) {
 		    t.updateScope(new ButtonRestart(text, enabled, onClick, modifier, i, defaultFlags, 0));
 		}
	}


 /**
  * Like PrimaryButton, but the button is always drawn enabled. The enabled argument only reaches
  * the restart block.
  */
 public static final void SecondaryButton(int changed, Composer composer, Modifier modifier, String text, Function0 onClick, boolean enabled) {
	    int i = changed;
	    text.getClass();
	    onClick.getClass();
	    composer.startRestartGroup(-257312640);
	    int changed2 = (i & 6) == 0 ? (composer.changed(text) ? 4 : 2) | i : i;
	    // 48 fills the enabled slot, so enabled is never compared and never causes a redraw.
	    int changed3 = changed2 | 48;
	    if ((i & 384) == 0) {
	        changed3 |= composer.changedInstance(onClick) ? 256 : 128;
	    }
	    if ((i & 3072) == 0) {
	        changed3 |= composer.changed(modifier) ? 2048 : 1024;
	    }
	    if ((changed3 & 1171) != 1170 || !composer.getSkipping()) {
	        Shape shape = ((Shapes) composer.consume(SpecResolver.localSpec)).getMedium();
	        Modifier widthModifier = ButtonComposables.minWidth(modifier, DimenIds.button_min_width, composer, 0);
	        Object content = ComposableLambdaKt.rememberComposableLambda(684013501, true, new ComposeContent(text, 0), composer, 54);
	        int i2 = changed3 << 3;
	        ButtonComposables.secondaryButton(onClick, widthModifier, true, shape, null, null, content, composer, ((changed3 >> 6) & 14) | 805306368 | (i2 & 896), 496);
	        // After a drawn pass the restart block records true, not the caller's value.
	        enabled = true;
	    } else {
	        composer.skipToGroupEnd();
	    }
	    ScopeUpdateScope t = composer.endRestartGroup();
	    if (t != null) {
	        t.updateScope(new ButtonRestart(text, enabled, onClick, modifier, i, 0, 1));
	    }
	}

 public static final void LabeledIconButton(Modifier modifier, Function0 onClick, Function2 icon, String text, Composer composer, int changed) {
	    // Cut: only ButtonPairContent calls it, and that file is out of the build; it drew a top bar with an
	    // icon button (TopBars, BarColors, FunctionDeclaration insets, TextContent, qj, xk1: in no file).
	}

 /**
  * Alert dialog sized to the screen width. Omitted arguments (defaultFlags bits 1, 2, 8, 32, 256,
  * 512) become the base modifier, a remembered dismiss callback, empty title and confirm text,
  * null colors and enabled true.
  */
 public static final void ConfirmationDialog(Modifier modifier, Function0 onDismissRequest, Function0 onConfirm, String title, String message, String confirmText, String dismissText, Object icon, ButtonColors confirmButtonColors, boolean enabled, Composer composer, int changed, int defaultFlags) {
	    // Cut: only NoNetworkDialog (cut, below) calls it; it drew an AlertDialog through its button, text and
	    // restart lambdas (sk1, bl1, TextContent, tk1, wk2: in no file).
	}

 public static final void LabeledIconCard(Modifier modifier, boolean enabled, Function0 onClick, Function2 icon, String text, Composer composer, int changed) {
	    // Cut: no code calls it; it drew a top bar with an icon card (TopBars, BarColors, FunctionDeclaration
	    // insets, TextContent, qj, yk1: in no file).
	}

 /**
  * Dialog shown when there is no network. Its confirm action is built from the current Context.
  */
 public static final void NoNetworkDialog(Modifier modifier, Function0 onDismiss, Composer composer, int changed, int defaultFlags) {
	    // Cut: no code calls it; it showed ConfirmationDialog with the no-network texts and a settings action
	    // (zk1, al1, ValueSupplier kind 5, MotionUtils.loadIcon: in no file).
	}

 /**
  * Picker screen backed by SettingsViewModel. Once the source flow holds a non-blank value, the
  * hosting activity finishes with that URI as its result.
  */
 public static final void WallpaperSourcePicker(ViewModel settings, Composer composer, int changed) {
	    // Cut: no code calls it (the wallpaper picker screen is WallpaperPickerLambdas.screen); it needs a
	    // SettingsViewModel, WallpaperScreens, FlowStates, MappedFlow, rt6, po9, a18: in no file.
	}

	/**
	 * Returns the NavigatorName value for the class and caches it after the first lookup. A
	 * missing annotation or an empty value raises argumentError, and nothing is cached.
	 */
	public static String getNavigatorName(Class c) {
		// Cut: no code calls it; it needs androidx.navigation's Navigator.Name (not served here) and
		// NavigatorNameCache (in no file).
		return null;
	}

}
