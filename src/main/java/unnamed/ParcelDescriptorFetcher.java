/*
 * Opens a content URI for reading and hands back either an AssetFileDescriptor or its underlying
 * ParcelFileDescriptor, depending on kind. getDataClass, loadResource and close each switch on
 * kind the same way, so the object loadResource returns is the type that close later casts and
 * closes.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class ParcelDescriptorFetcher extends ContentUriFetcher {
    /**
     * Zero selects AssetFileDescriptor; any other value, negatives included, selects
     * ParcelFileDescriptor.
     */
    public final int kind;

    public ParcelDescriptorFetcher(ContentResolver contentResolver, Uri uri, boolean z, int i) {
        super(contentResolver, uri, z);
        this.kind = i;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    /**
     * The cast must match the type loadResource produced for the same kind, or it throws
     * ClassCastException.
     */
    @Override
    public final void close(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((ParcelFileDescriptor) obj).close();
                return;
        }
    }

    @Override
    public final Object loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        AssetFileDescriptor descriptor;
        switch (this.kind) {
            case 0:
                // The FileAccessHelper route is taken only when useMediaStoreApis is set, the URI
                // passes its check and the API is available; otherwise the resolver opens it in
                // read-only mode "r".
                if (this.useMediaStoreApis && FileAccessHelper.isMediaStoreUri(uri) && FileAccessHelper.isOpenFileApiAvailable()) {
                    descriptor = FileAccessHelper.openAssetFileDescriptor(uri, this.resolver);
                } else {
                    descriptor = this.resolver.openAssetFileDescriptor(uri, "r");
                }
                if (descriptor != null) {
                    return descriptor;
                }
                // A null descriptor is passed to the helper with a message that names the URI.
                ExtractorFactoryAdapter.throwFileNotFound(HashCombiner.concat("FileDescriptor is null for: ", uri));
                return null;
            default:
                if (this.useMediaStoreApis && FileAccessHelper.isMediaStoreUri(uri) && FileAccessHelper.isOpenFileApiAvailable()) {
                    descriptor = FileAccessHelper.openAssetFileDescriptor(uri, this.resolver);
                } else {
                    descriptor = this.resolver.openAssetFileDescriptor(uri, "r");
                }
                if (descriptor != null) {
                    // Both kinds open an AssetFileDescriptor the same way; this kind returns only
                    // the ParcelFileDescriptor inside it.
                    return descriptor.getParcelFileDescriptor();
                }
                ExtractorFactoryAdapter.throwFileNotFound(HashCombiner.concat("FileDescriptor is null for: ", uri));
                return null;
        }
    }
}
