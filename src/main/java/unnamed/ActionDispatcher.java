package unnamed;

import android.content.res.Resources;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityIconPicker;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.ActivityMenuTemplates;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Shared callback object; {@code kind} selects which behaviour a method shared by several callers runs,
 * and {@code first}, {@code second} and {@code third} hold the captured values. Cut, as no code
 * creates them and what they need exists in no file or no served public API: CameraX's capture
 * session, preview transform and surface roles, the Firebase components and messaging token
 * internals, ExoPlayer 2's private collector lambda, and the BidMachine, StartApp, AppLovin and
 * myTarget callbacks.
 */
public final class ActionDispatcher implements
        CancelListener2,
        ItemSelectionListener,
        Continuation,
        ConsumeResponseListener,
        OnSuccessListener {
    /**
     * Selects the branch in the methods that switch on it. Each kind expects its own types in
     * first, second and third, and a mismatch fails with ClassCastException at the cast.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always uses kind 3 and stores the values that showDurationDialog casts back: the chooser
     * list, the button template and the picker activity.
     */
    public ActionDispatcher(List list, ButtonItem buttonItem, ActivityPickerAction activityPickerAction, boolean z) {
        this.kind = 3;
        this.first = list;
        this.second = buttonItem;
        this.third = activityPickerAction;
    }

    /** The dialog's OK button (AlertDialogBuilder calls onConfirm) runs the action of this kind. */
    public void onConfirm() {
        runAction();
    }

    public void runAction() {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            // Case 0 runs when the GIF battery warning is confirmed.
            case 0: {
                CompoundButton compoundButton = (CheckBox) first;
                ActivityIconPicker activityIconPicker = (ActivityIconPicker) second;
                Uri uri = (Uri) third;
                int requestCode = ActivityIconPicker.REQUEST_CODE;
                // A checked box stores false for the warning preference. The custom icon import is
                // launched whether or not the box is checked.
                if (compoundButton.isChecked()) {
                    SettingsProvider.get().prefs.putBoolean("GifIconBatteryWarningDlg", false);
                }
                activityIconPicker.setBatteryWarningDialog(null);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activityIconPicker), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CustomIconImporter(activityIconPicker, uri));
                return;
            }
            case 1: {
                ActivityMenuEditor activityMenuEditor = (ActivityMenuEditor) first;
                EditText editText = (EditText) second;
                AlertDialogBuilder dialog = (AlertDialogBuilder) third;
                int defaultValue = ActivityMenuEditor.DEFAULT_VALUE;
                String trim = editText.getText().toString().trim();
                // A name that is empty after trimming only shows a hint toast. The dialog stays
                // open so the user can retry.
                if (!trim.isEmpty()) {
                    ThemeSettings theme = activityMenuEditor.theme;
                    String themeType = activityMenuEditor.themeType;
                    // The theme is applied and every non-null page is committed before the dialog
                    // closes and the saving thread starts, so that thread sees the committed
                    // pages.
                    theme.setTheme(activityMenuEditor.backgroundColor, themeType, activityMenuEditor.imagePath);
                    ArrayList arrayList = activityMenuEditor.pages;
                    if (arrayList != null) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            MenuPage page = (MenuPage) it.next();
                            if (page != null) {
                                page.commit();
                            }
                        }
                    }
                    dialog.dismiss();
                    new Thread(new TaskRunnable4(5, activityMenuEditor, trim)).start();
                } else {
                    AppHelper.showShortToast(activityMenuEditor, activityMenuEditor.getString(StringResourceIds.lec_template_name_hint));
                }
                return;
            }
            default: {
                CompoundButton compoundButton2 = (CheckBox) first;
                ActivityMenuTemplates activityMenuTemplates = (ActivityMenuTemplates) second;
                TemplateItem template = (TemplateItem) third;
                int defaultMode = ActivityMenuTemplates.DEFAULT_MODE;
                // The checkbox state is read before the loading dialog shows, and then passed to the
                // background apply task.
                boolean checked = compoundButton2.isChecked();
                activityMenuTemplates.updateLoadingDialog(null, true);
                CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activityMenuTemplates);
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new TemplateApplyTask(template, activityMenuTemplates, checked, null));
                return;
            }
        }
    }

    public Object execute() {
        // Cut: the event store's persist step (EventSourceHolder, EventSource3, EventPayloadData,
        // EventStoreHelper exist in no file); created only by a library piece outside the build.
        return null;
    }

    /** The chooser's list row (AlertDialogBuilder calls onItemSelected) opens the duration dialog of kind 3. */
    @Override
    public void onItemSelected(int which) {
        showDurationDialog(which);
    }

    public void showDurationDialog(int i) {
        List list = (List) this.first;
        ButtonItem buttonItem = (ButtonItem) this.second;
        ActivityPickerAction activityPickerAction = (ActivityPickerAction) this.third;
        String tag = ActivityPickerAction.TAG;
        // i indexes the chooser list shown to the user. An out-of-range index throws.
        ChooserItem choice = (ChooserItem) list.get(i);
        // The id and name are set on a clone, so the template item passed in keeps its values.
        ButtonItem item = buttonItem.clone();
        item.setCustomId(choice.actionId);
        item.setActName(choice.title);
        int customId = item.getCustomId();
        // Id 51 opens the duration list and id 79 opens the floating button chooser. Any other id
        // is reported as picked at once.
        if (customId != 51) {
            if (customId != 79) {
                activityPickerAction.onItemPicked(item);
                return;
            }
            String[] ss = activityPickerAction.buildFloatingButtonNames();
            AlertDialogBuilder dialog = new AlertDialogBuilder();
            dialog.setItems((CharSequence[]) ss, -1, new PickerCallback(activityPickerAction, item, ss, 2));
            dialog.setTitle(StringResourceIds.lec_title_floating_button);
            dialog.show(activityPickerAction.getSupportFragmentManager(), "show/hide fb btn chooser dlg");
            return;
        }
        // Seven fixed choices, in this order: 5 s, 15 s, 1 min, 2 min, 5 min, 10 min and 30 min.
        // Each quantity argument equals the number shown, so the plural form matches it. The boxed
        // 5 is shared by the 5 s and 5 min entries.
        String[] ss = new String[7];
        Resources resources = activityPickerAction.getResources();
        int duration_seconds = PluralRes.duration_seconds;
        Integer integer = 5;
        ss[0] = resources.getQuantityString(duration_seconds, 5, integer);
        ss[1] = activityPickerAction.getResources().getQuantityString(PluralRes.duration_seconds, 15, Integer.valueOf(15));
        ss[2] = activityPickerAction.getResources().getQuantityString(PluralRes.duration_minutes, 1, Integer.valueOf(1));
        ss[3] = activityPickerAction.getResources().getQuantityString(PluralRes.duration_minutes, 2, Integer.valueOf(2));
        ss[4] = activityPickerAction.getResources().getQuantityString(PluralRes.duration_minutes, 5, integer);
        ss[5] = activityPickerAction.getResources().getQuantityString(PluralRes.duration_minutes, 10, Integer.valueOf(10));
        ss[6] = activityPickerAction.getResources().getQuantityString(PluralRes.duration_minutes, 30, Integer.valueOf(30));
        AlertDialogBuilder dialog = DialogFactory.createAlertDialog(true);
        dialog.setTitle(StringResourceIds.lec_title_hide_button_duration);
        dialog.setItems((CharSequence[]) ss, -1, new PickerCallback(item, ss, activityPickerAction));
        dialog.show(activityPickerAction.getSupportFragmentManager(), "hide fb btn duration dlg");
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Purchase purchase = (Purchase) this.first;
        BillingRepository repository = (BillingRepository) this.second;
        String source = (String) this.third;
        // getClass() acts as a null check on both arguments and throws NullPointerException on
        // null.
        billingResult.getClass();
        purchaseToken.getClass();
        // Response code 0 is the billing library's OK. Any other code only logs a warning, and no
        // counter or analytics event is recorded.
        if (billingResult.getResponseCode() == 0) {
            FeatureSettings2 settings = AppPreferences2.settings;
            List<String> products = purchase.getProducts();
            products.getClass();
            int found = 0;
            // Each matching product adds one to its own counter. For example, a purchase holding
            // both coffee products raises both counts by 1. Other products are skipped by
            // continue, so they never set found.
            for (String product : products) {
                if (Intrinsics.areEqual(product, "com.obvania.buttonmaster.free.sponsor_coffee")) {
                    PrefsStore store = settings.store;
                    store.putInt(store.prefs.getInt("coffee_latte_count", 0) + 1, "coffee_latte_count");
                } else {
                    if (!Intrinsics.areEqual(product, "instant_coffee")) {
                        continue;
                    }
                    PrefsStore store = settings.store;
                    store.putInt(store.prefs.getInt("coffee_instant_count", 0) + 1, "coffee_instant_count");
                }
                found = 1;
            }
            // The follow-up task is launched once per purchase, no matter how many products
            // matched.
            if (found != 0) {
                CoroutineLauncher.launch(repository.scope, null, null, new ShowFbButtonTask(2, null, 4), 3);
            }
            // The analytics event is logged for every successfully consumed purchase, including
            // ones with no coffee product.
            List<String> products1 = purchase.getProducts();
            products1.getClass();
            String joined = CollectionsKt.joinToString(products1, ", ", "", "", -1, "...", null);
            Pair pair = new Pair("product_id", joined);
            Pair pair1 = new Pair("source", source);
            String orderId = purchase.getOrderId();
            // A missing order id is reported as "unknown", so the event always carries an order_id
            // entry.
            if (orderId == null) {
                orderId = "unknown";
            }
            AnalyticsUtil.logEvent("bm_iap_purchase_success", MapUtilsKt.mapOf(pair, pair1, new Pair("order_id", orderId)));
            return;
        }
        Logger3.warn(BillingRepository.TAG, "processPurchases: Failed to consume coffee. Code: " + billingResult.getResponseCode() + ", Msg: " + billingResult.getDebugMessage());
    }

    @Override
    public void onSuccess(Object value) {
        // Cut: kinds 20 and 21 (a protobuf writer: ProtoWriter, ProtoBuilder and their keys) and the
        // default (the remote config rollouts publisher: ServiceTaskHolder, PendingBroadcast,
        // RolloutTask), which exist in no file; no code creates these kinds.
    }

    @Override
    public Object then(Task task) {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            // Cut: kind 6, the remote config realtime connection (ConfigConnector, AuthToken exist in
            // no file); created only by RunnableTask's cut realtime fetch, so it returns null below.
            case 7: {
                TaskCompletionSource source = (TaskCompletionSource) first;
                AtomicBoolean ab = (AtomicBoolean) second;
                CancellationTokenSource source1 = (CancellationTokenSource) third;
                // The first completion wins: trySetResult and trySetException do nothing once the
                // source is already set.
                if (task.isSuccessful()) {
                    source.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    source.trySetException(task.getException());
                } else if (ab.getAndSet(true)) {
                    source1.cancel();
                }
                return Tasks.forResult(null);
            }
            default:
                // Cut: the remote config activate continuation (it needed ConfigTask, which exists in no
                // file); no code creates its kind.
                return null;
        }
    }

    public ActionDispatcher(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public Object applyToDatabase(Object value) {
        // Cut: the event store's insert (EventStoreHelper, EventPayloadData, SizeConstants,
        // PriorityMapper exist in no file); created only by the cut persist step.
        return null;
    }
}
