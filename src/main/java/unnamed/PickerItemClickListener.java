/*
 * Handles a click on one row of the action picker, using flags fixed when the listener is built.
 * In explorer mode it can first save the list's scroll state into the view model. It then
 * navigates through resultFlow: a folder item publishes its package name and the back item clears
 * it. Outside explorer mode the selection flags decide whether the click is forwarded to
 * handleButtonItemClick, removes a matching selected entry, or does nothing. In the app explorer
 * list, an open folder or search is then reset.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

import java.util.ArrayList;

public final class PickerItemClickListener implements View.OnClickListener {
    public final ButtonItem item;
    public final ActivityPickerAction action;
    public final boolean explorerMode;
    public final boolean isSelected;
    public final boolean isMultiSelect;
    public final boolean allowRemoval;
    /**
     * Read only in explorer mode, where it decides whether scroll state is saved before
     * navigating.
     */
    public final boolean saveLayoutState;
    public final ItemViewHolder viewHolder;
    public final ButtonItemAdapter state;

    public PickerItemClickListener(boolean explorerMode, boolean saveLayoutState, ActivityPickerAction action,
            ItemViewHolder viewHolder, ButtonItem item, boolean isSelected, boolean isMultiSelect,
            boolean allowRemoval, int index, ButtonItemAdapter state) {
        this.explorerMode = explorerMode;
        this.saveLayoutState = saveLayoutState;
        this.action = action;
        this.viewHolder = viewHolder;
        this.item = item;
        this.isSelected = isSelected;
        this.isMultiSelect = isMultiSelect;
        this.allowRemoval = allowRemoval;
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.viewHolder;
        ButtonItemAdapter adapter = this.state;
        String listType = adapter.listType;
        boolean explorerMode = this.explorerMode;
        ActivityPickerAction pickerAction = this.action;
        ButtonItem buttonItem = this.item;
        kotlinx.coroutines.flow.MutableStateFlow resultFlow;
        ArrayList selectedItems;
        ButtonItem duplicateItem;
        if (explorerMode) {
            // The layout manager's saved state becomes the view model's lastResult. Any exception
            // is logged, and the navigation below still runs.
            if (this.saveLayoutState) {
                try {
                    ActionPickerViewModel viewModel = pickerAction.getViewModel();
                    ViewParent parent = holder.itemView.getParent();
                    RecyclerView recyclerView;
                    // When the row is not directly inside a RecyclerView, or has no layout
                    // manager, null is stored as the saved state.
                    if (parent instanceof RecyclerView) {
                        recyclerView = (RecyclerView) parent;
                    } else {
                        recyclerView = null;
                    }

                    Parcelable layoutState;
                    if (recyclerView != null) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            layoutState = layoutManager.onSaveInstanceState();
                        } else {
                            layoutState = null;
                        }
                    } else {
                        layoutState = null;
                    }

                    viewModel.lastResult = layoutState;
                } catch (Exception e) {
                    DialogFactory.log("Failed to save layout state ", e.getMessage(), "ActivityPickerAction");
                }
            }

            resultFlow = pickerAction.getViewModel().resultFlow;
            String name = buttonItem.getActName();
            // Items named anything other than the two explorer markers leave resultFlow unchanged.
            if (kotlin.jvm.internal.Intrinsics.areEqual(name, "APP_EXPLORER_FOLDER")) {
                resultFlow.setValue(buttonItem.getPackageName());
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(name, "BACK_EXPLORER")) {
                resultFlow.setValue(null);
            }
        } else {
            boolean selected = this.isSelected;
            boolean multiSelect = this.isMultiSelect;
            boolean removal = this.allowRemoval;
            // A selected item is forwarded unless it is in multi-select with removal off. In that
            // case the click is ignored and the explorer reset below is skipped.
            if (selected) {
                if (!multiSelect || removal) {
                    ActivityPickerAction.handleButtonItemClick(pickerAction, buttonItem, listType);
                    return;
                }

                return;
            }

            // When checkboxes are hidden, every unselected item is forwarded directly and nothing
            // else happens.
            if (!adapter.showCheckbox) {
                ActivityPickerAction.handleButtonItemClick(pickerAction, buttonItem, listType);
                return;
            }

            // With removal on, the selection entry that findDuplicateItem matches is removed, and
            // the count and state are refreshed. With removal off, single-select forwards the
            // click and multi-select does nothing here.
            if (removal) {
                selectedItems = pickerAction.selectedItems;
                duplicateItem = pickerAction.findDuplicateItem(buttonItem);
                if (duplicateItem != null) {
                    selectedItems.remove(duplicateItem);
                    pickerAction.selectedCount = selectedItems.size();
                    pickerAction.refreshState();
                }
            } else if (!multiSelect) {
                ActivityPickerAction.handleButtonItemClick(pickerAction, buttonItem, listType);
            }

            // In the app explorer list, an open folder or a non-empty query is cleared. The query
            // value is cast to CharSequence, so it must hold a non-null CharSequence.
            if (kotlin.jvm.internal.Intrinsics.areEqual(listType, "APP_EXPLORER")) {
                ActionPickerViewModel viewModel = pickerAction.getViewModel();
                resultFlow = viewModel.resultFlow;
                if (resultFlow.getValue() != null || ((CharSequence) viewModel.queryFlow.getValue()).length() > 0) {
                    resultFlow.setValue(null);
                    viewModel.setSearchQuery("");
                    return;
                }
            }
        }
    }

}
