package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A holder with several roles, told apart by how it is made. ScanContext(4): a background executor
 * with one thread, made on first use (the media browser loads its list there). With a fragment and
 * its activity: where a barcode scan reports to. With a layout, feature and tip: the views of one
 * fake-screen-off option row (holder is the row's root). With a kind and two arrays: seek points
 * and their times of a media index.
 */
public final class ScanContext implements Executor {
    public final int kind;
    public Object fragment;
    public Object activity;
    public Object holder;
    public Object feature;
    public Object tip;
    public Object first;
    public Object second;
    private ExecutorService executor;

    public ScanContext(int kind) {
        this.kind = kind;
    }

    public ScanContext(Object fragment, Object activity) {
        this.kind = 0;
        this.fragment = fragment;
        this.activity = activity;
    }

    public ScanContext(Object layout, Object feature, Object tip) {
        this.kind = 1;
        this.holder = layout;
        this.feature = feature;
        this.tip = tip;
    }

    public ScanContext(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void execute(Runnable command) {
        ExecutorService service;
        synchronized (this) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            service = executor;
        }
        service.execute(command);
    }
}
