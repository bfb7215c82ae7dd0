/*
 * Static helpers: a radix range check, a character comparison with optional case folding, a broad
 * whitespace test, null checks across a handler chain, and a parser that walks a big-endian font
 * table directory in a mapped buffer. The parser finds one tagged table, then one tagged record
 * inside it, and returns a MetadataTable positioned on that record. It reads through a duplicate
 * of the buffer, so the caller's position and byte order stay as they were.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

public abstract class FontUtils {
    
    public static void checkRadix(int radix) {
        // Accepts 2 through 36 inclusive; any other radix throws IllegalArgumentException with a
        // message built from the radix.
        if (radix < 2 || radix >= 37) {
            throw new IllegalArgumentException(CommonHelpers.startBuilderWithInt(radix, "radix ", " was not in valid range ").append(new ei4(2, 36, 1)).toString());
        }
    }
    
    public static boolean charsEqual(final char a, final char b, final boolean ignoreCase) {
        if (a == b) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // The two upper-case forms are compared, then the lower-case forms of those, so the pair
        // counts as equal if either mapping makes them match.
        final char uppercaseA = Character.toUpperCase(a);
        final char uppercaseB = Character.toUpperCase(b);
        return uppercaseA == uppercaseB || Character.toLowerCase(uppercaseA) == Character.toLowerCase(uppercaseB);
    }
    
    public static boolean isWhitespaceOrSpace(final char whiteSpaceChar) {
        return Character.isWhitespace(whiteSpaceChar) || Character.isSpaceChar(whiteSpaceChar);
    }
    
    public static MetadataTable readMetadataTable(final MappedByteBuffer metadataBuffer) {
        final ByteBuffer buffer = metadataBuffer.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(buffer.position() + Integer.BYTES);
        final int tablesCount = buffer.getShort() & 0xFFFF;
        // A count above 100 is treated as unreadable input.
        if (tablesCount > 100) {
            ProxyDispatcher.throwIoException("Cannot read metadata.");
            return null;
        }
        ((Buffer) buffer).position(buffer.position() + 6);
        long metadataTag = -1L;
        // Each entry is read as tag, 4 skipped bytes, unsigned 32-bit offset and 4 skipped bytes;
        // the first matching tag ends the scan and its offset is kept in metadataTag.
        for (int tableIndex = 0; tableIndex < tablesCount; ++tableIndex) {
            final int tag = buffer.getInt();
            ((Buffer) buffer).position(buffer.position() + Integer.BYTES);
            final long offset = buffer.getInt() & 0xFFFFFFFFL;
            ((Buffer) buffer).position(buffer.position() + Integer.BYTES);
            if (1835365473 == tag) {
                metadataTag = offset;
                break;
            }
        }
        if (metadataTag == -1L) {
            ProxyDispatcher.throwIoException("Cannot read metadata.");
            return null;
        }
        ((Buffer) buffer).position(buffer.position() + (int)(metadataTag - buffer.position()));
        ((Buffer) buffer).position(buffer.position() + 12);
        // After 12 header bytes comes the unsigned record count; each record is 12 bytes of tag,
        // offset relative to the table start, and an ignored int.
        final long recordsCount = buffer.getInt() & 0xFFFFFFFFL;
        for (int recordIndex = 0; recordIndex < recordsCount; ++recordIndex) {
            final int tag = buffer.getInt();
            final long dataOffset = buffer.getInt() & 0xFFFFFFFFL;
            buffer.getInt();
            if (1164798569 == tag || 1701669481 == tag) {
                ((Buffer) buffer).position((int)(dataOffset + metadataTag));
                final MetadataTable table = new MetadataTable();
                // From here reads are little-endian: the int at the record start is added to it to
                // find the root, and the int stored at the root is subtracted from the root to
                // find the vtable, whose first short is its size.
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                final int mapTableOffset = buffer.getInt(buffer.position());
                final int tablePosition = buffer.position() + mapTableOffset;
                table.buffer = buffer;
                table.position = tablePosition;
                final int vtableStart = table.vtableStart = tablePosition - buffer.getInt(tablePosition);
                table.vtableSize = ((ByteBuffer) table.buffer).getShort(vtableStart);
                return table;
            }
        }
        // Reached when no record carries either accepted tag.
        ProxyDispatcher.throwIoException("Cannot read metadata.");
        return null;
    }
    
    /**
     * Each getClass call serves only to throw NullPointerException for a null reference, covering
     * the four arguments, the provider's schema descriptor name and the collector's scope; a
     * provider that is not a SchemaProviderImpl fails the cast.
     */
    public static final void validateAndRead(final MessageHandler handler, final Receiver receiver, final SchemaProvider provider, final Collector collector) {
        handler.getClass();
        receiver.getClass();
        provider.getClass();
        collector.getClass();
        final String name = ((SchemaProviderImpl) provider).schema.descriptor.name;
        collector.getScope().getClass();
        name.getClass();
    }
}
