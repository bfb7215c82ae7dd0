package com.obvania.buttonmaster;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.mlkit.common.internal.CommonComponentRegistrar;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import filecamera.FileCamera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's stand-in (test sources, for every Robolectric run: robolectric.properties) for the device parts that
 * the QR scanner needs and Robolectric lacks: Google Play services, which a device has (their availability check
 * answers that they are there), and a camera, plugged in on a picture (FileCamera, stubs/filecamera).
 */
public final class CameraHost {
    private CameraHost() {
    }

    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        public int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** A camera that sees the picture (a binary greyscale PGM file), which the user lets the app use. */
    public static void plugIn(Application app, File picture) throws IOException {
        // ML Kit's init provider does this on a device (aapt merges no library manifest here).
        MlKitContext.initializeIfNeeded(app, Arrays.asList(new CommonComponentRegistrar(), new VisionCommonRegistrar()));
        ProcessCameraProvider.configureInstance(FileCamera.config(picture));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }
}
