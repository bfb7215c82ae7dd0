/*
 * Filters text entering a TextView through the shared EmojiProcessor, choosing what to do by its
 * load state. In state 1 the text is processed at once. In states 0 and 3 a lazily made
 * FilterInitCallback is registered and the text passes unchanged. Any other state, and edit mode,
 * also pass it unchanged.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class TextInputFilter implements InputFilter {
    public FilterInitCallback spanController;
    public final TextView textView;

    public TextInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        if (this.textView.isInEditMode()) {
            return charSequence;
        }
        int loadState = EmojiProcessor.get().getLoadState();
        if (loadState != 0) {
            if (loadState != 1) {
                if (loadState != 3) {
                    return charSequence;
                }
            } else if (dend == 0 && dstart == 0 && dest.length() == 0 && charSequence == this.textView.getText()) {
                return charSequence;
            } else {
                if (charSequence == null) {
                    return charSequence;
                }
                // Only the start..end slice is processed; for example, start 2 and end 5 on
                // "abcdefg" give "cde".
                if (start != 0 || end != charSequence.length()) {
                    charSequence = charSequence.subSequence(start, end);
                }
                return EmojiProcessor.get().process(0, charSequence.length(), 0, charSequence);
            }
        }
        EmojiProcessor processor = EmojiProcessor.get();
        if (this.spanController == null) {
            this.spanController = new FilterInitCallback(this.textView, this);
        }
        processor.registerInitCallback(this.spanController);
        return charSequence;
    }
}
