package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * List diffing of picker options (kind 1): an entry is the same when package and class match,
 * and unchanged when it is equal as a whole.
 */
public final class ItemComparator extends DiffUtil.ItemCallback<OptionItem> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(OptionItem oldItem, OptionItem newItem) {
        return java.util.Objects.equals(oldItem.packageName, newItem.packageName)
                && java.util.Objects.equals(oldItem.className, newItem.className);
    }

    @Override
    public boolean areContentsTheSame(OptionItem oldItem, OptionItem newItem) {
        return oldItem.equals(newItem);
    }
}
