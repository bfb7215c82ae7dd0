/*
 * One small callback object serves many unrelated listener interfaces, keeping a target object and
 * an integer kind. Each interface method casts target to the type it needs and forwards the event
 * there, or stores a preference built from it. Only the window-insets, preload and activity-result
 * methods branch on kind, so kind matters only for handlers registered under those interfaces.
 * Activity results for the accessibility-button settings, the multi-icon settings and the
 * custom-action page are read from the returned Intent and saved before the screen is refreshed.
 * Other methods forward to a library static, write a setting, clear a search query or finish a
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentResultListener;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.encoders.EncodingException;
import com.google.gson.Gson;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityAccBtnSettings;
import com.obvania.buttonmaster.ui.ActivityAppPicker;
import com.obvania.buttonmaster.ui.ActivityCustomDialog;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityLockScreenSettings;
import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.my.target.ads.BaseInterstitialAd;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource;
import com.zmaticoo.sdk.flow.components.AdActivity;
import com.zmaticoo.sdk.flow.components.RootBottomInsetsApplier;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.preload.BasePreloadManager;
import io.bidmachine.media3.exoplayer.source.preload.PreloadException;
import io.bidmachine.media3.exoplayer.source.preload.PreloadManagerListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewActionHandler implements ActivityResultCallback, SearchView.OnCloseListener,
        FragmentResultListener, ToggleListener, RootBottomInsetsApplier.EnabledGetter,
        OnSuccessListener, OnApplyWindowInsetsListener, ObjectFunction, com.my.target.p.b,
        ListenerSet.Event {
    /**
     * Picks the branch in the three methods that switch on it; every other method ignores it.
     */
    public final int kind;
    /**
     * Cast on each call to the type the called method needs, so a mismatched target fails only
     * when the event arrives, with a ClassCastException.
     */
    public final Object target;

    public ViewActionHandler(Object obj, int k) {
        this.kind = k;
        this.target = obj;
    }

    /**
     * Stores the progress as given under the shake-stop sensitivity key, with no range check here.
     */
    public void onProgress(int i) {
        ((ScreenSettings) target).store.putInt(i, "ShakeStopSensitivityProgress");
    }

    @Override
    public Object apply(Object o) {
        // Passes the target and the argument, cast to m5, to a static helper and returns that
        // helper's result unchanged.
        return AppLovinNativeAdImpl.u(target, (com.applovin.impl.m5) o);
    }

    /**
     * Runs ActivityUtils.prepareFinish on the dialog activity before finishing it.
     */
    public void onDismiss() {
        Activity activity = (ActivityCustomDialog) target;
        ActivityUtils.prepareFinish(activity);
        activity.finish();
    }

    @Override
    public void onToggle() {
        ScreenshotTipBinding binding = (ScreenshotTipBinding) target;
        AppPreferences2 settings = AppPreferences2.settings;
        // Stores the opposite of isChecked() as read when the callback runs: a checked switch
        // stores false and an unchecked one stores true.
        boolean enabled = !((MySwitchButton) binding.switchButton).isChecked();
        settings.store.putBoolean("ScreenshotTipEnabled", enabled);
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        ActivityLockScreenSettings activity = (ActivityLockScreenSettings) target;
        // Missing extras default to duration 1 and strength 128. The request key is ignored, and
        // vibration is switched on whenever any result arrives.
        int duration = bundle.getInt("result_duration", 1);
        int strength = bundle.getInt("result_strength", 128);
        ScreenSettings.getLockScreenSettings().store.putBoolean("VibrateEnabled", true);
        ScreenSettings.getLockScreenSettings().store.putInt(duration, "VibrateDuration");
        ScreenSettings.getLockScreenSettings().store.putInt(strength, "VibrateStrength");
        View view = activity.listView;
        // Settings are saved even when the list or the "VIBRATE" item is missing. Only the
        // on-screen refresh is skipped.
        if (view != null) {
            View item = view.findViewWithTag("VIBRATE");
            if (item != null) {
                activity.bindVibrateRow(item);
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Kind 16 forwards to the web view container; every other kind expects a
        // TryItSlideFragment target.
        switch (kind) {
            case 16:
                return AndroidWebViewContainer.b((AndroidWebViewContainer) target, view, windowInsetsCompat);
            default: {
                TryItSlideFragment fragment = (TryItSlideFragment) target;
                // 131 = status bars | navigation bars | display cutout
                fragment.setComponentReady(windowInsetsCompat.getInsets(131));
                // The pending flag is cleared before resetButtonsAndShow runs, so a later insets
                // pass does not run it again.
                if (fragment.getResumePending()) {
                    fragment.setResumePending(false);
                    fragment.resetButtonsAndShow();
                }
                // Returning CONSUMED means child views receive no remaining insets from this pass.
                return WindowInsetsCompat.CONSUMED;
            }
        }
    }

    @Override
    public void invoke(Object o) {
        // Kind 22 pairs a MediaSource target with the listener; every other kind treats target as
        // a PreloadException.
        switch (kind) {
            case 22:
                BasePreloadManager.f((MediaSource) target, (PreloadManagerListener) o);
                return;
            default:
                BasePreloadManager.e((PreloadException) target, (PreloadManagerListener) o);
                return;
        }
    }

    @Override
    public void onActivityResult(Object o) {
        switch (kind) {
            case 0: {
                ActivityAccBtnSettings settings = (ActivityAccBtnSettings) target;
                ActivityResult result = (ActivityResult) o;
                Intent data = result.getData();
                // -1 is Activity.RESULT_OK. A cancelled result or one without data changes
                // nothing.
                if (result.getResultCode() == -1 && data != null) {
                    ButtonItem item = (ButtonItem) data.getParcelableExtra("buttonItem");
                    int launchType = data.getIntExtra("launchFromType", -1);
                    // Only a result whose launchFromType extra is 2012 is saved; a missing extra
                    // reads as -1 and is dropped.
                    if (item != null && launchType != -1 && launchType == 2012) {
                        ButtonActionStore helper = new ButtonActionStore(settings);
                        // The item is serialized with the shared Gson instance and written under
                        // "AccBtn", replacing any action stored there before.
                        String json = ((Gson) GsonHolder.getInstance().gson).toJson(item);
                        helper.prefs.putString("AccBtn", json);
                        // refreshViews reloads the stored action before it redraws the screen.
                        settings.refreshViews();
                    }
                }
                return;
            }
            case 3: {
                // Cut (rule 407): another version's permission requester (functionType,
                // showPermissionRequest, onGranted exist nowhere); nothing creates kind 3.
                return;
            }
            case 6: {
                ActivityMultipleIconsSetting setting = (ActivityMultipleIconsSetting) target;
                ActivityResult result = (ActivityResult) o;
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        ButtonIcon icon = (ButtonIcon) data.getParcelableExtra("buttonIcon");
                        if (icon != null) {
                            DraggableIconAdapter adapter = setting.mAdapter;
                            if (adapter != null) {
                                int index = setting.mTempPosition;
                                ArrayList items = adapter.icons;
                                // An mTempPosition of -1 means a new icon is added; any other
                                // value replaces the icon at that index.
                                if (index == -1) {
                                    // new icons go in front of the last entry
                                    int position = items.size() - 1;
                                    // With three icons the position is 2, so the new icon becomes
                                    // the third entry and the old third entry, still last, moves
                                    // to index 3.
                                    items.add(position, icon);
                                    adapter.notifyItemInserted(position);
                                } else {
                                    try {
                                        // Replacing keeps the list length, so only that one row is
                                        // redrawn.
                                        items.set(index, icon);
                                        adapter.notifyItemChanged(index);
                                    } catch (IndexOutOfBoundsException e) {
                                        // a stale index is ignored
                                    }
                                }
                                // The new order is saved at once and the button told, as a removal does.
                                setting.saveIconKeyList();
                                ContextRegistry.notifyButtonChanged(setting.mFromFbButtonId, 0);
                            }
                        }
                    }
                }
                return;
            }
            // The result object is passed on untouched, whatever kind of result it is.
            case 7: {
                // The launcher's callback is kept in a Compose state, so the latest lambda gets the result.
                ((Function1) ((androidx.compose.runtime.State) target).getValue()).invoke(o);
                return;
            }
            case 18: {
                CustomActionFragment page = (CustomActionFragment) target;
                ActivityResult result = (ActivityResult) o;
                Intent data = result.getData();
                if (result.getResultCode() == -1 && data != null) {
                    Bundle extras = data.getExtras();
                    ButtonItem item;
                    if (extras != null) {
                        // Reads the item through BundleCompat with its class given, whereas the
                        // kind 0 branch uses the untyped getParcelableExtra.
                        item = (ButtonItem) androidx.core.os.BundleCompat.getParcelable(extras, "buttonItem", ButtonItem.class);
                    } else {
                        item = null;
                    }
                    int launchType = data.getIntExtra("launchFromType", -1);
                    // Any launch type other than -1 is accepted here, while kind 0 accepts only
                    // 2012.
                    if (item != null && launchType != -1) {
                        ButtonActionStore helper = page.requestBuilder;
                        if (helper == null) {
                            // An unset requestBuilder makes this helper throw the
                            // uninitialized-property exception, so the throw null after it is
                            // never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("requestBuilder");
                            throw null;
                        }
                        // The item is stored first, then kept on the page and drawn, so the
                        // floating button shows what was saved.
                        helper.setSingleButton(1, 1, item);
                        page.mFloatingButtonItem = item;
                        page.updateFloatingButton();
                    }
                }
                return;
            }
            default: {
                // Cut (rule 407): another version's intro icon slide (IconPickerPage, ButtonStore(s),
                // DisplayUtils exist nowhere); no created kind reaches this default.
                return;
            }
        }
    }

    @Override
    public boolean onClose() {
        ActivityAppPicker picker = (ActivityAppPicker) target;
        // Resets the view model's query to empty. Returning false lets SearchView carry out its
        // default close handling as well.
        picker.getViewModel().setQuery("");
        return false;
    }

    @Override
    public void onSuccess(Object o) {
        // Hands the success result, together with the target cast to Function1, to the data
        // source's static helper.
        AndroidAppSetIdDataSource.a(o, (Function1) target);
    }

    @Override
    public boolean a() {
        // Returns whatever the ad activity target reports from its own a().
        return ((AdActivity) target).a();
    }

    @Override
    public void a(com.my.target.x x, com.my.target.s s) {
        ((BaseInterstitialAd) target).a((com.my.target.i9) x, s);
    }
}
