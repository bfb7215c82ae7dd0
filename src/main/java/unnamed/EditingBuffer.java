package unnamed;

/**
 * The text being edited with its selection and composition, which edit commands change in turn.
 * A composition start of -1 means there is no composition.
 */
public final class EditingBuffer {
    public final Object gapBuffer;
    public int selectionStart;
    public int selectionEnd;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public EditingBuffer(String text, long selection) {
        this.gapBuffer = new GapBuffer(text);
        this.selectionStart = TextRange.getMin(selection);
        this.selectionEnd = TextRange.getMax(selection);
    }

    public TextRange getComposition() {
        if (compositionStart == -1) {
            return null;
        }
        return new TextRange(OffsetPacker.pack(compositionStart, compositionEnd));
    }
}
