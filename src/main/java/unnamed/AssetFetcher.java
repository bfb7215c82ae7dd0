/*
 * Opens a named asset through an AssetManager and hands the result to a callback, as an
 * AssetFileDescriptor when sourceType is 0 or as an InputStream for any other value. setListener
 * opens the asset, keeps it in data and reports success, or reports the IOException as a failure.
 * start closes whatever data holds, with the same sourceType choosing the cast.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class AssetFetcher implements JobHandle2 {

    public final AssetManager assets;
    public final int sourceType;
    public final String assetPath;
    public Object data;

    public AssetFetcher(AssetManager assets, String assetPath, int sourceType) {
        this.sourceType = sourceType;
        this.assets = assets;
        this.assetPath = assetPath;
    }

    @Override
    public final Class getType() {
        // This switch must agree with the ones in start and setListener, since all three read
        // sourceType the same way.
        switch (sourceType) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void start() {
        // When nothing has been opened yet, data is null and nothing is closed.
        Object data = this.data;
        if (data != null) {
            try {
                switch (sourceType) {
                    case 0:
                        ((AssetFileDescriptor) data).close();
                        break;
                    default:
                        ((InputStream) data).close();
                }
            } catch (IOException e) {
            }
        }

    }

    @Override
    public final int getPriority() {
        return 1;
    }

    @Override
    public final void cancel() {

    }

    @Override
    public final void setListener(com.bumptech.glide.Priority priority, ResultCallback2 callback) {
        try {
            AssetManager assets = this.assets;
            String assetPath = this.assetPath;
            Object opened;

            switch (this.sourceType) {
                case 0:
                    opened = assets.openFd(assetPath);
                    break;
                default:
                    opened = assets.open(assetPath);
            }

            // The opened object is stored before the callback runs, so start can close it later
            // even if the callback keeps no reference.
            this.data = opened;
            callback.onSuccess2(opened);
        } catch (IOException e) {

            // Level 3 is Log.DEBUG, so the failure is only logged when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("AssetPathFetcher", 3)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }

            callback.onFailure2(e);
        }
    }
}
