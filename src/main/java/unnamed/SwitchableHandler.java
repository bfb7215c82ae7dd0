package unnamed;

import android.graphics.Rect;

import com.appodeal.ads.BannerCallbacks;
import com.appodeal.consent.ConsentManagerError;
import com.appodeal.consent.OnConsentFormLoadFailureListener;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.Reference;
import java.util.concurrent.Executor;

public final class SwitchableHandler implements StateObserver, BoundaryResolver, ScopeListener, EqualityPolicy, ProviderSource, InstanceFactory, ProviderFactory2, ByteArrayCopier, OnConsentFormLoadFailureListener, BannerCallbacks, Orientation, TextStyleHolder, ByteCaster, ViewHost, FlexibleTypeBuilder, Modifier3 {
    public static final SwitchableHandler variant1 = new SwitchableHandler(1);
    public static final SwitchableHandler variant2 = new SwitchableHandler(2);
    public static final SwitchableHandler variant3 = new SwitchableHandler(3);
    public static final SwitchableHandler variant4 = new SwitchableHandler(4);
    public static final SwitchableHandler variant5 = new SwitchableHandler(5);
    public static final SwitchableHandler variant6 = new SwitchableHandler(6);
    public static final SwitchableHandler variant7 = new SwitchableHandler(7);
    public static final SwitchableHandler variant8 = new SwitchableHandler(8);
    public static final SwitchableHandler variant9 = new SwitchableHandler(9);
    public static final SwitchableHandler variant10 = new SwitchableHandler(10);
    public static final SwitchableHandler variant11 = new SwitchableHandler(11);
    public static final SwitchableHandler variant12 = new SwitchableHandler(12);
    public static final SwitchableHandler variant13 = new SwitchableHandler(13);
    public static final SwitchableHandler variant14 = new SwitchableHandler(14);
    public static final SwitchableHandler variant15 = new SwitchableHandler(15);
    public static final SwitchableHandler variant16 = new SwitchableHandler(16);
    public static final SwitchableHandler variant17 = new SwitchableHandler(17);
    public static final SwitchableHandler variant18 = new SwitchableHandler(18);
    public static final SwitchableHandler variant19 = new SwitchableHandler(19);
    public final int kind;

    public SwitchableHandler(int kind) {
        this.kind = kind;
    }

