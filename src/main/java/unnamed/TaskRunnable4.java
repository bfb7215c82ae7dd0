package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.material.card.MaterialCardView;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.abt.AbtException;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOffSettings;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.ActivityPickerAction;
import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter;

import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.common.audio.AudioManagerCompat;
import io.bidmachine.media3.common.util.BackgroundThreadStateHandler;
import io.bidmachine.media3.common.util.ConditionVariable;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.SystemComponent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One Runnable for many small tasks: taskId picks the case, and target and argument are cast to
 * that case's types, so a mismatched pair fails with ClassCastException only when run() executes.
 * Any id not listed below, including ids above 28, falls to the Consumer/BannerView default.
 */
public final class TaskRunnable4 implements Runnable {
    public final Object target;
    public final Object argument;
    public final int taskId;

    public TaskRunnable4(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Always builds task 13; the int parameter is ignored.
     */
    public TaskRunnable4(FutureHolder target, int i, ListenableFuture argument) {
        this.taskId = 13;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                ExperimentRegistry experimentRegistry = (ExperimentRegistry) this.target;
                ExperimentPayload experimentPayload = (ExperimentPayload) this.argument;
                experimentRegistry.getClass();
                try {
                    // lets the checked AbtException be caught below
                    if (false) {
                        throw (AbtException) null;
                    }
                    Helpers.logDebug(
                            "Updating active experiment: " + experimentPayload.toString());
                    NamedInstance namedInstance = experimentRegistry.store;
                    String experimentId = experimentPayload.getId();
                    String variantId = experimentPayload.getName();
                    String variant = experimentPayload.getVariant();
                    long startTime = experimentPayload.getStartTime();
                    Date startDate = new Date(startTime);
                    long timeToLive = experimentPayload.getTimeToLive();
                    long triggerTime = experimentPayload.getTriggerTime();
                    ExperimentRecord experimentRecord = new ExperimentRecord(experimentId, variantId, variant, startDate, timeToLive, triggerTime);
                    namedInstance.clear();
                    ExperimentRecord.setActive(experimentRecord.toMap());
                    ArrayList events = new ArrayList<>();
                    HashMap recordMap = experimentRecord.toMap();
                    // The trigger event key is left out of the entry that goes into the event
                    // list.
                    recordMap.remove("triggerEvent");
                    events.add(ExperimentRecord.toEventMap(recordMap));
                    namedInstance.setList(events);
                    return;
                } catch (AbtException abtException) {
                    Log.e(
                            "FIAM.Headless",
                            "Unable to set experiment as active with ABT, missing analytics?\n"
                                    + abtException.getMessage());
                    return;
                }
            }
            case 1: {
                ScanContext scanContext = (ScanContext) this.target;
                ActivityFakeScreenOffSettings activityFakeScreenOffSettings =
                        (ActivityFakeScreenOffSettings) this.argument;
                // Any failure here is swallowed and the background is left as it was. An example
                // is a detached view whose getParent() is null. The 0xffff0000 passed to
                // resolveColor is an opaque red.
                try {
                    ((ViewGroup) ((ViewRef) scanContext.holder).view.getParent())
                            .setBackgroundColor(
                                    ThemeColors.resolveColor(
                                            activityFakeScreenOffSettings, AttrIds.colorSurface, 0xffff0000));
                    return;
                } catch (Exception ignored) {
                }
                return;
            }
            case 2: {
                ActivityMainPage activity = (ActivityMainPage) this.target;
                PrioritizedTask tipTask = (PrioritizedTask) this.argument;
                // A finishing or destroyed activity gets no tip, and neither preference is
                // written.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    tipTask.task.run();
                    int priority = tipTask.priority;
                    long currentTimeMillis = System.currentTimeMillis();
                    // The time is stored before the type is chosen. A priority outside 1..4 throws
                    // at the default branch after the tip has already run, so last_tip_type keeps
                    // its previous value.
                    AppPreferences2.settings.prefs.putLong(currentTimeMillis, "last_tip_shown_time");
                    String tipType;
                    switch (priority) {
                        case 1:
                            tipType = "RELEASE_NOTE";
                            break;
                        case 2:
                            tipType = "RATING";
                            break;
                        case 3:
                            tipType = "PREMIUM_FULL";
                            break;
                        case 4:
                            tipType = "PREMIUM_SNACKBAR";
                            break;
                        default:
                            throw null;
                    }

                    AppPreferences2.settings.prefs.putString("last_tip_type", tipType);
                    return;
                }

                return;
            }
            case 3: {
                ActivityMediaBrowser activity = (ActivityMediaBrowser) this.target;
                String query = (String) this.argument;
                SafeLazy handlerLazy = activity.handlerLazy;

                try {
                    boolean videoMode = activity.videoMode;
                    ArrayList items = activity.queryMediaItems(activity.folderPath, query, videoMode);
                    MediaListResult result = new MediaListResult();
                    result.items = items;
                    Handler handler = (Handler) handlerLazy.getValue();
                    // With no handler the result is dropped, and case 4 never runs for this query.
                    if (handler != null) {
                        handler.post(new TaskRunnable4(4, activity, result));
                    }
                } catch (Exception exception) {
                    DialogFactory.logError(exception, new StringBuilder("fail to queryMediaList "), "ActivityMediaBrowser");
                    // Only security and argument errors are retried, and only when retryOnError is
                    // set.
                    if (activity.retryOnError
                            && (exception instanceof SecurityException
                                    || exception instanceof IllegalArgumentException)) {
                        ActivityRunnable retryTask = new ActivityRunnable(activity, 3);
                        Handler mainHandler = activity.mainHandler;
                        if (mainHandler != null) {
                            mainHandler.post(retryTask);
                        }
                    }

                    // An empty result is still posted so case 4 clears deleteTask and the loading
                    // dialog. It then skips the list update because this is not a MediaListResult.
                    NoOpTask emptyResult = new NoOpTask();
                    Handler handler = (Handler) handlerLazy.getValue();
                    if (handler != null) {
                        handler.post(new TaskRunnable4(4, activity, emptyResult));
                    }
                }

                return;
            }
            case 4: {
                Object result = this.argument;
                ActivityMediaBrowser activity = (ActivityMediaBrowser) this.target;
                // Cleared even when the activity is already destroyed.
                activity.deleteTask = null;
                if (!activity.destroyed) {
                    activity.updateLoadingDialog((String) null, false);
                    if (result instanceof MediaListResult) {
                        activity.items = ((MediaListResult) result).items;
                        activity.pendingRefresh = true;
                        if (!activity.directLaunch) {
                            // When a file path was given, the first selected item becomes current
                            // and switches to direct launch. If nothing is selected, currentIndex
                            // and directLaunch stay unchanged.
                            if (!TextUtils.isEmpty(activity.filePath)) {
                                for (int i = 0; i < activity.items.size(); i++) {
                                    MediaItem2 item = (MediaItem2) activity.items.get(i);
                                    if (item.selected) {
                                        activity.currentIndex = i;
                                        activity.directLaunch = true;
                                        activity.filePath = item.path;
                                        break;
                                    }
                                }
                            } else {
                                activity.currentIndex = 0;
                            }
                        }

                        if (activity.dataLoaded) {
                            if (!activity.directLaunch) {
                                if (activity.mainHandler2 == null) {
                                    activity.mainHandler2 = new ServiceMessageHandler(Looper.getMainLooper(), activity);
                                }

                                // Removing first leaves at most one pending message 0, so repeated
                                // refreshes fire once, 5000 ms after the latest.
                                activity.mainHandler2.removeMessages(0);
                                activity.mainHandler2.sendEmptyMessageDelayed(0, 5000L);
                            } else {
                                activity.postDelayed2(50L, new ActivityRunnable(activity, 2));
                            }
                        }
                    }
                }

                return;
            }
            case 5: {
                ActivityMenuEditor menuEditor = (ActivityMenuEditor) this.target;
                String templateName = (String) this.argument;
                long menuId = menuEditor.menuId;
                boolean isFolder = menuEditor.isFolder;
                ArrayList templates = new ArrayList<>((Collection) MenuTemplateStore.loadTemplates());
                long newMenuId = MenuTemplateStore.nextTemplateId();
                Context context = AppHelper.appContext;
                SharedPreferences sourcePrefs = ActionMenuRepository.forMenu(menuId).prefs;
                SharedPreferences.Editor editor = ActionMenuRepository.forMenu(newMenuId).prefs.edit();
                // The new id's preferences start empty, so nothing stored earlier under that id
                // mixes with the copy.
                editor.clear();
                // One map is shared by every MenuSet value, so an id mapping recorded for one key
                // is reused for later keys.
                LinkedHashMap idMap = new LinkedHashMap<>();
                Map<String, ?> all = sourcePrefs.getAll();
                for (Map.Entry entry : all.entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    if (StringUtils.startsWith(key, "MenuSet", false)) {
                        String menuSet;
                        if (value instanceof String) {
                            menuSet = (String) value;
                        } else {
                            menuSet = null;
                        }

                        // A MenuSet key whose value is not a String is not copied at all.
                        if (menuSet == null) {
                            continue;
                        }

                        editor.putString(key, MenuTemplateStore.remapTemplateIds(idMap, menuSet));
                        continue;
                    }

                    MenuTemplateStore.putPreference(key, value, editor);
                }

                editor.apply();
                SharedPreferences sourceThemePrefs = ThemeManager.createPrefs(menuId).prefs;
                SharedPreferences targetThemePrefs = ThemeManager.createPrefs(newMenuId).prefs;
                MenuTemplateStore.copyPreferences(sourceThemePrefs, targetThemePrefs);
                ThemeManager themeManager = new ThemeManager(context, menuId);
                // The image file is duplicated only for the IMAGE theme with an existing file. If
                // the copy fails, the target's ThemeImagePath is not rewritten.
                if ("IMAGE".equalsIgnoreCase(themeManager.currentTheme)) {
                    String imagePath = themeManager.imagePath;
                    if (imagePath != null && imagePath.length() != 0) {
                        File imageFile = new File(imagePath);
                        if (imageFile.exists()) {
                            String newImagePath = AppHelper.getMenuBackupPath(context, newMenuId);

                            try {
                                FileUtils.copyFile(imageFile, new File(newImagePath));
                                targetThemePrefs.edit().putString("ThemeImagePath", newImagePath).apply();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                }

                long createdTime = System.currentTimeMillis();
                // The template list read at the start is written back whole with the new item
                // appended. apply() stores it asynchronously.
                templates.add(new TemplateItem(isFolder, templateName, newMenuId, createdTime));
                String json = MenuTemplateStore.gson.toJson(templates);
                SharedPreferences.Editor templatesEditor =
                        AppHelper.appContext.getSharedPreferences("MenuTemplates", 0).edit();
                templatesEditor.putString("TemplateList", json);
                templatesEditor.apply();
                // The UI refresh goes through runOnUiThread.
                menuEditor.runOnUiThread(new MenuRefreshTask(menuEditor, newMenuId, 0));
                return;
            }
            case 6: {
                File file = (File) this.target;
                Bitmap bitmap = (Bitmap) this.argument;

                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value 90 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                    out.flush();
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    // Runs after the stream is closed, even on failure, so callers must not use
                    // the bitmap after posting this task.
                    bitmap.recycle();
                }
                return;
            }
            case 7: {
                ActivityPickerAction.CategoryFragment fragment = (ActivityPickerAction.CategoryFragment) this.target;
                Parcelable savedState = (Parcelable) this.argument;
                RecyclerView recyclerView = fragment.recyclerView;
                // Without a RecyclerView or layout manager the saved scroll state is dropped.
                if (recyclerView != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.onRestoreInstanceState(savedState);
                    }
                }

                return;
            }
            case 8: {
                AdQualityViolationReporter reporter = (AdQualityViolationReporter) this.target;
                String data = (String) this.argument;
                reporter.b.sendDataAndForget(reporter.d, data);
                return;
            }
            case 9:
                AdView.n((AdView) this.target, (SystemComponent) this.argument);
                return;
            case 10:
                AdView.o((AdView) this.target, (BrokenCreativeEvent) this.argument);
                return;
            case 11:
                AdView.k((AdView) this.target, (PrivacySheetParams) this.argument);
                return;
            case 12:
                AdsMediaSource.d((AdsMediaSource) this.target, (Timeline) this.argument);
                return;
            case 13:
                ((FutureHolder) this.target).handleFuture((ListenableFuture) this.argument);
                return;
            case 14:
                ((FutureHolder) this.target).handleResult((ResultItem) this.argument);
                return;
            case 15:
                LongSparseHelper.merge((ParcelOwner) this.target, (LongSparseArray) this.argument);
                return;
            case 16: {
                EventPayload payload = (EventPayload) this.target;
                ((EventListener2) this.argument).onEvent(payload);
                return;
            }
            case 17: {
                AppBackgroundAwareHandler handler = (AppBackgroundAwareHandler) this.target;
                Runnable callback = (Runnable) this.argument;
                // State is reset and the listener removed before the callback runs, so this
                // happens even if the callback throws.
                handler.d = null;
                handler.b.deleteListener(handler.e);
                callback.run();
                return;
            }
            case 18: {
                ScopeGuard guard = (ScopeGuard) this.target;
                Runnable task = (Runnable) this.argument;

                // The guard is released whether or not the task throws.
                try {
                    task.run();
                } finally {
                    guard.release();
                }
                return;
            }
            case 19:
                AppLovinAdServiceImpl.e(
                        (AppLovinAdLoadListener) this.target, (com.applovin.impl.sdk.ad.b) this.argument);
                return;
            case 20:
                AppLovinFullscreenActivity.e((AppLovinFullscreenActivity) this.target, (Long) this.argument);
                return;
            case 21:
                AppLovinFullscreenActivity.f((AppLovinFullscreenActivity) this.target, (com.applovin.impl.r2) this.argument);
                return;
            case 22:
                AudioManagerCompat.a((Context) this.target, (ConditionVariable) this.argument);
                return;
            case 23:
                AudioRendererEventListener.EventDispatcher.c(
                        (AudioRendererEventListener.EventDispatcher) this.target, (String) this.argument);
                return;
            case 24:
                io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.g(
                        (io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher)
                                this.target,
                        (String) this.argument);
                return;
            case 25: {
                ListenerRegistrationImpl registration = (ListenerRegistrationImpl) this.target;
                // The empty block waits until no other thread holds this lock. Writes made under
                // the lock are then visible before the dispatch below.
                synchronized ((LockHolder) this.argument) {
                }
                ((ServiceBinding) registration.binding)
                        .service
                        .dispatcher
                        .dispatch(
                                ((ServiceBinding) registration.binding)
                                        .service
                                        .dispatcher
                                        .resolve(
                                                (ComponentKey)
                                                        ((ServiceBinding) registration.binding)
                                                                .service
                                                                .dispatcher
                                                                .table
                                                                .key),
                                1013,
                                new EventInvoker(23));
                return;
            }
            case 26: {
                PermissionSlideFragment fragment = (PermissionSlideFragment) this.target;
                MaterialCardView cardView = (MaterialCardView) this.argument;
                if (fragment.isAdded() && fragment.getContext() != null) {
                    if (fragment.isAdded()) {
                        Context context = fragment.getContext();
                        if (context != null) {
                            // Any running pulse is ended before a new one replaces it, so only one
                            // animator drives the card.
                            ValueAnimator animator = fragment.animator;
                            if (animator != null) {
                                animator.end();
                            }

                            int errorColor = context.getColor(ColorResources2.intro_error);
                            int backgroundAttr = ThemeAttrIds.colorBackgroundFloating;
                            int backgroundColor = ThemeColors.resolveColor(cardView.getContext(), backgroundAttr, -65536);
                            // Fades from the error color to the floating background over 900 ms.
                            // Repeat mode 2 (REVERSE) with count -1 (INFINITE) makes it pulse back
                            // and forth until ended. -65536 is the opaque red fallback.
                            animator = ValueAnimator.ofObject(new ArgbEvaluator(), errorColor, backgroundColor);
                            animator.setDuration(900L);
                            animator.setInterpolator(new AccelerateDecelerateInterpolator());
                            animator.addUpdateListener(new PulseUpdateListener(cardView, 1));
                            animator.addListener(new PulseAnimatorListener(cardView, backgroundColor));
                            animator.setRepeatMode(2);
                            animator.setRepeatCount(-1);
                            fragment.animator = animator;
                            animator.start();
                        }
                    }

                    Context requiredContext = fragment.requireContext();
                    FormComponents binding = fragment.binding;
                    // A null binding throws here, after the animation has already started.
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                        throw null;
                    }
                    AppSnackbar snackbar = AppSnackbar.make(
                            requiredContext,
                            (ConstraintLayout) binding.root,
                            fragment.getString(
                                    Strings.lec_request_necessary_permission,
                                    fragment.getString(Strings.lec_title_floating_button)),
                            -1);
                    snackbar.setAnchorView(cardView);
                    snackbar.updateDuration();
                }

                return;
            }
            case 27:
                BackgroundThreadStateHandler.c(
                        (BackgroundThreadStateHandler) this.target, (SettingsStore) this.argument);
                return;
            case 28: {
                BackupRestoreManager manager = (BackupRestoreManager) this.target;
                String backupPath = (String) this.argument;
                LogWrapper wrapper = (LogWrapper) manager.listener;
                if (wrapper != null) {
                    FragmentAdvancedSettings settingsFragment = (FragmentAdvancedSettings) wrapper.target;
                    // The finish dialog appears only for a non-empty path. The in-progress flag is
                    // cleared either way, but only when a listener is set.
                    if (!TextUtils.isEmpty(backupPath)) {
                        AlertDialogBuilder dialog = new AlertDialogBuilder();
                        dialog.setTitle(Strings.lec_backup);
                        dialog.setMessage(settingsFragment.getString(Strings.lec_msg_backup_finish, backupPath));
                        dialog.setPositiveButton(
                                android.R.string.ok, new IntPropertySetter(10), true);
                        dialog.show(settingsFragment.getChildFragmentManager(), "backup finish dlg");
                    }

                    settingsFragment.setBackupInProgress(false);
                }

                return;
            }
            default: {
                Consumer consumer = (Consumer) this.target;
                BannerView bannerView = (BannerView) this.argument;
                consumer.accept(bannerView);
                return;
            }
        }
    }
}
