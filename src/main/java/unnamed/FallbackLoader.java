/*
 * A loader whose createResult ignores the exception and URL and returns a new MultiHolder built
 * from null, true and 4.
 */
package unnamed;

public final class FallbackLoader extends FallbackLoaderBase {
   @Override
   public final MultiHolder createResult(Object exception, String url) {
      return new MultiHolder(null, true, 4);
   }

   public FallbackLoader(String fetchUrl, LoaderConfig config) {
      super(fetchUrl, config);
   }
}
