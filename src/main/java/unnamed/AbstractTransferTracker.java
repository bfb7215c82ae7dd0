/*
 * Feeds network transfer events into bandwidth samples. Each registered TransferSample gets its
 * byte count, elapsed time and bitrate estimate updated as a transfer starts, moves bytes and
 * ends. transferStarted stores the DataSpec that bytesTransferred and transferEnded then read, and
 * transferEnded clears it, so calls must come in that order. A sample is only touched when the
 * tracker was built with isNetwork true and the DataSpec flags lack the bit with value 8.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public abstract class AbstractTransferTracker implements TransferObserver {
   /**
    * Listeners in insertion order; every loop walks indices below sourceCount rather than the list
    * size, so both must grow together.
    */
   public final ArrayList transferListeners;
   public final boolean isNetwork;
   public int sourceCount;
   /**
    * Set by transferStarted and cleared to null by transferEnded; only dereferenced when isNetwork
    * is true, because the && short-circuits.
    */
   public DataSpec dataSpec;

   public AbstractTransferTracker(boolean isNetwork) {
      this.isNetwork = isNetwork;
      this.transferListeners = new ArrayList(1);
   }

   @Override
   public final void addListener(TransferSample receiver) {
      // Throws NullPointerException for a null receiver before anything is stored.
      receiver.getClass();
      ArrayList listener = this.transferListeners;
      // A duplicate add is ignored, so a sample is updated once per event.
      if (!listener.contains(receiver)) {
         listener.add(receiver);
         ++this.sourceCount;
      }

   }

   public final void bytesTransferred(int bytes) {
      DataSpec dataSpec = this.dataSpec;
      int sdkInt = Constants.SDK_INT;

      for(int i = 0; i < this.sourceCount; ++i) {
         TransferSample sample = (TransferSample)this.transferListeners.get(i);
         boolean isNetwork = this.isNetwork;
         synchronized(sample) {
            // With isNetwork false, or the value-8 flag bit set, the sample is left unchanged.
            if (isNetwork && ((dataSpec.flags & 8) != 8 ? 1 : 0) != 0) {
               sample.sampleBytesTransferred += (long)bytes;
            }
         }
      }

   }

   public final void transferEnded() {
      DataSpec dataSpec = this.dataSpec;
      int sdkInt = Constants.SDK_INT;

      for(int i = 0; i < this.sourceCount; ++i) {
         TransferSample sample = (TransferSample)this.transferListeners.get(i);
         boolean isNetwork = this.isNetwork;
         synchronized(sample) {
            if (isNetwork && ((dataSpec.flags & 8) != 8 ? 1 : 0) != 0) {
               // The checked condition is that transferStarted has already raised streamCount for
               // this transfer.
               Preconditions3.checkTrue(sample.streamCount > 0);
               sample.clock.getClass();
               long nowMs = SystemClock.elapsedRealtime();
               int sampleElapsedTimeMs = (int)(nowMs - sample.sampleStartTimeMs);
               sample.totalElapsedTimeMs += (long)sampleElapsedTimeMs;
               sample.totalBytesTransferred += sample.sampleBytesTransferred;
               if (sampleElapsedTimeMs > 0) {
                  // Bytes become bits per second and are weighted by the square root of the byte
                  // count. For example, 250000 bytes in 500 ms gives 250000 * 8000 / 500 =
                  // 4,000,000 bits/s at weight 500.
                  sample.slidingPercentile.addSample((int)Math.sqrt((double)sample.sampleBytesTransferred), sample.sampleBytesTransferred * 8000.0F / sampleElapsedTimeMs);
                  // The percentile is only adopted after 2000 ms or 524288 bytes in total; until
                  // then the previous bitrateEstimate is reported.
                  if (sample.totalElapsedTimeMs >= 2000L || sample.totalBytesTransferred >= 524288L) {
                     sample.bitrateEstimate = (long)sample.slidingPercentile.getEstimate();
                  }

                  sample.notifyBandwidthSample(sampleElapsedTimeMs, sample.sampleBytesTransferred, sample.bitrateEstimate);
                  // The next sample interval starts now, with its byte count reset.
                  sample.sampleStartTimeMs = nowMs;
                  sample.sampleBytesTransferred = 0L;
               }

               --sample.streamCount;
            }
         }
      }

      this.dataSpec = null;
   }

   public final void transferInitializing() {
      int i = 0;

      for(int count = this.sourceCount; i < count; ++i) {
         TransferSample sample = (TransferSample)this.transferListeners.get(i);
         sample.getClass();
      }

   }

   public final void transferStarted(DataSpec dataSpec) {
      this.dataSpec = dataSpec;

      for(int i = 0; i < this.sourceCount; ++i) {
         TransferSample sample = (TransferSample)this.transferListeners.get(i);
         boolean isNetwork = this.isNetwork;
         synchronized(sample) {
            if (isNetwork && ((dataSpec.flags & 8) != 8 ? 1 : 0) != 0) {
               // Only the first of several overlapping streams starts the clock, so concurrent
               // streams share one interval.
               if (sample.streamCount == 0) {
                  sample.clock.getClass();
                  sample.sampleStartTimeMs = SystemClock.elapsedRealtime();
               }

               ++sample.streamCount;
            }
         }
      }

   }

   @Override
   public Map getResponseHeaders() {
      return Collections.EMPTY_MAP;
   }
}
