/*
 * Builds one kind of object for a DI container: get switches on factoryId, resolves each
 * constructor argument from the passed DiConstructor by type or by name and type, and returns a
 * new instance. Ids 0 to 28 each have their own case, and every other id falls through to the
 * default, which builds an OMTrackingRemoteSource. Many cases ask the container for types that
 * other cases here build, such as VastPresenter needing the VideoPlaybackController of case 2, so
 * one get can trigger further lookups through diConstructor.
 */
package unnamed;

import android.app.Application;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.smaato.sdk.core.ad.AdFormat;
import com.smaato.sdk.core.api.ApiParams;
import com.smaato.sdk.core.api.ExpirationTimestampFactory;
import com.smaato.sdk.core.csm.CsmAdResponseParser;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.gdpr.SomaGdprDataSource;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.mvvm.model.AdResponseParser;
import com.smaato.sdk.core.mvvm.model.csm.CsmRemoteSource;
import com.smaato.sdk.core.mvvm.model.csm.SomaCsmResponseParser;
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdResponseParser;
import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.mvvm.model.soma.SomaRemoteSource;
import com.smaato.sdk.core.mvvm.model.ub.UbRemoteSource;
import com.smaato.sdk.core.mvvm.model.video.VideoResourceCache;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.mvvm.view.ViewDelegateStorage;
import com.smaato.sdk.core.mvvm.viewmodel.VastObjectChecker;
import com.smaato.sdk.core.network.HttpClient;
import com.smaato.sdk.core.network.NetworkStateMonitor;
import com.smaato.sdk.core.simplehttp.SimpleHttpClient;
import com.smaato.sdk.core.ub.UbCache;
import com.smaato.sdk.core.util.HeaderValueUtils;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter;
import com.smaato.sdk.core.webview.BaseWebChromeClient;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmRemoteSource;
import com.smaato.sdk.interstitial.model.soma.InterstitialSomaRemoteSource;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdViewModel;
import com.smaato.sdk.richmedia.ad.RichMediaAdResponseParser;
import com.smaato.sdk.video.ad.VideoAdResponseParser;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.utils.EventValidator;
import com.smaato.sdk.video.vast.browser.VastWebComponentSecurityPolicy;
import com.smaato.sdk.video.vast.buildlight.VastScenarioPicker;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;
import com.smaato.sdk.video.vast.tracking.macro.MacrosInjectorProviderFunction;
import com.smaato.sdk.video.vast.utils.VastScenarioResourceDataConverter;
import com.smaato.sdk.video.vast.vastplayer.MediaPlayerState;
import com.smaato.sdk.video.vast.vastplayer.RepeatableActionFactory;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerCreator;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerStateMachineFactory;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerViewFactory;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerCreator;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerPreparer;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayerCreator;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayerStateMachineFactory;
import com.smaato.sdk.video.vast.widget.companion.CompanionErrorCodeStrategy;
import com.smaato.sdk.video.vast.widget.companion.CompanionPresenterFactory;
import com.smaato.sdk.video.vast.widget.icon.IconErrorCodeStrategy;
import com.smaato.sdk.video.vast.widget.icon.IconPresenterFactory;

import java.util.HashMap;

public final class DiClassFactory implements ClassFactory {

    /**
     * Fixed at construction; a value outside 0 to 28 selects the default branch rather than
     * failing.
     */
    public final int factoryId;

    // The interstitial module always builds its repository
    public DiClassFactory(final InterstitialModuleInterface moduleInterface) {
        // Id 24 is the repository case, so the module argument itself is not kept.
        this.factoryId = 24;
    }

    public DiClassFactory(final int factoryId) {
        this.factoryId = factoryId;
    }

