package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.os.Vibrator;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.palette.graphics.Palette;

import com.obvania.buttonmaster.ui.ActivityCustomDialog;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Runs one of many small actions chosen by selector. Each case casts target and payload to the
 * types it expects, so a selector paired with the wrong objects fails with a ClassCastException
 * when run.
 */
public final class ActionRunnable4 implements Runnable {
    public final int selector;
    public final Object target;
    public final int arg;
    public final Object payload;

    public ActionRunnable4(Object target, int arg, Object payload, int selector) {
        this.selector = selector;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        int arg = this.arg;
        Object payload = this.payload;
        Object target = this.target;
        switch (selector) {
            case 0: {
                Context context = (Context)target;
                String msg = (String)payload;
                int type = ActivityCustomDialog.NONE;
                Intent intent = new Intent(context, (Class<?>)ActivityCustomDialog.class);
                // The Activity is started with the dialog type taken from arg and the message
                // taken from payload.
                intent.addFlags(335544320);
                intent.putExtra("type", arg);
                intent.putExtra("message", msg);
                context.startActivity(intent);
                // Only an Activity can override its pending transition. Any other Context is left
                // with the default animation.
                if (!(context instanceof Activity)) return;
                ((Activity)context).overridePendingTransition(0, 0);
                return;
            }
            case 1:
                ActivityMediaBrowser.deleteMediaItem((ActivityMediaBrowser)target, (String)payload, arg);
                return;
            case 2: {
                Activity activity = (ActivityMenuEditor)target;
                String imagePath = (String)payload;
                int fallback = ActivityMenuEditor.DEFAULT_VALUE;
                // arg is used as both the requested width and the requested height. A null or
                // recycled bitmap ends this case silently, and nothing is posted to the UI.
                Bitmap bitmap = AppHelper.decodeSampledBitmap(arg, arg, imagePath);
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                ArrayList<TargetProfile> targetProfiles = new ArrayList<TargetProfile>();
                ArrayList<ColorFilter> filters = new ArrayList<ColorFilter>();
                if (bitmap.isRecycled()) {
                    CoroutineErrors.logError("Bitmap is not valid");
                    return;
                }
                filters.add(BindingHolder.DEFAULT_FILTER);
                targetProfiles.add(TargetProfile.HIGH_HIGH);
                targetProfiles.add(TargetProfile.HIGH_MID);
                targetProfiles.add(TargetProfile.HIGH_LOW);
                targetProfiles.add(TargetProfile.LOW_HIGH);
                targetProfiles.add(TargetProfile.LOW_MID);
                targetProfiles.add(TargetProfile.LOW_LOW);
                int pixelCount = bitmap.getWidth() * bitmap.getHeight();
                // Caps the analysed image at about 12544 pixels while keeping its aspect ratio.
                // For example, 224x224 gives 50176 pixels, so the ratio is sqrt(0.25) = 0.5 and
                // the result is 112x112. A ratio of -1 means no scaling.
                double scaleRatio = pixelCount > 12544 ? Math.sqrt(12544.0 / (double)pixelCount) : -1.0;
                Bitmap scaledBitmap;
                if (scaleRatio <= 0.0) {
                    scaledBitmap = bitmap;
                } else {
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int)Math.ceil(bitmap.getWidth() * scaleRatio),
                            (int)Math.ceil(bitmap.getHeight() * scaleRatio), false);
                }
                // The colours are quantized by androidx.palette (at most 16 swatches, the same filters)
                // on the copy scaled above.
                Palette.Builder paletteBuilder = new Palette.Builder(scaledBitmap).maximumColorCount(16)
                        .resizeBitmapArea(-1).clearFilters().clearTargets();
                for (ColorFilter filter : filters) {
                    paletteBuilder.addFilter(filter::isAllowed);
                }
                ArrayList results = new ArrayList<>();
                for (Palette.Swatch paletteSwatch : paletteBuilder.generate().getSwatches()) {
                    results.add(new ColorSwatch(paletteSwatch.getRgb(), paletteSwatch.getPopulation()));
                }
                // Only the downscaled copy is recycled here. The decoded bitmap is left as it was.
                if (scaledBitmap != bitmap) {
                    scaledBitmap.recycle();
                }
                BindingHolder binding = new BindingHolder(results, targetProfiles);
                SparseBooleanArray usedColors = (SparseBooleanArray)binding.usedSwatches;
                int profileCount = targetProfiles.size();
                for (int profileIndex = 0; profileIndex < profileCount; ++profileIndex) {
                    TargetProfile targetProfile = (TargetProfile)targetProfiles.get(profileIndex);
                    float[] weights = targetProfile.weights;
                    float[] saturationRange = targetProfile.firstTargets;
                    float weightSum = 0.0f;
                    // Positive weights are normalised in place to sum to 1. For example, 1, 2, 1
                    // becomes 0.25, 0.5, 0.25. Zero or negative weights are left untouched. If no
                    // weight is positive, normalising is skipped to avoid dividing by zero.
                    for (float f : weights) {
                        if (!(f > 0.0f)) continue;
                        weightSum += f;
                    }
                    if (weightSum != 0.0f) {
                        int weightCount = weights.length;
                        for (int weightIndex = 0; weightIndex < weightCount; ++weightIndex) {
                            float f = weights[weightIndex];
                            if (f <= 0.0f) continue;
                            weights[weightIndex] = f / weightSum;
                        }
                    }
                    ArrayMap2 map = (ArrayMap2)binding.targetMap;
                    List list = (List)binding.swatches;
                    int swatchCount = list.size();
                    float curScore = 0.0f;
                    ColorSwatch bestSwatch = null;
                    // Pick the unused swatch that scores best for this target
                    for (int swatchIndex = 0; swatchIndex < swatchCount; ++swatchIndex) {
                        ColorSwatch s = (ColorSwatch)list.get(swatchIndex);
                        float[] swatchHsl = s.getHsl();
                        float saturation = swatchHsl[1];
                        float[] lightnessRange = targetProfile.secondTargets;
                        // Ranges are read as index 0 = minimum, index 1 = target and index 2 =
                        // maximum.
                        if (saturation >= saturationRange[0] && saturation <= saturationRange[2]) {
                            float lightness = swatchHsl[2];
                            // A swatch whose rgb was already claimed by an earlier profile is
                            // skipped. The order of targetProfiles therefore decides which profile
                            // gets first pick.
                            if (lightness >= lightnessRange[0] && lightness <= lightnessRange[2] && !usedColors.get(s.rgb)) {
                                float[] hsl = s.getHsl();
                                ColorSwatch maxPopulation = (ColorSwatch)binding.dominantSwatch;
                                // Population is scored relative to the dominant swatch. When there
                                // is none, the divisor is 1.
                                int p = maxPopulation != null ? maxPopulation.population : 1;
                                float[] targetWeights = targetProfile.weights;
                                float saturationWeight = targetWeights[0];
                                float saturationScore = saturationWeight > 0.0f ? (1.0f - Math.abs(hsl[1] - saturationRange[1])) * saturationWeight : 0.0f;
                                float lightnessWeight = targetWeights[1];
                                float lightnessScore = lightnessWeight > 0.0f ? (1.0f - Math.abs(hsl[2] - lightnessRange[1])) * lightnessWeight : 0.0f;
                                float populationWeight = targetWeights[2];
                                // Each term is closeness to the target times its weight. For
                                // example, saturation 0.8 against a target of 1.0 with weight 0.5
                                // gives 0.4.
                                float score = saturationScore + lightnessScore + (populationWeight > 0.0f ? (float)s.population / p * populationWeight : 0.0f);
                                // The first eligible swatch is taken even if its score is zero or
                                // negative. On equal scores, the earlier swatch is kept.
                                if (bestSwatch == null || score > curScore) {
                                    bestSwatch = s;
                                    curScore = score;
                                }
                            }
                        }
                    }
                    if (bestSwatch != null) {
                        usedColors.append(bestSwatch.rgb, true);
                    }
                    // null is stored when no swatch falls inside both ranges.
                    map.put(targetProfile, bestSwatch);
                }
                // The used-color marks apply only within this single pass over the profiles.
                usedColors.clear();
                // The finished binding is handed to the UI thread, whichever thread ran this case.
                activity.runOnUiThread(new SwitchRunnable(activity, imagePath, binding, 3));
                return;
            }
            case 3:
                // Cut: created by no code; needs StartApp's BannerRequest, in no file or served library.
                return;
            case 4:
                // Cut: created by no code; needs StartApp's BannerStandard, in no file or served library.
                return;
            case 5:
                ((BaseHolder)target).bindCodec(arg, (TypeCodec)payload);
                return;
            case 6:
                ((BaseHolder)target).bindMetadata(arg, (CaptureMetadata)payload);
                return;
            case 7: {
                CaptureCallbackHolder callbackHolder = (CaptureCallbackHolder)target;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession)payload;
                ((CameraCaptureSession.CaptureCallback)callbackHolder.callback).onCaptureSequenceAborted(cameraCaptureSession, arg);
                return;
            }
            case 8:
                // Cut: created by no code; needs StateCallbackHolder, in no file or served library.
                return;
            case 9:
                // Cut: created by no code; needs ComponentResultRegistry, CallbackWrapper (androidx.activity internals), in no file or served library.
                return;
            case 10:
                // Cut: created by no code; needs ComponentResultRegistry, in no file or served library.
                return;
            case 11:
                // Cut: created by no code; needs zMaticoo's DatabaseApiProvider, in no file or served library.
                return;
            case 12:
                // Cut: created by no code; needs TabMediator, TabController, in no file or served library.
                return;
            case 13:
                // Cut: created by no code; needs bidmachine's media3 copy, in no file or served library.
                return;
            case 14:
                // Cut: created by no code; needs DrmSessionListener, ViewState, in no file or served library.
                return;
            case 15:
                // Cut: created by no code; needs ExoPlayer 2's EventDispatcher internals, in no file or served library.
                return;
            case 16:
                // Cut: created by no code; needs ExoPlayer 2's ListenerSet internals, in no file or served library.
                return;
            case 17:
                // Cut: created by no code; needs bidmachine's media3 copy, in no file or served library.
                return;
            case 18:
                // Cut: created by no code; needs ListenerEntry, EventInvoker, in no file or served library.
                return;
            case 19:
                // Cut: created by no code; needs AppLovin's MaxAdPlacer, in no file or served library.
                return;
            case 20:
                // Cut: created by no code; needs PendingBroadcast, BroadcastRegistry, in no file or served library.
                return;
            case 21:
                ((MenuGridAdapter)target).notifyItemSafely(arg + 1, (View)payload);
                return;
            case 22:
                // Cut: created by no code; needs Unity Ads' SdkProperties, in no file or served library.
                return;
            case 23:
                // Cut: created by no code; needs StartApp's StartAppAd, in no file or served library.
                return;
            case 24:
                AppHelper.vibrateWaveform((Vibrator)target, (long[])payload, arg);
                return;
            case 25:
                // Cut: created by no code; needs zMaticoo's player copy, in no file or served library.
                return;
            case 26:
                // Cut: created by no code; needs AppLovin's postback listener, in no file or served library.
                return;
        }
        // Every selector outside 0-26 ends up here. Cut: it was AppLovin's ad reward callback (not
        // served); no code creates such a selector.
    }

    /**
     * Sets the same fields as the first constructor. Only the parameter order differs.
     */
    public ActionRunnable4(Object target, Object payload, int arg, int selector) {
        this.selector = selector;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }
}
