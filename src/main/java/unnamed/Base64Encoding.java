/*
 * Base64 codec built on BaseEncodingBase. encodeTo turns each three input bytes into four alphabet
 * characters taken from 6-bit slices and hands any shorter remainder to encodeTail. decode
 * reverses this after trimming padding and checking the remaining length. The two constructors
 * share one check that the alphabet has exactly 64 characters.
 */
package unnamed;

import com.google.common.io.BaseEncoding$DecodingException;

import java.io.IOException;

public final class Base64Encoding extends BaseEncodingBase
{
  public Base64Encoding(String name, String alphabetChars)
  {
    // Pads with '=' by default; delegating here means the 64-character check in the other
    // constructor also applies.
    this(new Alphabet(name, alphabetChars.toCharArray()), Character.valueOf('='));
  }

  @Override
  public final int decode(byte[] target, CharSequence chars)
    throws BaseEncoding$DecodingException
  {
    chars = trimPadding(chars);
    // After trimPadding, rejects any length whose remainder per chunk the alphabet marks as
    // invalid, before any byte of target is written.
    if (!alphabet.validPadding[(chars.length() % alphabet.charsPerChunk)])
    {
      throw new BaseEncoding$DecodingException("Invalid input length " + chars.length());
    }
    int count = 0;
    // Each pass reads up to four characters: two give one byte, three give two and four give
    // three. The return value is the number of bytes written, so target must already be large
    // enough.
    for (int index = 0; index < chars.length(); )
    {
      int i2 = alphabet.decode(chars.charAt(index++)) << 18;
      int i3 = alphabet.decode(chars.charAt(index++)) << 12;
      int i1 = (i2 | i3);
      target[count++] = ((byte)(i1 >>> 16));
      if (index < chars.length())
      {
        i3 = alphabet.decode(chars.charAt(index++)) << 6;
        i1 |= i3;
        target[count++] = ((byte)(i1 >>> 8 & 0xFF));
        if (index < chars.length())
        {
          i1 |= alphabet.decode(chars.charAt(index++));
          i1 &= 0xFF;
          target[count++] = ((byte)i1);
        }
      }
    }
    return count;
  }

  @Override
  public final void encodeTo(StringBuilder builder, byte[] bytes, int length)
    throws IOException
  {
    int next = 0;
    int i = 0;
    Preconditions4.checkPositionIndexes(0, length, bytes.length);
    while (true)
    {
      // Full groups stop once fewer than three bytes remain; for length 5 the loop encodes bytes 0
      // to 2, then passes the last 2 bytes to encodeTail.
      if (i > length - 3)
      {
        if (i < length)
          encodeTail(builder, bytes, i, length - i);
        return;
      }
      int k = (bytes[(i++)] & 0xFF) << 16;
      k |= (bytes[(i++)] & 0xFF) << 8;
      next = i + 1;
      k |= bytes[i] & 0xFF;
      ((Appendable) builder).append(alphabet.chars[(k >>> 18)]);
      ((Appendable) builder).append(alphabet.chars[(k >>> 12 & 0x3F)]);
      ((Appendable) builder).append(alphabet.chars[(k >>> 6 & 0x3F)]);
      ((Appendable) builder).append(alphabet.chars[(k & 0x3F)]);
      i = next;
    }
  }

  @Override
  public final BaseEncodingBase withAlphabet(Alphabet alphabet, Character padChar)
  {
    return new Base64Encoding(alphabet, padChar);
  }

  public Base64Encoding(Alphabet alphabet, Character padding)
  {
    super(alphabet, padding);
    Preconditions4.checkArgument(alphabet.chars.length == 64);
  }
}
