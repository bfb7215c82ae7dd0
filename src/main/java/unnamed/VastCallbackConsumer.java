/*
 * Single consumer type whose step, fixed at construction, selects the one action applied to each
 * accepted object. Steps 0 to 3 drive a VAST element presenter, 4 hides a player view, 5 to 15
 * each forward one event to a player event listener, 16 to 21 toggle a progress indicator, 22 to
 * 28 register factories in a dependency registry, and any other step handles a video skip. Each
 * step casts its argument to its own type, so the object passed in must match the step or a
 * ClassCastException follows. Some steps build further consumers of this type, so steps also chain
 * into each other.
 */
package unnamed;

import android.view.View;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.mvvm.model.video.VideoResourceCache;
import com.smaato.sdk.core.mvvm.view.VideoAdContentViewCreator;
import com.smaato.sdk.core.mvvm.viewmodel.VastObjectChecker;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VastErrorTrackerCreator;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.buildlight.InLineAdContainerPicker;
import com.smaato.sdk.video.vast.buildlight.InLineChecker;
import com.smaato.sdk.video.vast.buildlight.VastCompanionPicker;
import com.smaato.sdk.video.vast.buildlight.VastCompanionScenarioMapper;
import com.smaato.sdk.video.vast.buildlight.VastCompanionScenarioMerger;
import com.smaato.sdk.video.vast.buildlight.VastIconScenarioMapper;
import com.smaato.sdk.video.vast.buildlight.VastIconScenarioPicker;
import com.smaato.sdk.video.vast.buildlight.VastLinearMediaFilePicker;
import com.smaato.sdk.video.vast.buildlight.VastMediaFileScenarioMapper;
import com.smaato.sdk.video.vast.buildlight.VastMediaFileScenarioMerger;
import com.smaato.sdk.video.vast.buildlight.VastMediaFileScenarioWrapperMapper;
import com.smaato.sdk.video.vast.buildlight.VastScenarioCreativeDataMapper;
import com.smaato.sdk.video.vast.buildlight.VastScenarioMapper;
import com.smaato.sdk.video.vast.buildlight.VastScenarioPicker;
import com.smaato.sdk.video.vast.buildlight.VastScenarioWrapperMapper;
import com.smaato.sdk.video.vast.buildlight.VastScenarioWrapperMerger;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.buildlight.VastWrapperCompanionScenarioPicker;
import com.smaato.sdk.video.vast.buildlight.VideoClicksMerger;
import com.smaato.sdk.video.vast.buildlight.ViewableImpressionMerger;
import com.smaato.sdk.video.vast.buildlight.WrapperAdContainerPicker;
import com.smaato.sdk.video.vast.buildlight.WrapperLoader;
import com.smaato.sdk.video.vast.buildlight.WrapperResolver;
import com.smaato.sdk.video.vast.config.WrapperResolverConfig;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.parser.VastResponseParser;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class VastCallbackConsumer implements Consumer {
    /**
     * Values outside 0 to 28, including negatives, all fall to the skip handler in the default
     * branch.
     */
    public final int step;

    /**
     * Any int is accepted; the step is checked only when accept runs.
     */
    public VastCallbackConsumer(int i) {
        this.step = i;
    }

    /**
     * The module argument is ignored; this consumer always performs the step-28 registrations.
     */
    public VastCallbackConsumer(VideoModuleInterface videoModuleInterface) {
        this(28);
    }

    @Override
    public final void accept(Object object) {
        // Every case ends in return, so exactly one action runs per call.
        switch (this.step) {
            // Steps 0 to 3 each call a single presenter method: detach the view, configuration
            // change, content loaded and render process gone.
            case 0:
                ((VastElementPresenter)object).detachView();
                return;
            case 1:
                ((VastElementPresenter)object).onConfigurationChanged();
                return;
            case 2:
                ((VastElementPresenter)object).onContentLoaded();
                return;
            case 3:
                ((VastElementPresenter)object).onRenderProcessGone();
                return;
            case 4:
                VideoPlayerView firstAdPlayer = (VideoPlayerView)object;
                int i = VastVideoAdPlayerView.c;
                // GONE also removes the view from layout, unlike INVISIBLE.
                firstAdPlayer.setVisibility(View.GONE);
                return;
            // Steps 5 to 15 each forward one event; step 11 (onSkipped) is also reused by the skip
            // handler below.
            case 5:
                ((VastVideoPlayer.EventListener)object).onVideoImpression();
                return;
            case 6:
                ((VastVideoPlayer.EventListener)object).onUnmute();
                return;
            case 7:
                ((VastVideoPlayer.EventListener)object).onClose();
                return;
            case 8:
                ((VastVideoPlayer.EventListener)object).onCompanionShown();
                return;
            case 9:
                ((VastVideoPlayer.EventListener)object).onAdError();
                return;
            case 10:
                ((VastVideoPlayer.EventListener)object).onAdClick();
                return;
            case 11:
                ((VastVideoPlayer.EventListener)object).onSkipped();
                return;
            case 12:
                ((VastVideoPlayer.EventListener)object).onMute();
                return;
            case 13:
                ((VastVideoPlayer.EventListener)object).onPaused();
                return;
            case 14:
                ((VastVideoPlayer.EventListener)object).onComplete();
                return;
            case 15:
                ((VastVideoPlayer.EventListener)object).onResumed();
                return;
            // Steps 16, 17, 20 and 21 hide the progress indicator, and 18 and 19 show it.
            case 16:
                ((VastVideoAdPlayerView)object).showProgressIndicator(false);
                return;
            case 17:
                ((VastVideoAdPlayerView)object).showProgressIndicator(false);
                return;
            case 18:
                ((VastVideoAdPlayerView)object).showProgressIndicator(true);
                return;
            case 19:
                ((VastVideoAdPlayerView)object).showProgressIndicator(true);
                return;
            case 20:
                ((VastVideoAdPlayerView)object).showProgressIndicator(false);
                return;
            case 21:
                ((VastVideoAdPlayerView)object).showProgressIndicator(false);
                return;
            case 22:
                // Registers the in-line and wrapper ad container pickers and the scenario picker
                // as plain factories.
                DiRegistry diRegistry = (DiRegistry)object;
                diRegistry.registerFactory(InLineAdContainerPicker.class, new IndexedFactory(4));
                diRegistry.registerFactory(WrapperAdContainerPicker.class, new IndexedFactory(5));
                diRegistry.registerFactory(VastScenarioPicker.class, new IndexedFactory(6));
                return;
            case 23:
                ((DiRegistry)object).registerFactory(VastErrorTrackerCreator.class, new SwitchFactory(26));
                return;
            case 24:
                diRegistry = (DiRegistry)object;
                diRegistry.registerFactory(WrapperResolver.class, new IndexedFactory(11));
                diRegistry.registerFactory(WrapperLoader.class, new IndexedFactory(12));
                diRegistry.registerFactory(InLineChecker.class, new IndexedFactory(13));
                return;
            // This registration is keyed by the name "WRAPPER_RESOLVER_CONFIG" together with the
            // class, unlike the class-only registrations in the other steps.
            case 25:
                ((DiRegistry)object).registerFactory("WRAPPER_RESOLVER_CONFIG", WrapperResolverConfig.class, new SwitchFactory(9));
                return;
            case 26:
                diRegistry = (DiRegistry)object;
                diRegistry.registerFactory(VideoAdViewFactory.class, new SwitchFactory(10));
                diRegistry.registerFactory(VideoAdContentViewCreator.class, new SwitchFactory(11));
                // In this step only VastObjectChecker goes through registerSingletonFactory rather
                // than registerFactory.
                diRegistry.registerSingletonFactory(VastObjectChecker.class, new SwitchFactory(12));
                return;
            case 27:
                // Registers the mergers, pickers and mappers for the scenario-building classes,
                // mixing SwitchFactory and IndexedFactory instances.
                DiRegistry diRegistry2 = (DiRegistry)object;
                diRegistry2.registerFactory(VideoClicksMerger.class, new SwitchFactory(17));
                diRegistry2.registerFactory(VastMediaFileScenarioMerger.class, new SwitchFactory(24));
                diRegistry2.registerFactory(VastWrapperCompanionScenarioPicker.class, new SwitchFactory(25));
                diRegistry2.registerFactory(ViewableImpressionMerger.class, new SwitchFactory(27));
                diRegistry2.registerFactory(VastCompanionScenarioMerger.class, new SwitchFactory(28));
                diRegistry2.registerFactory(VastScenarioWrapperMerger.class, new SwitchFactory(29));
                diRegistry2.registerFactory(VastLinearMediaFilePicker.class, new IndexedFactory(0));
                diRegistry2.registerFactory(VastCompanionPicker.class, new IndexedFactory(1));
                diRegistry2.registerFactory(VastCompanionScenarioMapper.class, new IndexedFactory(2));
                diRegistry2.registerFactory(VastIconScenarioMapper.class, new IndexedFactory(3));
                diRegistry2.registerFactory(VastIconScenarioPicker.class, new SwitchFactory(18));
                diRegistry2.registerFactory(VastMediaFileScenarioMapper.class, new SwitchFactory(19));
                diRegistry2.registerFactory(VastScenarioCreativeDataMapper.class, new SwitchFactory(20));
                diRegistry2.registerFactory(VastScenarioMapper.class, new SwitchFactory(21));
                diRegistry2.registerFactory(VastMediaFileScenarioWrapperMapper.class, new SwitchFactory(22));
                diRegistry2.registerFactory(VastScenarioWrapperMapper.class, new SwitchFactory(23));
                return;
            case 28:
                diRegistry = (DiRegistry)object;
                diRegistry.registerFactory(VastTreeBuilder.class, new SwitchFactory(14));
                diRegistry.registerFactory(VastResponseParser.class, new SwitchFactory(15));
                // VideoResourceCache is the only registration in this step made through
                // registerSingletonFactory.
                diRegistry.registerSingletonFactory(VideoResourceCache.class, new SwitchFactory(16));
                // Pulls in the step-24 registrations (wrapper resolver, wrapper loader and in-line
                // checker) by wrapping a step-24 consumer in DiRegistry.of and adding the result
                // with addFrom.
                diRegistry.addFrom(DiRegistry.of(new VastCallbackConsumer(24)));
                return;
            default:
                // Skip handling for the holder's presenter, in a fixed order: a debug log under
                // LogDomain.VAST, the VastEvent.SKIP trigger, the step-11 consumer, the
                // player-listener skip event and finally AdResult.VIDEO_SKIPPED.
                PresenterHolder presenterHolder = (PresenterHolder)object;
                VastVideoPlayerPresenter page = presenterHolder.presenter;
                page.a.debug(LogDomain.VAST, "onVideoSkipped", new Object[0]);
                com.smaato.sdk.video.vast.vastplayer.a playerModel = page.b;
                playerModel.a.triggerEventByName(VastEvent.SKIP, playerModel.a());
                // The step-11 consumer casts whatever c.get() returns to
                // VastVideoPlayer.EventListener and calls onSkipped, with Objects.onNotNull
                // deciding whether that happens.
                Objects.onNotNull(playerModel.c.get(), new VastCallbackConsumer(11));
                playerModel.b(VastPlayerListenerEvent.SMAATO_VIDEO_SKIPPED);
                page.f.onEvent(AdResult.VIDEO_SKIPPED);
        }
    }
}
