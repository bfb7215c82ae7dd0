/*
 * Builds a new value on every invoke, selected by id, with nothing cached. The results are a
 * main-thread Handler, a settings PrefsStore, a pair of 50 ms press scale animations, reflective
 * SQLite session methods, a four-thread pool, Unit, null, or a thrown exception. Ids 0, 2 and 4
 * read a static field, ignore it and return a constant.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.obvania.buttonmaster.ui.ActivityBTDevicesPicker;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.MainApplication;

import java.lang.reflect.Method;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 whose result is chosen by id. Ids 0 to 13, 20, 21 and 23 have their own branch;
 * the other ids are cut (see the default branch).
 */
public final class ValueSupplier implements Function0 {
   public final int id;

   public ValueSupplier(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      int id = this.id;
      Unit unit = Unit.INSTANCE;
      Method method = null;
      switch(id) {
         case 0: {
            // static read kept for its class-initialization side effect
            int requestCode = ActivityBTDevicesPicker.REQUEST_CODE;
            return "BTChooser";
         }
         case 1:
            // Each call returns a new Handler, and every one is bound to the main looper.
            return new Handler(Looper.getMainLooper());
         case 2: {
            int defaultRequestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
            return Boolean.FALSE;
         }
         case 3:
            // Each call opens a new store on AppHelper.appContext.
            return new PrefsStore(AppHelper.appContext, "AppFTSettingMgr");
         case 4: {
            AtomicBoolean initialized = OverlayController.initialized;
            return unit;
         }
         case 5:
            return unit;
         case 6: {
            // Shrinks to 90% about the view's center over 50 ms; pivot mode 1 is relative to the
            // view itself, with pivot 0.5. fillAfter keeps the shrunk size, and id 7 is the
            // matching grow back to 100%.
            AnimationSet set = new AnimationSet(true);
            ScaleAnimation animation = new ScaleAnimation(1.0F, 0.9F, 1.0F, 0.9F, 1, 0.5F, 1, 0.5F);
            set.setDuration(50L);
            set.setFillAfter(true);
            set.setFillBefore(true);
            set.addAnimation(animation);
            return set;
         }
         case 7: {
            AnimationSet set = new AnimationSet(true);
            ScaleAnimation animation = new ScaleAnimation(0.9F, 1.0F, 0.9F, 1.0F, 1, 0.5F, 1, 0.5F);
            set.setDuration(50L);
            set.setFillAfter(true);
            set.setFillBefore(true);
            set.addAnimation(animation);
            return set;
         }
         case 8:
            try {
               Class[] noParameters = new Class[0];
               // Looks up the no-argument declared method by name on SQLiteDatabase and makes it
               // accessible for reflection. Any failure, including a missing method or denied
               // access, leaves the result null.
               Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", noParameters);
               declaredMethod.setAccessible(true);
               method = declaredMethod;
            } catch (Throwable ignored) {
            }
            return method;
         case 9:
            try {
               // Case 8 resolves getThreadSession.
               Method threadSession = (Method) new ValueSupplier(8).invoke();
               if (threadSession != null) {
                  // The session class is taken from that method's return type, and
                  // beginTransaction is looked up with (int, SQLiteTransactionListener, int,
                  // CancellationSignal). Any failure returns null.
                  Class sessionType = threadSession.getReturnType();
                  if (sessionType != null) {
                     Class[] parameterTypes = new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class};
                     method = sessionType.getDeclaredMethod("beginTransaction", parameterTypes);
                  }
               }
            } catch (Throwable ignored) {
            }

            return method;
         case 11:
            return null;
         case 12:
         case 13:
            return unit;
         case 20:
            // Ids 20 and 21 always throw, so a caller that reaches them gets an
            // IllegalStateException instead of a value.
            throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
         case 21:
            throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
         case 23: {
            MainApplication.Companion companion = MainApplication.Companion;
            // Each call creates a new pool of four threads, and shutting it down is left to the
            // caller.
            return Executors.newFixedThreadPool(4);
         }
         // Any id not handled above, including negative ids, throws IllegalArgumentException with
         // the id in its message.
         default:
            // Cut (created by no code; what they need exists in no file nor served public API):
            // 14 and 24 to 28 and the other ids were the BidMachine MRAID SDK's lazy values, 15 to 19
            // and 22 Compose CompositionLocal defaults named nowhere (LocalDefaults, ContentDefaults,
            // LayoutDefaults, StyleDefaults, ThemeDefaults, LocalValueKeys), 10 a new DefaultHolder
            // (its ConfigValues/ConfigState exist nowhere).
            throw new IllegalArgumentException("id " + id);
      }
   }

   /**
    * Sets only the id, like the one-argument constructor.
    */
   public ValueSupplier(SupplierOwner owner, int id) {
      this.id = id;
   }
}
