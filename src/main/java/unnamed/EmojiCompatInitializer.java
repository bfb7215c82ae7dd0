package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiCompatInitializer implements AsyncInitializer {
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
   public final void initialize(InitCallback callback) {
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

    /**
     * Throws IllegalStateException when no context is set, as after the no-argument constructor.
     * Every factory below is built from the one context factory made here.
     */
    public ComponentGraph buildComponent() {
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        } else {
            ComponentGraph graph = new ComponentGraph();
            graph.sharedProvider = Providers.cached(RootFactory.INSTANCE);
            ValueFactory contextFactory = new ValueFactory(context, 1);
            graph.contextFactory = contextFactory;
            ValueFactory wrappedContextFactory = new ValueFactory(contextFactory, 0);
            graph.contextProvider = Providers.cached(new PairedFactory(contextFactory, wrappedContextFactory, 0));
            graph.childFactory = new ContextBoundFactory(graph.contextFactory, 1);
            Provider cachedChild = Providers.cached(new ContextBoundFactory(graph.contextFactory, 0));
            Provider combined = Providers.cached(new PairedFactory(graph.childFactory, cachedChild, 1));
            graph.combinedProvider = combined;
            ConstantFactory constant = new ConstantFactory(1);
            TripleFactory contextTriple = new TripleFactory(graph.contextFactory, combined, constant, 0);
            Provider shared = graph.sharedProvider;
            Provider contextProvider = graph.contextProvider;
            ExecutorBoundFactory executorBound = new ExecutorBoundFactory(shared, contextProvider, contextTriple, combined, combined);
            ContextTaskFactory contextTask = new ContextTaskFactory(graph.contextFactory, contextProvider, combined, contextTriple, shared, combined, combined);
            StoreTaskFactory storeTask = new StoreTaskFactory(shared, combined, contextTriple, combined);
            graph.mainProvider = Providers.cached(new TripleFactory(executorBound, contextTask, storeTask, 1));
            return graph;
        }
    }

   /**
    * Leaves context null, so buildComponent fails until it is assigned.
    */
   public EmojiCompatInitializer() {}
}
