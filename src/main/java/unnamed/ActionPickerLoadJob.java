/*
 * Coroutine body that fills one of three ActionPickerViewModel StateFlows with ButtonItem lists
 * for a menu, choosing the list by label. Label 0 publishes a fixed sequence of items into
 * shortcutFlow, 1 a shorter fixed sequence into appsFlow, and any other value the result of
 * ActionPickerViewModel.loadShortcuts into widgetsFlow. Every fixed item is built with
 * createFolderOrAppItem from menuId, -1 and a per-item code. invoke runs a body by creating a
 * fresh copy bound to the given continuation and calling invokeSuspend once; no branch suspends,
 * so each returns Unit after a single setValue.
 */
package unnamed;

import android.content.Context;

import com.obvania.buttonmaster.item.ButtonItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionPickerLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which list this job loads (0, 1 or 2).
    public final int label;
    /**
     * View model that supplies the Context used for item titles and the three flows that receive
     * the results.
     */
    public final ActionPickerViewModel owner;
    /**
     * Passed as the first argument to every item this job creates, and forwarded to loadShortcuts.
     */
    public final int menuId;
    /**
     * When true, each fixed list ends with one extra item built with code 0; also forwarded to
     * loadShortcuts.
     */
    public final boolean is_jus_menu;

    public ActionPickerLoadJob(ActionPickerViewModel owner, int menuId, boolean is_jus_menu, Continuation continuation, int i) {
        // Arity 2 matches Function2, because invoke takes the scope and the continuation.
        super(2, continuation);
        this.label = i;
        this.owner = owner;
        this.menuId = menuId;
        this.is_jus_menu = is_jus_menu;
    }


    /**
     * Copies every field into a new instance bound to the new continuation; the default branch
     * maps any label other than 0 or 1 to 2, which invokeSuspend handles through its own default
     * branch.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.label) {
            case 0: {
                boolean isJusMenu = this.is_jus_menu;
                return new ActionPickerLoadJob(this.owner, this.menuId, isJusMenu, continuation, 0);
            }
            case 1: {
                boolean isJusMenu = this.is_jus_menu;
                return new ActionPickerLoadJob(this.owner, this.menuId, isJusMenu, continuation, 1);
            }
            default: {
                boolean isJusMenu = this.is_jus_menu;
                return new ActionPickerLoadJob(this.owner, this.menuId, isJusMenu, continuation, 2);
            }
        }
    }


    /**
     * All three branches behave the same way; the label only matters through the copy that create
     * makes, whose invokeSuspend picks the list.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        Object unit;
        switch (this.label) {
            case 0:
                unit = Unit.INSTANCE;
                ((ActionPickerLoadJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                unit = Unit.INSTANCE;
                ((ActionPickerLoadJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            default:
                unit = Unit.INSTANCE;
                ((ActionPickerLoadJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
        }
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow shortcutFlow;
        MutableStateFlow appsFlow;
        switch (this.label) {
            case 0:
                // Rethrows if the value resumed with is a failure, before any list is built.
                ResultHelper.throwOnFailure(obj);
                shortcutFlow = this.owner.shortcutFlow;
                final ArrayList items = new ArrayList();
                // Each addItemPair call receives one ready item plus menuId, -1 and a second code;
                // the calls run in this order, which fixes the order in which entries reach items.
                ViewUtils.addItemPair(items, ButtonItem.createFolderOrAppItem(this.menuId, -1, 63), this.menuId, -1, 69);
                ViewUtils.addItemPair(items, ButtonItem.createFolderOrAppItem(this.menuId, -1, 64), this.menuId, -1, 80);
                ViewUtils.addItemPair(items, ButtonItem.createFolderOrAppItem(this.menuId, -1, 81), this.menuId, -1, 47);
                ViewUtils.addItemPair(items, ButtonItem.createFolderOrAppItem(this.menuId, -1, 46), this.menuId, -1, 20);
                ViewUtils.addItemPair(items, ButtonItem.createFolderOrAppItem(this.menuId, -1, 3), this.menuId, -1, 55);
                ViewUtils.addItemPair(items, ButtonItem.createFolderOrAppItem(this.menuId, -1, 58), this.menuId, -1, 7);
                ViewUtils.addItemPair(items, ButtonItem.createFolderOrAppItem(this.menuId, -1, 28), this.menuId, -1, 56);
                ViewUtils.addItemPair(items, ButtonItem.createFolderOrAppItem(this.menuId, -1, 2), this.menuId, -1, 6);
                ViewUtils.addItemPair(items, ButtonItem.createFolderOrAppItem(this.menuId, -1, 5), this.menuId, -1, 33);
                ViewUtils.addItemPair(items, ButtonItem.createFolderOrAppItem(this.menuId, -1, 17), this.menuId, -1, 4);
                ViewUtils.addItemPair(items, ButtonItem.createFolderOrAppItem(this.menuId, -1, 66), this.menuId, -1, 65);
                ViewUtils.addItemPair(items, ButtonItem.createFolderOrAppItem(this.menuId, -1, 12), this.menuId, -1, 19);
                // These two items are added one at a time, and their titles come from string
                // resources through the owner's Context.
                ButtonItem fullVolumeItem = ButtonItem.createFolderOrAppItem(this.menuId, -1, 10);
                Context context = this.owner.context;
                // Calling getClass here acts as a null check, so a null Context throws
                // NullPointerException before any title lookup.
                context.getClass();
                fullVolumeItem.setCustomName(context.getString(StringResourceIds.lec_full_volume_controls_title));
                items.add(fullVolumeItem);
                ButtonItem currentVolumeItem = ButtonItem.createFolderOrAppItem(this.menuId, -1, 74);
                currentVolumeItem.setCustomName(context.getString(StringResourceIds.lec_current_volume_control_title));
                items.add(currentVolumeItem);
                ViewUtils.addItemPair(items, ButtonItem.createFolderOrAppItem(this.menuId, -1, 43), this.menuId, -1, 45);
                ViewUtils.addItemPair(items, ButtonItem.createFolderOrAppItem(this.menuId, -1, 44), this.menuId, -1, 18);
                ViewUtils.addItemPair(items, ButtonItem.createFolderOrAppItem(this.menuId, -1, 13), this.menuId, -1, 15);
                items.add(ButtonItem.createFolderOrAppItem(this.menuId, -1, 14));
                // Appended after all fixed entries, and only for this kind of menu.
                if (this.is_jus_menu) {
                    items.add(ButtonItem.createFolderOrAppItem(this.menuId, -1, 0));
                }
                // toList copies the builder into a new list, so later changes to items cannot
                // reach the published value.
                List itemList = CollectionsKt.toList(items);
                shortcutFlow.getClass();
                // MutableStateFlow skips emission when the new value equals the current one, so
                // rebuilding an equal list does not notify collectors again.
                shortcutFlow.setValue(itemList);
                return Unit.INSTANCE;
            case 1:
                ResultHelper.throwOnFailure(obj);
                appsFlow = this.owner.appsFlow;
                final ArrayList appItems = new ArrayList();
                ViewUtils.addItemPair(appItems, ButtonItem.createFolderOrAppItem(this.menuId, -1, 38), this.menuId, -1, 37);
                ViewUtils.addItemPair(appItems, ButtonItem.createFolderOrAppItem(this.menuId, -1, 36), this.menuId, -1, 35);
                ViewUtils.addItemPair(appItems, ButtonItem.createFolderOrAppItem(this.menuId, -1, 39), this.menuId, -1, 34);
                ViewUtils.addItemPair(appItems, ButtonItem.createFolderOrAppItem(this.menuId, -1, 40), this.menuId, -1, 42);
                appItems.add(ButtonItem.createFolderOrAppItem(this.menuId, -1, 41));
                if (this.is_jus_menu) {
                    appItems.add(ButtonItem.createFolderOrAppItem(this.menuId, -1, 0));
                }
                List appItemList = CollectionsKt.toList(appItems);
                appsFlow.getClass();
                appsFlow.setValue(appItemList);
                return Unit.INSTANCE;
            default:
                ResultHelper.throwOnFailure(obj);
                MutableStateFlow widgetsFlow = this.owner.widgetsFlow;
                // Unlike the other two branches, this list comes from the view model and is
                // published as returned, with no toList copy.
                final ArrayList shortcuts = ActionPickerViewModel.loadShortcuts(this.owner, this.menuId, this.is_jus_menu);
                widgetsFlow.getClass();
                widgetsFlow.setValue(shortcuts);
                return Unit.INSTANCE;
        }
    }
}
