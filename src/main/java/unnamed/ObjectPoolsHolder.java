/*
 * Picks three pool implementations once, at class load, from the java.vm.name property and the SDK
 * level. RoboVM and Dalvik below API 24 share the MixedHelper and ActionFactory variants. Dalvik
 * alone gets a main-thread executor. Any other VM gets a synchronized pool and an array pool.
 */
package unnamed;

import android.os.Build;

public abstract class ObjectPoolsHolder {
   public static MainThreadExecutor primaryPool;
   public static MixedHelper secondaryPool;
   public static ActionFactory tertiaryPool;

   static {
      String vmName = System.getProperty("java.vm.name");
      // Throws NullPointerException if the VM name property is absent, which aborts class
      // initialisation.
      vmName.getClass();
      if (!vmName.equals("RoboVM")) {
         if (!vmName.equals("Dalvik")) {
            primaryPool = null;
            secondaryPool = new SynchronizedObjectPool(16);
            tertiaryPool = new ArrayObjectPool(24);
         } else {
            primaryPool = new MainThreadExecutor(0);
            // From API 24, Dalvik uses the same array pool as other VMs, but with an
            // unsynchronized secondary pool.
            if (Build.VERSION.SDK_INT >= 24) {
               secondaryPool = new UnsynchronizedObjectPool(16);
               tertiaryPool = new ArrayObjectPool(24);
            } else {
               secondaryPool = new MixedHelper(16);
               tertiaryPool = new ActionFactory(24);
            }
         }
      } else {
         primaryPool = null;
         secondaryPool = new MixedHelper(16);
         tertiaryPool = new ActionFactory(24);
      }
   }
}
