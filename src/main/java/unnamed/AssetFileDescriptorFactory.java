package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

public final class AssetFileDescriptorFactory implements ProviderFactory2, RawResourceOpener {
    public final Context context;
    public final int variant;

    /**
     * Keeps the application context and uses variant 0.
     */
    public AssetFileDescriptorFactory(Context context) {
        this.variant = 0;
        this.context = context.getApplicationContext();
    }

    @Override
    public DataLoader build(BindingHolder bindingHolder) {
        int i = this.variant;
        Context context = this.context;
        // Variant 1 opens raw resources through this factory. Variant 2 uses a context-bound
        // loader. Any other variant wraps the Integer-to-InputStream loader.
        switch (i) {
            case 1:
                return new ContextResourceLoader(context, this);
            case 2:
                return new ContextBoundLoader(context, 1);
            default:
                return new ContextResourceLoader(context, bindingHolder.buildLoader(Integer.class, InputStream.class));
        }
    }

    @Override
    public Class getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public void close(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }

    @Override
    public Object open(int i, Resources.Theme theme, Resources resources) {
        return resources.openRawResourceFd(i);
    }

    /**
     * The context is stored as given, not converted to the application context.
     */
    public AssetFileDescriptorFactory(Context context, int i) {
        this.variant = i;
        this.context = context;
    }
}
