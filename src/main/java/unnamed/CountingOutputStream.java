/*
 * An OutputStream that throws the bytes away and only adds their number to count. The mode is
 * stored, but every switch branch does the same thing.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream
{

    public final int mode;
    /**
     * A running byte total, kept as a long and updated without synchronization.
     */
    public long count;

    public CountingOutputStream(int i)
    {
        super();
        mode = i;
    }

    public final void write(byte abyte0[], int i, int j)
    {
        switch(mode)
        {
        default:
            // Rejects a bad range before counting. For example, with length 10, i=8 and j=5 the
            // end is 13 > 10, so it throws. The i + j < 0 test catches int overflow.
            if(i < 0 || i > abyte0.length || j < 0 || i + j > abyte0.length || i + j < 0)
            {
                BoundsChecks.throwIndexOutOfBounds();
                break;
            }
            count += j;
            break;

        case 0:
            if(i < 0 || i > abyte0.length || j < 0 || i + j > abyte0.length || i + j < 0)
            {
                BoundsChecks.throwIndexOutOfBounds();
                break;
            }
            count += j;
            break;

        case 1:
            if(i < 0 || i > abyte0.length || j < 0 || i + j > abyte0.length || i + j < 0)
            {
                BoundsChecks.throwIndexOutOfBounds();
                break;
            }
            count += j;
            break;
        }
    }

    public final void write(byte abyte0[])
    {
        switch(mode)
        {
        default:
            // Counts the whole array length.
            count += abyte0.length;
            break;

        case 0:
            count += abyte0.length;
            break;

        case 1:
            count += abyte0.length;
            break;
        }
    }

    public final void write(int i)
    {
        switch(mode)
        {
        default:
            // Each call counts one byte, whatever its value.
            count += 1L;
        break;

        case 0:
            count += 1L;
            break;

        case 1:
            count += 1L;
            break;
        }
    }
}