    public void registerEncoders(EncoderRegistry registry) {
        registry.registerEncoder(AcornRecord.class, AcornRecordEncoder.INSTANCE);
        registry.registerEncoder(AnchorRecord.class, AnchorRecordEncoder.INSTANCE);
        registry.registerEncoder(AnvilRecord.class, AnvilRecordEncoder.INSTANCE);
        registry.registerEncoder(ApexRecord.class, ApexRecordEncoder.INSTANCE);
        registry.registerEncoder(ArborRecord.class, ArborRecordEncoder.INSTANCE);
        registry.registerEncoder(ArchRecord.class, ArchRecordEncoder.INSTANCE);
        registry.registerEncoder(ArrowRecord.class, ArrowRecordEncoder.INSTANCE);
        registry.registerEncoder(AspenRecord.class, AspenRecordEncoder.INSTANCE);
        registry.registerEncoder(AtlasRecord.class, AtlasRecordEncoder.INSTANCE);
        registry.registerEncoder(AuroraRecord.class, AuroraRecordEncoder.INSTANCE);
        registry.registerEncoder(BadgerRecord.class, BadgerRecordEncoder.INSTANCE);
        registry.registerEncoder(BasaltRecord.class, BasaltRecordEncoder.INSTANCE);
        registry.registerEncoder(BeaconRecord.class, BeaconRecordEncoder.INSTANCE);
        registry.registerEncoder(BirchRecord.class, BirchRecordEncoder.INSTANCE);
        registry.registerEncoder(BisonRecord.class, BisonRecordEncoder.INSTANCE);
        registry.registerEncoder(BluffRecord.class, BluffRecordEncoder.INSTANCE);
        registry.registerEncoder(BoulderRecord.class, BoulderRecordEncoder.INSTANCE);
        registry.registerEncoder(BrambleRecord.class, BrambleRecordEncoder.INSTANCE);
        registry.registerEncoder(BreezeRecord.class, BreezeRecordEncoder.INSTANCE);
        registry.registerEncoder(BrookRecord.class, BrookRecordEncoder.INSTANCE);
        registry.registerEncoder(CactusRecord.class, CactusRecordEncoder.INSTANCE);
        registry.registerEncoder(CanyonRecord.class, CanyonRecordEncoder.INSTANCE);
        registry.registerEncoder(CedarRecord.class, CedarRecordEncoder.INSTANCE);
        registry.registerEncoder(ChalkRecord.class, ChalkRecordEncoder.INSTANCE);
        registry.registerEncoder(CinderRecord.class, CinderRecordEncoder.INSTANCE);
        registry.registerEncoder(CloverRecord.class, CloverRecordEncoder.INSTANCE);
        registry.registerEncoder(CobaltRecord.class, CobaltRecordEncoder.INSTANCE);
        registry.registerEncoder(CometRecord.class, CometRecordEncoder.INSTANCE);
        registry.registerEncoder(CoralRecord.class, CoralRecordEncoder.INSTANCE);
        registry.registerEncoder(CoveRecord.class, CoveRecordEncoder.INSTANCE);
        registry.registerEncoder(CraneRecord.class, CraneRecordEncoder.INSTANCE);
        registry.registerEncoder(CrestRecord.class, CrestRecordEncoder.INSTANCE);
        registry.registerEncoder(CypressRecord.class, CypressRecordEncoder.INSTANCE);
        registry.registerEncoder(DawnRecord.class, DawnRecordEncoder.INSTANCE);
        registry.registerEncoder(DeltaRecord.class, DeltaRecordEncoder.INSTANCE);
        registry.registerEncoder(DuneRecord.class, DuneRecordEncoder.INSTANCE);
        registry.registerEncoder(EagleRecord.class, EagleRecordEncoder.INSTANCE);
        registry.registerEncoder(EmberRecord.class, EmberRecordEncoder.INSTANCE);
        registry.registerEncoder(FalconRecord.class, FalconRecordEncoder.INSTANCE);
        registry.registerEncoder(FernRecord.class, FernRecordEncoder.INSTANCE);
        registry.registerEncoder(FjordRecord.class, FjordRecordEncoder.INSTANCE);
        registry.registerEncoder(FlintRecord.class, FlintRecordEncoder.INSTANCE);
        registry.registerEncoder(ForgeRecord.class, ForgeRecordEncoder.INSTANCE);
        registry.registerEncoder(FoxRecord.class, FoxRecordEncoder.INSTANCE);
        registry.registerEncoder(GarnetRecord.class, GarnetRecordEncoder.INSTANCE);
        registry.registerEncoder(GeyserRecord.class, GeyserRecordEncoder.INSTANCE);
        registry.registerEncoder(GlacierRecord.class, GlacierRecordEncoder.INSTANCE);
        registry.registerEncoder(GraniteRecord.class, GraniteRecordEncoder.INSTANCE);
        registry.registerEncoder(GroveRecord.class, GroveRecordEncoder.INSTANCE);
        registry.registerEncoder(HarborRecord.class, HarborRecordEncoder.INSTANCE);
        registry.registerEncoder(HawkRecord.class, HawkRecordEncoder.INSTANCE);
        registry.registerEncoder(HazelRecord.class, HazelRecordEncoder.INSTANCE);
        registry.registerEncoder(HeronRecord.class, HeronRecordEncoder.INSTANCE);
        registry.registerEncoder(HickoryRecord.class, HickoryRecordEncoder.INSTANCE);
        registry.registerEncoder(HollowRecord.class, HollowRecordEncoder.INSTANCE);
        registry.registerEncoder(HorizonRecord.class, HorizonRecordEncoder.INSTANCE);
        registry.registerEncoder(IrisRecord.class, IrisRecordEncoder.INSTANCE);
        registry.registerEncoder(IslandRecord.class, IslandRecordEncoder.INSTANCE);
        registry.registerEncoder(IvyRecord.class, IvyRecordEncoder.INSTANCE);
        registry.registerEncoder(JadeRecord.class, JadeRecordEncoder.INSTANCE);
        registry.registerEncoder(JasperRecord.class, JasperRecordEncoder.INSTANCE);
        registry.registerEncoder(JuniperRecord.class, JuniperRecordEncoder.INSTANCE);
        registry.registerEncoder(KelpRecord.class, KelpRecordEncoder.INSTANCE);
        registry.registerEncoder(KestrelRecord.class, KestrelRecordEncoder.INSTANCE);
        registry.registerEncoder(LagoonRecord.class, LagoonRecordEncoder.INSTANCE);
        registry.registerEncoder(LanternRecord.class, LanternRecordEncoder.INSTANCE);
        registry.registerEncoder(LarchRecord.class, LarchRecordEncoder.INSTANCE);
        registry.registerEncoder(LarkRecord.class, LarkRecordEncoder.INSTANCE);
        registry.registerEncoder(LaurelRecord.class, LaurelRecordEncoder.INSTANCE);
        registry.registerEncoder(LichenRecord.class, LichenRecordEncoder.INSTANCE);
        registry.registerEncoder(LilyRecord.class, LilyRecordEncoder.INSTANCE);
        registry.registerEncoder(LindenRecord.class, LindenRecordEncoder.INSTANCE);
        registry.registerEncoder(LotusRecord.class, LotusRecordEncoder.INSTANCE);
        registry.registerEncoder(LynxRecord.class, LynxRecordEncoder.INSTANCE);
        registry.registerEncoder(ExecutorAdapter.class, ExecutorAdapterEncoder.INSTANCE);
        registry.registerEncoder(MagmaRecord.class, MagmaRecordEncoder.INSTANCE);
        registry.registerEncoder(MapleRecord.class, MapleRecordEncoder.INSTANCE);
        registry.registerEncoder(MarbleRecord.class, MarbleRecordEncoder.INSTANCE);
        registry.registerEncoder(MarshRecord.class, MarshRecordEncoder.INSTANCE);
        registry.registerEncoder(MeadowRecord.class, MeadowRecordEncoder.INSTANCE);
        registry.registerEncoder(MesaRecord.class, MesaRecordEncoder.INSTANCE);
        registry.registerEncoder(MicaRecord.class, MicaRecordEncoder.INSTANCE);
        registry.registerEncoder(MistRecord.class, MistRecordEncoder.INSTANCE);
        registry.registerEncoder(OffsetPacker.class, OffsetPackerEncoder.INSTANCE);
        registry.registerEncoder(MossRecord.class, MossRecordEncoder.INSTANCE);
        registry.registerEncoder(NebulaRecord.class, NebulaRecordEncoder.INSTANCE);
        registry.registerEncoder(NectarRecord.class, NectarRecordEncoder.INSTANCE);
        registry.registerEncoder(NettleRecord.class, NettleRecordEncoder.INSTANCE);
        registry.registerEncoder(OakRecord.class, OakRecordEncoder.INSTANCE);
        registry.registerEncoder(OasisRecord.class, OasisRecordEncoder.INSTANCE);
        registry.registerEncoder(ObsidianRecord.class, ObsidianRecordEncoder.INSTANCE);
        registry.registerEncoder(OnyxRecord.class, OnyxRecordEncoder.INSTANCE);
        registry.registerEncoder(OrchidRecord.class, OrchidRecordEncoder.INSTANCE);
        registry.registerEncoder(OspreyRecord.class, OspreyRecordEncoder.INSTANCE);
        registry.registerEncoder(OtterRecord.class, OtterRecordEncoder.INSTANCE);
        registry.registerEncoder(PalmRecord.class, PalmRecordEncoder.INSTANCE);
        registry.registerEncoder(PebbleRecord.class, PebbleRecordEncoder.INSTANCE);
        registry.registerEncoder(PelicanRecord.class, PelicanRecordEncoder.INSTANCE);
        registry.registerEncoder(PineRecord.class, PineRecordEncoder.INSTANCE);
        registry.registerEncoder(PlateauRecord.class, PlateauRecordEncoder.INSTANCE);
        registry.registerEncoder(PoplarRecord.class, PoplarRecordEncoder.INSTANCE);
        registry.registerEncoder(PrairieRecord.class, PrairieRecordEncoder.INSTANCE);
        registry.registerEncoder(QuailRecord.class, QuailRecordEncoder.INSTANCE);
        registry.registerEncoder(QuartzRecord.class, QuartzRecordEncoder.INSTANCE);
        registry.registerEncoder(QuillRecord.class, QuillRecordEncoder.INSTANCE);
        registry.registerEncoder(RapidsRecord.class, RapidsRecordEncoder.INSTANCE);
        registry.registerEncoder(RavenRecord.class, RavenRecordEncoder.INSTANCE);
        registry.registerEncoder(ReedRecord.class, ReedRecordEncoder.INSTANCE);
        registry.registerEncoder(ReefRecord.class, ReefRecordEncoder.INSTANCE);
        registry.registerEncoder(RidgeRecord.class, RidgeRecordEncoder.INSTANCE);
        registry.registerEncoder(RiverRecord.class, RiverRecordEncoder.INSTANCE);
        registry.registerEncoder(RobinRecord.class, RobinRecordEncoder.INSTANCE);
        registry.registerEncoder(RowanRecord.class, RowanRecordEncoder.INSTANCE);
        registry.registerEncoder(SableRecord.class, SableRecordEncoder.INSTANCE);
        registry.registerEncoder(SaffronRecord.class, SaffronRecordEncoder.INSTANCE);
        registry.registerEncoder(SageRecord.class, SageRecordEncoder.INSTANCE);
        registry.registerEncoder(SandstoneRecord.class, SandstoneRecordEncoder.INSTANCE);
        registry.registerEncoder(SapphireRecord.class, SapphireRecordEncoder.INSTANCE);
        registry.registerEncoder(SequoiaRecord.class, SequoiaRecordEncoder.INSTANCE);
        registry.registerEncoder(ShaleRecord.class, ShaleRecordEncoder.INSTANCE);
        registry.registerEncoder(SierraRecord.class, SierraRecordEncoder.INSTANCE);
        registry.registerEncoder(SlateRecord.class, SlateRecordEncoder.INSTANCE);
        registry.registerEncoder(SorrelRecord.class, SorrelRecordEncoder.INSTANCE);
        registry.registerEncoder(SparrowRecord.class, SparrowRecordEncoder.INSTANCE);
        registry.registerEncoder(SpruceRecord.class, SpruceRecordEncoder.INSTANCE);
        registry.registerEncoder(ArrayUtils.class, ArrayUtilsEncoder.INSTANCE);
        registry.registerEncoder(SummitRecord.class, SummitRecordEncoder.INSTANCE);
        registry.registerEncoder(SwallowRecord.class, SwallowRecordEncoder.INSTANCE);
        registry.registerEncoder(TamarackRecord.class, TamarackRecordEncoder.INSTANCE);
        registry.registerEncoder(ThistleRecord.class, ThistleRecordEncoder.INSTANCE);
        registry.registerEncoder(WordBoundary.class, WordBoundaryEncoder.INSTANCE);
        registry.registerEncoder(ThornRecord.class, ThornRecordEncoder.INSTANCE);
        registry.registerEncoder(ThunderRecord.class, ThunderRecordEncoder.INSTANCE);
        registry.registerEncoder(TideRecord.class, TideRecordEncoder.INSTANCE);
        registry.registerEncoder(TimberRecord.class, TimberRecordEncoder.INSTANCE);
        registry.registerEncoder(TopazRecord.class, TopazRecordEncoder.INSTANCE);
        registry.registerEncoder(TundraRecord.class, TundraRecordEncoder.INSTANCE);
        registry.registerEncoder(TulipRecord.class, TulipRecordEncoder.INSTANCE);
        registry.registerEncoder(ValleyRecord.class, ValleyRecordEncoder.INSTANCE);
        registry.registerEncoder(WillowRecord.class, WillowRecordEncoder.INSTANCE);
        registry.registerEncoder(ZephyrRecord.class, ZephyrRecordEncoder.INSTANCE);
    }

