/*
 * Builds two shared instances, primary and secondary, each wrapping its supplier in a holder
 * chosen by the runtime detected when the constructor runs. Callers reach the wrapped supplier
 * through the delegate field.
 */
package unnamed;

public final class ExecutorFactory {
    public static final ExecutorFactory primary;
    public static final ExecutorFactory secondary;
    public final ValueHolder delegate;

    static {
        primary = new ExecutorFactory(new PrimaryComputeSupplier(2));
        secondary = new ExecutorFactory(new SecondaryComputeSupplier(3));
        new ExecutorFactory(new ComputeTask(3));
        new ExecutorFactory(new ComputeAction(3));
        new ExecutorFactory(new DialogUtil(3));
        new ExecutorFactory(new ComputeCallback(3));
        new ExecutorFactory(new ComputeHandler(3));
    }

    public ExecutorFactory(ProviderFactory initialComputeSupplier) {
        super();

        ValueHolder holder;
        // The checks run in order and the first match wins, so a BrowserHolder is used whenever
        // RuntimeSupport reports availability, even on an Android vendor.
        if(RuntimeSupport.isAvailable()) {
            holder = new BrowserHolder(initialComputeSupplier);
        } else if("The Android Project".equals(System.getProperty("java.vendor"))) {
            holder = new ObjectHolder(initialComputeSupplier, 17);
        } else {
            holder = new WrapperAdapter(initialComputeSupplier);
        }

        this.delegate = holder;
    }
}
