/*
 * Static helpers for showing input and animation details. They turn a use-case bit mask and a key
 * code into readable text, supply an icon resource, and pad an AnimatorSet so it lasts as long as
 * its longest child.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class InputUtils {
    /**
     * Names the set bits in the fixed order IMAGE_CAPTURE (4), PREVIEW (1), VIDEO_CAPTURE (2) and
     * joins them with "|". For example, 5 gives "IMAGE_CAPTURE|PREVIEW", while 0 or a mask with
     * only other bits gives an empty string.
     */
    public static String flagsToString(int i) {
        ArrayList arrayList = new ArrayList();
        if ((i & 4) != 0) {
            arrayList.add("IMAGE_CAPTURE");
        }
        if ((i & 1) != 0) {
            arrayList.add("PREVIEW");
        }
        if ((i & 2) != 0) {
            arrayList.add("VIDEO_CAPTURE");
        }
        StringBuilder sb = new StringBuilder();
        Iterator it = arrayList.iterator();
        if (it.hasNext()) {
            while (true) {
                sb.append((CharSequence) it.next());
                if (!it.hasNext()) {
                    break;
                }
                sb.append((CharSequence) "|");
            }
        }
        return sb.toString();
    }

    public static String keyCodeName(int i, Context context) {
        // Key code 27 is KEYCODE_CAMERA, which gets a localized title when a context is available.
        if (i == 27 && context != null) {
            return context.getString(StringResourceIds.lec_title_camera);
        }
        // Look up the KEYCODE_ constant name via reflection.
        try {
            // Any reflection failure is swallowed; both that and a code with no matching constant
            // fall through to the numeric text below.
            for (Field field : KeyEvent.class.getFields()) {
                if (field.getName().startsWith("KEYCODE_") && field.getInt(null) == i) {
                    return field.getName();
                }
            }
        } catch (Exception unused) {
        }
        return CommonHelpers.concatInt(i, "KEYCODE ");
    }

    public static int getPhysicalButtonIcon() {
        return DrawableIds2.ic_phone_physical_button_24;
    }

    /**
     * Finds the latest end time among the children (start delay plus duration): children with
     * 100+300 and 0+500 give 500. It then puts a do-nothing animator of that length at the front,
     * so the caller's list is modified.
     */
    public static void playTogetherWithPadding(AnimatorSet animatorSet, ArrayList arrayList) {
        int size = arrayList.size();
        long j = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            j = Math.max(j, animator.getStartDelay() + animator.getDuration());
        }
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(0, 0);
        valueAnimatorOfInt.setDuration(j);
        arrayList.add(0, valueAnimatorOfInt);
        animatorSet.playTogether(arrayList);
    }
}
