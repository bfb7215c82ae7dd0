/*
 * Unrelated one-line helpers: string joining, small integer arithmetic, protobuf size sums, name
 * lookups for small codes, logging, and Android intent and layout setup. Each result depends only
 * on the arguments and on the objects they mutate.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.protobuf.CodedOutputStream;
import com.obvania.buttonmaster.item.ButtonItem;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

/**
 * Stateless static helpers. Cut, as nothing built calls them and they need SDKs that are not served
 * (Mintegral, AppLovin, Appodeal's shaded protobuf) or Compose ui's internal node, layer and path
 * code: sumWithUInt32Size, buildReport, appendListenerAndLog, dipToPx, combineModifiers,
 * findAncestorModifierLocal, the four intrinsic-size defaults, addRectToPath, addRoundRectToPath,
 * obtainComposition, appendFormattedAndString.
 */
public abstract class ViewUtils {
    /**
     * The component is set on intent, but only intent2 is checked, so the result says nothing
     * about intent unless both are the same object.
     */
    public static boolean setComponentAndCheckIntent(String str, String str2, Intent intent, Context context, Intent intent2) {
        intent.setComponent(new ComponentName(str, str2));
        return WindowUtils.isIntentSupported(context, intent2);
    }

    public static int divideMultiplyAdd(int i, int i2, int i3, int i4) {
        // The division runs first and truncates: (7, 2, 3, 1) gives 3, then 9, then 10; a zero
        // divisor throws ArithmeticException.
        return i / i2 * i3 + i4;
    }

    public static int sumWithInt32Size(int i, int i2, int i3, int i4) {
        // Adds the varint byte size of i to the other three values; a negative i counts as 10
        // bytes.
        return CodedOutputStream.computeInt32SizeNoTag(i) + i2 + i3 + i4;
    }

    public static int subtractScaledSum(int i, int i2, int i3, int i4) {
        // For example (2, 3, 4, 30) gives 30 - 5 * 4 = 10.
        return i4 - (i + i2) * i3;
    }

    public static String protocolName(int i) {
        // Code 1 gives TLS and 2 gives PLAINTEXT; any other code yields the literal string "null".
        return i != 1 ? i != 2 ? "null" : "PLAINTEXT" : "TLS";
    }

    public static String directionName(int i) {
        // Uses the same codes as protocolName, 1 INBOUND and 2 OUTBOUND, while getDirectionName
        // below takes 0 as inbound.
        return i != 1 ? i != 2 ? "null" : "OUTBOUND" : "INBOUND";
    }

    public static int sumWithTagSize(int i, int i2, int i3) {
        // The tag size counts the field number together with its wire type: field 15 takes 1 byte,
        // field 16 takes 2.
        return CodedOutputStream.computeTagSize(i) + i2 + i3;
    }

    public static int scaledHash(Object key, int i, int i2) {
        // A null key throws NullPointerException and overflow wraps; for example hash 10, i 1 and
        // i2 31 give 341.
        return (key.hashCode() + i) * i2;
    }

    public static String joinWithChar(char c, String str, String str2) {
        // ('/', "a", "b") gives "a/b".
        return str + c + str2;
    }

    public static String concatWithInt(int i, String str, String str2) {
        // The int comes last: (5, "x", "y") gives "xy5".
        return str + str2 + i;
    }

    public static String appendLongAndString(long j, String str, StringBuilder sb) {
        // Appends into the caller's builder, so repeated calls keep accumulating in it.
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static String concat(Object obj, String str) {
        // A null obj appends "null", while a null str throws NullPointerException.
        return new StringBuilder(str).append(obj).toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static void reportIfZero(int i, String str) {
        // Only zero triggers the report; any other value returns at once.
        if (i != 0) {
            return;
        }
        ErrorReporter.report(str);
    }

    public static void logWithInt(int i, String str, String str2) {
        // str2 goes to Logger3.log first, and str followed by i forms the second argument.
        Logger3.log(str2, new StringBuilder(str).append(i).toString());
    }

    /** Logs prefix + code under the tag (same as logWithInt). */
    public static void logWithCode(int code, String prefix, String tag) {
        logWithInt(code, prefix, tag);
    }

    public static void addRuleForSubstring(String str, int i, RelativeLayout.LayoutParams layoutParams, int i2) {
        // The anchor id is the hashCode of str from index i on, so ("btn_ok", 4) uses
        // "ok".hashCode(); an i past the length throws StringIndexOutOfBoundsException.
        layoutParams.addRule(i2, str.substring(i).hashCode());
    }

    public static void logConcat(String str, String str2, String str3) {
        // str3 goes to Logger3.log first, and str followed by str2 forms the second argument.
        Logger3.log(str3, new StringBuilder(str).append(str2).toString());
    }

    public static void addItemPair(ArrayList actions, ButtonItem toggle, int startIcon, int endIcon, int targetPager) {
        // Appends exactly two entries in order: the given item, then one built from the three
        // ints.
        actions.add(toggle);
        actions.add(ButtonItem.createFolderOrAppItem(startIcon, endIcon, targetPager));
    }

    /** The direction an HTTP/2 frame log line starts with: 0 inbound, else outbound. */
    public static String getDirectionName(int direction) {
        return direction == 0 ? "INBOUND" : "OUTBOUND";
    }
}
