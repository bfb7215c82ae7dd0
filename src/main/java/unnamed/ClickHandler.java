/*
 * Handles clicks for several screens through one listener class: kind picks the branch, and first,
 * second and position carry that branch's objects. Kind 0 stores a blank button at a position and
 * finishes the settings screen. Kind 1 forwards an icon click. Kind 2 blanks a menu slot and
 * saves. Kind 3 either edits a menu item or runs its action, depending on the page's edit mode.
 * Each branch casts first and second to the types it expects, so the constructor arguments must
 * match the kind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityButtonItemEditor;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Values outside 0 to 3 make a click do nothing.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Slot index captured when the listener was created; kinds 1, 2 and 3 act on this index, not
     * on where the view sits now.
     */
    public final int position;

    public ClickHandler(Object first, int position, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.position = position;
        this.second = second;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: // ActivityButtonSettings
            {
                final ActivityButtonSettings this_ = (ActivityButtonSettings) this.first;
                final ActivityButtonSettings settings = (ActivityButtonSettings) this.second;

                final int position = this.position;

                // Replaces the slot with a blank item (createBlankItem(position, 2000)) under the
                // screen's buttonId, then rebuilds the groups before the snapshot animation and
                // saveAndFinish.
                final ButtonActionStore store = new ButtonActionStore(this_);
                final ButtonItem parent = ButtonItem.createBlankItem(position, 2000);
                store.setSingleButton(position, settings.buttonId, parent);

                settings.populateButtonGroups();
                final ActivityButtonSettingsBinding rootBinding = settings.rootBinding;
                // A rootBinding that was never set throws through the Kotlin
                // uninitialized-property helper instead of passing null on.
                if (rootBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                    throw null;
                }
                settings.animateViewSnapshot(rootBinding.contentView);
                settings.saveAndFinish(false, true);
                return;
            }
            case 1:	// ActivityMultipleIconsSetting
            {
                final DraggableIconAdapter adapter = (DraggableIconAdapter) this.first;
                final RecyclerView.ViewHolder holder = (IconViewHolder) this.second;

                // Nothing happens when settingRef yields no activity.
                final ActivityMultipleIconsSetting activity = (ActivityMultipleIconsSetting) adapter.settingRef.get();
                if (activity != null) {
                    int currentPosition = holder.getBindingAdapterPosition();
                    // Ignores the click if the holder is now bound at a different position, so a
                    // click on a moved row does not act on the wrong icon.
                    if (position == currentPosition) {
                        try {
                            final ButtonIcon buttonIcon = (ButtonIcon) adapter.icons.get(position);
                            if (buttonIcon != null) {
                                ActivityMultipleIconsSetting.onIconClicked(activity, position, buttonIcon);
                            }
                        } catch (Exception e) {
                            // Any failure while reading or handling the icon is logged with the
                            // position and does not reach the click dispatcher.
                            DialogFactory.logError(e, new StringBuilder("Error accessing buttonIcon at position " + position + " "), "ActivityMultipleIconsSetting");
                        }
                    }
                }
                return;
            }
            case 2:	// ActivityMenuEditor
            {
                MenuGridAdapter mThis = (MenuGridAdapter) this.first;
                RecyclerView.ViewHolder finalHolder = (MenuItemViewHolder) this.second;

                final int position = this.position;

                // The change notice goes out before the slot is replaced and saved.
                ActivityMenuEditor.sendButtonItemsChanged();

                // Replace item with a blank item
                ButtonMenuManager itemList = mThis.itemList;
                ArrayList<ButtonItem> itemListL = ((ButtonMenuList) itemList.mData).getItems();

                int index = position;

                // A position past the end of the list makes set throw. The exception is swallowed,
                // so the list stays unchanged but is still reindexed, and saved if prepared, and
                // the view refreshed.
                ButtonItem buttonItem = ButtonItem.createBlankItem(16, position);
                try {
                    itemListL.set(index, buttonItem);
                } catch (IndexOutOfBoundsException e) {}

                ButtonMenuManager.reindex(itemListL);
                // Saves only once the manager reports itself prepared; otherwise the change stays
                // in memory.
                if (itemList.mIsPrepared) {
                    itemList.save(false);
                }

                final int mode = 0;

                mThis.notifyItemSafely(mode, finalHolder.itemView);
                return;
            }
            case 3:	// MenuGridAdapter
            {
                final MenuGridAdapter mThis = (MenuGridAdapter) this.first;
                final ButtonItem item = (ButtonItem) this.second;

                // Without a MenuPageCallback as the primary callback, the click is ignored.
                final MenuPageCallback labelStyle = (MenuPageCallback) mThis.primaryCallback;
                if (labelStyle != null) {

                    MenuPage fLayout = labelStyle.page;

                    final View fRecyclerView = fLayout.recyclerView;
                    final ButtonMenuManager fItemManager = fLayout.pageData;
                    final int adapterMenuType = mThis.menuType;
                    final Context fContext = fLayout.context;
                    final FloatingMenu fActionButtonListener = fLayout.settingsListener;
                    if (fActionButtonListener != null) {
                        final FloatingMenu buttonsLayout = (FloatingMenu) fActionButtonListener;
                        final FloatingMenu fml = buttonsLayout;
                        // Any click on the menu restarts the idle timer when auto-close is
                        // enabled, so the menu stays open while in use.
                        if (fml.autoCloseIdle) {
                            fml.restartIdleTimer();
                        }
                    }

                    final boolean editMode = fLayout.editMode;
                    final int position = this.position;
                    // In edit mode a filled slot opens the item editor and an empty slot opens the
                    // action picker. Outside edit mode the item's action runs.
                    if (editMode) {
                        if (!item.isEmptyItem()) {
                            // The editor is only opened when the page's context is an
                            // ActivityMenuEditor; with any other context, a click on a filled slot
                            // in edit mode does nothing.
                            if (fContext instanceof ActivityMenuEditor) {
                                final ActivityMenuEditor frag = (ActivityMenuEditor) fContext;
                                boolean isFolder = (item.getType() == 4);
                                long menuId = fLayout.menuId;

                                int fbButtonId = fLayout.pageSize;

                                final int b;
                                final int g;
                                final int r;
                                ActivityMenuEditor activity = (ActivityMenuEditor) fContext;
                                String fromMenuBkImage = activity.imagePath;
                                // The image alpha (0 to 1) is scaled to 0 to 255 and truncated;
                                // for example 0.5 becomes 127.5 and then 127. It is combined with
                                // the RGB of backgroundColor to form themePrimaryColor.
                                float aF = activity.backgroundImage.getAlpha() * 255;
                                int a = (int) aF;
                                r = Color.red(activity.backgroundColor);
                                g = Color.green(activity.backgroundColor);
                                b = Color.blue(activity.backgroundColor);

                                final int colorARGB = Color.argb(a, r, g, b);

                                int textColor = activity.colorIndex;

                                // The editor is started for a result with request code 3000.
                                int requestCode = 3000;

                                Intent intent = new Intent(frag, ActivityButtonItemEditor.class);

                                intent.putExtra("isFolder", isFolder);
                                intent.putExtra("defButtonItem", item);

                                intent.putExtra("menuId", menuId);
                                intent.putExtra("fromMenuBkImage", fromMenuBkImage);
                                intent.putExtra("fromMenuPageIndex", adapterMenuType);
                                intent.putExtra("fromMenuItemIndex", position);

                                intent.putExtra("themePrimaryColor", colorARGB);
                                intent.putExtra("themePrimaryTextColor", textColor);
                                intent.putExtra("fromFbButtonId", fbButtonId);

                                frag.startActivityForResult(intent, requestCode);
                            }
                        } else {
                            // Launch picker
                            ActivityPickerAction.startPicker(fLayout.context, fLayout.menuSet, fLayout.pageIndex, position, fItemManager.getHiddenResourceCount(), fLayout.compact, fLayout.menuId);
                        }
                    } else {
                        // Computes the flag passed as the last argument of performAction.
                        boolean fActionButtonHasAction = false;
                        // For type 2 items the custom id decides the flag. The ids listed first
                        // give false, id 7 gives true only on SDK 33 or higher, ids 23 to 25 give
                        // true only when the matching preference is off, and any other id gives
                        // true.
                        if (item.getType() == 2) {
                            switch (item.getCustomId()) {
                                case 2:
                                case 3:
                                case 5:
                                case 6:
                                case 20:
                                case 22:
                                case 34:
                                case 35:
                                case 36:
                                case 37:
                                case 38:
                                case 39:
                                case 40:
                                case 41:
                                case 42:
                                case 43:
                                case 44:
                                case 45:
                                case 46:
                                case 47:
                                case 72:
                                case 73:
                                    fActionButtonHasAction = false;
                                    break;

                                case 7:
                                    fActionButtonHasAction = Build.VERSION.SDK_INT >= 33;
                                    break;
                                case 23:
                                    fActionButtonHasAction = !AppPreferences2.instance.isGestureLockEnabled();
                                    break;
                                case 24:
                                    fActionButtonHasAction = !AppPreferences2.instance.isGestureWakeUpEnabled();
                                    break;
                                case 25:
                                    fActionButtonHasAction = !AppPreferences2.instance.isFlipCoverEnabled();
                                    break;
                                default:
                                    fActionButtonHasAction = true;
                            }
                        } else if (!item.isEmptyItem()) {
                            // Because types 1 and 3 also differ from 4, this is true exactly when
                            // the type is not 4. An empty item that is not type 2 leaves the flag
                            // false.
                            fActionButtonHasAction = (item.getType() == 1) ||
                                    (item.getType() == 3) || (item.getType() != 4);
                        }

                        // rowCount and columnCount are the default touch coordinates. Only a
                        // folder item with anchor 2 or 0 replaces them with screen coordinates.
                        int touchX = fLayout.rowCount;
                        int touchY = fLayout.columnCount;

                        if (item.getType() == 4) {
                            final MenuCallback actionButtonListener = fLayout.pageListener;
                            // When a page listener exists, a folder opens through openGroup with
                            // the item's long argument and label, and performAction is skipped.
                            if (actionButtonListener != null) {
                                actionButtonListener.openGroup(item.getArgLong(), item.getLabel());
                                return;
                            }
                            if (fRecyclerView != null) {

                                int[] loc = new int[2];

                                int anchor = new ActionMenuRepository(item.getId()).getDisplayPosition();

                                // Anchor 2 centers on the list, anchor 0 on the clicked view
                                if (anchor == 2) {
                                    fRecyclerView.getLocationOnScreen(loc);
                                    touchX = loc[0] + fRecyclerView.getMeasuredWidth() / 2;
                                    touchY = loc[1] + fRecyclerView.getMeasuredHeight() / 2;
                                }

                                if (anchor == 0) {
                                    view.getLocationOnScreen(loc);
                                    touchX = loc[0] + view.getMeasuredWidth() / 2;
                                    touchY = loc[1] + view.getMeasuredHeight() / 2;
                                }
                            }
                        }

                        // Perform action
                        final MenuPage fx = fLayout;
                        final int fposition = position;
                        Context fc = fx.context;
                        int ftouchX = touchX;
                        int ftouchY = touchY;
                        int fmenuSet = fx.menuSet;
                        int fmenuType = adapterMenuType;
                        int fpageSize = fx.pageSize;
                        long fmenuId = fx.menuId;
                        // A true result means the action changed the page's items, so the whole
                        // adapter is refreshed.
                        if (item.performAction(fmenuSet, ftouchX, ftouchY, fmenuType, fposition, fpageSize, 0L, fmenuId, fc, null, fActionButtonHasAction)) {
                            final RecyclerView.Adapter adapter = fx.adapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                        // An empty slot still goes through performAction first, then the picker
                        // opens for that position.
                        if (item.isEmptyItem()) {
                            ActivityPickerAction.startPicker(fx.context, fx.menuSet, fx.pageIndex, fposition, fx.pageData.getHiddenResourceCount(), fx.compact, fx.menuId);
                        }
                    }

                }
                return;
            }
        }
    }
}
