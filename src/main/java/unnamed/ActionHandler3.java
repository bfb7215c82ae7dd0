/*
 * Bundles many small UI and task callbacks into one class: each instance carries a kind and two
 * untyped payloads, and whichever interface method runs casts those payloads to the types it
 * needs. runAction and onItemClick switch on kind to pick a branch. The other callback methods
 * ignore kind and assume one fixed payload pair, so a caller must match kind and payload types to
 * the callback it registers, or a ClassCastException follows. Branches also chain: the
 * floating-button chooser in onItemClick kind 9 registers a new kind-10 instance as the dialog's
 * item listener, passing the enabled button ids along.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.util.concurrent.ListenableFuture;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityCustomDialog;
import com.obvania.buttonmaster.ui.ActivityIconPicker;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.ActivityMenuTemplates;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.ActivityPickerAction;
import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;
import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;
import com.obvania.buttonmaster.ui.MainApplication;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;


import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * All three fields are final, so an instance keeps its kind and payload references for its whole
 * life and repeats the same branch each time it is called.
 */
public final class ActionHandler3 implements Runnable, CancelListener2, IntConsumerHolder, Refreshable, TabLayoutMediator.TabConfigurationStrategy, ItemClickListener, ApplyFunction, SimpleAction, ComponentCreator, SuccessContinuation {
   /**
    * Picks the branch in runAction and onItemClick; a value matched by no case falls to that
    * switch's default branch, so an unexpected kind is handled as the default payload pair rather
    * than rejected.
    */
   public final int kind;
   /**
    * Concrete types of first and second depend on the method and kind; each branch's casts define
    * them, and in kind 8 the activity is second rather than first.
    */
   public final Object first;
   public final Object second;

