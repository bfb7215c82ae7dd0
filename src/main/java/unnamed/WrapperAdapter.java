package unnamed;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.Registry;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Iterator;

/**
 * Behaviour depends on what delegate holds. Each method casts delegate to the type it needs, so
 * calling a method that does not match the stored object fails with ClassCastException. The empty
 * lifecycle and gesture callbacks do not touch delegate. Cut, as no code creates them and what they
 * need exists in no file or no served public API: kotlin-reflect's descriptor renderer visitor,
 * CameraX's restricted config and camera2 request options, the webkit message listener, Firebase
 * In-App Messaging's dismiss, Crashlytics' report task, Coil's private painter state, Material's
 * private extended button paddings, a Compose Animatable offset, a request queue, priority states,
 * an emoji span matcher, a share toggle, a media3 audio sink error and a view hider.
 */
public class WrapperAdapter implements TouchGestureListener, ActivityResultCallback {

    public static final String[] dataColumns = {"_data"};
    public Object delegate;

    public WrapperAdapter(Object messageInfoFactory) {
        this.delegate = messageInfoFactory;
    }

    public WrapperAdapter() {
    }

    /**
     * The type number picks what delegate holds: 9 a keyset builder (the keyset manager), 21 none
     * (Room's database reference holder, filled later). Cut, as no code creates them and what they
     * need exists in no file: 8 a request queue, 13 a priority state, 16 camera2's display size
     * quirk, 23 a gRPC subchannel reference, 26 a Compose Animatable copy, and the default, the
     * shaded protobuf registry; they leave delegate null.
     */
    public WrapperAdapter(int type) {
        switch (type) {
            case 9 -> this.delegate = Keyset.newBuilder();
            case 21 -> this.delegate = null;
            default -> {
            }
        }
    }

    public void onShown() {
    }

    public void onHidden() {
    }

    /**
     * Only an enabled key may become primary. Throws when no key has id n or when the matching key
     * is not enabled; the keyset is left unchanged in both cases.
     */
    public synchronized void setPrimaryKey(int n) throws GeneralSecurityException {
        for (int i = 0; i < ((Keyset.Builder) delegate).getKeyCount(); ++i) {
            Keyset.Key keyEntry = ((Keyset.Builder) delegate).getKey(i);
            if (keyEntry.getKeyId() == n) {
                if (!keyEntry.getStatus().equals(KeyStatusType.ENABLED)) {
                    throw new GeneralSecurityException("cannot set key as primary because it's not enabled: " + n);
                }
                ((Keyset.Builder) delegate).setPrimaryKeyId(n);
                return;
            }
        }
        throw new GeneralSecurityException("key not found: " + n);
    }

    @Override
    public boolean onTouchUp(MotionEvent motionEvent) {
        return true;
    }

    public void onPaused() {
    }

    public void onResumed() {
    }

    public Object create(String string) {
        return ((ProviderFactory) delegate).createInstance(string, null);
    }

    public void onReset() {
    }

    /**
     * Builds a new enabled entry with a unique id from the template and appends it to the keyset.
     */
    public synchronized void addKey(KeyTemplate template) throws GeneralSecurityException {
        Keyset.Key keyEntry = createKeyEntry(template);
        ((Keyset.Builder) delegate).addKey(keyEntry);
    }

    public void onCancelled() {
    }

    public Cursor queryThumbnail(Uri uri) {
        Uri uri2 = uri;
        // The last path segment is used as the image id. A URI without a path passes a null
        // selection argument.
        String nullable = uri2.getLastPathSegment();
        ContentResolver contentResolver = (ContentResolver) delegate;
        Uri uri3 = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
        String[] stringArray = new String[]{nullable};
        String[] stringArray2 = dataColumns;
        // kind = 1 equals MediaStore.Images.Thumbnails.MINI_KIND. The id is bound through the ?
        // placeholder rather than written into the selection.
        String string = "kind = 1 AND image_id = ?";
        Cursor cursor = contentResolver.query(uri3, stringArray2, string, stringArray, null);
        // The returned cursor may be null; a non-null cursor belongs to the caller, who must close
        // it.
        return cursor;
    }

    public void onCompleted() {
    }

