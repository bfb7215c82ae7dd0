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
                int width = scaledBitmap.getWidth();
                int height = scaledBitmap.getHeight();
                int[] pixels = new int[width * height];
                scaledBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                ColorFilter[] filterArray = filters.isEmpty() ? null : filters.toArray(new ColorFilter[filters.size()]);
                BroadcastQueue queue = new BroadcastQueue();
                queue.tmpHsl = new float[3];
                queue.filters = filterArray;
                // One counter for each 15-bit RGB555 value. Indexing relies on each scaled
                // component fitting in 5 bits.
                int[] hist = new int[32768];
                queue.histogram = hist;
                // Quantize every pixel to RGB555 and count how often each value occurs
                for (int pixelIndex = 0; pixelIndex < pixels.length; ++pixelIndex) {
                    int color = pixels[pixelIndex];
                    int red = BroadcastQueue.scaleComponent(Color.red(color), 8, 5);
                    int green = BroadcastQueue.scaleComponent(Color.green(color), 8, 5);
                    int blue = BroadcastQueue.scaleComponent(Color.blue(color), 8, 5);
                    // Red goes in bits 10-14, green in bits 5-9 and blue in bits 0-4. The array is
                    // overwritten in place with these quantized values.
                    int quantized = red << 10 | green << 5 | blue;
                    pixels[pixelIndex] = quantized;
                    hist[quantized] = hist[quantized] + 1;
                }
                int count = 0;
                // Colors rejected by shouldIgnore get their count zeroed, so they are left out of
                // both count and sortedColors. The array is sized by count, which is why this loop
                // and the next must use the same test.
                for (int color = 0; color < 32768; ++color) {
                    if (hist[color] > 0) {
                        int rgb = Color.rgb(BroadcastQueue.scaleComponent(color >> 10 & 0x1F, 5, 8),
                                BroadcastQueue.scaleComponent(color >> 5 & 0x1F, 5, 8),
                                BroadcastQueue.scaleComponent(color & 0x1F, 5, 8));
                        float[] hsl = (float[])queue.tmpHsl;
                        ThreadLocal tempArray = ColorConversions.TEMP_ARRAY;
                        ColorConversions.colorToHsl(Color.red(rgb), Color.green(rgb), Color.blue(rgb), hsl);
                        if (queue.shouldIgnore(hsl)) {
                            hist[color] = 0;
                        }
                    }
                    if (hist[color] <= 0) continue;
                    ++count;
                }
                int[] sortedColors = new int[count];
                queue.sortedColors = sortedColors;
                int sortedColorIndex = 0;
                // sortedColors holds only colors with a positive count, in ascending quantized
                // order.
                for (int color = 0; color < 32768; ++color) {
                    if (hist[color] <= 0) continue;
                    sortedColors[sortedColorIndex++] = color;
                }
                // With 16 or fewer distinct colors, each color becomes its own swatch. These
                // colors already passed the ignore filter above.
                if (count <= 16) {
                    queue.results = new ArrayList<>();
                    for (int colorIndex = 0; colorIndex < count; ++colorIndex) {
                        int color = sortedColors[colorIndex];
                        ArrayList results = (ArrayList)queue.results;
                        int rgb = Color.rgb(BroadcastQueue.scaleComponent(color >> 10 & 0x1F, 5, 8),
                                BroadcastQueue.scaleComponent(color >> 5 & 0x1F, 5, 8),
                                BroadcastQueue.scaleComponent(color & 0x1F, 5, 8));
                        int population = hist[color];
                        results.add(new ColorSwatch(rgb, population));
                    }
                } else {
                    VolumeComparator comparator = BroadcastQueue.VOLUME_COMPARATOR;
                    PriorityQueue pq = new PriorityQueue<>(16, comparator);
                    int lastIndex = ((int[])queue.sortedColors).length - 1;
                    pq.offer(new ColorBox(queue, 0, lastIndex));
                    // Median cut: keep splitting boxes until there are 16 of them
                    while (pq.size() < 16) {
                        // poll takes whichever box VOLUME_COMPARATOR ranks first.
                        ColorBox box = (ColorBox)pq.poll();
                        if (box == null) {
                            break;
                        }
                        int upper = box.upperIndex;
                        int lower = box.lowerIndex;
                        // A box holding a single color cannot be split. Splitting stops there,
                        // even if fewer than 16 boxes exist.
                        if (upper + 1 - lower <= 1) {
                            break;
                        }
                        BroadcastQueue owner = box.quantizer;
                        if (upper + 1 - lower <= 1) {
                            CoroutineErrors.fail("Can not split a box with only 1 color");
                            throw null;
                        }
                        int redLength = box.maxRed - box.minRed;
                        int greenLength = box.maxGreen - box.minGreen;
                        int blueLength = box.maxBlue - box.minBlue;
                        int dimension;
                        // The widest channel range picks the dimension. Ties prefer red, then
                        // green.
                        if (redLength >= greenLength && redLength >= blueLength) {
                            dimension = -3;
                        } else if (greenLength >= redLength && greenLength >= blueLength) {
                            dimension = -2;
                        } else {
                            dimension = -1;
                        }
                        int[] colors = (int[])owner.sortedColors;
                        int[] histogram = (int[])owner.histogram;
                        BroadcastQueue.reorderComponents(colors, dimension, lower, upper);
                        // Arrays.sort takes an exclusive end, hence the +1 to cover
                        // lower..upperIndex inclusive. The reorderComponents calls before and
                        // after use the same arguments.
                        Arrays.sort(colors, lower, box.upperIndex + 1);
                        BroadcastQueue.reorderComponents(colors, dimension, lower, box.upperIndex);
                        // Integer division, so a population of 7 gives 3.
                        int midPopulation = box.population / 2;
                        int index = lower;
                        int runningPopulation = 0;
                        // Find the split point where half of the population has been passed
                        while (true) {
                            int upperBound = box.upperIndex;
                            if (index > upperBound) {
                                break;
                            }
                            runningPopulation += histogram[colors[index]];
                            if (runningPopulation >= midPopulation) {
                                upperBound--;
                                // The split index is clamped to upperIndex - 1, so the new box
                                // always keeps at least one color. If half is never reached, lower
                                // stays unchanged and the split falls after the first color.
                                lower = Math.min(upperBound, index);
                                break;
                            }
                            index++;
                        }
                        int newLower = lower + 1;
                        int newUpper = box.upperIndex;
                        ColorBox newBox = new ColorBox(owner, newLower, newUpper);
                        box.upperIndex = lower;
                        // The shrunken box has its bounds recomputed before it goes back into the
                        // queue.
                        box.fitBox();
                        pq.offer(newBox);
                        pq.offer(box);
                    }
                    int boxCount = pq.size();
                    ArrayList swatches = new ArrayList<>(boxCount);
                    // A PriorityQueue iterator has no defined order, so swatches are not listed in
                    // priority order.
                    for (ColorBox box : (PriorityQueue<ColorBox>)pq) {
                        BroadcastQueue owner = box.quantizer;
                        int[] colors = (int[])owner.sortedColors;
                        int[] histogram = (int[])owner.histogram;
                        int index = box.lowerIndex;
                        int redSum = 0;
                        int population = 0;
                        int greenSum = 0;
                        int blueSum = 0;
                        for (; index <= box.upperIndex; index++) {
                            int color = colors[index];
                            int colorPopulation = histogram[color];
                            population += colorPopulation;
                            // Sums are weighted by population and stay in 5-bit space until the
                            // mean is scaled back to 8 bits.
                            redSum = (color >> 10 & 0x1F) * colorPopulation + redSum;
                            greenSum = (color >> 5 & 0x1F) * colorPopulation + greenSum;
                            blueSum = colorPopulation * (color & 0x1F) + blueSum;
                        }
                        // Every color in a box has a positive count, so total is above zero.
                        float total = population;
                        int redMean = Math.round(redSum / total);
                        int greenMean = Math.round(greenSum / total);
                        int blueMean = Math.round(blueSum / total);
                        int rgb = Color.rgb(BroadcastQueue.scaleComponent(redMean, 5, 8),
                                BroadcastQueue.scaleComponent(greenMean, 5, 8),
                                BroadcastQueue.scaleComponent(blueMean, 5, 8));
                        ColorSwatch swatch = new ColorSwatch(rgb, population);
                        // The averaged color can be one the filters reject. That is why there may
                        // be fewer swatches than boxes.
                        if (!queue.shouldIgnore(swatch.getHsl())) {
                            swatches.add(swatch);
                        }
                    }
                    queue.results = swatches;
                }
                // Only the downscaled copy is recycled here. The decoded bitmap is left as it was.
                if (scaledBitmap != bitmap) {
                    scaledBitmap.recycle();
                }
                ArrayList results = (ArrayList)queue.results;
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
                    BaseArrayMap map = (ArrayMap2)binding.targetMap;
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
