/*
 * Describes how a source image is scaled toward a target size. The behaviour is chosen by
 * strategyType. calculateScaleFactor returns the factor from the source size to the destination
 * size. calculateSampleSize returns a rounding value. The type-0 strategy delegates to the type-2
 * one and caps its result. ROUNDING_OPTION exposes the default strategy, type 1, as a Glide
 * memory-only option.
 */
package unnamed;

public final class DownsampleStrategy {
    public static final DownsampleStrategy STRATEGY_AT_LEAST = new DownsampleStrategy(2);
    public static final DownsampleStrategy STRATEGY_AT_MOST = new DownsampleStrategy(0);
    public static final DownsampleStrategy STRATEGY_EXACT = new DownsampleStrategy(1);
    public static final DownsampleStrategy STRATEGY_NONE = new DownsampleStrategy(3);
    public static final DownsampleStrategy DEFAULT_STRATEGY;
    public static final com.bumptech.glide.load.Option ROUNDING_OPTION;
    public static final boolean ENABLE_ROUNDING;
    public final int strategyType;

    static {
        DEFAULT_STRATEGY = STRATEGY_EXACT;
        // Glide's Option.memory makes a non-cached option whose default is DEFAULT_STRATEGY.
        ROUNDING_OPTION = com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", DEFAULT_STRATEGY);
        ENABLE_ROUNDING = true;
    }

    public DownsampleStrategy(int factor) {
        this.strategyType = factor;
    }

    public final int calculateSampleSize(int source_width, int source_height, int dest_width, int dest_height) {
        int rounding = 2;
        switch(this.strategyType) {
            case 0:
                // Delegates to the type-2 strategy when its factor differs from 1.0; with
                // ENABLE_ROUNDING true, every path here yields 2.
                return this.calculateScaleFactor(source_width, source_height, dest_width, dest_height) != 1.0F
                        ? STRATEGY_AT_LEAST.calculateSampleSize(source_width, source_height, dest_width, dest_height)
                        : rounding;
            case 1:
                break;
            case 2:
                if (ENABLE_ROUNDING) {
                    break;
                }
                rounding = 1;
                break;
            default:
                return 2;
        }

        return rounding;
    }

    public final float calculateScaleFactor(int source_width, int source_height, int dest_width, int dest_height) {
        switch(this.strategyType) {
            case 0:
                // Never scales up. For example, a 400x400 source with an 800x800 target gives
                // min(2, 2) = 2 from type 2, capped to 1.
                return Math.min(1.0F, STRATEGY_AT_LEAST.calculateScaleFactor(source_width, source_height, dest_width, dest_height));
            case 1:
                // Fills the target using the larger ratio: a 1000x500 source with a 200x200 target
                // gives max(0.2, 0.4) = 0.4.
                return Math.max((float)dest_width / (float)source_width, (float)dest_height / (float)source_height);
            case 2:
                if (ENABLE_ROUNDING) {
                    // Fits inside the target using the smaller ratio: the same 1000x500 to 200x200
                    // case gives 0.2.
                    return Math.min((float)dest_width / (float)source_width, (float)dest_height / (float)source_height);
                } else {
                    int widthRatio = source_width / dest_width;
                    int heightRatio = source_height / dest_height;
                    int maxRatio = heightRatio;
                    if (widthRatio > heightRatio) {
                        maxRatio = widthRatio;
                    }

                    return maxRatio == 0 ? 1.0F : 1.0F / (float)Integer.highestOneBit(maxRatio);
                }
            default:
                return 1.0F;
        }
    }
}
