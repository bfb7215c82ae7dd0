/*
 * Forces the lines a span covers to a fixed pixel height by rewriting the ascent and descent that
 * text layout passes to chooseHeight. The first qualifying call works out the adjusted metrics and
 * caches them in the stored fields. Later calls reuse the cache, so the span assumes one font
 * throughout. topRatio decides how the extra height is split between top and bottom; -1 means the
 * font's own ascent share is used.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
	public final float lineHeight;
	public final int baselineLine;
	public final boolean clampTop;
	public final boolean clampBottom;
	public final float topRatio;
	public final boolean fallbackToFixed;

	public int topExtra;
	public int bottomExtra;

	public int storedTop;
	public int storedAscent;
	public int storedBottom;
	public int storedDescent;

	public FixedLineHeightSpan(float lineHeight, int baselineLine, boolean clampTop, boolean clampBottom, float topRatio, boolean fallbackToFixed) {
		this.lineHeight = lineHeight;
		this.baselineLine = baselineLine;
		this.clampTop = clampTop;
		this.clampBottom = clampBottom;
		this.topRatio = topRatio;
		this.fallbackToFixed = fallbackToFixed;
		this.storedTop = Integer.MIN_VALUE;
		this.storedAscent = Integer.MIN_VALUE;
		this.storedBottom = Integer.MIN_VALUE;
		this.storedDescent = Integer.MIN_VALUE;

		if (!(0.0f <= topRatio && topRatio <= 1.0f) && topRatio != -1.0f) {
			throw new IllegalArgumentException("topRatio should be in [0..1] range or -1");
		}
	}

	@Override
	public final void chooseHeight(CharSequence text, int start, int end, int spanStartV, int v, Paint.FontMetricsInt fm) {
		final int originDescent = fm.descent;
		final int originAscent = fm.ascent;
		final int originHeight = originDescent - originAscent;
		// Empty or inverted font metrics are left unchanged.
		if (originHeight <= 0) {
			return;
		}

		final boolean first = (start == 0);
		// last is true only when the line ends exactly at baselineLine.
		final boolean last = (end == baselineLine);

		if (first && last && clampTop && clampBottom) {
			// No-op
		} else {
			if (storedTop == Integer.MIN_VALUE) {
				final int spacing = (int) (float) Math.ceil(lineHeight);
				final int lineHeightDiff = spacing - originHeight;

				if (fallbackToFixed && lineHeightDiff <= 0) {
					storedTop = fm.ascent;
					storedAscent = storedTop;
					storedBottom = fm.descent;
					storedDescent = storedBottom;
					topExtra = 0;
					bottomExtra = 0;
				} else {
					float topRatio_ = this.topRatio;

					if (topRatio_ == -1.0f) {
						topRatio_ = Math.abs(fm.ascent) / (float) (fm.descent - fm.ascent);
					}

					// A font taller than the target gives a negative diff, which moves the descent
					// up by the topRatio share. Here ceil rounds toward zero.
					if (lineHeightDiff <= 0) {
						storedBottom = fm.descent + (int) Math.ceil(lineHeightDiff * topRatio_);
					} else {
						storedBottom = fm.descent + (int) Math.ceil(lineHeightDiff * (1.0f - topRatio_));
					}

					storedAscent = storedBottom - spacing;
					// Clamped edges keep the font's own values. topExtra and bottomExtra hold the
					// space added above and below, which is zero on a clamped edge.
					storedTop = clampTop ? fm.ascent : storedAscent;
					storedDescent = clampBottom ? fm.descent : storedBottom;
					topExtra = fm.ascent - storedTop;
					bottomExtra = storedDescent - fm.descent;
				}
			}

			// Only the first line gets the clamped top and only the last line the clamped bottom.
			// Inner lines use the full fixed spacing.
			fm.ascent = first ? storedTop : storedAscent;
			fm.descent = last ? storedDescent : storedBottom;
		}
	}
}
