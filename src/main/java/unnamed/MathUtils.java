package unnamed;

import android.os.Build;
import android.widget.EdgeEffect;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MathUtils {
   public static final InlineExecutor directExecutor = new InlineExecutor(1);

   // Hands the fling to the edge effect when its fling distance fits within the effect's current distance
   public static float absorbEdgeEffect(EdgeEffect edgeEffect, float velocity, float size, UnitConverter density) {
      float friction = FlingConstants.scrollFriction;
      // The deceleration constant is scaled by screen density, so the same velocity covers more
      // pixels on a denser screen.
      double physicalCoeff = density.getDensity() * 386.0878F * 160.0F * 0.84F;
      double scaledVelocity = Math.abs(velocity) * 0.35F;
      double frictionCoeff = FlingConstants.scrollFriction * physicalCoeff;
      double log = Math.log(scaledVelocity / frictionCoeff);
      float distance = (float) (Math.exp(FlingConstants.decelerationRate / FlingConstants.decelerationRateMinusOne * log) * frictionCoeff);
      int sdkInt = Build.VERSION.SDK_INT;
      // Below API 31 the effect's distance counts as 0, so only a fling with no distance is
      // absorbed there.
      if (distance <= (sdkInt >= 31 ? EdgeEffectCompat.getDistance(edgeEffect) : 0.0F) * size) {
         int absorbVelocity = NaturalSelection.roundToInt(velocity);
         if (sdkInt >= 31) {
            edgeEffect.onAbsorb(absorbVelocity);
            return velocity;
         }
         // Below API 31 the effect absorbs only when it has finished. The full velocity is
         // returned either way.
         if (edgeEffect.isFinished()) {
            edgeEffect.onAbsorb(absorbVelocity);
         }
         return velocity;
      }
      // A fling that reaches past the effect's current distance returns 0.
      return 0.0F;
   }

   public static final void checkStep(boolean isPositive, Number step) {
      if (!isPositive) {
         StringBuilder message = new StringBuilder("Step must be positive, was: ");
         message.append(step);
         message.append('.');
         throw new IllegalArgumentException(message.toString());
      }
   }

   /**
    * Clamps into [minimum, maximum]. Equal bounds are allowed, but minimum above maximum throws.
    * Example: coerceIn(12.5, 0, 10) returns 10. A NaN value fails both comparisons and comes back
    * unchanged.
    */
   public static double coerceIn(double value, double minimum, double maximum) {
      if (minimum > maximum) {
         StringBuilder message = new StringBuilder("Cannot coerce value to an empty range: maximum ");
         message.append(maximum);
         message.append(" is less than minimum ");
         message.append(minimum);
         message.append('.');
         throw new IllegalArgumentException(message.toString());
      } else if (value < minimum) {
         return minimum;
      } else {
         return value > maximum ? maximum : value;
      }
   }

   public static float coerceIn(float value, float minimum, float maximum) {
      if (minimum > maximum) {
         StringBuilder message = new StringBuilder("Cannot coerce value to an empty range: maximum ");
         message.append(maximum);
         message.append(" is less than minimum ");
         message.append(minimum);
         message.append('.');
         throw new IllegalArgumentException(message.toString());
      } else if (value < minimum) {
         return minimum;
      } else {
         return value > maximum ? maximum : value;
      }
   }

   public static int coerceIn(int value, int minimum, int maximum) {
      if (minimum > maximum) {
         StringBuilder message = new StringBuilder("Cannot coerce value to an empty range: maximum ");
         message.append(maximum);
         message.append(" is less than minimum ");
         message.append(minimum);
         message.append('.');
         throw new IllegalArgumentException(message.toString());
      } else if (value < minimum) {
         return minimum;
      } else {
         return value > maximum ? maximum : value;
      }
   }

   public static long coerceIn(long value, long minimum, long maximum) {
      // Same clamp for longs. Example: coerceIn(-5, 0, 10) returns 0. The error helper throws, so
      // the return 0L after it is never reached.
      if (minimum <= maximum) {
         return value < minimum ? minimum : (value > maximum ? maximum : value);
      } else {
         StringBuilder message = new StringBuilder("Cannot coerce value to an empty range: maximum ");
         message.append(maximum);
         message.append(" is less than minimum ");
         message.append(minimum);
         message.append('.');
         CoroutineErrors.throwIllegalArgument(message.toString());
         return 0L;
      }
   }

   /**
    * Both tasks feed the same dispatcher, flag and cancellation source. The returned task belongs
    * to the completion source tied to that cancellation token.
    */
   public static Task raceTasks(Task first, Task second) {
      CancellationTokenSource cancellationSource = new CancellationTokenSource();
      TaskCompletionSource completionSource = new TaskCompletionSource(cancellationSource.getToken());
      AtomicBoolean completed = new AtomicBoolean(false);
      ActionDispatcher dispatcher = new ActionDispatcher(completionSource, completed, cancellationSource, 7);
      InlineExecutor executor = directExecutor;
      first.continueWithTask(executor, dispatcher);
      second.continueWithTask(executor, dispatcher);
      return completionSource.getTask();
   }

   public static IntProgression withStep(IntRange range, int step) {
      range.getClass();
      checkStep(step > 0, step);
      int first = range.first;
      int last = range.last;
      // The step takes the sign of the range's direction. Example: a range 10 down to 1 with step
      // 3 becomes IntProgression(10, 1, -3).
      if (range.step <= 0) {
         step = -step;
      }

      return new IntProgression(first, last, step);
   }

   public static IntRange until(int start, int endExclusive) {
      // An exclusive end of Integer.MIN_VALUE would underflow endExclusive - 1, so that case
      // returns the empty range. Example: until(0, 5) gives 0..4.
      if (endExclusive <= Integer.MIN_VALUE) {
         IntRange empty = IntRange.EMPTY;
         return IntRange.EMPTY;
      }

      return new IntRange(start, endExclusive - 1, 1);
   }
}
