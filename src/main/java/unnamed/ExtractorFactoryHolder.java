/*
 * One class implements several unrelated factory and callback interfaces, and the int kind fixed
 * at construction picks the behaviour of some of them. As a Media3 ExtractorsFactory it returns
 * AC-3 extractors for kind 3 and AC-4 extractors for any other kind, whichever overload is called.
 * As a Firebase ComponentFactory it hands the container to the A/B testing registrar's first
 * component factory. As a window-insets listener it pads the view with insets of a type mask
 * chosen by kind and consumes them.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class ExtractorFactoryHolder implements BundleResultListener, ExtractorsFactory,
        ComponentFactory, OnApplyWindowInsetsListener, Refreshable, ModeListener {
    /**
     * Shared instance with kind 0, so it takes every default branch: AC-4 extractors and the 139
     * inset mask.
     */
    public static final ExtractorFactoryHolder DEFAULT = new ExtractorFactoryHolder(0);
    public final int kind;

    /**
     * Always throws and never returns normally, so a caller can place it where control must not
     * continue.
     */
    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public ExtractorFactoryHolder(int i) {
        this.kind = i;
    }

    @Override // unnamed.ModeListener
    public void applyMode(int mode) {
    }

    @Override // Firebase's ComponentFactory
    public Object create(ComponentContainer broadcastQueue) {
        // No case labels precede default, so every kind, DEFAULT's 0 included, takes this path.
        switch (this.kind) {
            default:
                // The A/B testing component is built by firebase-abt's own registrar factory (its
                // first component), handed the same container.
                return ((Component) new AbtRegistrar().getComponents().get(0)).getFactory().create(broadcastQueue);
        }
    }

    @Override // OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        // Kinds 22, 23, 24 and 27 read the 131 mask and every other kind reads 139; for example
        // kind 25 takes the default branch.
        switch (this.kind) {
            case 22: {
                Insets insets2 = windowInsets.getInsets(131);
                // setPadding replaces the view's padding rather than adding to it, so each new
                // insets dispatch overwrites the previous values.
                v.setPadding(insets2.left, insets2.top, insets2.right, insets2.bottom);
                // Returning CONSUMED stops these insets from being dispatched on to the view's
                // children.
                return WindowInsetsCompat.CONSUMED;
            }
            case 23: {
                Insets insets = windowInsets.getInsets(131);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 24: {
                Insets insets5 = windowInsets.getInsets(131);
                v.setPadding(insets5.left, insets5.top, insets5.right, insets5.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 27: {
                Insets insets3 = windowInsets.getInsets(131);
                v.setPadding(insets3.left, insets3.top, insets3.right, insets3.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            default: {
                Insets insets4 = windowInsets.getInsets(139);
                v.setPadding(insets4.left, insets4.top, insets4.right, insets4.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
        }
    }

    @Override // unnamed.Refreshable
    public void refresh() {
    }

    @Override // unnamed.BundleResultListener (a fragment result)
    public void onResult(Bundle bundle, String str) {
        // A missing key reads as false because of the explicit default.
        bundle.getBoolean("result_confirmed", false);
    }

    /**
     * Like the setters below, it returns this instance so builder-style call chains continue.
     */
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        return this;
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        return this;
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return this;
    }

    @Override
    public androidx.media3.extractor.Extractor[] createExtractors() {
        // Kind 3 picks the AC-3 factory; anything else, such as 0 or 22, picks AC-4. Each call
        // asks the chosen factory for new extractors.
        switch (this.kind) {
            case 3:
                return androidx.media3.extractor.ts.Ac3Extractor.FACTORY.createExtractors();
            default:
                return androidx.media3.extractor.ts.Ac4Extractor.FACTORY.createExtractors();
        }
    }

    @Override
    public androidx.media3.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        // Makes the same kind-based choice as the no-argument overload; the URI and the header map
        // are not consulted.
        switch (this.kind) {
            case 3:
                return androidx.media3.extractor.ts.Ac3Extractor.FACTORY.createExtractors();
            default:
                return androidx.media3.extractor.ts.Ac4Extractor.FACTORY.createExtractors();
        }
    }
}
