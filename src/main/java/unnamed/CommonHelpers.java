/*
 * Static helpers in several unrelated groups: string building with StringBuilder, int codes mapped
 * to and from state names, thin readers over the Config behind a CameraX ReadableConfig, bit-flag
 * and arithmetic combiners, and two helpers that pass resolved string resources to
 * AppHelper.showShortToast. The methods share no state and need no call order; each works only on
 * its arguments, and three of them return a StringBuilder so callers can keep appending.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;


import java.util.Set;

/**
 * Static helpers. Cut (no built code calls them; their libraries are not served): BidMachine's
 * SafeExecutable/SafeRunnable runners and its media3 copy's subtitle parsing helpers, and
 * submitRequest (its request queue types exist nowhere).
 */
public abstract class CommonHelpers {
   /**
    * The class is appended through Class.toString, so the text reads like "prefix class a.b.C",
    * not the bare name.
    */
   public static String concatClassName(Class cls, String p_name) {
      return new StringBuilder(p_name).append(cls).toString();
   }

   public static String appendCanonicalName(Class cls, StringBuilder sb) {
      sb.append(cls.getCanonicalName());
      return sb.toString();
   }

   /**
    * Returns the builder rather than a String: p_fmt, then p_idx, then p_label, ready for more
    * appends.
    */
   public static StringBuilder startBuilderWithInt(int p_idx, String p_fmt, String p_label) {
      return new StringBuilder(p_fmt).append(p_idx).append(p_label);
   }

   public static StringBuilder startBuilderWithLong(long p_removed, String p_fmt, String p_label) {
      return new StringBuilder(p_fmt).append(p_removed).append(p_label);
   }

   public static StringBuilder newStringBuilder(String p_name) {
      return new StringBuilder().append(p_name);
   }

   /**
    * p_label is the log tag; the message is p_fmt followed by p_idx.
    */
   public static void logWarning(int p_idx, String p_fmt, String p_label) {
      StringBuilder sb = new StringBuilder(p_fmt);
      sb.append(p_idx);
      Log.w(p_label, sb.toString());
   }

   /**
    * The resource id is resolved against the service itself, so p_service also serves as the
    * Context.
    */
   public static void announceResource(ServiceAppAccessibility p_service, int p_resId) {
      AppHelper.showShortToast(p_service, p_service.getString(p_resId));
   }

   public static boolean isNotNull(kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue p_tr) {
      return p_tr != null;
   }

   // Maps the 1-based restore state to its name.
   public static String restoreStateToString(int p_stMask) {
      // Only 1, 2 and 3 have names; any other value throws a NullPointerException, because null is
      // what gets thrown.
      if (p_stMask != 1) {
         if (p_stMask != 2) {
            if (p_stMask != 3) {
               throw null;
            }
            return "APPLIED";
         }
         return "STAGED";
      }
      return "NONE";
   }

   /**
    * Outside 1 to 3 this returns the four-letter text "null", not a null reference.
    */
   public static String operationTypeToString(int p_compNo) {
      if (p_compNo != 1) {
         if (p_compNo != 2) {
            if (p_compNo != 3) {
               return "null";
            }
            return "REMOVING";
         }
         return "ADDING";
      }
      return "NONE";
   }

   /**
    * Codes 1 to 4 map to REMOVED, VISIBLE, GONE and INVISIBLE; anything else returns the text
    * "null".
    */
   public static String operationStateToString(int p_rowNo) {
      if (p_rowNo != 1) {
         if (p_rowNo != 2) {
            if (p_rowNo != 3) {
               if (p_rowNo != 4) {
                  return "null";
               }
               return "INVISIBLE";
            }
            return "GONE";
         }
         return "VISIBLE";
      }
      return "REMOVED";
   }

   // Inverse of restoreStateToString; 0 is returned only after the error helpers were called.
   public static int restoreStateFromString(String p_svc) {
      // Matching is exact and case-sensitive, so "staged" falls through to the error path.
      if (p_svc != null) {
         if (p_svc.equals("NONE")) {
            return 1;
         }
         if (p_svc.equals("STAGED")) {
            return 2;
         }
         if (p_svc.equals("APPLIED")) {
            return 3;
         }
         Logger3.error("No enum constant com.obvania.buttonmaster.help.RestoreStateMgr.RestoreState.".concat(p_svc));
         return 0;
      }
      kotlin.jvm.internal.Intrinsics.throwJavaNpe("Name is null");
      return 0;
   }

