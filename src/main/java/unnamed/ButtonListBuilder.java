/*
 * A coroutine body builds the button items for one picker menu and publishes them as the new value
 * of the view model's installedFlow. create copies the captured arguments into a fresh instance
 * bound to the new continuation, and invoke runs that instance with Unit. invokeSuspend contains
 * no suspending call, so it finishes in a single pass. Which items appear, and in what order,
 * depends on the SDK level, on whether one package answers a MAIN intent, and on apiLevel,
 * skipCheck, incrementValue, menuId and showAdvanced.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.obvania.buttonmaster.item.ButtonItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ButtonListBuilder extends SuspendLambda2 implements Function2<Object, Object, Object> {

    public final ActionPickerViewModel host;

    public final int menuId;

    public final int apiLevel;

    public final boolean showAdvanced;

    public final boolean skipCheck;

    public final long incrementValue;

    /**
     * The arity 2 passed to super matches the two parameters of Function2.
     */
    public ButtonListBuilder(ActionPickerViewModel host, int menuId, int apiLevel, boolean showAdvanced, boolean skipCheck, long incrementValue, Continuation $completion) {
        super(2, $completion);
        this.host = host;
        this.menuId = menuId;
        this.apiLevel = apiLevel;
        this.showAdvanced = showAdvanced;
        this.skipCheck = skipCheck;
        this.incrementValue = incrementValue;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // The incoming value is not kept; only the captured fields and the new continuation go
        // into the copy.
        return new ButtonListBuilder(this.host, this.menuId, this.apiLevel, this.showAdvanced, this.skipCheck, this.incrementValue, $completion);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        return ((ButtonListBuilder) create((CoroutineScope) value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object object;

        // If the resumed value carries a failure, it is rethrown before any work starts.
        ResultHelper.throwOnFailure(value);
        ActionPickerViewModel vm = host;
        MutableStateFlow stateFlow = vm.installedFlow;
        Context context = vm.context;
        // Forces a NullPointerException here if the view model has no context, before any item is
        // built.
        context.getClass();
        ArrayList builder = new ArrayList();
        // Three separate SDK 24 checks keep the gated items at fixed points in the order. On older
        // devices those entries are simply missing.
        if (Build.VERSION.SDK_INT >= 24) {
            ViewUtils.addItemPair(builder, ButtonItem.createFolderOrAppItem(menuId, -1, 61), menuId, -1, 62);
            ViewUtils.addItemPair(builder, ButtonItem.createFolderOrAppItem(menuId, -1, 60), menuId, -1, 59);
        }
        ViewUtils.addItemPair(builder, ButtonItem.createFolderOrAppItem(menuId, -1, 76), menuId, -1, 49);
        // The intent only probes for a MAIN activity in one package. Item 75 is added only when
        // WindowUtils.isIntentSupported accepts it, and object serves purely as that flag.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN");
        intent.setPackage("com.android.devicediagnostics");
        if (WindowUtils.isIntentSupported(context, intent)) {
            object = intent;
        } else {
            object = null;
        }
        if (object != null) {
            builder.add(ButtonItem.createFolderOrAppItem(menuId, -1, 75));
        }
        builder.add(ButtonItem.createFolderOrAppItem(menuId, -1, 67));
        if (Build.VERSION.SDK_INT >= 24) {
            builder.add(ButtonItem.createFolderOrAppItem(menuId, -1, 30));
        }
        ViewUtils.addItemPair(builder, ButtonItem.createFolderOrAppItem(menuId, -1, 21), menuId, -1, 22);
        ViewUtils.addItemPair(builder, ButtonItem.createFolderOrAppItem(menuId, -1, 57), menuId, -1, 78);
        ViewUtils.addItemPair(builder, ButtonItem.createFolderOrAppItem(menuId, -1, 31), menuId, -1, 87);
        ViewUtils.addItemPair(builder, ButtonItem.createFolderOrAppItem(menuId, -1, 82), menuId, -1, 68);
        ViewUtils.addItemPair(builder, ButtonItem.createFolderOrAppItem(menuId, -1, 85), menuId, -1, 86);
        if (Build.VERSION.SDK_INT >= 24) {
            builder.add(ButtonItem.createFolderOrAppItem(menuId, -1, 72));
        }
        builder.add(ButtonItem.createFolderOrAppItem(menuId, -1, 32));
        ButtonItem buttonItem = ButtonItem.createFolderOrAppItem(menuId, -1, 11);
        // The label comes from string resources, so it follows the device locale.
        buttonItem.setCustomName(context.getString(StringResourceIds.lec_flashlight_wallpaper));
        builder.add(buttonItem);
        ButtonItem buttonItem1 = ButtonItem.createFolderOrAppItem(menuId, -1, 73);
        buttonItem1.setCustomName(context.getString(StringResourceIds.lec_flashlight_quick));
        builder.add(buttonItem1);
        builder.add(ButtonItem.createFolderOrAppItem(menuId, -1, 27));
        ButtonItem buttonItem2 = ButtonItem.createFolderOrAppItem(menuId, -1, 71);
        // These two items get an action name through setActName, where the two flashlight items
        // above use setCustomName.
        buttonItem2.setActName(context.getString(StringResourceIds.lec_recorder_action_start_pause_resume));
        builder.add(buttonItem2);
        ButtonItem buttonItem3 = ButtonItem.createFolderOrAppItem(menuId, -1, 9);
        buttonItem3.setActName(context.getString(StringResourceIds.lec_recorder_action_start_stop));
        builder.add(buttonItem3);
        ViewUtils.addItemPair(builder, ButtonItem.createFolderOrAppItem(menuId, -1, 26), menuId, -1, 8);
        builder.add(ButtonItem.createFolderOrAppItem(menuId, -1, 16));
        // apiLevel gates three items independently. 2018 yields 54 then 1, 2040 yields 1 then 83,
        // any other value except 2010 yields only 1, and 2010 yields none of them.
        if (apiLevel == 2018) {
            builder.add(ButtonItem.createFolderOrAppItem(menuId, -1, 54));
        }
        if (apiLevel != 2010) {
            builder.add(ButtonItem.createFolderOrAppItem(menuId, -1, 1));
        }
        if (apiLevel == 2040) {
            builder.add(ButtonItem.createFolderOrAppItem(menuId, -1, 83));
        }
        // The preset item is added only when apiLevel is 2010 and skipCheck is false.
        if (apiLevel == 2010 && !skipCheck) {
            boolean restoringPreset;
            // The bounds are inclusive. For example, 63000 and 64999 set restoringPreset, but
            // 65000 does not.
            if (incrementValue >= 63000L && incrementValue <= 64999L) {
                restoringPreset = true;
            } else {
                restoringPreset = false;
            }
            ButtonItem buttonItem5;
            // A fresh preset id is taken only when menuId is 37 and restoringPreset holds. Every
            // other path builds the same item with the default action id.
            if (menuId == 37) {
                if (restoringPreset) {
                    ButtonItemBuilder builder1 = new ButtonItemBuilder(17);
                    builder1.setPosition(-1);
                    builder1.actionType = 4;
                    SettingsProvider $this$getNextQuickPresetId = SettingsProvider.getInstance();
                    PrefsStore $this$incrementAndSet = $this$getNextQuickPresetId.prefs;
                    // Reads the stored counter, defaulting to 63000 when absent, and writes back
                    // one more. The first run therefore gives 63001. The counter is persisted on
                    // every such run, even if the resulting list is later replaced.
                    long value2 = $this$incrementAndSet.preferences.getLong("EdgeQuickMenuIncrementKey", 63000L) + 1;
                    $this$incrementAndSet.putLong(value2, "EdgeQuickMenuIncrementKey");
                    builder1.argLong = value2;
                    buttonItem5 = new ButtonItem(builder1);
                } else {
                    ButtonItemBuilder builder2 = new ButtonItemBuilder(17);
                    builder2.setPosition(-1);
                    builder2.actionType = 4;
                    SettingsProvider presetsProvider = SettingsProvider.getInstance();
                    builder2.argLong = presetsProvider.getDefaultActionId();
                    buttonItem5 = new ButtonItem(builder2);
                }
                builder.add(buttonItem5);
            } else {
                ButtonItemBuilder builder3 = new ButtonItemBuilder(17);
                builder3.setPosition(-1);
                builder3.actionType = 4;
                SettingsProvider pickerProvider = SettingsProvider.getInstance();
                builder3.argLong = pickerProvider.getDefaultActionId();
                ButtonItem buttonItem7 = new ButtonItem(builder3);
                builder.add(buttonItem7);
            }
        }
        // With showAdvanced, item 0 is appended last, after every other entry.
        if (showAdvanced) {
            builder.add(ButtonItem.createFolderOrAppItem(menuId, -1, 0));
        }
        // Collectors receive a read-only list instead of the ArrayList this method built.
        List newState = CollectionsKt.toList(builder);
        stateFlow.getClass();
        // Replaces the flow's whole value, so collectors see the new list as a single update.
        stateFlow.setValue(newState);
        return Unit.INSTANCE;
    }
}
