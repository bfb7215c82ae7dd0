/*
 * Builds Glide model loaders for resource ids and opens, closes and describes raw resources as
 * AssetFileDescriptor. The variant fixed at construction decides which loader build returns. open,
 * close and getDataClass work on the descriptor directly through Resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceUriLoader;

import java.io.IOException;

public final class AssetFileDescriptorFactory implements ModelLoaderFactory {
    public final Context context;
    public final int variant;

    /**
     * Keeps the application context rather than the caller's, so a factory built from an activity
     * does not hold on to it. Variant 0 takes the default branch in build.
     */
    public AssetFileDescriptorFactory(Context context) {
        this.variant = 0;
        this.context = context.getApplicationContext();
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory bindingHolder) {
        int i = this.variant;
        Context context = this.context;
        // Variant 1 opens raw resources through this factory's kind (Glide's direct resource
        // loader). Any other variant wraps the Integer-to-InputStream loader.
        switch (i) {
            case 1:
                return DirectResourceLoader.assetFileDescriptorFactory(context).build(bindingHolder);
            // Case 2 has no statement of its own and falls through to the default branch.
            case 2:
                // Cut (lead 407): no code creates variant 2; its ContextBoundLoader exists nowhere.
            default:
                return ResourceUriLoader.newStreamFactory(context).build(bindingHolder);
        }
    }

    @Override
    public void teardown() {
    }

    public Class getDataClass() {
        return AssetFileDescriptor.class;
    }

    public void close(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }

    /**
     * The theme is ignored. openRawResourceFd opens the raw resource with id i, and the descriptor
     * it returns is released through close.
     */
    public Object open(int i, Resources.Theme theme, Resources resources) {
        return resources.openRawResourceFd(i);
    }

    /**
     * Unlike the one-argument constructor, this stores the context exactly as passed.
     */
    public AssetFileDescriptorFactory(Context context, int i) {
        this.variant = i;
        this.context = context;
    }
}
