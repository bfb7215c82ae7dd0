/*
 * Numeric and task helpers: range clamping for four primitive types, step checks for int
 * progressions, half-open int ranges, and settling one task from two. Every coerceIn overload
 * rejects an inverted range before clamping. withStep relies on checkStep for its positive-step
 * rule, and raceTasks runs its continuations on directExecutor.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

/**
 * Number helpers. (absorbEdgeEffect, a copy of Compose foundation's internal overscroll fling
 * absorption with no caller, was cut.)
 */
public abstract class MathUtils {
   /**
    * Runs each task on the calling thread, so continuations run inline on whichever thread
    * completes the task.
    */
   public static final Executor directExecutor = Runnable::run;

   /**
    * Throws IllegalArgumentException naming the step when the caller's positivity test failed;
    * making that test is the caller's job.
    */
   public static final void checkStep(boolean isPositive, Number step) {
      if (!isPositive) {
         StringBuilder message = new StringBuilder("Step must be positive, was: ");
         message.append(step);
         message.append('.');
         throw new IllegalArgumentException(message.toString());
      }
   }

   /**
    * Clamps to [minimum, maximum]: 15 with 0..10 gives 10 and -3 gives 0. NaN passes through
    * unchanged because both comparisons are false.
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

   /**
    * Equal bounds are allowed and pin the result, so coerceIn(7, 4, 4) gives 4.
    */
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
      if (minimum <= maximum) {
         return value < minimum ? minimum : (value > maximum ? maximum : value);
      } else {
         StringBuilder message = new StringBuilder("Cannot coerce value to an empty range: maximum ");
         message.append(maximum);
         message.append(" is less than minimum ");
         message.append(minimum);
         message.append('.');
         // The empty range is reported through CoroutineErrors rather than with a local throw.
         CoroutineErrors.throwIllegalArgument(message.toString());
         return 0L;
      }
   }

   /**
    * Both tasks continue into one shared dispatcher holding the completion source, an
    * AtomicBoolean that starts false, and the cancellation source. The task returned is the
    * completion source's, created with that source's token.
    */
   public static Task raceTasks(Task first, Task second) {
      CancellationTokenSource cancellationSource = new CancellationTokenSource();
      TaskCompletionSource completionSource = new TaskCompletionSource(cancellationSource.getToken());
      AtomicBoolean completed = new AtomicBoolean(false);
      ActionDispatcher dispatcher = new ActionDispatcher(completionSource, completed, cancellationSource, 7);
      Executor executor = directExecutor;
      first.continueWithTask(executor, dispatcher);
      second.continueWithTask(executor, dispatcher);
      return completionSource.getTask();
   }

   public static IntProgression withStep(IntRange range, int step) {
      range.getClass();
      checkStep(step > 0, step);
      int first = range.getFirst();
      int last = range.getLast();
      // A descending range keeps its direction: 10 downTo 1 with step 3 yields 10, 7, 4, 1, while
      // 1..10 yields 1, 4, 7, 10.
      if (range.getStep() <= 0) {
         step = -step;
      }

      return IntProgression.Companion.fromClosedRange(first, last, step);
   }

   public static IntRange until(int start, int endExclusive) {
      // Only Integer.MIN_VALUE gets here. For it, endExclusive - 1 would overflow to MAX_VALUE and
      // give a huge range instead of an empty one.
      if (endExclusive <= Integer.MIN_VALUE) {
         IntRange empty = IntRange.Companion.getEMPTY();
         return empty;
      }

      // until(0, 3) is 0..2; when start >= endExclusive the IntRange is empty.
      return new IntRange(start, endExclusive - 1);
   }
}
