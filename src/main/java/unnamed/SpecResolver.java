package unnamed;

public abstract class SpecResolver {

    /**
     * Read through the composer. Its default comes from IntRange.defaultFactory.
     */
    public static final SpecHolder localSpec;

    static {
        IntRange spec = IntRange.defaultFactory;
        localSpec = new SpecHolder(spec);
    }

    /**
     * Maps the ordinal of i to a shape from the current Shapes or a fixed value.
     */
    public static final Scope resolve(int i, Composer composer) {
        Shapes specOrDefault = (Shapes) composer.read(localSpec);
        Scope spec = switch (ErrorFactory.ordinalOf(i)) {
            case 0:
                yield specOrDefault.extraLarge;
            case 1:
                // Cases 1, 3 and 7 apply this same argument pattern to different base shapes. Case
                // 6 passes the null in a different slot, with flag 6.
                yield Dp.createScope(
                        specOrDefault.extraLarge,
                        null,
                        new Dimension(0.0f),
                        new Dimension(0.0f),
                        3
                );
            case 2:
                yield specOrDefault.extraSmall;
            case 3:
                yield Dp.createScope(
                        specOrDefault.extraSmall,
                        null,
                        new Dimension(0.0f),
                        new Dimension(0.0f),
                        3
                );
            case 4:
                yield DpUtil.shape;
            case 5:
                yield specOrDefault.large;
            case 6:
                yield Dp.createScope(
                        specOrDefault.large,
                        new Dimension(0.0f),
                        null,
                        new Dimension(0.0f),
                        6
                );
            case 7:
                yield Dp.createScope(
                        specOrDefault.large,
                        null,
                        new Dimension(0.0f),
                        new Dimension(0.0f),
                        3
                );
            case 8:
                yield specOrDefault.medium;
            case 9:
                yield FloatUtilsKt.cache;
            case 10:
                yield specOrDefault.small;
            // Ordinals outside 0–10 are treated as unreachable.
            default:
                ExtractorFactoryHolder.unreachable();
                yield null;
        };
        return spec;
    }

}
