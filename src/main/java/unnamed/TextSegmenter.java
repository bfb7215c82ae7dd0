/*
 * Returns the range that follows or precedes an index in the stored text, as the int array from
 * getRange, or null when there is none. Kinds 0 and 1 step through BreakIterator boundaries, and
 * kind 1 also requires word edges, which it checks with isWordCharAt and isWordEnd. Other kinds
 * map the index to a layout line and return that whole line, using resolveOffset to pick the
 * line's ends by paragraph direction. delegate is cast and null-checked on each use, so it must be
 * set, and for BreakIterator kinds given text through setText, before any range is requested.
 */
package unnamed;

import java.text.BreakIterator;

/**
 * Kinds 0 and 1 use a {@link BreakIterator} delegate (kind 1 stops at letter-or-digit runs);
 * other kinds use a text layout delegate and work line by line.
 */
public final class TextSegmenter extends TextSegmentIteratorBase {
    public static TextSegmenter wordInstance;
    public static TextSegmenter lineInstance;
    public static TextSegmenter characterInstance;

    /**
     * Both constants are passed to resolveOffset: the one that differs from a paragraph's
     * direction gives the line start, and the one that matches gives the last offset before the
     * line end.
     */
    public static final TextDirection rtlDirection = TextDirection.Rtl;
    public static final TextDirection ltrDirection = TextDirection.Ltr;

    /**
     * Holds a BreakIterator for kinds 0 and 1 and a TextLayout for the other kinds; if it is null,
     * each use reaches throwUninitialized with the name impl or layoutResult.
     */
    public Object delegate;
    public final int kind;