    @Override
    public KotlinType createFlexibleType(TypeId typeId, String flexibleId, BoundType lowerBound, BoundType upperBound) {
        typeId.getClass();
        flexibleId.getClass();
        lowerBound.getClass();
        upperBound.getClass();
        if (!flexibleId.equals("kotlin.jvm.PlatformType")) {
            return ErrorTypes.create(ErrorKind.ERROR_FLEXIBLE_TYPE, new String[]{flexibleId, lowerBound.toString(), upperBound.toString()});
        } else if (typeId.hasFlag(TypeFlags.RAW)) {
            return new RawFlexibleType(lowerBound, upperBound);
        } else {
            return ArrayUtils.flexibleType(lowerBound, upperBound);
        }
    }

    @Override
    public ListenableFuture fetch(boolean force) {
        return CompletedFutures.EMPTY;
    }

    @Override
    public long computeScaleFactor(long srcSize, long dstSize) {
        float scale = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
        // The same scale is packed into both halves of the result.
        long packed = ((long) Float.floatToRawIntBits(scale) << 32) | (Float.floatToRawIntBits(scale) & 4294967295L);
        int stable = ScaleFactorInfo.stable;
        return packed;
    }

    @Override
    public ValueSource provide(ProviderKey key) {
        switch (this.kind) {
            case 11:
                return ValueSources.EMPTY;
            default:
                return new WrappedValueSource(new TypeCodec(24), 0);
        }
    }