    /**
     * New entries are always enabled and carry an id not yet used in the keyset. UNKNOWN_PREFIX is
     * rejected with GeneralSecurityException.
     */
    public synchronized Keyset.Key createKeyData(KeyData keyData, OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        int keyId = this.generateUniqueKeyId();
        if (outputPrefixType == OutputPrefixType.UNKNOWN_PREFIX) {
            throw new GeneralSecurityException("unknown output prefix type");
        }
        return Keyset.Key.newBuilder()
                .setKeyData(keyData)
                .setKeyId(keyId)
                .setStatus(KeyStatusType.ENABLED)
                .setOutputPrefixType(outputPrefixType)
                .build();
    }

    public int getHeight() {
        return ((ExtendedFloatingActionButton) delegate).getMeasuredHeight();
    }

    public Object getResult() {
        return this;
    }

    public String[] getSupportedFeatures() {
        // Declares the features this listener accepts; array buffers are read only when
        // messageArrayBuffer is supported.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public boolean onDragged(MotionEvent motionEvent, MotionEvent motionEvent2) {
        return true;
    }

    public PriorityItem currentState() {
        return (PriorityItem) ((MutableState) delegate).getValue();
    }

    public synchronized KeysetHandle toKeysetHandle() throws GeneralSecurityException {
        return CleartextKeysetHandle.fromKeyset(((Keyset.Builder) delegate).build());
    }

    public boolean containsKeyId(int n) {
        synchronized (this) {
            // Runs under the same lock as the synchronized methods that change the keyset, so it
            // cannot interleave with them.
            Iterator iterator2 = Collections.unmodifiableList(((Keyset.Builder) delegate).getKeyList()).iterator();
            do {
                if (!iterator2.hasNext()) {
                    return false;
                }
            } while (((Keyset.Key) iterator2.next()).getKeyId() != n);
        }
        // Reached only when a key with id n was found.
        return true;
    }

    @Override
    public void onActivityResult(Object value) {
        ActivityResult activityResult = (ActivityResult) value;
        BackupRestoreManager backupRestoreManager = (BackupRestoreManager) delegate;
        Intent intent = activityResult.getData();
        int n = -100;
        // Anything but -1 in the result, or a missing intent or data URI, reports -100 through
        // postStop (the restore result).
        if (activityResult.getResultCode() != -1 || intent == null || intent.getData() == null) {
            backupRestoreManager.postStop(n);
            return;
        }
        Uri uri = intent.getData();
        if (uri != null) {
            Handler handler = (DispatchHandler) backupRestoreManager.backgroundHandler;
            if (handler != null) {
                // The URI is passed on as message 2000 under the "uri" key, so it is handled on
                // the handler's thread.
                Message message = handler.obtainMessage(2000);
                Bundle bundle = new Bundle();
                bundle.putParcelable("uri", uri);
                message.setData(bundle);
                DispatchHandler dispatchHandler = (DispatchHandler) backupRestoreManager.backgroundHandler;
                dispatchHandler.sendMessage(message);
                return;
            }
            return;
        }
        backupRestoreManager.postStop(n);
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        ((ActivityFakeScreenOff) delegate).dismissScreen();
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    public synchronized Keyset.Key createKeyEntry(KeyTemplate template) throws GeneralSecurityException {
        Keyset.Key keyEntry;
        KeyData keyData = Registry.newKeyData(template);
        OutputPrefixType outputPrefixType = template.getOutputPrefixType();
        keyEntry = this.createKeyData(keyData, outputPrefixType);
        return keyEntry;
    }

    public void onReleased() {
    }

    // Draws random ids until one is not yet used in the keyset.
    public synchronized int generateUniqueKeyId() {
        int n = Util.randKeyId();
        // containsKeyId locks this as well. Java monitors are reentrant, so the call does not
        // block while this method already holds the lock.
        while (this.containsKeyId(n)) {
            n = Util.randKeyId();
        }
        return n;
    }

    /**
     * Hands the stream over and clears delegate, so a second call returns null. The caller closes
     * the stream.
     */
    public InputStream takeInputStream() {
        InputStream inputStream = (InputStream) this.delegate;
        this.delegate = null;
        return inputStream;
    }

    public Type getType() {
        return (Type) delegate;
    }

    @Override
    public void onTouchCancelled(MotionEvent motionEvent) {
    }
}
