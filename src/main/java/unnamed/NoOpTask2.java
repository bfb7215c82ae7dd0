/*
 * A Task whose run does nothing.
 */
package unnamed;

public final class NoOpTask2 extends Task {
   @Override
   public final void run() {
   }
}
