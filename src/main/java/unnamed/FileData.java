/*
 * Holds a file name and its raw bytes as a value. Equality, hashing and the text form all compare
 * or print the byte array element by element, not the array reference.
 */
package unnamed;

import java.util.Arrays;

public final class FileData extends FileSource3 {
    public final String filename;
    public final byte[] contents;

    public FileData(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FileSource3)) return false;
        FileData other = (FileData) o;
        if (!filename.equals(other.filename)) return false;
        byte[] otherContents = other instanceof FileData ? ((FileData) other).contents : other.contents;
        if (!Arrays.equals(contents, otherContents)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts at 1, and for each field multiplies by 1000003 and XORs in that field's hash.
        // Arrays.hashCode keeps it consistent with the Arrays.equals check in equals: two
        // instances with equal names and equal bytes hash alike.
        int hash = 1;
        hash = (hash * 1000003) ^ filename.hashCode();
        return (hash * 1000003) ^ Arrays.hashCode(contents);
    }

    @Override
    public final String toString() {
        return "File{filename=" + filename + ", contents=" + Arrays.toString(contents) + "}";
    }
}
