/*
 * Wraps the XML pull parser of a vector resource. In config it gathers the changing-configuration
 * bits of every TypedArray read through readFloat, so the caller can learn afterwards which
 * configuration changes affect the parsed result. scratchState is a PerfState built once with a
 * 64-float array and kept for callers to reuse. equals and hashCode look only at the parser and
 * config.
 */
package unnamed;

import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

// Holds the XML parser and the accumulated changing configurations while reading a vector resource.
public final class AndroidVectorParser {
    public final XmlPullParser parser;
    public int config;
    public final PerfState scratchState;

    public AndroidVectorParser(XmlResourceParser xmlParser) {
        this.parser = xmlParser;
        this.config = 0;
        PerfState scratchState = new PerfState();
        scratchState.values = new float[64];
        this.scratchState = scratchState;
    }

    public final float readFloat(TypedArray ta, String name, int idx, float dflt) {
        // When XmlAttributes.hasAttribute finds no attribute of that name, dflt is returned
        // without reading ta. The changing configurations are merged in both cases, so a defaulted
        // read still adds its bits.
        float value = XmlAttributes.hasAttribute(this.parser, name) ? ta.getFloat(idx, dflt) : dflt;
        this.addConfig(ta.getChangingConfigurations());
        return value;
    }

    public final void addConfig(int n) {
        // OR keeps every bit seen so far and makes repeats harmless: 0x1 then 0x4 gives 0x5, and
        // merging 0x1 again leaves 0x5.
        this.config = n | this.config;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AndroidVectorParser)) {
            return false;
        }
        AndroidVectorParser androidVectorParser = (AndroidVectorParser)other;
        if (!Equality.areEqual(this.parser, androidVectorParser.parser)) {
            return false;
        }
        return this.config == androidVectorParser.config;
    }

    @Override
    public final int hashCode() {
        return this.parser.hashCode() * 31 + this.config;
    }

    @Override
    public final String toString() {
        return ErrorFactory.finishToString(new StringBuilder("AndroidVectorParser(xmlParser=").append(this.parser).append(", config="), this.config, ')');
    }
}
