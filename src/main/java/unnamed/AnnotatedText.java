/*
 * Wraps a String as a CharSequence and hands length, charAt and toString straight to it.
 */
package unnamed;

/**
 * The text of a text field value. Two are equal when their text is.
 */
public final class AnnotatedText implements CharSequence {
    public final String text;

    public AnnotatedText(String text) {
        this.text = text;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // A slice stays an AnnotatedText, so it compares equal to one built from the same
        // substring.
        return new AnnotatedText(text.substring(start, end));
    }

    @Override
    public boolean equals(Object other) {
        // A String with the same characters is not equal, and hashCode uses the text's hash, so
        // equal values hash alike.
        return other instanceof AnnotatedText && text.equals(((AnnotatedText) other).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