    public TextSegmenter(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final int[] getFollowingRange(int index) {
        switch (this.kind) {
            case 0: {
                int length = getText().length();
                // Returns null for empty text or for an index at or past the end; a negative index
                // is clamped to 0.
                if (length > 0 && index < length) {
                    if (index < 0) {
                        index = 0;
                    }
                    // Steps forward until index lies on a boundary, then returns the range from it
                    // to the next boundary. With boundaries 0, 2, 3 and 5 and index 1: 1 is not a
                    // boundary, following gives 2, which is one, so the range is 2 to 3.
                    do {
                        BreakIterator breakIterator = (BreakIterator) this.delegate;
                        if (breakIterator == null) {
                            ObjectsUtil.throwUninitialized("impl");
                            throw null;
                        }
                        boolean boundary = breakIterator.isBoundary(index);
                        BreakIterator breakIterator1 = (BreakIterator) this.delegate;
                        if (boundary) {
                            if (breakIterator1 == null) {
                                ObjectsUtil.throwUninitialized("impl");
                                throw null;
                            }
                            int following = breakIterator1.following(index);
                            // -1 is BreakIterator.DONE: there is no boundary after index, so there
                            // is no range.
                            if (following == -1) {
                                return null;
                            }
                            return getRange(index, following);
                        }
                        if (breakIterator1 == null) {
                            ObjectsUtil.throwUninitialized("impl");
                            throw null;
                        }
                        index = breakIterator1.following(index);
                    } while (index != -1);
                }
                return null;
            }
            case 1:
                if (getText().length() > 0 && index < getText().length()) {
                    if (index < 0) {
                        index = 0;
                    }
                    do {
                        // True whenever index holds a letter or digit, so a range can begin in the
                        // middle of a word as well as at its start.
                        if (isWordCharAt(index) || isWordCharAt(index) && (index == 0 || !isWordCharAt(index - 1))) {
                            BreakIterator breakIterator = (BreakIterator) this.delegate;
                            if (breakIterator == null) {
                                ObjectsUtil.throwUninitialized("impl");
                                throw null;
                            }
                            int following = breakIterator.following(index);
                            // If the next boundary does not end a word, the search stops with null
                            // instead of moving on.
                            if (following != -1 && isWordEnd(following)) {
                                return getRange(index, following);
                            }
                            return null;
                        }
                        BreakIterator breakIterator = (BreakIterator) this.delegate;
                        if (breakIterator == null) {
                            ObjectsUtil.throwUninitialized("impl");
                            throw null;
                        }
                        // Characters that are not letters or digits are skipped by jumping to the
                        // next boundary, and DONE ends the loop with null.
                        index = breakIterator.following(index);
                    } while (index != -1);
                }
                return null;
            default:
                if (getText().length() > 0 && index < getText().length()) {
                    TextLayout layout = (TextLayout) this.delegate;
                    TextDirection direction = TextSegmenter.rtlDirection;
                    int line;
                    // A negative index takes the line that holds offset 0; otherwise the line that
                    // holds index is used, moved to the next line unless index equals
                    // resolveOffset(line, Rtl).
                    if (index < 0) {
                        if (layout == null) {
                            ObjectsUtil.throwUninitialized("layoutResult");
                            throw null;
                        }
                        line = layout.paragraphs.getLineForOffset(0);
                    } else {
                        if (layout == null) {
                            ObjectsUtil.throwUninitialized("layoutResult");
                            throw null;
                        }
                        line = layout.paragraphs.getLineForOffset(index);
                        if (resolveOffset(line, direction) != index) {
                            line++;
                        }
                    }
                    TextLayout layout1 = (TextLayout) this.delegate;
                    if (layout1 == null) {
                        ObjectsUtil.throwUninitialized("layoutResult");
                        throw null;
                    }
                    // Returns null past the last line; otherwise the range runs from resolveOffset
                    // with Rtl to one past resolveOffset with Ltr. For a left-to-right line whose
                    // start is 10 and whose getLineEnd is 20, that gives 10 to 19 + 1 = 20.
                    if (line < layout1.paragraphs.lineCount) {
                        return getRange(resolveOffset(line, direction), resolveOffset(line, ltrDirection) + 1);
                    }
                }
                return null;
        }
    }

    @Override
    public final int[] getPrecedingRange(int index) {
        switch (this.kind) {
            case 0: {
                int length = getText().length();
                // Returns null for empty text or for an index of 0 or less; an index past the end
                // is clamped to the text length.
                if (length > 0 && index > 0) {
                    if (index > length) {
                        index = length;
                    }
                    // Mirror of the forward search: steps back until index is a boundary, then
                    // returns the range from the boundary before it up to index.
                    do {
                        BreakIterator breakIterator = (BreakIterator) this.delegate;
                        if (breakIterator == null) {
                            ObjectsUtil.throwUninitialized("impl");
                            throw null;
                        }
                        boolean boundary = breakIterator.isBoundary(index);
                        BreakIterator breakIterator1 = (BreakIterator) this.delegate;
                        if (boundary) {
                            if (breakIterator1 == null) {
                                ObjectsUtil.throwUninitialized("impl");
                                throw null;
                            }
                            int preceding = breakIterator1.preceding(index);
                            if (preceding == -1) {
                                return null;
                            }
                            return getRange(preceding, index);
                        }
                        if (breakIterator1 == null) {
                            ObjectsUtil.throwUninitialized("impl");
                            throw null;
                        }
                        index = breakIterator1.preceding(index);
                    } while (index != -1);
                }
                return null;
            }
            case 1: {
                int length = getText().length();
                if (length > 0 && index > 0) {
                    if (index > length) {
                        index = length;
                    }
                    do {
                        // Accepts index as a range end when a letter or digit sits just before it,
                        // a condition isWordEnd also requires; otherwise index moves to the
                        // previous boundary.
                        if (index <= 0 || isWordCharAt(index - 1) || isWordEnd(index)) {
                            BreakIterator breakIterator = (BreakIterator) this.delegate;
                            if (breakIterator == null) {
                                ObjectsUtil.throwUninitialized("impl");
                                throw null;
                            }
                            int preceding = breakIterator.preceding(index);
                            // The range is kept only if it begins at a word start, meaning a
                            // letter or digit with none before it; otherwise the search ends with
                            // null.
                            if (preceding != -1 && isWordCharAt(preceding) && (preceding == 0 || !isWordCharAt(preceding - 1))) {
                                return getRange(preceding, index);
                            }
                            return null;
                        }
                        BreakIterator breakIterator = (BreakIterator) this.delegate;
                        if (breakIterator == null) {
                            ObjectsUtil.throwUninitialized("impl");
                            throw null;
                        }
                        index = breakIterator.preceding(index);
                    } while (index != -1);
                }
                return null;
            }
            default:
                if (getText().length() > 0 && index > 0) {
                    int length = getText().length();
                    TextLayout layout = (TextLayout) this.delegate;
                    TextDirection direction = TextSegmenter.ltrDirection;
                    int line;
                    // An index past the end takes the line that holds the text length; otherwise
                    // the line that holds index is used, moved back unless index is one past
                    // resolveOffset(line, Ltr).
                    if (index > length) {
                        if (layout == null) {
                            ObjectsUtil.throwUninitialized("layoutResult");
                            throw null;
                        }
                        int textLength = getText().length();
                        line = layout.paragraphs.getLineForOffset(textLength);
                    } else {
                        if (layout == null) {
                            ObjectsUtil.throwUninitialized("layoutResult");
                            throw null;
                        }
                        line = layout.paragraphs.getLineForOffset(index);
                        if (resolveOffset(line, direction) + 1 != index) {
                            line--;
                        }
                    }
                    // A line below 0 means nothing comes before; otherwise the range is built the
                    // same way as in getFollowingRange.
                    if (line >= 0) {
                        return getRange(resolveOffset(line, TextSegmenter.rtlDirection), resolveOffset(line, direction) + 1);
                    }
                }
                return null;
        }
    }

    /**
     * Treats offset as a line number: returns that line's start when direction differs from the
     * paragraph direction at the start, and otherwise getLineEnd(offset, false) - 1. For a
     * left-to-right paragraph, Rtl gives the line start and Ltr gives the last offset before the
     * line end.
     */
    public int resolveOffset(int offset, TextDirection direction) {
        TextLayout layout = (TextLayout) this.delegate;
        if (layout == null) {
            ObjectsUtil.throwUninitialized("layoutResult");
            throw null;
        }
        int lineStart = layout.getLineStart(offset);
        TextLayout layout1 = (TextLayout) this.delegate;
        if (layout1 == null) {
            ObjectsUtil.throwUninitialized("layoutResult");
            throw null;
        }
        TextDirection textDirection = layout1.getParagraphDirection(lineStart);
        TextLayout layout2 = (TextLayout) this.delegate;
        if (direction != textDirection) {
            if (layout2 == null) {
                ObjectsUtil.throwUninitialized("layoutResult");
                throw null;
            }
            return layout2.getLineStart(offset);
        }
        if (layout2 == null) {
            ObjectsUtil.throwUninitialized("layoutResult");
            throw null;
        }
        return layout2.paragraphs.getLineEnd(offset, false) - 1;
    }

    /**
     * Both branches store the text and pass it to delegate, which is cast to BreakIterator
     * whatever the kind; ranges from kinds 0 and 1 index into this string.
     */
    public void setText(String str) {
        switch (this.kind) {
            case 0: {
                this.text = str;
                BreakIterator breakIterator = (BreakIterator) this.delegate;
                if (breakIterator == null) {
                    ObjectsUtil.throwUninitialized("impl");
                    throw null;
                }
                breakIterator.setText(str);
                return;
            }
            default: {
                this.text = str;
                BreakIterator breakIterator = (BreakIterator) this.delegate;
                if (breakIterator == null) {
                    ObjectsUtil.throwUninitialized("impl");
                    throw null;
                }
                breakIterator.setText(str);
                return;
            }
        }
    }

    /**
     * True when a letter or digit comes before index and index is either the text end or not on a
     * letter or digit; in "ab c", 2 and 4 are word ends and 1 and 3 are not.
     */
    public boolean isWordEnd(int index) {
        return index > 0 && isWordCharAt(index - 1) && (index == getText().length() || !isWordCharAt(index));
    }

    /**
     * Indices out of range count as non-word characters, so callers can test index - 1 and the
     * text end without bounds checks; codePointAt judges a high surrogate by its full code point.
     */
    public boolean isWordCharAt(int index) {
        if (index >= 0 && index < getText().length()) {
            return Character.isLetterOrDigit(getText().codePointAt(index));
        }
        return false;
    }
}
