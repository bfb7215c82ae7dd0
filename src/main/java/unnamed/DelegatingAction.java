/*
 * Zero-argument function that calls the stored one-argument function with the stored argument and
 * returns Unit. Every value of kind takes the same path.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelegatingAction implements Function0 {
   public final int kind;
   public final Function1 function;
   public final IndexedHolder2 argument;

   public DelegatingAction(Function1 function, IndexedHolder2 argument, int kind) {
      this.kind = kind;
      this.function = function;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0 -> {
            this.function.invoke(this.argument);
            return Unit.INSTANCE;
         }
         default -> {
            this.function.invoke(this.argument);
            return Unit.INSTANCE;
         }
      }
   }
}
