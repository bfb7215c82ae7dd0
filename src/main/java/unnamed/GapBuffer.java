package unnamed;

/**
 * Text kept as one char array with a gap at the edit point, so that typing at the same place
 * moves no characters. The gap lies between gapStart and gapEnd.
 */
public final class GapBuffer {
    public char[] buffer;
    public int gapStart;
    public int gapEnd;

    public GapBuffer(String text) {
        buffer = new char[Math.max(16, text.length() * 2)];
        text.getChars(0, text.length(), buffer, 0);
        gapStart = text.length();
        gapEnd = buffer.length;
    }

    public int length() {
        return buffer.length - (gapEnd - gapStart);
    }

    public char get(int index) {
        return index < gapStart ? buffer[index] : buffer[index - gapStart + gapEnd];
    }

    /** Replaces the chars from start to end with text, moving the gap there first. */
    public void replace(int start, int end, String text) {
        moveGap(start);
        // The replaced chars are taken into the gap.
        gapEnd += end - start;
        int needed = text.length();
        if (gapEnd - gapStart < needed) {
            int tail = buffer.length - gapEnd;
            char[] grown = new char[Math.max(buffer.length * 2, length() + needed + 16)];
            System.arraycopy(buffer, 0, grown, 0, gapStart);
            System.arraycopy(buffer, gapEnd, grown, grown.length - tail, tail);
            buffer = grown;
            gapEnd = grown.length - tail;
        }
        text.getChars(0, needed, buffer, gapStart);
        gapStart += needed;
    }

    private void moveGap(int index) {
        if (index < gapStart) {
            int count = gapStart - index;
            System.arraycopy(buffer, index, buffer, gapEnd - count, count);
            gapStart -= count;
            gapEnd -= count;
        } else if (index > gapStart) {
            int count = index - gapStart;
            System.arraycopy(buffer, gapEnd, buffer, gapStart, count);
            gapStart += count;
            gapEnd += count;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(length());
        sb.append(buffer, 0, gapStart);
        sb.append(buffer, gapEnd, buffer.length - gapEnd);
        return sb.toString();
    }
}
