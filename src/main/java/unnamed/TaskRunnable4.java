/*
 * Runs one of several small UI and storage jobs when run() executes, such as tinting a view's
 * parent, recording a shown tip, copying a menu into a saved template, writing a bitmap as PNG,
 * restoring a list's scroll position, delivering an event or reporting a finished backup. Each job
 * reads only the two operands stored at construction, and no other state is kept between runs. No
 * job chooses its own thread, except the template copy, which posts its final step to the UI
 * thread.
 */
package unnamed;

import android.view.View;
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

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.util.concurrent.ListenableFuture;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOffSettings;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.ActivityPickerAction;
import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;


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
 * Any id not listed below throws (the cut ids are named at the default).
 */
public final class TaskRunnable4 implements Runnable {
    /**
     * First operand of the chosen case: an activity, fragment, file, manager or payload, depending
     * on taskId; it is cast inside run() and never checked here.
     */
    public final Object target;
    /**
     * Second operand of the chosen case, such as a name, bitmap, saved state or listener; its type
     * likewise follows taskId.
     */
    public final Object argument;
    /**
     * Selects the branch in run(); only 1, 2, 5, 6, 7, 16 and 28 do work.
     */
    public final int taskId;

    public TaskRunnable4(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Always builds task 13 (cut, see run()); the int parameter is ignored.
     */
    public TaskRunnable4(Object target, int i, ListenableFuture argument) {
        this.taskId = 13;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 1: {
                ScanContext scanContext = (ScanContext) this.target;
                ActivityFakeScreenOffSettings activityFakeScreenOffSettings =
                        (ActivityFakeScreenOffSettings) this.argument;
                // Any failure is swallowed, so the screen keeps its previous background. This
                // covers a null holder, a holder with no parent, or a parent that is not a
                // ViewGroup.
                try {
                    ((ViewGroup) ((View) scanContext.holder).getParent())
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
                // A finishing or destroyed activity skips everything, so neither the tip nor its
                // time or type is recorded.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // The tip runs before anything is stored. If priority falls outside 1 to 4,
                    // the time is already saved but the type is not, and the switch below throws.
                    tipTask.task.run();
                    int priority = tipTask.priority;
                    long currentTimeMillis = System.currentTimeMillis();
                    AppPreferences2.settings.prefs.putLong(currentTimeMillis, "last_tip_shown_time");
                    String tipType;
                    // Maps the task's priority to the stored label; for example, priority 3 gives
                    // PREMIUM_FULL.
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
            case 5: {
                ActivityMenuEditor menuEditor = (ActivityMenuEditor) this.target;
                String templateName = (String) this.argument;
                long menuId = menuEditor.menuId;
                boolean isFolder = menuEditor.isFolder;
                // A mutable copy of the saved list, so the new entry can be appended and the whole
                // list rewritten as JSON at the end.
                ArrayList templates = new ArrayList<>((Collection) MenuSettingsMigrator.loadTemplates());
                long newMenuId = MenuSettingsMigrator.nextTemplateId();
                Context context = AppHelper.appContext;
                SharedPreferences sourcePrefs = ActionMenuRepository.forMenu(menuId).prefs.prefs;
                SharedPreferences.Editor editor = ActionMenuRepository.forMenu(newMenuId).prefs.prefs.edit();
                // Clearing first keeps leftovers stored under the freshly chosen id from mixing
                // with the copied values.
                editor.clear();
                // The same map goes to every remap call in the loop, so whatever one call records
                // is visible to later ones.
                LinkedHashMap idMap = new LinkedHashMap<>();
                Map<String, ?> all = sourcePrefs.getAll();
                for (Map.Entry entry : all.entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    // Keys starting with MenuSet hold strings that are rewritten through the
                    // remap, and a non-string value under such a key is dropped. Every other key
                    // is handed to putPreference.
                    if (StringUtils.startsWith(key, "MenuSet", false)) {
                        String menuSet;
                        if (value instanceof String) {
                            menuSet = (String) value;
                        } else {
                            menuSet = null;
                        }

                        if (menuSet == null) {
                            continue;
                        }

                        editor.putString(key, MenuSettingsMigrator.remapTemplateIds(idMap, menuSet));
                        continue;
                    }

                    MenuSettingsMigrator.putPreference(key, value, editor);
                }

                // apply() writes asynchronously, so the copy is queued rather than on disk when
                // the theme copy starts.
                editor.apply();
                SharedPreferences sourceThemePrefs = ThemeSettings.createPrefs(menuId).prefs;
                SharedPreferences targetThemePrefs = ThemeSettings.createPrefs(newMenuId).prefs;
                MenuSettingsMigrator.copyAllPreferences(sourceThemePrefs, targetThemePrefs);
                // A fresh ThemeSettings for the source id tells whether the menu uses an image
                // theme and where that image lives.
                ThemeSettings themeManager = new ThemeSettings(context, menuId);
                if ("IMAGE".equalsIgnoreCase(themeManager.currentTheme)) {
                    String imagePath = themeManager.imagePath;
                    if (imagePath != null && imagePath.length() != 0) {
                        File imageFile = new File(imagePath);
                        if (imageFile.exists()) {
                            String newImagePath = AppHelper.getMenuBackupPath(context, newMenuId);

                            try {
                                // The copy gets its own image file, and the target's
                                // ThemeImagePath is pointed at it rather than at the source menu's
                                // image. On failure the stack trace is printed and the target's
                                // path is not updated.
                                FileUtils.copyFile(imageFile, new File(newImagePath));
                                targetThemePrefs.edit().putString("ThemeImagePath", newImagePath).apply();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                }

                long createdTime = System.currentTimeMillis();
                // The entry is appended only after the preferences and image for the new id have
                // been written or queued.
                templates.add(new TemplateItem(isFolder, templateName, newMenuId, createdTime));
                String json = MenuSettingsMigrator.gson.toJson(templates);
                SharedPreferences.Editor templatesEditor =
                        AppHelper.appContext.getSharedPreferences("MenuTemplates", 0).edit();
                // The whole list, old entries plus the new one, replaces the TemplateList string
                // in the MenuTemplates file.
                templatesEditor.putString("TemplateList", json);
                templatesEditor.apply();
                // On the UI thread the preview is saved as the template's thumbnail and the success
                // toast shown (as DialogInputAction's synchronous save does).
                menuEditor.runOnUiThread(() -> {
                    menuEditor.saveTemplateThumbnail(newMenuId);
                    AppHelper.showShortToast(menuEditor, menuEditor.getString(StringResourceIds.lec_save_as_template_success));
                });
                return;
            }
            case 6: {
                File file = (File) this.target;
                Bitmap bitmap = (Bitmap) this.argument;

                // Try-with-resources closes the stream before the finally block recycles the
                // bitmap. The bitmap is therefore released whether or not writing succeeded, and
                // the caller must not reuse it.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                    out.flush();
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    bitmap.recycle();
                }
                return;
            }
            case 7: {
                ActivityPickerAction.CategoryFragment fragment = (ActivityPickerAction.CategoryFragment) this.target;
                Parcelable savedState = (Parcelable) this.argument;
                RecyclerView recyclerView = fragment.recyclerView;
                // Restoring is skipped silently when the list view or its layout manager is not
                // there yet, and the saved state is then lost.
                if (recyclerView != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.onRestoreInstanceState(savedState);
                    }
                }

                return;
            }
            case 16: {
                EventPayload payload = (EventPayload) this.target;
                ((EventListener2) this.argument).onEvent(payload);
                return;
            }
            case 28: {
                BackupRestoreManager manager = (BackupRestoreManager) this.target;
                String backupPath = (String) this.argument;
                // With no listener there is neither a dialog nor a reset of the in-progress flag.
                LogWrapper wrapper = (LogWrapper) manager.listener;
                if (wrapper != null) {
                    FragmentAdvancedSettings settingsFragment = (FragmentAdvancedSettings) wrapper.target;
                    // An empty or null path shows no dialog, but the in-progress flag is still
                    // cleared below.
                    if (!TextUtils.isEmpty(backupPath)) {
                        AlertDialogBuilder dialog = new AlertDialogBuilder();
                        dialog.setTitle(Strings.lec_backup);
                        dialog.setMessage(settingsFragment.getString(Strings.lec_msg_backup_finish, backupPath));
                        dialog.setPositiveButton(android.R.string.ok, null, true);
                        dialog.show(settingsFragment.getChildFragmentManager(), "backup finish dlg");
                    }

                    settingsFragment.setBackupInProgress(false);
                }

                return;
            }
            default: {
                // Cut (created by no code; what they need exists in no file of the tree nor in a
                // served public API): 0 (remote-config experiments), 8-11 and the former default
                // (BidMachine rendering and Smaato banner views), 12 and 22-24 (private lambdas of the
                // BidMachine media3 copy), 13-15 (futures, sparse parcels), 18-21 (AppLovin), 25
                // (a service binding), 27 (a background-thread state handler), 17 (Smaato's
                // AppBackgroundAwareHandler, built only by CallbackRunnable2, which no code creates), 26 (the
                // permission slide's card pulse); 3 and 4 (a media
                // browser query on a worker handler and its display: 4 is built only by 3, 3 by no
                // code; they need ActivityMediaBrowser.handlerLazy/retryOnError/dataLoaded and an
                // ActivityRunnable, in no file: the browser loads through DE2's MediaBrowserTask).
                throw new IllegalArgumentException("taskId " + taskId);
            }
        }
    }
}
