package unnamed;

import java.util.List;
import java.util.ListIterator;

// KeyedCollection 的列表迭代器，每次操作前先调用 checkForUpdates
public final class CollectionListIterator extends CollectionIterator implements ListIterator {

    public final KeyedCollection owner;

    /**
     * @param parent 所属集合
     * @param index  列表迭代器的起始索引
     */
    public CollectionListIterator(final KeyedCollection parent, int index) {
        super(parent, ((List) parent.delegate).listIterator(index));
        owner = parent;
    }

    @Override
    public final void add(Object o) {
        final KeyedCollection parent = this.owner;
        // 有没有元素
        final boolean wasEmpty = parent.isEmpty();
        this.checkForUpdates();

        // 调用遍历器的add方法添加本次数据
        ListIterator listIterator = (ListIterator) this.iterator;
        listIterator.add(o);

        // 如果之前没有元素，通知所属集合
        if (wasEmpty) {
            parent.onFirstElementAdded();
        }
    }

    /**
     * 检查此列表迭代器在反向遍历时是否还有元素。
     *
     * @return <tt>true</tt> if the list iterator has more elements when
     * traversing the list in the reverse direction
     */
    @Override
    public final boolean hasPrevious() {
        this.checkForUpdates();
        return ((ListIterator) this.iterator).hasPrevious();
    }

    /**
     * Returns the index of the element that would be returned by a
     * subsequent call to {@link #next}. (Returns list size if the list
     * iterator is at the end of the list.)
     *
     * @return the index of the element that would be returned by a
     * subsequent call to {@code next}, or list size if the list
     * iterator is at the end of the list
     */
    @Override
    public final int nextIndex() {
        this.checkForUpdates();
        return ((ListIterator) this.iterator).nextIndex();
    }

    /**
     * Returns the previous element in the list. This method may be called
     * repeatedly to iterate through the list backwards, or intermixed with
     * calls to {@link #next} to go back and forth. (Note that alternating
     * calls to {@code next} and {@code previous} will return the same
     * element repeatedly.)
     *
     * @return the previous element in the list.
     */
    @Override
    public final Object previous() {
        this.checkForUpdates();
        return ((ListIterator) this.iterator).previous();
    }

    /**
     * Returns the index of the element that would be returned by a
     * subsequent call to {@link #previous}. (Returns -1 if the list
     * iterator is at the beginning of the list.)
     *
     * @return the index of the element that would be returned by a
     * subsequent call to {@code previous}, or -1 if the list
     * iterator is at the beginning of the list
     */
    @Override
    public final int previousIndex() {
        checkForUpdates();
        return ((ListIterator) this.iterator).previousIndex();
    }

    @Override
    public final void set(Object o) {
        checkForUpdates();
        ((ListIterator) this.iterator).set(o);
    }

    public CollectionListIterator(final KeyedCollection parent) {
        super(parent);
        owner = parent;
    }
}
