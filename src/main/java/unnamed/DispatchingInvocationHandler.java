/*
 * An invocation handler for dynamic proxies. It passes each proxy call, with the proxy, method and
 * arguments, to a static method on the target's type, chosen by dispatchId.
 */
package unnamed;

import com.unity3d.services.ads.offerwall.OfferwallAdapterBridge;

import io.bidmachine.media3.ui.PlayerView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * InvocationHandler that forwards proxy method calls to the target
 * selected by the dispatch id.
 */
public final class DispatchingInvocationHandler implements InvocationHandler {
   public final Object target;
   public final int dispatchId;

   public DispatchingInvocationHandler(Object target, int dispatchId) {
      this.dispatchId = dispatchId;
      this.target = target;
   }

   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
      Object result;
      // Id 0 goes to OfferwallAdapterBridge.a and any other id goes to PlayerView.b. The target is
      // cast to that type, so a target of the wrong type throws ClassCastException. The callee's
      // result goes back to the proxy's caller unchanged.
      switch (this.dispatchId) {
         case 0:
            result = OfferwallAdapterBridge.a((OfferwallAdapterBridge) this.target, proxy, method, args);
            break;
         default:
            result = PlayerView.b((PlayerView) this.target, proxy, method, args);
      }

      return result;
   }
}
