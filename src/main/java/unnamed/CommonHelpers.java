package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;

import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.extractor.text.CuesWithTimingSubtitle;
import io.bidmachine.media3.extractor.text.SubtitleParser;
import io.bidmachine.util.SafeExecutable;
import io.bidmachine.util.SafeRunnable;

import java.util.Set;

public abstract class CommonHelpers {
   public static String concatClassName(Class cls, String p_name) {
      return new StringBuilder(p_name).append(cls).toString();
   }

   public static String appendCanonicalName(Class cls, StringBuilder sb) {
      sb.append(cls.getCanonicalName());
      return sb.toString();
   }

   public static StringBuilder startBuilderWithInt(int p_idx, String p_fmt, String p_label) {
      return new StringBuilder(p_fmt).append(p_idx).append(p_label);
   }

   public static StringBuilder startBuilderWithLong(long p_removed, String p_fmt, String p_label) {
      return new StringBuilder(p_fmt).append(p_removed).append(p_label);
   }

   public static StringBuilder newStringBuilder(String p_name) {
      return new StringBuilder().append(p_name);
   }

   public static void logWarning(int p_idx, String p_fmt, String p_label) {
      StringBuilder sb = new StringBuilder(p_fmt);
      sb.append(p_idx);
      Log.w(p_label, sb.toString());
   }

   public static void announceResource(ServiceAppAccessibility p_service, int p_resId) {
      p_service.showMessage(p_service.getString(p_resId));
   }

   public static boolean isNotNull(ValueHolder p_tr) {
      return p_tr != null;
   }

   // Maps the 1-based restore state to its name.
   public static String restoreStateToString(int p_stMask) {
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
      NullGuard.fail("Name is null");
      return 0;
   }

   public static boolean configContains(ConfigProvider src, ItemHolder2 key) {
      return src.getConfig().containsOption(key);
   }

   public static void executeSafely(SafeExecutable settings, Object action) {
      try {
         settings.onExecute(action);
      } catch (Throwable e) {
         try {
            settings.onThrows(e);
         } catch (Throwable ignored) {
            // Failures of the error handler itself are ignored.
         }
      }
   }

   public static void applyConfigUpdate(ConfigProvider source, ActionHandler3 dest) {
      source.getConfig().apply(dest);
   }

   public static ConfigValue getConfigValue(ConfigProvider param1, ItemHolder2 param2) {
      return param1.getConfig().getConfigValue(param2);
   }

   public static Set getConfigSet(ConfigProvider param1, ItemHolder2 param2) {
      return param1.getConfig().getConfigSet(param2);
   }

   public static Set getConfigKeys(ConfigProvider param1) {
      return param1.getConfig().getConfigKeys();
   }

   public static void setSliderValue(Slider.OnChangeListener p_evt, Slider p_tr, float p_offset, boolean p_properties) {
      p_evt.onValueChange(p_tr, p_offset, p_properties);
   }

   public static void parseSubtitle(SubtitleParser p_subtitleParser, byte[] p_data, SubtitleParser.OutputOptions p_outputOptions, Consumer p_c) {
      p_subtitleParser.parse(p_data, 0, p_data.length, p_outputOptions, p_c);
   }

   public static CuesResult parseCuesWithTiming(ExtractorParser p_modifier, byte[] p_data, int p_size) {
      ListBuilder builder = ImmutableList.builder();
      p_modifier.parse(p_data, 0, p_size, new ListAddConsumer(builder, 1));
      return new CuesResult(builder.build());
   }

   public static CuesWithTimingSubtitle parseSubtitleCues(SubtitleParser p_subtitleParser, byte[] p_data, int p_from, int p_to) {
      ListBuilder builder = ImmutableList.builder();
      p_subtitleParser.parse(p_data, p_from, p_to, SubtitleParser.OutputOptions.ALL, new ListAddConsumer(builder, 0));
      return new CuesWithTimingSubtitle(builder.build());
   }

   public static Object getConfigObject(ConfigProvider p_engine, ItemHolder2 p_cookie) {
      return p_engine.getConfig().retrieveOption(p_cookie);
   }

   public static Object setConfigObject(ConfigProvider source, ItemHolder2 key, Object value) {
      return source.getConfig().retrieveOptionOrDefault(key, value);
   }

   public static Object setConfigValue(ConfigProvider p_projc, ItemHolder2 p_id, ConfigValue p_property_value) {
      return p_projc.getConfig().retrieveOptionWithValue(p_id, p_property_value);
   }

   public static void runSafely(SafeRunnable p_preference) {
      try {
         p_preference.onRun();
      } catch (Throwable e) {
         try {
            p_preference.onThrows(e);
         } catch (Throwable ignored) {
            // Failures of the error handler itself are ignored.
         }
      }
   }

   public static final void applyViewVisibility(int p_graphId, View p_rm) {
      int state = Ordinals.of(p_graphId);
      if (state != 0) {
         if (state != 1) {
            if (state != 2) {
               if (state == 3) {
                  if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                     Log.v("FragmentManager", "SpecialEffectsController: Setting view " + p_rm + " to INVISIBLE");
                  }
                  p_rm.setVisibility(4);
               }
            } else {
               if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                  Log.v("FragmentManager", "SpecialEffectsController: Setting view " + p_rm + " to GONE");
               }
               p_rm.setVisibility(8);
            }
         } else {
            if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
               Log.v("FragmentManager", "SpecialEffectsController: Setting view " + p_rm + " to VISIBLE");
            }
            p_rm.setVisibility(0);
         }
      } else {
         ViewParent parent = p_rm.getParent();
         ViewGroup container;
         if (parent instanceof ViewGroup) {
            container = (ViewGroup)parent;
         } else {
            container = null;
         }
         if (container != null) {
            if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
               StringBuilder sb = new StringBuilder("SpecialEffectsController: Removing view ");
               sb.append(p_rm);
               sb.append(" from container ");
               sb.append(container);
               Log.v("FragmentManager", sb.toString());
            }

            container.removeView(p_rm);
         }
      }
   }

   public static int combineFlags3(int flags, int options, int mask) {
      return flags|options|mask|128;
   }

   public static int combineFlags4(int flags, int options, int mask, int flags1) {
      return flags|options|mask|128|flags1;
   }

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

   public static int scaleWithOffset(int flags, int mask, int size, int offset) {
      return flags*mask/size+offset;
   }

   public static int computeScaledSum(int max, int offset, int steps, int offset1, int difference2) {
      return ((max+offset)*steps+offset1)*difference2;
   }

   public static Task submitRequest(Class type, String text, String token, int port, RequestQueue method) {
      return method.submit(new SubmitRequest(type, text, token, port));
   }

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

      result = finalState;
      return result;
   }

   /** A system action (gesture or global action) could not run: a short toast names it. */
   public static void showActionFailed(android.content.Context context, int actionNameRes) {
      AppHelper.showShortToast(context, context.getString(actionNameRes) + ": " + context.getString(StringResourceIds.lec_system_action_not_support));
   }
}