   /**
    * This and the config helpers below all go through getConfig(), so they see the same options as
    * the ReadableConfig itself.
    */
   public static boolean configContains(ReadableConfig src, Config.Option key) {
      return src.getConfig().containsOption(key);
   }

   public static Config.OptionPriority getConfigValue(ReadableConfig param1, Config.Option param2) {
      return param1.getConfig().getOptionPriority(param2);
   }

   public static Set getConfigSet(ReadableConfig param1, Config.Option param2) {
      return param1.getConfig().getPriorities(param2);
   }

   public static Set getConfigKeys(ReadableConfig param1) {
      return param1.getConfig().listOptions();
   }

   public static void setSliderValue(Slider.OnChangeListener p_evt, Slider p_tr, float p_offset, boolean p_properties) {
      p_evt.onValueChange(p_tr, p_offset, p_properties);
   }

   public static Object getConfigObject(ReadableConfig p_engine, Config.Option p_cookie) {
      return p_engine.getConfig().retrieveOption(p_cookie);
   }

   /**
    * This reads rather than writes: value is handed back when the config has no entry for key.
    */
   public static Object setConfigObject(ReadableConfig source, Config.Option key, Object value) {
      return source.getConfig().retrieveOption(key, value);
   }

   /**
    * Reads key as stored at the given priority instead of the option's effective value.
    */
   public static Object setConfigValue(ReadableConfig p_projc, Config.Option p_id, Config.OptionPriority p_property_value) {
      return p_projc.getConfig().retrieveOptionWithPriority(p_id, p_property_value);
   }

   /**
    * Bit 128 is always set, whatever the inputs; for example 1, 2 and 4 give 135.
    */
   public static int combineFlags3(int flags, int options, int mask) {
      return flags|options|mask|128;
   }

   public static int combineFlags4(int flags, int options, int mask, int flags1) {
      return flags|options|mask|128|flags1;
   }

   /**
    * Only the low three bits count: with p_avail 12 (low bits 4) the result is true, and with 11
    * (low bits 3) it is true only when p_n is set.
    */
   public static boolean shouldAnimateExit(int p_avail, boolean p_n) {
      int low = p_avail&7;
      boolean result;
      if (low != 4 && (!p_n || low != 3)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Integer arithmetic, multiplied before divided: 7, 3, 2, 1 gives 21/2 = 10, plus 1 = 11.
    */
   public static int scaleWithOffset(int flags, int mask, int size, int offset) {
      return flags*mask/size+offset;
   }

   /**
    * For example 2, 1, 3, 4, 5 gives ((2+1)*3+4)*5 = 13*5 = 65.
    */
   public static int computeScaledSum(int max, int offset, int steps, int offset1, int difference2) {
      return ((max+offset)*steps+offset1)*difference2;
   }

   /**
    * capacity only presizes the builder; the text is format followed by startOffset.
    */
   public static String formatWithCapacity(int capacity, int startOffset, String format) {
      return new StringBuilder(capacity).append(format).append(startOffset).toString();
   }

   public static String concatInt(int p_value, String p_pkg) {
      return new StringBuilder(p_pkg).append(p_value).toString();
   }

   public static String concatLong(long p_index, String p_label, String p_id) {
      return new StringBuilder(p_label).append(p_index).append(p_id).toString();
   }

   public static int combineFlagsAlt(int p_value, int p_ars, int p_newSearchWidth, int p_si) {
      return p_value|p_ars|p_newSearchWidth|128|p_si;
   }

   /**
    * 1, 2 and 3 give false; 4 and 5 give true; any other value throws a NullPointerException.
    */
   public static boolean isFinalState(int p_ft) {
      boolean finalState = true;
      boolean result;
      if (p_ft != 1 && p_ft != 2 && p_ft != 3) {
         if (p_ft != 4) {
            if (p_ft != 5) {
               throw null;
            }
         } else {
            return finalState;
         }
      } else {
         result = false;
         return result;
      }

      // Reached only for 5, which falls out of the inner checks.
      result = finalState;
      return result;
   }

   /** A system action (gesture or global action) could not run: a short toast names it. */
   public static void showActionFailed(android.content.Context context, int actionNameRes) {
      // The text reads as the action name, a colon, then the "not supported" message.
      AppHelper.showShortToast(context, context.getString(actionNameRes) + ": " + context.getString(StringResourceIds.lec_system_action_not_support));
   }
}
