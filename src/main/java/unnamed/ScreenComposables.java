package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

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
 public static final void PrimaryButton(String text, boolean enabled, Function0 onClick, UiModifier modifier, RuntimeComposer composer, int changed, int defaultFlags) {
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
			changed2 |= composer.changedFlag(enabled) ? 32 : 16;
		}
		if ((384 & changed) == 0) {
			changed2 |= composer.changedInstance(onClick) ? 256 : 128;
		}
		if ((i & 3072) == 0) {
			changed2 |= composer.changed(modifier) ? 2048 : 1024;
		}
		// The body is skipped only when bit 0 is clear and all four slots read "same": 1170 = 2 +
		// 16 + 128 + 1024.
		if (composer.shouldExecute(changed2 & 1, (changed2 & 1171) != 1170)) {
			if (enabledDefault != 0) {
				enabled = true;
			}
			CornerShape shape = ((ShapeSet) composer.consume(SpecResolver.localSpec)).medium;
			UiModifier widthModifier = androidx.compose.foundation.layout.b.b(modifier, Preconditions2.dimension(DimenIds.button_min_width, composer), 0.0f, 2);
			Object label = ComposableLambdaFactory.composableLambda(931646109, new ComposeContent(text, 1), composer);
			int i2 = changed2 << 3;
			// Slot bits are moved into the callee's order. >> 6 moves onClick from slot 2 to slot
			// 0 (256 becomes 4), and << 3 moves enabled from slot 1 to slot 2 (32 becomes 256).
			Output.primaryButton(onClick, widthModifier, enabled, shape, null, null, null, null, label, composer, ((changed2 >> 6) & 14) | 805306368 | (i2 & 896), 496);
		} else {
			composer.skipToGroupEnd();
		}
		// A non-null scope lets this call re-run alone. The block keeps the original changed and
		// defaultFlags, so the same defaults apply on restart.
		RestartScope t = composer.endRestartGroup();
  	if (t != null) {
 		    t.block = new wk1(text, enabled, onClick, modifier, i, defaultFlags);
 		}
	}


 /**
  * Like PrimaryButton, but the button is always drawn enabled. The enabled argument only reaches
  * the restart block.
  */
 public static final void SecondaryButton(int changed, RuntimeComposer composer, UiModifier modifier, String text, Function0 onClick, boolean enabled) {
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
	    if (composer.shouldExecute(changed3 & 1, (changed3 & 1171) != 1170)) {
	        CornerShape shape = ((ShapeSet) composer.consume(SpecResolver.localSpec)).medium;
	        UiModifier widthModifier = androidx.compose.foundation.layout.b.b(modifier, Preconditions2.dimension(DimenIds.button_min_width, composer), 0.0f, 2);
	        Object content = ComposableLambdaFactory.composableLambda(684013501, new ComposeContent(text, 0), composer);
	        int i2 = changed3 << 3;
	        Output.secondaryButton(onClick, widthModifier, true, shape, null, null, content, composer, ((changed3 >> 6) & 14) | 805306368 | (i2 & 896), 496);
	        // After a drawn pass the restart block records true, not the caller's value.
	        enabled = true;
	    } else {
	        composer.skipToGroupEnd();
	    }
	    RestartScope t = composer.endRestartGroup();
	    if (t != null) {
	        t.block = new vk1(text, enabled, onClick, modifier, i, 0);
	    }
	}

 public static final void LabeledIconButton(UiModifier modifier, Function0 onClick, IconContent icon, String text, RuntimeComposer composer, int changed) {
	    text.getClass();
	    composer.startRestartGroup(-597013719);
	    // 6 fills the modifier slot, so the caller's modifier is never compared; drawing uses the
	    // base modifier. onClick is in slot 2 and text in slot 4 (16384 different, 8192 same).
	    int changed2 = changed | 6 | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changed(text) ? 16384 : 8192);
	    UiModifier modifier2 = modifier;
	    // 9362 = 2 + 16 + 128 + 1024 + 8192, meaning all five slots are unchanged.
	    if (composer.shouldExecute(changed2 & 1, (changed2 & 9363) != 9362)) {
	        BarColors barColors = CoroutineLauncher.resolveColors(((AppColors) composer.consume(ColorSchemeFactory.localColors)).barColor, composer);
	        FunctionDeclaration insets = new FunctionDeclaration(3, 8);
	        UiModifier nav = Modifier2.base;
	        UiModifier barModifier = ModifierChains.then(nav, insets);
	        TopBars.buttonTopBar(ComposableLambdaFactory.composableLambda(1233577486, new TextContent(text, 0), composer), barModifier, ComposableLambdaFactory.composableLambda(1356859152, new qj(onClick, 2, (byte) 0), composer), icon, 0.0f, null, barColors, composer, 3462, 176);
	        // After a drawn pass the restart block gets the base modifier; after a skip it gets
	        // the caller's modifier.
	        modifier2 = nav;
	    } else {
	        composer.skipToGroupEnd();
	    }
	    RestartScope t = composer.endRestartGroup();
	    if (t != null) {
	        t.block = new xk1(modifier2, onClick, icon, text, changed);
	    }
	}

 /**
  * Alert dialog sized to the screen width. Omitted arguments (defaultFlags bits 1, 2, 8, 32, 256,
  * 512) become the base modifier, a remembered dismiss callback, empty title and confirm text,
  * null colors and enabled true.
  */
 public static final void ConfirmationDialog(UiModifier modifier, Function0 onDismissRequest, Function0 onConfirm, String title, String message, String confirmText, String dismissText, Object icon, ButtonColorSet confirmButtonColors, boolean enabled, RuntimeComposer composer, int changed, int defaultFlags) {
	    int i = defaultFlags;
	    onConfirm.getClass();
	    message.getClass();
	    dismissText.getClass();
	    composer.startRestartGroup(1717183047);
	    int changed2 = changed;
	    if ((i & 2) != 0) {
	        changed2 |= 48;
	    } else if ((changed & 48) == 0) {
	        changed2 |= composer.changedInstance(onDismissRequest) ? 32 : 16;
	    }
	    if ((changed & 384) == 0) {
	        changed2 |= composer.changedInstance(onConfirm) ? 256 : 128;
	    }
	    if ((8 & i) != 0) {
	        changed2 |= 3072;
	    } else if ((changed & 3072) == 0) {
	        changed2 |= composer.changed(title) ? 2048 : 1024;
	    }
	    if ((changed & 24576) == 0) {
	        changed2 |= composer.changed(message) ? 16384 : 8192;
	    }
	    if ((32 & i) != 0) {
	        changed2 |= 196608;
	    } else if ((196608 & changed) == 0) {
	        changed2 |= composer.changed(confirmText) ? 131072 : 65536;
	    }
	    if ((1572864 & changed) == 0) {
	        changed2 |= composer.changed(dismissText) ? 1048576 : 524288;
	    }
	    if ((12582912 & changed) == 0) {
	        changed2 |= composer.changedInstance(icon) ? 8388608 : 4194304;
	    }
	    if ((256 & i) != 0) {
	        changed2 |= 100663296;
	    } else if ((100663296 & changed) == 0) {
	        changed2 |= composer.changed(confirmButtonColors) ? 67108864 : 33554432;
	    }
	    if ((i & 512) != 0) {
	        changed2 |= 805306368;
	    } else if ((changed & 805306368) == 0) {
	        changed2 |= composer.changedFlag(enabled) ? 536870912 : 268435456;
	    }
	    // 306783376 is the sum of the "same" patterns of slots 1 to 9. Slot 0 (modifier) takes no
	    // part in the skip test.
	    if (composer.shouldExecute(changed2 & 1, (changed2 & 306783377) != 306783376)) {
	        UiModifier modifier2 = (i & 1) == 0 ? modifier : Modifier2.base;
	        TypeCodec empty = ComposerEmpty.EMPTY;
	        if ((i & 2) != 0) {
	            // The default dismiss callback is remembered, so the same instance survives
	            // recomposition.
	            Object rememberedDismiss = composer.rememberedValue();
	            if (rememberedDismiss == empty) {
	                rememberedDismiss = new ValueSupplier(5);
	                composer.updateRememberedValue(rememberedDismiss);
	            }
	            onDismissRequest = (Function0) rememberedDismiss;
	        }
	        if ((i & 8) != 0) {
	            title = "";
	        }
	        if ((i & 32) != 0) {
	            confirmText = "";
	        }
	        if ((i & 256) != 0) {
	            confirmButtonColors = null;
	        }
	        if ((i & 512) != 0) {
	            enabled = true;
	        }
	        Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.a);
	        wk2 dialogOption = new wk2(3);
	        // Dialog width is the screen width minus 80 dp; a 360 dp screen gives 280 dp.
	        UiModifier widthModifier = androidx.compose.foundation.layout.b.p(configuration.screenWidthDp - 80.0f);
	        modifier = modifier2;
	        // The dismiss action is rebuilt only when enabled (slot 9 reads 536870912) or
	        // onDismissRequest (slot 1 reads 32) is reported as changed.
	        boolean anyChanged = ((changed2 & 1879048192) == 536870912) | ((changed2 & 112) == 32);
	        Object dismissAction = composer.rememberedValue();
	        if (anyChanged || dismissAction == empty) {
	            dismissAction = new bl1(onDismissRequest, enabled);
	            composer.updateRememberedValue(dismissAction);
	        }
	        AlertDialogs.alertDialog((Function0) dismissAction, ComposableLambdaFactory.composableLambda(-2031859057, new sk1(onConfirm, message, 0), composer), widthModifier, ComposableLambdaFactory.composableLambda(-874326767, new sk1(onDismissRequest, title, 1), composer), ComposableLambdaFactory.composableLambda(-295560622, new DispatchLambda(1, icon, confirmButtonColors), composer), ComposableLambdaFactory.composableLambda(283205523, new TextContent(confirmText, 1), composer), ComposableLambdaFactory.composableLambda(861971668, new TextContent(dismissText, 2), composer), null, 0L, 0L, 0L, 0L, dialogOption, composer, 1797168, 3072, 8064);
	    } else {
	        composer.skipToGroupEnd();
	    }
	    RestartScope t = composer.endRestartGroup();
	    if (t != null) {
	        t.block = new tk1(modifier, onDismissRequest, onConfirm, title, message, confirmText, dismissText, icon, confirmButtonColors, enabled, changed, defaultFlags);
	    }
	}

 public static final void LabeledIconCard(UiModifier modifier, boolean enabled, Function0 onClick, IconContent icon, String text, RuntimeComposer composer, int changed) {
	    text.getClass();
	    composer.startRestartGroup(-530814068);
	    int changed2 = changed | 54 | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changed(text) ? 16384 : 8192);
	    boolean enabled2 = enabled;
	    UiModifier modifier2;
	    if (composer.shouldExecute(changed2 & 1, (changed2 & 9363) != 9362)) {
	        BarColors barColors = CoroutineLauncher.resolveColors(((AppColors) composer.consume(ColorSchemeFactory.localColors)).barColor, composer);
	        FunctionDeclaration insets = new FunctionDeclaration(3, 8);
	        modifier2 = Modifier2.base;
	        UiModifier barModifier = ModifierChains.then(modifier2, insets);
	        TopBars.cardTopBar(ComposableLambdaFactory.composableLambda(-628415920, new TextContent(text, 3), composer), barModifier, ComposableLambdaFactory.composableLambda(-129859118, new qj(onClick, 3, (byte) 0), composer), icon, 0.0f, null, barColors, composer, 3462, 176);
	        enabled2 = true;
	    } else {
	        composer.skipToGroupEnd();
	        modifier2 = modifier;
	    }
	    RestartScope t = composer.endRestartGroup();
	    if (t != null) {
	        t.block = new yk1(modifier2, enabled2, onClick, icon, text, changed);
	    }
	}

 /**
  * Dialog shown when there is no network. Its confirm action is built from the current Context.
  */
 public static final void NoNetworkDialog(UiModifier modifier, Function0 onDismiss, RuntimeComposer composer, int changed, int defaultFlags) {
	    int i = defaultFlags;
	    composer.startRestartGroup(1060507244);

	    int changed2 = changed;
	    if ((i & 1) != 0) {
	        changed2 |= 6;
	    } else if ((changed & 6) == 0) {
	        changed2 |= composer.changed(modifier) ? 4 : 2;
	    }
	    if ((i & 2) != 0) {
	        changed2 |= 48;
	    } else if ((changed & 48) == 0) {
	        changed2 |= composer.changedInstance(onDismiss) ? 32 : 16;
	    }
	    if (composer.shouldExecute(changed2 & 1, (changed2 & 19) != 18)) {
	        if ((i & 1) != 0) {
	            modifier = Modifier2.base;
	        }
	        TypeCodec empty = ComposerEmpty.EMPTY;
	        if ((i & 2) != 0) {
	            Object rememberedDismiss = composer.rememberedValue();
	            if (rememberedDismiss == empty) {
	                rememberedDismiss = new ValueSupplier(5);
	                composer.updateRememberedValue(rememberedDismiss);
	            }
	            onDismiss = (Function0) rememberedDismiss;
	        }
	        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
	        boolean contextChanged = composer.changedInstance(context);
	        Object openSettings = composer.rememberedValue();
	        // Rebuilt whenever the Context instance differs from the one remembered.
	        if (contextChanged || openSettings == empty) {
	            openSettings = new zk1(context, 0);
	            composer.updateRememberedValue(openSettings);
	        }
	        // changed & 126 passes slots 0 and 1 through, because modifier and onDismiss hold the
	        // same positions in ConfirmationDialog. 768 = 256 + 512 marks colors and enabled as
	        // omitted, so the callee uses null and true instead of the false passed here.
	        ConfirmationDialog(modifier, onDismiss, (Function0) openSettings, ComposeViewUtils.getStringRes(android.R.string.cancel, composer), ComposeViewUtils.getStringRes(StringResourceIds.lec_nv_button_settings, composer), ComposeViewUtils.getStringRes(StringResourceIds.lec_title_no_network, composer), ComposeViewUtils.getStringRes(StringResourceIds.lec_msg_no_network, composer), MotionUtils.loadIcon(DrawableIds2.ic_no_network_24, composer), null, false, composer, changed2 & 126, 768);
	    } else {
	        composer.skipToGroupEnd();
	    }
	    RestartScope t = composer.endRestartGroup();
	    if (t != null) {
	        t.block = new al1(modifier, onDismiss, changed, defaultFlags);
	    }
	}

 /**
  * Picker screen backed by SettingsViewModel. Once the source flow holds a non-blank value, the
  * hosting activity finishes with that URI as its result.
  */
 public static final void WallpaperSourcePicker(SettingsViewModel settings, RuntimeComposer composer, int changed) {
	    composer.startRestartGroup(495518601);
	    // 2 marks settings as unchanged, so the body runs only because of bit 0 or the defaults
	    // pass.
	    int changed2 = changed | 2;
	    if (composer.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
	        composer.startDefaults();
	        // With bit 0 set and defaults still valid, the settings passed in are kept. Otherwise
	        // a SettingsViewModel is resolved from the current owner.
	        if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
	            composer.skipToGroupEnd();
	        } else {
	            composer.startReplaceGroup(1890788296);
	            StoreOwner owner = OwnerLocals.current(composer);
	            // Without a ViewModelStoreOwner no model can be obtained, so stateError is called
	            // and the method stops.
	            if (owner == null) {
	                CoroutineErrors.stateError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
	                return;
	            }
	            ModelFactory defaultFactory = BackgroundServiceHelper.defaultFactory(owner, composer);
	            composer.startReplaceGroup(1729797275);
	            // Owners that supply creation extras pass them on; all others get empty extras.
	            ModelExtras extras = owner instanceof ExtrasProvider ? ((ExtrasProvider) owner).getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
	            BaseModel resolved = CollectionUtils.viewModel(SettingsViewModel.class, owner, defaultFactory, extras, composer);
	            composer.endReplaceGroup(false);
	            composer.endReplaceGroup(false);
	            settings = (SettingsViewModel) resolved;
	        }
	        composer.endDefaults();
	        Activity activity = WallpaperScreens.findActivity((Context) composer.consume(AndroidCompositionLocals_androidKt.b));
	        ObservedState setupCompleted = FlowStates.collect(settings.setupCompleted, composer);
	        ObservedState source = FlowStates.collect(settings.source, composer);
	        if (!StringKt.isBlank((String) source.getValue())) {
	            // Only the first pass finds null here; later passes leave sourceState unchanged.
	            settings.sourceState.compareAndSet(null, "");
	            Intent intent = activity.getIntent();
	            intent.getClass();
	            Uri parse = Uri.parse((String) source.getValue());
	            int sourceMarker = WallpaperPickerActivity.sourceMarker;
	            intent.putExtra("imageSource", 0);
	            intent.putExtra("imageUri", parse);
	            // -1 is Activity.RESULT_OK. The URI extra goes back to the caller together with
	            // the finish.
	            activity.setResult(-1, intent);
	            activity.finish();
	        }
	        boolean completed = (Boolean) setupCompleted.getValue();
	        String sourceValue = (String) source.getValue();
	        MutableState2 imageState = settings.imageState;
	        MappedFlow flow = new MappedFlow(imageState, 9);

	        // Remembered slots are matched by call order. These three lookups must keep their
	        // order and run on every pass.
	        boolean activityChanged = composer.changedInstance(activity);
	        Object onCancel = composer.rememberedValue();
	        TypeCodec empty = ComposerEmpty.EMPTY;
	        if (activityChanged || onCancel == empty) {
	            onCancel = new rt6(activity, 8);
	            composer.updateRememberedValue(onCancel);
	        }

	        boolean modelChanged = composer.changedInstance(settings);
	        Object onPicked = composer.rememberedValue();
	        if (modelChanged || onPicked == empty) {
	            onPicked = new po9(settings);
	            composer.updateRememberedValue(onPicked);
	        }

	        // Keyed on the same model as onPicked, but each callback has its own slot.
	        boolean modelChangedForCrop = composer.changedInstance(settings);
	        Object onCrop = composer.rememberedValue();
	        if (modelChangedForCrop || onCrop == empty) {
	            onCrop = new a18(settings, 5);
	            composer.updateRememberedValue(onCrop);
	        }
	        WallpaperScreens.pickerContent(completed, sourceValue, flow, (Function0) onCancel, (Function2) onPicked, (Function0) onCrop, false, composer, 0);
	    } else {
	        composer.skipToGroupEnd();
	    }
	    RestartScope t = composer.endRestartGroup();
	    if (t != null) {
	        t.block = new po9(settings, changed);
	    }
	}

	/**
	 * Returns the NavigatorName value for the class and caches it after the first lookup. A
	 * missing annotation or an empty value raises argumentError, and nothing is cached.
	 */
	public static String getNavigatorName(Class c) {
		LinkedHashMap names = NavigatorNameCache.names;
		String name = (String) names.get(c);
		if (name == null) {
			NavigatorName annotation = (NavigatorName) c.getAnnotation(NavigatorName.class);
			if (annotation != null) {
				name = annotation.value();
			} else {
				name = null;
			}
			if (name == null || name.length() <= 0) {
				CoroutineErrors.argumentError("No @Navigator.Name annotation found for ".concat(c.getSimpleName()));
				return null;
			}
			names.put(c, name);
		}
		return name;
	}

}
