/*
 * Registers the video module's dependencies into a DiRegistry, with kind choosing which group of
 * registrations this instance adds. Kind 0 adds its own factories and pulls in nested registrars
 * built with the same module: kind 3, which in turn adds kind 2, and kind 4, which adds kind 1.
 * These nested registrars form a tree rooted at kind 0.
 */
package unnamed;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.framework.VisibilityPrivateConfig;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebChromeClient;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.browser.VastWebComponentSecurityPolicy;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParserFactory;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

import org.xmlpull.v1.XmlPullParser;

public final class DiRegistrar implements Consumer {
    public final VideoModuleInterface module;
    public final int kind;
    public DiRegistrar(VideoModuleInterface module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 0: {
                DiRegistry registry = (DiRegistry) o;
                registry.addFrom(DiRegistry.of(new VastCallbackConsumer(25)));
                // The XmlPullParser factory is registered under the module's DI name, whereas
                // RegistryXmlParser below is a singleton registered without one.
                registry.registerFactory(
                    module.moduleDiName(),
                    XmlPullParser.class,
                    new IndexedFactor(7)
                );
                registry.registerSingletonFactory(
                    RegistryXmlParser.class,
                    new RegistryXmlParserFactory()
                );
                registry.addFrom(DiRegistry.of(new DiRegistrar(module, 3)));
                // Kind 4 has no case of its own and is handled by default, which also catches any
                // other unmatched value.
                registry.addFrom(DiRegistry.of(new DiRegistrar(module, 4)));
                registry.addFrom(DiPlayerLayer.createRegistry());
                registry.addFrom(DiMacros.createRegistry());
                registry.addFrom(DiRegistry.of(new VastCallbackConsumer(26)));
                break;
            }
            case 1: {
                DiRegistry registry = (DiRegistry) o;
                // Only this factory is registered without the module's DI name; the two web
                // clients after it carry the name.
                registry.registerFactory(
                    VastWebComponentSecurityPolicy.class,
                    new IndexedFactor(8)
                );
                registry.registerFactory(
                    this.module.moduleDiName(),
                    BaseWebViewClient.class,
                    new IndexedFactor(9)
                );
                registry.registerFactory(
                    this.module.moduleDiName(),
                    BaseWebChromeClient.class,
                    new IndexedFactor(10)
                );
                break;
            }
            case 2: {
                DiRegistry registry = (DiRegistry) o;
                registry.registerFactory(
                    this.module.moduleDiName(),
                    VisibilityPrivateConfig.class,
                    new SwitchFactory(13)
                );
                break;
            }
            case 3: {
                DiRegistry registry = (DiRegistry) o;
                // Kind 3 only adds the kind 2 registrar, which registers VisibilityPrivateConfig.
                registry.addFrom(DiRegistry.of(new DiRegistrar(this.module, 2)));
                break;
            }
            default: {
                DiRegistry registry = (DiRegistry) o;
                // The module's error-tracker registry goes in first, before the kind 1 web
                // registrations and the three callback consumers.
                registry.addFrom(this.module.buildErrorTrackerDiRegistry());
                registry.addFrom(
                    DiRegistry.of(
                        new DiRegistrar(this.module, 1)
                    )
                );
                registry.addFrom(DiRegistry.of(new VastCallbackConsumer(27)));
                registry.addFrom(DiRegistry.of(new VastCallbackConsumer(22)));
                // This consumer is built from the module itself, unlike the numbered ones above.
                registry.addFrom(DiRegistry.of(new VastCallbackConsumer(this.module)));
                break;
            }

        }
    }
}
