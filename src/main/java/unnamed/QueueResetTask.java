/*
 * View model whose onCleared branches on the size of its int-keyed sparse array. When the array
 * reports no entries, every stored slot is nulled and size and the garbage flag are reset.
 * Otherwise the first value is null-checked and a static method on another class is called.
 */
package unnamed;

public class QueueResetTask extends BaseViewModel {
    public static final ViewModelFactory pool = new ViewModelFactory(2);
    public final IntSparseArray queue = new IntSparseArray(0);

    @Override
    public final void onCleared() {
        IntSparseArray intSparseArray = this.queue;
        if (intSparseArray.size() <= 0) {
            int i = intSparseArray.size;
            Object[] values = intSparseArray.values;
            for (int i2 = 0; i2 < i; i2++) {
                values[i2] = null;
            }
            intSparseArray.size = 0;
            intSparseArray.garbage = false;
            return;
        }
        intSparseArray.valueAt(0).getClass();
        com.appodeal.ads.r4.j();
    }
}
