/*
 * Four callbacks: show a message, mark one item changed, refresh, and bind an item to a holder.
 */
package unnamed;

public interface PickerCallbacks {
    void showMessage(WrapperAdapter msg);

    void notifyItemChanged(ResolveRequest index);

    void refresh();

    void bindItem(BindingHolder holder, DeliveryResult irItem, ResolveRequest position);
}
