/*
 * Moves bytes queued in a BufferedPipe out to the pipe's connection. Each path takes bytes from
 * the pipe's buffer into a local Buffer2 and clears a flag while holding the pipe's lock, then
 * writes outside the lock so other threads are not held up during I/O. Mode 0 moves only
 * completeSegmentByteCount() bytes and afterwards subtracts the queued byte count it saw. Other
 * modes move every byte and then flush the connection.
 */
package unnamed;

public final class PipeWriteTask extends AsyncWriterBase {
   public final int mode;
   public final BufferedPipe pipe;

   public PipeWriteTask(BufferedPipe pipe, int mode) {
      super(pipe, 0);
      this.mode = mode;
      this.pipe = pipe;
      switch (this.mode) {
         case 1:
            TimeoutPool.linkOut();
            break;
         default:
            TimeoutPool.linkOut();
      }
   }

   private final void drainBuffer() {
      Buffer2 buffer = new Buffer2();
      TimeoutPool.startTask();
      Timeout2 task;
      try {
         task = TimeoutPool.task;
         task.getClass();
         BufferedPipe pipe;
         int queuedBytes;
         synchronized (this.pipe.lock) {
            Buffer2 pending = this.pipe.buffer;
            // The remainder beyond completeSegmentByteCount() stays in the pipe buffer for a later
            // write.
            buffer.moveFrom(pending, pending.completeSegmentByteCount());
            pipe = this.pipe;
            pipe.writing = false;
            // Read under the same lock as the move, so only that snapshot is subtracted; if
            // totalBytes is 10 here and 4 more arrive during the write, 4 remain afterwards.
            queuedBytes = pipe.totalBytes;
         }

         pipe.connection.write(buffer, buffer.length);
         synchronized (this.pipe.lock) {
            this.pipe.totalBytes -= queuedBytes;
         }
      } catch (Throwable t) {
         // TimeoutPool.task is touched again on failure; anything it throws is added as suppressed
         // so the original throwable is the one rethrown.
         try {
            TimeoutPool.task.getClass();
         } catch (Throwable suppressed) {
            t.addSuppressed(suppressed);
         }
         throw t;
      }

      task.getClass();
   }

   @Override
   public final void flush() {
      switch (this.mode) {
         case 0:
            this.drainBuffer();
            return;
         default:
            Buffer2 buffer = new Buffer2();
            TimeoutPool.startTask();
            Timeout2 task;
            try {
               task = TimeoutPool.task;
               task.getClass();
               BufferedPipe pipe;
               synchronized (this.pipe.lock) {
                  Buffer2 pending = this.pipe.buffer;
                  // Moves the whole buffer, including a partial last segment.
                  buffer.moveFrom(pending, pending.length);
                  pipe = this.pipe;
                  pipe.flushing = false;
               }

               pipe.connection.write(buffer, buffer.length);
               // The connection is flushed only after the write, so the moved bytes are included.
               this.pipe.connection.flush();
            } catch (Throwable t) {
               try {
                  TimeoutPool.task.getClass();
               } catch (Throwable suppressed) {
                  t.addSuppressed(suppressed);
               }
               throw t;
            }

            task.getClass();
      }
   }
}
