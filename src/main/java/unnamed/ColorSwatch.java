package unnamed;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * One colour found in an image by the palette pass, with how many pixels it stands for. The HSL
 * values and the readable title and body text colours on it are worked out on first use.
 */
public final class ColorSwatch {
    public final int rgb;
    public final int population;
    private float[] hsl;
    public boolean prepared;
    public int titleTextColor;
    public int bodyTextColor;

    public ColorSwatch(int rgb, int population) {
        this.rgb = rgb;
        this.population = population;
    }

    public float[] getHsl() {
        if (hsl == null) {
            hsl = new float[3];
            ColorUtils.RGBToHSL(Color.red(rgb), Color.green(rgb), Color.blue(rgb), hsl);
        }
        return hsl;
    }

    /**
     * Picks the text colours: white with the lowest alpha that still reads on this colour (3.0 for
     * titles, 4.5 for body text), else black with the lowest such alpha.
     */
    public void prepare() {
        if (prepared) {
            return;
        }
        int opaque = ColorUtils.setAlphaComponent(rgb, 255);
        int whiteBody = ColorUtils.calculateMinimumAlpha(Color.WHITE, opaque, 4.5f);
        int whiteTitle = ColorUtils.calculateMinimumAlpha(Color.WHITE, opaque, 3.0f);
        if (whiteBody != -1 && whiteTitle != -1) {
            bodyTextColor = ColorUtils.setAlphaComponent(Color.WHITE, whiteBody);
            titleTextColor = ColorUtils.setAlphaComponent(Color.WHITE, whiteTitle);
        } else {
            int blackBody = ColorUtils.calculateMinimumAlpha(Color.BLACK, opaque, 4.5f);
            int blackTitle = ColorUtils.calculateMinimumAlpha(Color.BLACK, opaque, 3.0f);
            bodyTextColor = blackBody != -1 ? ColorUtils.setAlphaComponent(Color.BLACK, blackBody) : Color.BLACK;
            titleTextColor = blackTitle != -1 ? ColorUtils.setAlphaComponent(Color.BLACK, blackTitle) : Color.BLACK;
        }
        prepared = true;
    }
}
