package com.obvania.buttonmaster;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.Surface;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's stand-in (test sources, for every Robolectric run: robolectric.properties) for the device parts that
 * screen capture needs and Robolectric lacks: the system's capture consent (its "Start now" hands over a projection
 * token), a screen projection's virtual display that mirrors the app's windows (its first frame: drawn into its
 * surface, scaled to fit, centred), the video encoder that sizes a recording, a screen recorder that writes the frame
 * its surface was shown (JPEG) to the output it was set to, and the media store, which keeps each item as a file at
 * external storage/relative_path/display name, with the system's delete consent. The projection itself is the framework's, made from the consent's token as on a device.
 */
public class ScreenCaptureHost {
    /** The system's capture consent, when request asks for it: the user's "Start now" answers with the projection's token. */
    public static boolean consent(Activity asking, Intent request) {
        MediaProjectionManager projections = asking.getSystemService(MediaProjectionManager.class);
        if (request.getComponent() == null
                || !request.getComponent().equals(projections.createScreenCaptureIntent().getComponent())) {
            return false;
        }
        Bundle token = new Bundle();
        token.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder());
        shadowOf(asking).receiveResult(request, Activity.RESULT_OK, new Intent("granted").putExtras(token));
        return true;
    }

    /** The media store's delete consent screen (MediaStore.createDeleteRequest's PendingIntent leads to it). */
    static final ComponentName DELETE_CONSENT = new ComponentName("com.android.providers.media.module",
            "com.android.providers.media.PermissionActivity");

    /** The system's delete consent, when request is it: the user's "Allow" deletes its items and answers RESULT_OK. */
    public static boolean deleteConsent(Activity asking, Intent request) {
        if (!DELETE_CONSENT.equals(request.getComponent())) {
            return false;
        }
        ClipData items = request.getParcelableExtra("clip_data", ClipData.class);
        for (int i = 0; i < items.getItemCount(); i++) {
            asking.getContentResolver().delete(items.getItemAt(i).getUri(), null, null);
        }
        shadowOf(asking).receiveResult(request, Activity.RESULT_OK, null);
        return true;
    }

    @Implements(MediaProjection.class)
    public static class Projection {
        @RealObject MediaProjection real;

        @Implementation
        protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
                                                      Surface surface, VirtualDisplay.Callback callback, Handler handler) {
            VirtualDisplay display = reflector(Real.class, real).createVirtualDisplay(name, width, height, dpi, flags,
                    surface, callback, handler);
            new Handler(Looper.getMainLooper()).post(() -> showWindows(surface, width, height)); // its first frame
            return display;
        }

        private static void showWindows(Surface surface, int width, int height) {
            Canvas canvas = surface.lockHardwareCanvas();
            canvas.drawColor(Color.BLACK);
            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
            float scale = Math.min(width / (float) screenWidth, height / (float) screenHeight); // keeps its shape
            canvas.translate((width - screenWidth * scale) / 2, (height - screenHeight * scale) / 2);
            canvas.scale(scale, scale);
            for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
                int[] at = new int[2];
                window.getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                window.draw(canvas);
                canvas.restore();
            }
            surface.unlockCanvasAndPost(canvas);
        }

        @ForType(MediaProjection.class)
        interface Real {
            @Direct
            VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags, Surface surface,
                                                VirtualDisplay.Callback callback, Handler handler);
        }
    }

    /** The device's codec list: its video encoder (AVC, surface input, up to 1920x1080) in every run. */
    @Implements(MediaCodecList.class)
    public static class Encoder extends ShadowMediaCodecList {
        @Implementation
        protected static int native_getCodecCount() {
            if (ShadowMediaCodecList.native_getCodecCount() == 0) { // the list was reset: the device has its encoder
                MediaCodecInfo.CodecCapabilities avc = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build();
                addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.encoder").setIsEncoder(true)
                        .setCapabilities(avc).build());
            }
            return ShadowMediaCodecList.native_getCodecCount();
        }
    }

    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        private ImageReader frames;

        @Implementation
        @Override
        protected Surface getSurface() {
            super.getSurface();
            if (frames == null) {
                frames = ImageReader.newInstance(getVideoWidth(), getVideoHeight(), PixelFormat.RGBA_8888, 1);
            }
            return frames.getSurface();
        }

        /** Like a device's recorder, stop() fails when no frame came. */
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            Image image = frames == null ? null : frames.acquireNextImage();
            if (image == null) throw new IllegalStateException("stop failed: no frame recorded");
            Image.Plane plane = image.getPlanes()[0];
            Bitmap frame = Bitmap.createBitmap(plane.getRowStride() / plane.getPixelStride(), image.getHeight(),
                    Bitmap.Config.ARGB_8888);
            frame.copyPixelsFromBuffer(plane.getBuffer());
            frame = Bitmap.createBitmap(frame, 0, 0, image.getWidth(), image.getHeight());
            image.close();
            try {
                // an output given as a descriptor stays open: its owner closes it
                FileOutputStream out = getOutputPath() != null ? new FileOutputStream(getOutputPath())
                        : new FileOutputStream(getOutputFileDescriptor());
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The device's package manager, which finds the media store (MediaStoreProvider) under its authority. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class MediaStore extends ShadowApplicationPackageManager {
        @Implementation
        @Override
        protected ProviderInfo resolveContentProvider(String authority, int flags) {
            if (!"media".equals(authority)) {
                return super.resolveContentProvider(authority, flags);
            }
            ProviderInfo media = new ProviderInfo();
            media.authority = authority;
            media.name = MediaStoreProvider.class.getName();
            return media;
        }
    }

    /** The device's external storage, where the media store keeps its items: mounted. */
    @Implements(Environment.class)
    public static class Storage extends ShadowEnvironment {
        @Implementation
        protected static String getExternalStorageState() {
            return Environment.MEDIA_MOUNTED;
        }
    }

    /**
     * The media store's provider: a table of the items, with the columns that the app writes and reads; each item is
     * a file (_data) at external storage/relative_path/display name. Its uri is its collection's uri/_id.
     */
    public static class MediaStoreProvider extends ContentProvider {
        private SQLiteDatabase items;

        @Override
        public boolean onCreate() {
            items = SQLiteDatabase.create(null);
            items.execSQL("CREATE TABLE items (_id INTEGER PRIMARY KEY AUTOINCREMENT, collection TEXT, _data TEXT, title TEXT,"
                    + " _display_name TEXT, relative_path TEXT, mime_type TEXT, date_added INTEGER, date_modified INTEGER,"
                    + " datetaken INTEGER, width INTEGER, height INTEGER, duration INTEGER, is_pending INTEGER)");
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues item = new ContentValues(values);
            String dir = values.getAsString("relative_path").replaceAll("/*$", "/"); // as the store keeps it
            File file = new File(Environment.getExternalStorageDirectory(), dir + values.getAsString("_display_name"));
            file.getParentFile().mkdirs();
            item.put("collection", uri.toString());
            item.put("_data", file.getPath());
            item.put("relative_path", dir);
            if (!values.containsKey("date_added")) item.put("date_added", System.currentTimeMillis() / 1000);
            Uri added = ContentUris.withAppendedId(uri, items.insert("items", null, item));
            getContext().getContentResolver().notifyChange(added, null); // as the store tells its observers
            return added;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            if (DatabaseUtils.queryNumEntries(items, "items", "_id = ?", new String[] {uri.getLastPathSegment()}) == 0) return 0; // already gone
            file(uri).delete();
            return changed(uri, items.delete("items", "_id = ?", new String[] {uri.getLastPathSegment()}));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return changed(uri, items.update("items", values, "_id = ?", new String[] {uri.getLastPathSegment()}));
        }

        /** The observers of item hear of it when an update or delete changes its row, as the store's do; answers count. */
        private int changed(Uri item, int count) {
            if (count > 0) getContext().getContentResolver().notifyChange(item, null);
            return count;
        }

        /** The item of uri, or the items of its collection, that the selection matches, in the asked order. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (!uri.getPathSegments().contains("media")) return null; // it holds no thumbnails
            String[] args = {uri.toString()};
            return items.query("items", projection,
                    DatabaseUtils.concatenateWhere("? IN (collection, collection || '/' || _id)", selection),
                    selectionArgs == null ? args : DatabaseUtils.appendSelectionArgs(args, selectionArgs), null, null, sortOrder);
        }

        private File file(Uri item) {
            return new File(DatabaseUtils.stringForQuery(items, "SELECT _data FROM items WHERE _id = ?",
                    new String[] {item.getLastPathSegment()}));
        }

        /** MediaStore.createDeleteRequest: the system's consent, a PendingIntent to its screen with the items, new for each request. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            if (!"create_delete_request".equals(method)) return null;
            Intent consent = new Intent(method).setComponent(DELETE_CONSENT).putExtras(extras);
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, consent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
