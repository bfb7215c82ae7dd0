/*
 * Stateless static helpers in three groups. Some convert text units, colors and locale lists into
 * Android spans on a Spannable, one inverts a 4x4 float matrix, and two map characters and token
 * bytes for JSON-style tokens. Each span setter adds at most one span over start to end, and adds
 * nothing for an unspecified value or an unhandled unit.
 */
package unnamed;

import android.os.Build;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class TextSpanUtils {
   public static final byte charToByte(char c) {
      byte result;
      // Characters below 126 index the token table, so it needs at least 126 entries; 126 and
      // above give 0, and since char is unsigned no index is negative.
      if (c < 126) {
         result = TokenTable.charTokens[c];
      } else {
         result = 0;
      }

      return result;
   }

   public static final boolean invertMatrix4x4(float[] src, float[] dest) {
      boolean inverted;
      // Both arrays need 16 entries; otherwise false is returned and dest is left untouched.
      if (src.length >= 16 && dest.length >= 16) {
         inverted = true;
      } else {
         inverted = false;
      }

      if (!inverted) {
         return false;
      } else {
         float m00 = src[0];
         float m01 = src[1];
         float m02 = src[2];
         float m03 = src[3];
         float m10 = src[4];
         float m11 = src[5];
         float m12 = src[6];
         float m13 = src[7];
         float m20 = src[8];
         float m21 = src[9];
         float m22 = src[10];
         float m23 = src[11];
         float m30 = src[12];
         float m31 = src[13];
         float m32 = src[14];
         float m33 = src[15];
         // b00 to b05 are the 2x2 determinants of the first two groups of four, and b06 to b11
         // those of the last two; det pairs them up, and each dest entry is a cofactor times
         // 1/det. All inputs are copied to locals first, so dest may be the same array as src.
         float b00 = m00 * m11 - m01 * m10;
         float b01 = m00 * m12 - m02 * m10;
         float b02 = m00 * m13 - m03 * m10;
         float b03 = m01 * m12 - m02 * m11;
         float b04 = m01 * m13 - m03 * m11;
         float b05 = m02 * m13 - m03 * m12;
         float b06 = m20 * m31 - m21 * m30;
         float b07 = m20 * m32 - m22 * m30;
         float b08 = m20 * m33 - m23 * m30;
         float b09 = m21 * m32 - m22 * m31;
         float b10 = m21 * m33 - m23 * m31;
         float b11 = m22 * m33 - m23 * m32;
         float det = b00 * b11 - b01 * b10 + b02 * b09 + b03 * b08 - b04 * b07 + b05 * b06;
         // Only an exact zero counts as singular, and on false dest is unchanged; a near-zero det
         // still inverts, giving very large values. For the identity, b00 = b11 = 1, det = 1, and
         // dest becomes the identity.
         if (det == 0.0F) {
            inverted = false;
         } else {
            float invDet = 1.0F / det;
            dest[0] = (m11 * b11 - m12 * b10 + m13 * b09) * invDet;
            dest[1] = (-m01 * b11 + m02 * b10 - m03 * b09) * invDet;
            dest[2] = (m31 * b05 - m32 * b04 + m33 * b03) * invDet;
            dest[3] = (-m21 * b05 + m22 * b04 - m23 * b03) * invDet;
            dest[4] = (-m10 * b11 + m12 * b08 - m13 * b07) * invDet;
            dest[5] = (m00 * b11 - m02 * b08 + m03 * b07) * invDet;
            dest[6] = (-m30 * b05 + m32 * b02 - m33 * b01) * invDet;
            dest[7] = (m20 * b05 - m22 * b02 + m23 * b01) * invDet;
            dest[8] = (m10 * b10 - m11 * b08 + m13 * b06) * invDet;
            dest[9] = (-m00 * b10 + m01 * b08 - m03 * b06) * invDet;
            dest[10] = (m30 * b04 - m31 * b02 + m33 * b00) * invDet;
            dest[11] = (-m20 * b04 + m21 * b02 - m23 * b00) * invDet;
            dest[12] = (-m10 * b09 + m11 * b07 - m12 * b06) * invDet;
            dest[13] = (m00 * b09 - m01 * b07 + m02 * b06) * invDet;
            dest[14] = (-m30 * b03 + m31 * b01 - m32 * b00) * invDet;
            dest[15] = (m20 * b03 - m21 * b01 + m22 * b00) * invDet;
            inverted = true;
         }

         return inverted;
      }
   }

   public static final float toPx(long textUnit, float fontSize, UnitConverter converter) {
      long type = Bits.unitType(textUnit);
      float result;
      // sp unit
      if (UnitArray.isSame(type, 4294967296L)) {
         // Above a font scale of 1.05, the size is textUnit's value over spSize's value times
         // fontSize: 16 over 8 times 20 gives 40. Otherwise converter.toDp converts the unit
         // directly.
         if ((double) converter.getFontScale() > 1.05) {
            long spSize = converter.toSpSize(fontSize);
            result = Bits.unitValue(textUnit) / Bits.unitValue(spSize) * fontSize;
         } else {
            result = converter.toDp(textUnit);
         }
      // em unit
      } else if (UnitArray.isSame(type, 8589934592L)) {
         // For example, 1.5em with fontSize 20 gives 30; any other unit type gives NaN.
         result = Bits.unitValue(textUnit) * fontSize;
      } else {
         result = Float.NaN;
      }

      return result;
   }

   public static final void setColorSpan(Spannable spannable, long color, int start, int end) {
      // 16 marks an unspecified color
      if (color != 16L) {
         spannable.setSpan(new ForegroundColorSpan(ColorUtils2.toArgb(color)), start, end, 33);
      }
   }

   public static final void setFontSizeSpan(Spannable spannable, long textUnit, UnitConverter converter, int start, int end) {
      long type = Bits.unitType(textUnit);
      if (UnitArray.isSame(type, 4294967296L)) {
         // Sp sizes become an AbsoluteSizeSpan of the converted value rounded to an int, with dip
         // false so the size is in pixels; unlike toPx, there is no font-scale branch here.
         spannable.setSpan(new AbsoluteSizeSpan(ColorUtil.roundToInt(converter.toDp(textUnit)), false), start, end, 33);
      } else {
         if (UnitArray.isSame(type, 8589934592L)) {
            // Em sizes scale relative to the surrounding text; any other unit type adds no span.
            spannable.setSpan(new RelativeSizeSpan(Bits.unitValue(textUnit)), start, end, 33);
         }

      }
   }

   public static final void setLocaleSpan(Spannable spannable, TextLocaleList localeList, int start, int end) {
      if (localeList != null) {
         List targets = localeList.locales;
         LocaleSpan localeSpan;
         // From API 24 every locale goes into one LocaleList. Older LocaleSpan takes a single
         // Locale, so only the first is used, or the current default's first when the list is
         // empty.
         if (Build.VERSION.SDK_INT >= 24) {
            // sizeOrDefault only sets the initial capacity; the loop body is empty because the add
            // happens in the update clause.
            ArrayList destination = new ArrayList(CollectionUtils.sizeOrDefault(localeList, 10));
            for (Iterator iterator = targets.iterator(); iterator.hasNext(); destination.add(((TextLocale) iterator.next()).platformLocale)) {
               ;
            }

            Locale[] localeArray = (Locale[]) (destination.toArray(new Locale[0]));
            localeSpan = Api24Impl.newLocaleSpan(Api24Impl.newLocaleList(Arrays.copyOf(localeArray, localeArray.length)));
         } else {
            TextLocale locale;
            if (targets.isEmpty()) {
               locale = LocaleDefaults.INSTANCE.current().first();
            } else {
               locale = localeList.first();
            }

            localeSpan = new LocaleSpan(locale.platformLocale);
         }

         spannable.setSpan(localeSpan, start, end, 33);
      }
   }

   public static final String describeToken(byte token) {
      String description;
      // Codes not listed here, such as 0 and 3, fall through to "valid token".
      if (token == 1) {
         description = "quotation mark '\"'";
      } else if (token == 2) {
         description = "string escape sequence '\\'";
      } else if (token == 4) {
         description = "comma ','";
      } else if (token == 5) {
         description = "colon ':'";
      } else if (token == 6) {
         description = "start of the object '{'";
      } else if (token == 7) {
         description = "end of the object '}'";
      } else if (token == 8) {
         description = "start of the array '['";
      } else if (token == 9) {
         description = "end of the array ']'";
      } else if (token == 10) {
         description = "end of the input";
      } else if (token == 127) {
         description = "invalid token";
      } else {
         description = "valid token";
      }

      return description;
   }
}
