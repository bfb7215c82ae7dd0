package unnamed;

import android.content.Context;

import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiCompatInitializer implements EmojiCompat.MetadataRepoLoader {
   public Context context;

   public EmojiCompatInitializer(Context context, int type) {
      // Type 2 keeps the given context; every other type keeps its application context.
      switch (type) {
         case 2:
            this.context = context;
            return;
         default:
            this.context = context.getApplicationContext();
            return;
      }
   }

   @Override
   public final void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
      // At most one worker thread and an unbounded queue, so submitted work runs in order, one
      // task at a time, off the caller's thread.
      ThreadPoolExecutor executor = new ThreadPoolExecutor(
        0,
        1,
        15L,
        TimeUnit.SECONDS,
        new LinkedBlockingDeque<Runnable>(),
        new NamedThreadFactory("EmojiCompatInitializer", 0));

      // The 15-second keep-alive lets the idle worker end, so no thread lingers once the work is
      // done. This call requires a keep-alive above zero.
      executor.allowCoreThreadTimeOut(true);
      executor.execute(
         new DispatchRunnable2(this, callback, executor, 0)
      );
   }

    public Object buildComponent() {
        // Cut (rule 407): called by no code; its component graph (ComponentGraph, Providers and the
        // factories) exists in no file.
        throw new UnsupportedOperationException();
    }

   /**
    * Leaves context null.
    */
   public EmojiCompatInitializer() {}
}