   public ActionHandler3(int kind, Object first,Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public Object runTraced(BroadcastQueue broadcastQueue) {
      String string = (String)this.first;
      ComponentRegistration registration = (ComponentRegistration)this.second;
      try {
         Trace.beginSection(string);
         return registration.factory.runTraced(broadcastQueue);
      } finally {
         Trace.endSection();
      }
   }

   @Override
   public void dispatchIndex(int i) {
      ActivityEdgePanelSettings activityEdgePanelSettings = (ActivityEdgePanelSettings)this.first;
      ActivityEdgePanelSettingsBinding edgePanelConfig = (ActivityEdgePanelSettingsBinding)this.second;
      CoroutineLauncher.launch(LifecycleScopes.scopeOf(activityEdgePanelSettings), null, null, new EdgePanelSuspendLambda(i, edgePanelConfig, activityEdgePanelSettings, null), 3);
   }

   @Override
   public ListenableFuture apply(Object voidVar) {
      PendingWork pendingWork = (PendingWork)this.first;
      Preparable preparable = (PreparableTask)this.second;
      // This cast only accepts null or a Void; any other input throws ClassCastException before
      // either prepare call.
      Void result = (Void)voidVar;
      pendingWork.prepare();
      preparable.prepare();
      return pendingWork.getFuture();
   }

   /** The dialog's button (AlertDialogBuilder calls onConfirm first) runs the action of this kind. */
   public void onConfirm() {
      runAction();
   }

   @Override
   public void runAction() {
		int kind = this.kind;
		Object second = this.second;
		Object first = this.first;
		switch (kind) {
			case 0:
				ActivityButtonSettings buttonSettings = (ActivityButtonSettings)first;
				ButtonIcon icon = (ButtonIcon)second;
				int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
				// Kind 0: applies the chosen icon to the button-settings screen, with no further
				// step.
				buttonSettings.applyIcon(icon);
				return;
			case 1:
				ActivityCustomDialog customDialog = (ActivityCustomDialog)first;
				Intent intent = (Intent)second;
				int noFlags = ActivityCustomDialog.NONE;
				intent.setFlags(335544320); // Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
				// The intent is started before the dialog finishes, while the dialog activity is
				// still a live context to launch it from.
				customDialog.startActivity(intent);
				customDialog.finish();
				return;
			case 2:
				ActivityCustomDialog tipDialog = (ActivityCustomDialog)first;
				MySwitchButton cb = (MySwitchButton)second;
				int noFlags2 = ActivityCustomDialog.NONE;
				// Kind 2 stores the inverse of the switch: checked saves false under
				// SplitScreenTipDlg, unchecked saves true; then it opens recents and closes the
				// dialog.
				SettingsProvider.getInstance().store.putBoolean("SplitScreenTipDlg", !cb.isChecked());
				ServiceAppAccessibility.openRecents(tipDialog);
				tipDialog.finish();
				return;
			case 6:
				ActivityMediaBrowser mediaBrowser = (ActivityMediaBrowser)first;
				ScreenshotTipBinding binding = (ScreenshotTipBinding)second;
				int noFlags3 = ActivityMediaBrowser.NO_FLAGS;
				// Kind 6 follows the same inverted rule for ScreenshotTipEnabled, then opens
				// screenshot settings with list visibility false.
				AppPreferences2.settings.store.putBoolean("ScreenshotTipEnabled", !((MySwitchButton) binding.tipSwitch).isChecked());
				ActivityScreenshotSettings.startWithListVisibility(mediaBrowser, false);
				return;
			case 7:
				MenuEditorClickListener clickListener = (MenuEditorClickListener)first;
				View v = (View)second;
				ActivityMenuEditor activity = clickListener.editor;
				// Kind 7: a checked shared-settings switch turns QuickMenuSettingsForAllEnabled
				// off; otherwise this menu's id becomes QuickMenuDefaultId and the flag is turned
				// on, e.g. menuId 42 with the switch off stores 42 and true.
				if (((MySwitchButton) activity.binding.adoptSameSettingsGroup.switchButton).isChecked()) {
					AppPreferences2.settings.store.putBoolean("QuickMenuSettingsForAllEnabled", false);
				} else {
					FeatureSettings2 featureSettings = AppPreferences2.settings;
					long menuId = activity.menuId;
					// putLong takes the value before the key here.
					featureSettings.store.putLong(menuId, "QuickMenuDefaultId");
					featureSettings.store.putBoolean("QuickMenuSettingsForAllEnabled", true);
				}
				// The close-all-menus broadcast goes through the BroadcastQueue for the clicked
				// view's context, then the editor finishes.
				BroadcastQueue.getInstance(v.getContext()).send(new Intent("com.obvania.buttonmaster.free.MenuBuilder.action.CLOSE_ALL_MENU_NO_ANIMATION"));
				activity.finish();
				return;
			case 8:
				TemplateItem templateItem = (TemplateItem)first;
				ActivityMenuTemplates activity2 = (ActivityMenuTemplates)second;
				int defaultMode = ActivityMenuTemplates.DEFAULT_MODE;
				// Kind 8 deletes a template: it drops the template from the saved list, walks the
				// menu's preferences, then removes the menu, its theme, backup file and thumbnail.
				long id = templateItem.id;
				// Copies the loaded templates into an ArrayList so removeAll can change the copy;
				// entries matched by IdMatcher for this id are removed before the list is written
				// back.
				ArrayList orderedList = new ArrayList((Collection) MenuSettingsMigrator.loadTemplates());
				kotlin.collections.CollectionsKt.removeAll((List) orderedList, new IdMatcher(id, 2));
				String json = MenuSettingsMigrator.gson.toJson(orderedList);
				SharedPreferences.Editor editor = AppHelper.appContext.getSharedPreferences("MenuTemplates", 0).edit();
				editor.putString("TemplateList", json);
				// apply() commits to memory at once and writes to disk in the background.
				editor.apply();
				ActionMenuRepository menuCtrl = ActionMenuRepository.forMenu(id);
				SharedPreferences deviceStorage = menuCtrl.prefs.prefs;
				// One set is shared by every deleteTemplateRecursive call in the scan, so all of
				// them add to the same collection, each entry kept once in insertion order.
				LinkedHashSet<String> menuIdList = new LinkedHashSet<>();
				Iterator<? extends Map.Entry<String, ?>> it = deviceStorage.getAll().entrySet().iterator();
				// The loop has no break; it leaves only through the return once the iterator is
				// exhausted, so file and menu cleanup runs after every preference entry has been
				// visited.
				while (true) {
					if (!it.hasNext()) {
						Context app = AppHelper.appContext;
						ActionMenuRepository.deleteMenu(app, id);
						ThemeSettings.clearTheme(app, id);
						String menuBackupPath = AppHelper.getMenuBackupPath(app, id);
						// An empty backup path skips the file step entirely.
						if (menuBackupPath.length() != 0) {
							File fileCtrl = new File(menuBackupPath);
							if (fileCtrl.exists()) {
								fileCtrl.delete();
							}
						}
						// The thumbnail file is named from the template id and sits under the
						// app's files directory; it is deleted only if present.
						File fileCtrl2 = new File(app.getFilesDir(), CommonHelpers.concatLong(id, "templates/thumb_", ".png"));
						if (fileCtrl2.exists()) {
							fileCtrl2.delete();
						}
						// Refreshes the templates screen's empty state after the list has shrunk.
						activity2.updateEmptyState();
						return;
					}
					Map.Entry next = (Map.Entry)it.next();
					String key = (String)next.getKey();
					Object value = next.getValue();
					// Dereferencing the key makes a null key throw NullPointerException here,
					// before startsWith runs.
					key.getClass();
					// Only keys starting with MenuSet, matched case-sensitively because ignoreCase
					// is false, are followed; their value goes on only when it is a String, and
					// any other value is skipped.
					if (kotlin.text.StringsKt.startsWith(key, "MenuSet", false)) {
						String str = value instanceof String ? (String)value : null;
						if (str == null) {
						} else {
							MenuSettingsMigrator.deleteTemplateRecursive(str, menuIdList);
						}
					}
				}
			case 11:
				ActivityPerformActionHelper performHelper = (ActivityPerformActionHelper)first;
				String pkg = (String)second;
				int requestCode4 = ActivityPerformActionHelper.RESULT_REQUEST_CODE;
				try {
					Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + pkg));
					intent2.addFlags(268435456);
					performHelper.startActivity(intent2);
				} catch (Exception ignored) {
				}
				performHelper.finish();
				return;
			default:
				// Any other kind opens the premium-feature screen for activity_launcher, titled
				// with the app-explorer category label read through the dialog.
				ActivityPickerAction pickerAction = (ActivityPickerAction)first;
				AlertDialogBuilder dialog4 = (AlertDialogBuilder)second;
				String tag = ActivityPickerAction.TAG;
				int premiumRequestCode = PremiumActivity.RESULT_CODE;
				String string = dialog4.getString(StringResourceIds.lec_action_category_app_explorer);
				// Throws NullPointerException if the label lookup gives null, before it reaches
				// openPremiumFeature.
				string.getClass();
                DialogUtil.openPremiumFeature(pickerAction, "activity_launcher", string, false);
		}
   }

   @Override
   public void refresh() {
		// Stores false under GifIconBatteryWarningDlg only when the box is checked; the activity's
		// warning-dialog reference is cleared in both cases.
		CheckBox cb = (CheckBox)first;
		ActivityIconPicker activity = (ActivityIconPicker)second;
		int reqCode = ActivityIconPicker.REQUEST_CODE;
        if (cb.isChecked()) {
            SettingsProvider.getInstance().store.putBoolean("GifIconBatteryWarningDlg", false);
        }
		activity.setBatteryWarningDialog(null);
   }

	@Override
	public void onConfigureTab(TabLayout.Tab holder, int position) {
		ArrayList arrayList = (ArrayList)first;
		Context context = (ActivityIconPicker)second;
		int req = ActivityIconPicker.REQUEST_CODE;
		String text;
		switch (((IconCategory) arrayList.get(position)).ordinal()) {
			case 0:
				text = context.getString(StringResourceIds.lec_all_icons);
				break;
			case 1:
				text = context.getString(StringResourceIds.lec_my_icons);
				break;
			case 2:
				text = context.getString(StringResourceIds.lec_recommended);
				break;
			case 3:
				text = context.getString(StringResourceIds.lec_dynamic_info_icons);
				break;
			default:
				ExtractorFactoryHolder.throwNoWhenBranchMatched();
				return;
		}
		holder.setText(text);
		// A badge is drawn only while BADGE_ICON_PICKER should show and the category is ALL or
		// FB_SPECIAL; enum constants compare correctly by identity.
		if (BadgeRecord.shouldShowBadge(context, "BADGE_ICON_PICKER") && ((arrayList.get(position) == IconCategory.ALL) || (arrayList.get(position) == IconCategory.FB_SPECIAL))) {
			holder.getOrCreateBadge().setBackgroundColor(context.getColor(ColorResources2.badge_background));
		}
	}

	@Override
	public void onItemClick(int which) {
		int kind = this.kind;
		Object second = this.second;
		Object first = this.first;
		switch (kind) {
			case 9:
				ActivityPerformActionHelper helper = (ActivityPerformActionHelper)first;
				List<ChooserItem> list = (List)second;
				int requestCode2 = ActivityPerformActionHelper.RESULT_REQUEST_CODE;
				// Kind 9 branches on the chosen item's actionId; branches that return early keep
				// the helper open for a dialog or prompt, and the rest fall through to finish.
				int which3 = list.get(which).actionId;
				if (which3 == 50) {
                    RelativeLayout.LayoutParams layoutParams = FloatingBallController.defaultLayoutParams;
                    MainApplication.Companion companion = MainApplication.Companion;
                    // Posts the hide delay from the app's main scope; the coroutine just runs DelayCoroutine.
                    BuildersKt.launch(companion.getAppScopeMain(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DelayCoroutine(false).run((Continuation) continuation));
				} else if (which3 == 51) {
					// Seven labels, shortest first: 5 and 15 seconds, then 1, 2, 5, 10 and 30
					// minutes; each count serves as both plural selector and format argument.
					String[] items = new String[7];
					Resources resources = helper.getResources();
					int duration_seconds = PluralRes.duration_seconds;
					Integer num = 5;
					items[0] = resources.getQuantityString(duration_seconds, 5, num);
					items[1] = helper.getResources().getQuantityString(PluralRes.duration_seconds, 15, 15);
					items[2] = helper.getResources().getQuantityString(PluralRes.duration_minutes, 1, 1);
					items[3] = helper.getResources().getQuantityString(PluralRes.duration_minutes, 2, 2);
					items[4] = helper.getResources().getQuantityString(PluralRes.duration_minutes, 5, num);
					items[5] = helper.getResources().getQuantityString(PluralRes.duration_minutes, 10, 10);
					items[6] = helper.getResources().getQuantityString(PluralRes.duration_minutes, 30, 30);
					AlertDialogBuilder durationDialog = DialogFactory.create(true);
					durationDialog.setTitle(StringResourceIds.lec_title_hide_button_duration);
					// Cancel and item clicks go to two ActionClickListener2 instances built on the
					// same helper, and the helper stays open while the dialog is up.
					durationDialog.cancelListener = new ActionClickListener2(helper, 4);
					durationDialog.setItems(items, -1, new ActionClickListener2(helper, 3));
					durationDialog.show(helper.getSupportFragmentManager(), "hide fb btn duration dlg");
					return;
				} else if (which3 == 52) {
                    boolean running = ServiceAppAccessibility.running;
					// If the accessibility service runs, the buttons are hidden and the helper
					// finishes; if not, the prompt's result decides, with true keeping the helper
					// open and false falling through to finish.
					if (AccessibilityHelper.isServiceRunning(true)) {
						ContextRegistry.hideFloatingButtons(helper);
					} else if (AppHelper.promptEnableAccessibility(helper, true, helper.getString(StringResourceIds.lec_hide_floating_button, helper.getString(StringResourceIds.lec_title_floating_button)), null)) {
						return;
					}
				} else if (which3 == 79) {
					// Collects each enabled button id beside a label made of the floating-button
					// title and the id; displays and names stay index-aligned, so a chooser index
					// maps straight back to an id.
					ArrayList displays = new ArrayList();
					ArrayList names = new ArrayList();
					Iterator<Integer> iterator2 = ((List<Integer>) FloatingBallController.buttonIds).iterator();
					while (iterator2.hasNext()) {
						int idx = iterator2.next();
						if (AppPreferences2.settings.isButtonEnabled(idx)) {
							displays.add(idx);
							names.add(AppHelper.format(helper, "%1$s %2$d", helper.getString(StringResourceIds.lec_title_floating_button), idx));
						}
					}
					// No enabled button shows a toast; exactly one is toggled at once using the
					// delay extra, which defaults to false; two or more open a chooser.
					if (names.isEmpty()) {
						AppHelper.showToast(helper, helper.getString(StringResourceIds.lec_no_feature_is_enabled, helper.getString(StringResourceIds.lec_title_floating_button)));
						helper.finish();
						return;
					} else if (names.size() == 1) {
						ContextRegistry.toggleFloatingButton((Integer) displays.get(0), helper.getIntent().getBooleanExtra("delay", false), helper);
						helper.finish();
						return;
					} else {
						AlertDialogBuilder chooserDialog = DialogFactory.create(true);
						chooserDialog.cancelListener = new ActionClickListener2(helper, 4);
						// The kind-10 listener receives displays, so the chosen index becomes a
						// button id in that branch.
						chooserDialog.setItems((CharSequence[]) names.toArray(new String[0]), -1, new ActionHandler3(10, helper, displays));
						chooserDialog.setTitle(StringResourceIds.lec_title_floating_button);
						chooserDialog.show(helper.getSupportFragmentManager(), "show/hide fb btn chooser dlg");
						return;
					}
				}
				helper.finish();
				return;
			case 10:
				ActivityPerformActionHelper helper2 = (ActivityPerformActionHelper)first;
				ArrayList<Integer> list2 = (ArrayList)second;
				int requestCode3 = ActivityPerformActionHelper.RESULT_REQUEST_CODE;
				int displayId = list2.get(which).intValue();
				// Checks at click time that the button is still enabled before toggling; otherwise
				// it shows the no-feature toast, and the helper finishes in both cases.
				if (AppPreferences2.settings.isButtonEnabled(displayId)) {
					ContextRegistry.toggleFloatingButton(displayId, helper2.getIntent().getBooleanExtra("delay", false), helper2);
				} else {
					AppHelper.showToast(helper2, helper2.getString(StringResourceIds.lec_no_feature_is_enabled, helper2.getString(StringResourceIds.lec_title_floating_button)));
				}
				helper2.finish();
				return;
			case 13:
				// Kind 13 records the chosen folder type first; the custom type then opens the
				// system folder picker and returns without saving a path.
				ActivityScreenRecorderSettings recorderSettings = (ActivityScreenRecorderSettings)first;
				AlertDialogBuilder folderDialog = (AlertDialogBuilder)second;
				recorderSettings.folderType = (String) recorderSettings.saveFolderTypes.get(which);
				if (((String)recorderSettings.saveFolderTypes.get(which)).equalsIgnoreCase("TYPE_DIRECTORY_CUSTOM")) {
					folderDialog.dismiss();
					try {
						Intent intent3 = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
						// Read, write, persistable and prefix grants let the chosen tree's
						// permission be kept and cover everything under it.
						intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
						// EXTRA_INITIAL_URI exists from API 26, so older versions open the picker
						// at its default location.
						if (Build.VERSION.SDK_INT >= 26) {
							intent3.putExtra("android.provider.extra.INITIAL_URI", DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Movies/ScreenRecorder"));
						}
						recorderSettings.startActivityForResult(intent3, 1000);
						return;
					} catch (Exception e) {
						Logger3.log("ActivityScreenRecorderSettings", "launchFolderPicker failed: " + e.getMessage());
						AppHelper.showNoActivityError(recorderSettings);
						return;
					}
				}
				// Pictures and DCIM set both the type and the matching path; any other type leaves
				// customPath as it was.
				if (((String)recorderSettings.saveFolderTypes.get(which)).equalsIgnoreCase("TYPE_DIRECTORY_PICTURES")) {
					recorderSettings.folderType = "TYPE_DIRECTORY_PICTURES";
					recorderSettings.customPath = ScreenshotPaths.picturesPath;
				} else if (((String)recorderSettings.saveFolderTypes.get(which)).equalsIgnoreCase("TYPE_DIRECTORY_DCIM")) {
					recorderSettings.folderType = "TYPE_DIRECTORY_DCIM";
					recorderSettings.customPath = ScreenshotPaths.dcimPath;
				}
				// Saves only when the list currently shows a SAVE_FOLDER row: it refreshes that
				// row, stores path and type, then calls maybeShowInterstitial; without the row the
				// choice stays only in the activity's fields.
				if (recorderSettings.listView.findViewWithTag("SAVE_FOLDER") != null) {
					View saveFolderView = recorderSettings.listView.findViewWithTag("SAVE_FOLDER");
					if (saveFolderView != null) {
						recorderSettings.updateSaveFolderText(saveFolderView);
					}
					ScreenSettings.getRecordScreenSettings().settings.putString("CustomPath", recorderSettings.customPath);
					ScreenSettings.getRecordScreenSettings().settings.putString("FolderType", recorderSettings.folderType);
					ActivityMainPage.maybeShowInterstitial();
					return;
				}
				return;
			default:
				// Any other kind stores the chosen resolution's value under Resolution, value
				// argument first, and does so whether or not a RESOLUTION row is shown; that row
				// is refreshed only when present.
				ActivityScreenRecorderSettings recorderSettings2 = (ActivityScreenRecorderSettings)first;
				ArrayList list3 = (ArrayList)second;
				int defaultIndex4 = ActivityScreenRecorderSettings.DEFAULT_INDEX;
				ScreenSettings.getRecordScreenSettings().settings.putInt(((ResolutionOption) list3.get(which)).value, "Resolution");
				if (recorderSettings2.listView.findViewWithTag("RESOLUTION") != null) {
					View resolutionView = recorderSettings2.listView.findViewWithTag("RESOLUTION");
					if (resolutionView != null) {
						recorderSettings2.updateResolutionText(resolutionView);
					}
				}
				return;
		}
	}

   @Override
   public void run() {
      // Cut (rule 407): set AppServices.listener; no code constructs AppServices, and Listener/InitConfig/DataSource are in no file.
   }

   @Override
   public Task then(Object object) {
		ConfigSettingsStore configSettingsStore = (ConfigSettingsStore)this.first;
		ConfigContainer configContainer = (ConfigContainer)this.second;
		Void result = (Void)object;
		synchronized (configSettingsStore) {
			configSettingsStore.cachedTask = Tasks.forResult(configContainer);
		}
		return Tasks.forResult(configContainer);
	}
}
