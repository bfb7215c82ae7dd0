// Stand-in for the camera (a device: the test host has none that gives frames). A CameraX camera, plugged in
// through CameraX's own seam (ProcessCameraProvider.configureInstance(FileCamera.config(file))), whose image
// analysis frames are one picture from an image file, a binary greyscale PGM ("P5"): its grey levels are the
// frame's Y plane (YUV_420_888, colour planes neutral), handed to the bound analyzer every 100 ms.
package filecamera;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Size;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FileCamera {
    private final int width;
    private final int height;
    private final byte[] luma;

    private FileCamera(java.io.File picture) throws IOException {
        byte[] pgm = Files.readAllBytes(picture.toPath());
        int[] header = new int[4];
        int at = 0;
        for (int i = 0; i < 4; i++) {
            while (Character.isWhitespace(pgm[at]) || pgm[at] == '#') {
                if (pgm[at] == '#') while (pgm[at] != '\n') at++;
                at++;
            }
            int start = at;
            while (!Character.isWhitespace(pgm[at])) at++;
            String token = new String(pgm, start, at - start);
            header[i] = i == 0 ? (token.equals("P5") ? 0 : -1) : Integer.parseInt(token);
        }
        if (header[0] != 0 || header[3] > 255) throw new IOException("not an 8-bit binary PGM: " + picture);
        width = header[1];
        height = header[2];
        luma = Arrays.copyOfRange(pgm, at + 1, at + 1 + width * height);
    }

    /** CameraX's configuration for one back camera that sees the picture in the file. */
    public static CameraXConfig config(java.io.File picture) throws IOException {
        FileCamera source = new FileCamera(picture);
        Size size = new Size(source.width, source.height);
        CameraInfoInternal info = fake(CameraInfoInternal.class, (name, args) -> {
            switch (name) {
                case "getCameraId": return "0";
                case "getLensFacing": return CameraSelector.LENS_FACING_BACK;
                case "getCameraSelector": return CameraSelector.DEFAULT_BACK_CAMERA;
                case "getImplementationType": return "filecamera";
                case "getSupportedResolutions": return Collections.singletonList(size);
                case "getCameraQuirks": return new Quirks(Collections.emptyList());
                case "getTimebase": return Timebase.UPTIME;
                case "getSensorRect": return new Rect(0, 0, size.getWidth(), size.getHeight());
                default: return NONE;
            }
        });
        LiveDataObservable<CameraInternal.State> state = new LiveDataObservable<>();
        // The state is posted as OPEN once and never changes, so observers never see the opening,
        // closing or error states that a real CameraX camera reports.
        state.postValue(CameraInternal.State.OPEN);
        CameraInternal camera = fake(CameraInternal.class, (name, args) -> {
            switch (name) {
                case "getCameraInfo": case "getCameraInfoInternal": return info;
                case "getCameraControl": case "getCameraControlInternal": return CameraControlInternal.DEFAULT_EMPTY_INSTANCE;
                case "release": return Futures.immediateFuture(null);
                case "getCameraState": return state;
                // Attaching only starts each use case's session, and no capture session or
                // surfaces are set up as a real camera does.
                case "attachUseCases": for (Object useCase : (Collection<?>) args[0]) ((UseCase) useCase).onSessionStart(); return null;
                case "detachUseCases": for (Object useCase : (Collection<?>) args[0]) ((UseCase) useCase).onSessionStop(); return null;
                default: return NONE;
            }
        });
        Object coordinator = fake(androidx.camera.core.concurrent.CameraCoordinator.class, (name, args) -> NONE);
        CameraFactory.Provider cameras = (context, threads, limiter, timeout, config, calculator) -> fake(CameraFactory.class, (name, args) -> {
            switch (name) {
                case "getCamera": return camera;
                case "getAvailableCameraIds": return Collections.singleton("0");
                case "getCameraCoordinator": return coordinator;
                default: return NONE;
            }
        });
        CameraDeviceSurfaceManager.Provider surfaces = (context, manager, ids) -> fake(CameraDeviceSurfaceManager.class, (name, args) -> {
            // Every surface is answered as YUV at VGA size, whatever format or size was asked for,
            // unlike a real surface manager, which checks the device's supported combinations.
            if (name.equals("transformSurfaceConfig")) return SurfaceConfig.create(SurfaceConfig.ConfigType.YUV, SurfaceConfig.ConfigSize.VGA);
            if (!name.equals("getSuggestedStreamSpecs")) return NONE;
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            // Each use case gets a stream at the picture's size, regardless of the resolution it
            // asked for.
            for (Object useCase : ((Map<?, ?>) args[3]).keySet()) specs.put((UseCaseConfig<?>) useCase, StreamSpec.builder(size).build());
            return new SurfaceStreamSpecQueryResult(specs, Collections.emptyMap(), 30);
        });
        UseCaseConfigFactory.Provider defaults = context -> (captureType, mode) -> {
            MutableOptionsBundle options = MutableOptionsBundle.create();
            options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (resolution, config, builder) -> { });
            options.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> { });
            if (captureType == UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS) {
                options.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, (w, h, format, depth, usage) -> source.reader());
            }
            return OptionsBundle.from(options);
        };
        return new CameraXConfig.Builder().setCameraFactoryProvider(cameras).setDeviceSurfaceManagerProvider(surfaces)
                .setUseCaseConfigFactoryProvider(defaults).build();
    }

    /** The analysis stream: while a listener is set, a new frame is ready every 100 ms. */
    private ImageReaderProxy reader() {
        Handler main = new Handler(Looper.getMainLooper());
        Object[] listener = new Object[2];
        ImageReaderProxy[] self = new ImageReaderProxy[1];
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (listener[0] == null) return;
                ImageReaderProxy.OnImageAvailableListener l = (ImageReaderProxy.OnImageAvailableListener) listener[0];
                ((java.util.concurrent.Executor) listener[1]).execute(() -> l.onImageAvailable(self[0]));
                main.postDelayed(this, 100);
            }
        };
        self[0] = fake(ImageReaderProxy.class, (name, args) -> {
            switch (name) {
                // A fresh frame is built on every call, so this never returns null. That is unlike
                // android.media.ImageReader, which gives null when no new image is queued. Both
                // acquire methods give the same picture.
                case "acquireLatestImage": case "acquireNextImage": return frame();
                case "getWidth": return width;
                case "getHeight": return height;
                case "getImageFormat": return ImageFormat.YUV_420_888;
                case "getMaxImages": return 4;
                case "setOnImageAvailableListener": listener[0] = args[0]; listener[1] = args[1]; main.postDelayed(tick, 100); return null;
                case "clearOnImageAvailableListener": case "close": listener[0] = null; return null;
                default: return NONE;
            }
        });
        return self[0];
    }

    private ImageProxy frame() {
        long time = SystemClock.elapsedRealtimeNanos();
        Image image = new Image() {
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public long getTimestamp() { return time; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            // Closing does nothing, unlike a real Image, whose close releases its buffer and makes
            // further plane access fail.
            @Override public void close() { }
            @Override
            public Plane[] getPlanes() {
                byte[] grey = new byte[(width / 2) * (height / 2)];
                Arrays.fill(grey, (byte) 128);
                return new Plane[] {plane(luma, width), plane(grey, width / 2), plane(grey, width / 2)};
            }
        };
        return fake(ImageProxy.class, (name, args) -> {
            switch (name) {
                case "getImage": return image;
                case "getFormat": return ImageFormat.YUV_420_888;
                case "getWidth": return width;
                case "getHeight": return height;
                case "getCropRect": return new Rect(0, 0, width, height);
                // Rotation is always 0 and the sensor matrix is the identity, whatever the device
                // orientation.
                case "getImageInfo": return ImmutableImageInfo.create(TagBundle.emptyBundle(), time, 0, new Matrix(), 0);
                default: return NONE;
            }
        });
    }

    private static Image.Plane plane(byte[] data, int rowStride) {
        return new Image.Plane() {
            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return 1; }
            @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(data).asReadOnlyBuffer(); }
        };
    }

    private static final Object NONE = new Object();

    private interface Answer {
        Object answer(String name, Object[] args) throws Exception;
    }

    /**
     * An object of the interface: the named members answer as given; the interface's own default methods run as
     * written; any other member does nothing and gives an empty value (no, 0, an empty collection, live data
     * with no value).
     */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, Answer answers) {
        InvocationHandler handler = (proxy, method, args) -> {
            Object answer = answers.answer(method.getName(), args);
            if (answer != NONE) return answer;
            if (method.isDefault()) return InvocationHandler.invokeDefault(proxy, method, args);
            if (method.getName().equals("equals")) return proxy == args[0];
            if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
            if (method.getName().equals("toString")) return type.getSimpleName() + "@filecamera";
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            if (r == Set.class) return Collections.emptySet();
            if (r == List.class) return Collections.emptyList();
            if (r == Map.class) return Collections.emptyMap();
            if (LiveData.class.isAssignableFrom(r)) return new MutableLiveData<>();
            return null;
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }
}