    @Override
    public Object create(BroadcastQueue broadcastQueue) {
        switch (this.kind) {
            case 4:
                return ExecutorAdapter.wrap((Executor) broadcastQueue.get(new QualifiedKey(BackgroundExecutorTag.class, Executor.class)));
            case 12:
                return new VersionEntrySet(broadcastQueue.setOf(VersionEntry.class));
            default:
                return new TypeCodec(broadcastQueue.setOf(Preconditions2.class));
        }
    }

    @Override
    public long rangeAt(LayoutSnapshot snapshot, int offset) {
        String text = ((LayoutOutcome) snapshot.layoutResult).input.content.text;
        return OffsetPacker.pack(WordBoundary.rangeStart(offset, text), WordBoundary.rangeEnd(offset, text));
    }

    @Override
    public void onTransform(Transform transform) {
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public ConfigBase currentConfig() {
        return null;
    }

    @Override
    public byte[] copyFrom(byte[] source, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return copy;
    }

    @Override
    public boolean accepts(ElementSpec spec, FilterScope scope) {
        spec.getClass();
        return true;
    }

    @Override
    public boolean equivalent(Object first, Object second) {
        return Equality.areEqual(first, second);
    }

    @Override
    public float spacing() {
        return 0.0f;
    }

    @Override
    public void applyConfig(ConfigBase configBase) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onEvent(StateEvent event) {
    }

    @Override
    public void arrange(UnitConverter unitConverter, int totalSize, int[] sizes, Direction direction, int[] outPositions) {
        if (direction == Direction.Ltr) {
            AlignmentConstants.placeInOrder(totalSize, sizes, outPositions, false);
        } else {
            AlignmentConstants.placeInOrder(totalSize, sizes, outPositions, true);
        }
    }

    @Override
    public Object toBytes(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public String toString() {
        int i = this.kind;
        if (i == 10) {
            return "StructuralEqualityPolicy";
        }
        if (i != 22) {
            return super.toString();
        }
        return "";
    }

    @Override
    public void arrange(int totalSize, Measurer measurer, int[] sizes, int[] outPositions) {
        AlignmentConstants.placeInOrder(totalSize, sizes, outPositions, false);
    }

    @Override
    public int fallbackValue(NodeReader reader, int index, Object data, int flags) {
        return reader.readDefault();
    }

    @Override
    public void onConsentFormLoadFailure(ConsentManagerError error) {
        error.getClass();
    }

    @Override
    public Rect newBounds() {
        return new Rect();
    }

    @Override
    public void onBannerClicked() {
        AdSlotController adSlotController;
        synchronized (AdCacheManager.lock) {
            Reference controllerRef = AdCacheManager.controllerRef;
            adSlotController = controllerRef != null ? (AdSlotController) controllerRef.get() : null;
        }
        if (adSlotController != null) {
            adSlotController.post(new AdSlotTask(adSlotController, 4));
        }
    }

    @Override
    public void onBannerExpired() {
        AdSlotController adSlotController;
        synchronized (AdCacheManager.lock) {
            Reference controllerRef = AdCacheManager.controllerRef;
            adSlotController = controllerRef != null ? (AdSlotController) controllerRef.get() : null;
        }
        if (adSlotController != null) {
            adSlotController.post(new AdSlotTask(adSlotController, 22));
        }
    }

    @Override
    public void onBannerFailedToLoad() {
        Object lock = AdCacheManager.lock;
        AdSlotController adSlotController;
        synchronized (AdCacheManager.lock) {
            Reference controllerRef = AdCacheManager.controllerRef;
            adSlotController = controllerRef != null ? (AdSlotController) controllerRef.get() : null;
        }
        if (adSlotController != null) {
            adSlotController.reportFailure("onRouterBannerFailed");
        }
    }

    @Override
    public void onBannerLoaded(int height, boolean isPrecache) {
        AdSlotController adSlotController;
        synchronized (AdCacheManager.lock) {
            Reference controllerRef = AdCacheManager.controllerRef;
            adSlotController = controllerRef != null ? (AdSlotController) controllerRef.get() : null;
        }
        if (adSlotController != null) {
            adSlotController.post(new LayoutHeightTask(adSlotController, height));
        }
    }

    @Override
    public void onBannerShowFailed() {
        Object lock = AdCacheManager.lock;
        AdSlotController adSlotController;
        synchronized (AdCacheManager.lock) {
            Reference controllerRef = AdCacheManager.controllerRef;
            adSlotController = controllerRef != null ? (AdSlotController) controllerRef.get() : null;
        }
        if (adSlotController != null) {
            adSlotController.reportFailure("onRouterBannerShowFailed");
        }
    }

    @Override
    public void onBannerShown() {
        AdSlotController adSlotController;
        synchronized (AdCacheManager.lock) {
            Reference controllerRef = AdCacheManager.controllerRef;
            adSlotController = controllerRef != null ? (AdSlotController) controllerRef.get() : null;
        }
        if (adSlotController != null) {
            adSlotController.post(new AdSlotTask(adSlotController, 10));
        }
    }
}
