/*
 * Gathers static argument, state, index and null checks with helpers that cut an AnnotatedText
 * around a TextFieldValue's selection, plus a measure request on a Compose LayoutNode.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public abstract class Preconditions3 {

    public static void checkArgument(String str, boolean expression) {
        if (!expression) {
            CoroutineErrors.throwIllegalArgument(str);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            MultiTypeHandler.throwIllegalArgument();
        }
    }

    /**
     * Valid indexes run from 0 up to but not including i2; when i2 is 0, every index fails.
     */
    public static void checkIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException();
        }
    }

    public static void checkTrue(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
    }

    public static final AnnotatedText getSelectedText(TextFieldValue textFieldValue) {
        AnnotatedText annotatedString = textFieldValue.annotatedText;
        long j = textFieldValue.selection;
        annotatedString.getClass();
        // Uses the selection's min and max, so a reversed selection gives the same text and a
        // collapsed one gives empty text.
        return (AnnotatedText) annotatedString.subSequence(TextRange.getMin(j), TextRange.getMax(j));
    }

    public static final AnnotatedText getTextAfter(TextFieldValue textFieldValue, int i) {
        AnnotatedText annotatedString = textFieldValue.annotatedText;
        long j = textFieldValue.selection;
        // The end is clamped to the text length: with length 10, selection end 8 and i of 5, the
        // result covers 8 to 10.
        return (AnnotatedText) annotatedString.subSequence(TextRange.getMax(j), Math.min(TextRange.getMax(j) + i, textFieldValue.annotatedText.text.length()));
    }

    public static final AnnotatedText getTextBefore(TextFieldValue textFieldValue, int i) {
        AnnotatedText annotatedString = textFieldValue.annotatedText;
        long j = textFieldValue.selection;
        // The start is clamped at 0: selection start 3 and i of 5 give the range 0 to 3.
        return (AnnotatedText) annotatedString.subSequence(Math.max(0, TextRange.getMin(j) - i), TextRange.getMin(j));
    }

    public static final void requestMeasure(LayoutNode layoutNode) {
        // Compose's requireOwner(layoutNode).onRequestMeasure(layoutNode) with its defaults.
        layoutNode.getOwner$ui_release().onRequestMeasure(layoutNode, false, false, true);
    }
}
