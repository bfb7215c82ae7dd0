package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;

import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.my.target.common.models.ImageData;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.SomaException;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.collections.Lists;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.buildlight.WrapperResolver;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerCreator;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;

import j$.util.DesugarCollections;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class MultiTaskRunner implements ResultSink, CancelListener2, NonNullConsumer, ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, com.my.target.b6.b, com.zmaticoo.sdk.base.common.executor.o, com.zmaticoo.sdk.flow.components.banner.k, com.my.target.g3, com.applovin.impl.w2.a, com.applovin.impl.x4.b {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public void a(com.applovin.impl.n2 eventArg, com.applovin.impl.v2 valueArg) {
        switch (kind) {
            case 15:
                com.applovin.impl.p.a((com.applovin.impl.p) first, (com.applovin.impl.sdk.l) second, (com.applovin.impl.n) third, eventArg, valueArg);
                return;
            default:
                com.applovin.impl.q.a((com.applovin.impl.q) first, (List) second, (com.applovin.impl.sdk.l) third, eventArg, valueArg);
                return;
        }
    }

    @Override
    public void accept(Object arg) {
        switch (kind) {
            case  5:
                vastTreeBuilt(
                        (VastTreeBuilder) first,
                        (NonNullConsumer<VastResult<VastTree>>) second,
                        (Logger) third,
                        (ParseResult<VastTree>) arg
                );
                return;
            case  6:
                vastPlayerResultBuilt(
                        (VastVideoPlayerCreator) first,
                        (NonNullConsumer<Either<VastVideoPlayer, Exception>>) third,
                        (Either<VastVideoPlayerPresenter, Exception>) arg
                );
                return;
            case  7:
                videoAdViewFactory((VideoAdViewFactory) first,
                        (VastScenario) third,
                        (VideoAdViewFactory.VideoPlayerListener) second,
                        (Either<VastVideoPlayer, Exception>) arg);
                return;
            case 8:
                vastScenariosMerged(
                        (NonNullConsumer<VastResult<VastTree>>) first,
                        (VastTree) second,
                        (ListenerRegistrationImpl) third,
                        (VastResult<VastTree>) arg
                );
                return;
            default:
                com.my.target.l2.c((com.my.target.l2) first, (com.my.target.b) second, (com.my.target.g3) third, (com.my.target.si.a) arg);
                return;
        }
    }

    private void vastTreeBuilt(VastTreeBuilder builder, NonNullConsumer consumer, Logger logger, ParseResult result) {
        Integer errorCode = 100;
        HashSet errors = new HashSet<>();
        VastTree tree = (VastTree) result.value;
        if (tree != null) {
            if (tree.ads.isEmpty() && !result.errors.isEmpty()) {
                consumer.accept(VastResult.error(Collections.singleton(errorCode)));
            }
            builder.b.a(logger, tree, true, 0, new ResultCallback(7, errors, consumer));
        } else {
            consumer.accept(VastResult.error(Collections.singleton(errorCode)));
        }
    }

    private void vastPlayerResultBuilt(VastVideoPlayerCreator creator, NonNullConsumer consumer, Either either) {
        Exception error = (Exception) either.right();
        if (error != null) {
            consumer.accept(Either.right(error));
        } else {
            VastVideoPlayerPresenter presenter = Objects.requireNonNull((VastVideoPlayerPresenter) either.left());
            consumer.accept(Either.left(new VastVideoPlayer(presenter, creator.a)));
        }
    }

    private void videoAdViewFactory(VideoAdViewFactory factory, VastScenario scenario, VideoAdViewFactory.VideoPlayerListener listener, Either either) {
        List<Verification> adVerifications = scenario.adVerifications;
        Throwable error = (Exception) either.right();
        if (error != null) {
            String message;
            if (error.getMessage() != null) {
                message = error.getMessage();
            } else {
                message = "Vast Video player failed";
            }
            factory.a.error(LogDomain.VIDEO, message);
            listener.onVideoPlayerBuildError(new SomaException(SomaException.Type.BAD_RESPONSE, message));
        } else {
            VastVideoPlayer player = Objects.requireNonNull((VastVideoPlayer) either.left());
            if (player != null) {
                listener.onVideoPlayerViewCreated(player.getNewVideoPlayerView(factory.d, adVerifications),
                        new RunnableAction(player, 29));
                player.loaded();
            }
        }
    }

    private void vastScenariosMerged(NonNullConsumer consumer, VastTree tree, ListenerRegistrationImpl container, VastResult result) {
        VastResult.Builder builder = new VastResult.Builder<>();
        HashSet errors = new HashSet<>(result.errors);
        builder.setErrors(errors);
        VastTree resolved = (VastTree) result.value;
        if (resolved == null) {
            errors.add(303);
            builder.setResult(tree);
        } else {
            List<Ad> ads = tree.ads;
            Ad parentAd = (Ad) container.ad;
            if (!ads.contains(parentAd)) {
                ArgumentErrors.raise("parentVastTree parameter should contains same ad that passed in parentWrapperContainer. Wrong argument passed for WrapperMergeUtilsTest::mergeParsedResultWithParents");
                return;
            }
            Wrapper wrapper = ((Wrapper) container.wrapper).newBuilder().setVastTree(resolved).build();
            Ad ad = parentAd.newBuilder().setWrapper(wrapper).build();
            List list = Lists.mapLazy(tree.ads, new AdReplacer(parentAd, ad));
            builder.setResult(tree.newBuilder().setAds(list).build());
        }
        consumer.accept(builder.build());
    }

    @Override
    public Object apply(Object arg) {
        switch (kind) {
            case 0:
                return readEvents(
                        (EventStoreHelper) first,
                        (ArrayList<PersistedEvent>) second,
                        (EventSource3) third,
                        (Cursor) arg
                );
            default:
                return this.loadDroppedEventCounts(
                        (EventStoreHelper) first,
                        (HashMap<String, List<DroppedEventCount>>) second,
                        (BindingHolder) third,
                        (Cursor) arg
                );
        }
    }

    private Object readEvents(EventStoreHelper store, ArrayList<PersistedEvent> events, EventSource3 context, Cursor cursor) {
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            boolean inline = cursor.getInt(7) != 0;
            EventBuilder builder = new EventBuilder();
            builder.metadata = new HashMap<>();
            String transportName = cursor.getString(1);
            if (transportName == null) {
                NullErrors.raise("Null transportName");
                break;
            }
            builder.transportName = transportName;
            builder.eventTime = cursor.getLong(2);
            builder.uptime = cursor.getLong(3);
            if (inline) {
                String encodingName = cursor.getString(4);
                PayloadEncoding encoding = encodingName == null ? EventStoreHelper.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                byte[] blob = cursor.getBlob(5);
                builder.payload = new EncodedPayload(encoding, blob);
            } else {
                String encodingName = cursor.getString(4);
                PayloadEncoding encoding = encodingName == null ? EventStoreHelper.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                // The payload is stored in chunks ordered by sequence number
                Cursor chunks = store.getDatabase()
                        .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                new String[]{String.valueOf(id)}, null, null, "sequence_num");
                byte[] bytes;
                try {
                    ArrayList parts = new ArrayList<>();
                    int total = 0;
                    while (chunks.moveToNext()) {
                        byte[] blob = chunks.getBlob(0);
                        parts.add(blob);
                        total += blob.length;
                    }
                    bytes = new byte[total];
                    int offset = 0;
                    for (int index = 0; index < parts.size(); index++) {
                        byte[] part = (byte[]) parts.get(index);
                        System.arraycopy(part, 0, bytes, offset, part.length);
                        offset += part.length;
                    }
                } finally {
                    chunks.close();
                }
                builder.payload = new EncodedPayload(encoding, bytes);
            }
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6);
            }
            if (!cursor.isNull(8)) {
                builder.productId = cursor.getInt(8);
            }
            if (!cursor.isNull(9)) {
                builder.pseudonymousId = cursor.getString(9);
            }
            if (!cursor.isNull(10)) {
                builder.clearExperimentIds = cursor.getBlob(10);
            }
            if (!cursor.isNull(11)) {
                builder.encryptedExperimentIds = cursor.getBlob(11);
            }
            EventRecord event = builder.build();
            events.add(new PersistedEvent(id, context, event));
        }
        return null;
    }

    private Object loadDroppedEventCounts(EventStoreHelper store, HashMap<String, List<DroppedEventCount>> droppedCounts, BindingHolder metrics, Cursor cursor) {
        ArrayList sourceMetrics = (ArrayList) metrics.sourceMetrics;
        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            int reasonCode = cursor.getInt(1);
            DropReason reason = DropReason.REASON_UNKNOWN;
            if (reasonCode != 0) {
                if (reasonCode == 1) {
                    reason = DropReason.MESSAGE_TOO_OLD;
                } else if (reasonCode == 2) {
                    reason = DropReason.CACHE_FULL;
                } else if (reasonCode == 3) {
                    reason = DropReason.PAYLOAD_TOO_BIG;
                } else if (reasonCode == 4) {
                    reason = DropReason.MAX_RETRIES_REACHED;
                } else if (reasonCode == 5) {
                    reason = DropReason.INVALID_PAYLOD;
                } else if (reasonCode == 6) {
                    reason = DropReason.SERVER_ERROR;
                } else {
                    LogHelper.log("SQLiteEventStore",
                            "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                            reasonCode);
                }
            }
            long count = cursor.getLong(2);
            if (!droppedCounts.containsKey(name)) {
                droppedCounts.put(name, new ArrayList<>());
            }
            droppedCounts.get(name).add(new DroppedEventCount(count, reason));
        }
        for (Map.Entry<String, List<DroppedEventCount>> entry : droppedCounts.entrySet()) {
            new ArrayList<>();
            String key = entry.getKey();
            List list = DesugarCollections.unmodifiableList(entry.getValue());
            sourceMetrics.add(new SourceMetrics(key, list));
        }
        long time = store.clock.getTime();
        metrics.timeWindow = (TimeWindow) store.runInTransaction(new WindowFunction(time));
        long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long databaseSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        long maxSize = StoreConfig.DEFAULT.maxStorageSize;
        StorageMetrics storage = new StorageMetrics(databaseSize, maxSize);
        metrics.globalMetrics = new GlobalMetrics(storage);
        metrics.namespace = (String) store.namespaceProvider.get();
        return new ClientMetrics((TimeWindow) metrics.timeWindow, DesugarCollections.unmodifiableList(sourceMetrics), (GlobalMetrics) metrics.globalMetrics, (String) metrics.namespace);
    }

    /** The dialog's OK button (AlertDialogBuilder calls onConfirm): kinds 2 and 3 run b(). */
    public void onConfirm() {
        b();
    }

    @Override
    public void b() {
        switch (kind) {
            case 2: {
                int[] values = (int[]) second;
                ((IntConsumerTask) first).accept(values[0]);
                ((DispatchRunnable2) third).run();
                return;
            }
            case 3: {
                int[] values = (int[]) second;
                ((IntConsumerHolder) first).accept(values[0]);
                ((RunnableAction) third).run();
                return;
            }
            default:
                ActivityHelper.launch((androidx.fragment.app.p) first, (String) second, (String) third);
        }
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
        com.applovin.impl.privacy.cmp.a.c((com.applovin.impl.privacy.cmp.a) first, (com.applovin.impl.privacy.cmp.a.a_2) second, (FormError) third, error);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        com.applovin.impl.privacy.cmp.a.b((com.applovin.impl.privacy.cmp.a) first, (Activity) second, (com.applovin.impl.privacy.cmp.a.a_2) third);
    }

    public MultiTaskRunner(WrapperResolver resolver, NonNullConsumer consumer, VastTree tree, ListenerRegistrationImpl container) {
        this.kind = 8;
        this.first = consumer;
        this.second = tree;
        this.third = container;
    }

    public MultiTaskRunner(Object first, Object second, Object arg, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = arg;
    }

    @Override
    public final void a_5() {
        ((com.zmaticoo.sdk.base.common.k) first).a((com.zmaticoo.sdk.flow.context.a) second, (com.zmaticoo.sdk.flow.components.banner.l) third);
    }

    @Override
    public Object a() {
        return ((com.zmaticoo.sdk.flow.components.endcard.template.c) first).b((com.zmaticoo.sdk.flow.components.endcard.template.b) second, (Bitmap) third);
    }

    @Override
    public final void a(boolean z) {
        com.my.target.b6.b((WeakReference) first, (ImageData) second, (com.my.target.b6.b) third, z);
    }

    @Override
    public final void a(boolean z, Object string, Object string2) {
        com.applovin.impl.q8.a((com.applovin.impl.q8) first, (AppLovinPostbackListener) second, (String) third, z, (String) string, (String) string2);
    }
}