    @Override
    public final Object get(final DiConstructor diConstructor) {
        switch (this.factoryId) {
            case 0: {
                // Depends on types built here by cases 2, 11, 8 and 1.
                return new VastPresenter(diConstructor.get(VideoPlaybackController.class), diConstructor.get(CompanionPresenterFactory.class), diConstructor.get(IconPresenterFactory.class), diConstructor.get(VastVideoPlayerStateMachineFactory.class));
            }
            case 28: {
                return new ViewDelegateStorage();
            }
            case 27: {
                // This standalone ImageAdResponseParser is not reused by case 24, which constructs
                // its own.
                return new ImageAdResponseParser(diConstructor.get(HeaderValueUtils.class), diConstructor.get(Logger.class));
            }
            case 26: {
                // The SOMA source is looked up under the name InterstitialModuleInterface,
                // matching the named lookup in case 24, not by bare type.
                return new InterstitialCsmRemoteSource(diConstructor.get(CsmAdResponseParser.class), diConstructor.get("InterstitialModuleInterface", InterstitialSomaRemoteSource.class));
            }
            case 25: {
                // Both the HttpClient and the URL string are named lookups, soma and SOMA_API_URL.
                return new InterstitialSomaRemoteSource(diConstructor.get("soma", HttpClient.class), diConstructor.get("SOMA_API_URL", String.class), diConstructor.get(HeaderValueUtils.class), diConstructor.get(Logger.class));
            }
            case 24: {
                final SomaRemoteSource somaRemoteSource = diConstructor.get("InterstitialModuleInterface", InterstitialSomaRemoteSource.class);
                // getOrNull lets UbRemoteSource be absent; the repository then receives null for
                // it, while every other dependency here uses get.
                final UbRemoteSource ubRemoteSource = diConstructor.getOrNull(UbRemoteSource.class);
                // The CSM source is fetched by its interstitial type, the object case 26 builds.
                final CsmRemoteSource csmRemoteSource = diConstructor.get(InterstitialCsmRemoteSource.class);
                final SomaGdprDataSource gdprDataSource = diConstructor.get(SomaGdprDataSource.class);
                final NetworkStateMonitor networkStateMonitor = diConstructor.get(NetworkStateMonitor.class);
                final LinkHandler linkHandler = diConstructor.get(LinkHandler.class);
                final SimpleHttpClient simpleHttpClient = diConstructor.get(SimpleHttpClient.class);
                final AdQualityViolationReporter violationReporter = diConstructor.get(AdQualityViolationReporter.class);
                final OMTrackingRemoteSource omTrackingRemoteSource = diConstructor.get(OMTrackingRemoteSource.class);
                // A fresh map with four entries, one per AdFormat handled: STATIC_IMAGE,
                // RICH_MEDIA, VIDEO and CSM. Each parser is constructed in place rather than taken
                // from the container, so none of them is the object another case returns.
                final HashMap<AdFormat, AdResponseParser> parsers = new HashMap<>();
                parsers.put(AdFormat.STATIC_IMAGE, new ImageAdResponseParser(diConstructor.get(HeaderValueUtils.class), diConstructor.get(Logger.class)));
                parsers.put(AdFormat.RICH_MEDIA, new RichMediaAdResponseParser(diConstructor.get(HeaderValueUtils.class), diConstructor.get(Logger.class)));
                // Unlike the other three parsers, the video parser also needs the VAST tree
                // builder, scenario picker, video cache, API params and Application.
                parsers.put(AdFormat.VIDEO, new VideoAdResponseParser(diConstructor.get(HeaderValueUtils.class), diConstructor.get(VastTreeBuilder.class), diConstructor.get(VastScenarioPicker.class), true, true, diConstructor.get(VideoResourceCache.class), diConstructor.get(ApiParams.class), diConstructor.get(Application.class), diConstructor.get(Logger.class)));
                parsers.put(AdFormat.CSM, new SomaCsmResponseParser(diConstructor.get(HeaderValueUtils.class)));
                // ApiParams and Logger are requested again here, in addition to the lookups inside
                // the parser constructors.
                return new SmaatoSdkRepository(somaRemoteSource, ubRemoteSource, csmRemoteSource, gdprDataSource, networkStateMonitor, linkHandler, simpleHttpClient, violationReporter, omTrackingRemoteSource, parsers, diConstructor.get(ApiParams.class), diConstructor.get(Logger.class));
            }
            case 23: {
                // The repository is fetched under the name InterstitialModuleInterface, the same
                // qualifier used for the SOMA source.
                return new InterstitialAdViewModel(diConstructor.get("InterstitialModuleInterface", SmaatoSdkRepository.class), diConstructor.get(VastObjectChecker.class), diConstructor.get(Logger.class));
            }
            case 22: {
                // Needs the ErrorTracker built by case 21.
                return new com.smaato.sdk.iahb.a(diConstructor.get(UbCache.class), diConstructor.get(ErrorTracker.class), diConstructor.get(ExpirationTimestampFactory.class), diConstructor.get(HeaderValueUtils.class), diConstructor.get(Logger.class));
            }
            case 21: {
                // ErrorTracker needs only a Logger, which makes it a leaf for case 22.
                return new ErrorTracker(diConstructor.get(Logger.class));
            }
            case 20: {
                return new BaseWebChromeClient();
            }
            case 19: {
                return new BaseWebViewClient();
            }
            case 18: {
                return new VastVideoPlayerViewFactory();
            }
            case 17: {
                // Takes the trackers built by cases 5 and 6 plus a LinkHandler.
                return new VastScenarioHandler(diConstructor.get(LinkHandler.class), diConstructor.get(VastEventTrackerCreator.class), diConstructor.get(VastBeaconTrackerCreator.class));
            }
            case 16: {
                // Combines the view factory of case 18, the scenario handler of case 17 and the
                // presenter of case 0.
                return new VastVideoPlayerCreator(diConstructor.get(VastVideoPlayerViewFactory.class), diConstructor.get(VastScenarioHandler.class), diConstructor.get(VastPresenter.class));
            }
            case 15: {
                return new SystemMediaPlayerStateMachineFactory(MediaPlayerState.IDLE);
            }
            case 14: {
                // Application is resolved twice: once as a constructor argument and once to obtain
                // the AudioManager through the "audio" system service name, which is the value of
                // Context.AUDIO_SERVICE. The two validators are named lookups that differ only in
                // their ActionValidator and TransitionValidator suffix.
                return new SystemMediaPlayerCreator(diConstructor.get(Application.class), diConstructor.get(SystemMediaPlayerStateMachineFactory.class), diConstructor.get("VideoModuleInterfaceSystemMediaPlayerActionValidator", EventValidator.class), diConstructor.get("VideoModuleInterfaceSystemMediaPlayerTransitionValidator", EventValidator.class), diConstructor.get(MediaPlayer.class), (AudioManager) diConstructor.get(Application.class).getSystemService("audio"));
            }
            case 13: {
                // Each call of this case constructs a new MediaPlayer.
                return new MediaPlayer();
            }
            case 12: {
                // The handler is obtained when this case runs and passed to the factory.
                return new RepeatableActionFactory(Threads.newUiHandler());
            }
            case 11: {
                // Uses the converter of case 4 and the error strategy of case 10; the security
                // policy is resolved by type.
                return new CompanionPresenterFactory(diConstructor.get(VastScenarioResourceDataConverter.class), diConstructor.get(VastWebComponentSecurityPolicy.class), diConstructor.get(CompanionErrorCodeStrategy.class));
            }
            case 10: {
                return new CompanionErrorCodeStrategy();
            }
            case 9: {
                return new AnimationHelper(300L);
            }
            case 8: {
                // Same shape as case 11, but takes the icon error strategy of case 7 and an
                // AnimationHelper registered under the name ICON_ANIMATION_HELPER.
                return new IconPresenterFactory(diConstructor.get(VastScenarioResourceDataConverter.class), diConstructor.get(VastWebComponentSecurityPolicy.class), diConstructor.get("ICON_ANIMATION_HELPER", AnimationHelper.class), diConstructor.get(IconErrorCodeStrategy.class));
            }
            case 7: {
                return new IconErrorCodeStrategy();
            }
            case 6: {
                // Cases 5 and 6 take the logger from DiLogLayer.getLoggerFrom instead of the
                // diConstructor.get(Logger.class) used elsewhere.
                return new VastBeaconTrackerCreator(DiLogLayer.getLoggerFrom(diConstructor), diConstructor.get(SimpleHttpClient.class), diConstructor.get(MacrosInjectorProviderFunction.class));
            }
            case 5: {
                return new VastEventTrackerCreator(DiLogLayer.getLoggerFrom(diConstructor), diConstructor.get(SimpleHttpClient.class), diConstructor.get(MacrosInjectorProviderFunction.class));
            }
            case 4: {
                return new VastScenarioResourceDataConverter();
            }
            case 3: {
                return new VideoPlayerPreparer(diConstructor.get(VideoPlayerCreator.class));
            }
            case 2: {
                // Requires the VideoPlayerPreparer of case 3 and the RepeatableActionFactory of
                // case 12.
                return new VideoPlaybackController(diConstructor.get(VideoPlayerPreparer.class), diConstructor.get(RepeatableActionFactory.class));
            }
            case 1: {
                return new VastVideoPlayerStateMachineFactory();
            }
            default: {
                // Reached for any id not listed above, including negative ones and those above 28.
                return new OMTrackingRemoteSource(diConstructor.get(Logger.class));
            }
        }
    }
}
