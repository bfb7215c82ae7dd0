/*
 * Metadata output with no state of its own that forwards each metadata item it receives to a
 * static method on DefaultRendererCapabilitiesList.Factory.
 */
package unnamed;

import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.exoplayer.DefaultRendererCapabilitiesList;
import io.bidmachine.media3.exoplayer.metadata.MetadataOutput;

public final class MetadataSink implements MetadataOutput {
   @Override
   public final void onMetadata(Metadata metadata) {
      DefaultRendererCapabilitiesList.Factory.a(metadata);
   }
}
