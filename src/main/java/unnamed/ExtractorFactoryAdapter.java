package unnamed;

import android.app.Person;
import android.media.DrmInitData;
import android.media.MediaFormat;
import android.media.MediaParser;



import java.io.FileNotFoundException;
import java.nio.file.LinkOption;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.UUID;

/**
 * Static helpers (file attributes, MediaParser/DRM data, exception throwers) app code calls.
 */
// The instance roles are cut (created by no code: nothing builds an ExtractorFactoryAdapter; they
// need SDKs that are not served): zMaticoo's okhttp interceptor (Networking.a/b), the Ogg
// ExtractorsFactory of ExoPlayer 2 and of BidMachine's media3 copy, a Completer and a Provider2
// configure. What is left are the static helpers app code calls.
public final class ExtractorFactoryAdapter {
    public final int type;

   public ExtractorFactoryAdapter(int i) {
      this.type = i;
   }

   public static Person asPerson(Object obj) {
      return (Person) obj;
   }

   public static Class getBasicFileAttributesClass() {
      return BasicFileAttributes.class;
   }

   public static DrmInitData getDrmInitData(MediaParser.TrackData trackData) {
      return trackData.drmInitData;
   }

   public static MediaFormat getMediaFormat(MediaParser.TrackData trackData) {
      return trackData.mediaFormat;
   }

   public static String getMimeType(DrmInitData.SchemeInitData schemeInitData) {
      return schemeInitData.mimeType;
   }

   public static LinkOption getNoFollowLinks() {
      return LinkOption.NOFOLLOW_LINKS;
   }

   public static UUID getUuid(DrmInitData.SchemeInitData schemeInitData) {
      return schemeInitData.uuid;
   }

   /**
    * This helper and the throw helpers below it never return normally.
    */
   public static void throwIllegalState(Object obj) {
      throw new IllegalStateException(obj.toString());
   }

   public static void throwIllegalStateWithMessage(Object obj, String str) {
      throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
   }

   // Throws the checked exception without declaring it.
   public static void throwFileNotFound(String str) {
      try {
         throw new FileNotFoundException(str);
      } catch (Throwable thrown) {
         // The cast to T is erased at run time, so the FileNotFoundException propagates unchanged.
         // The outer throw is never reached.
         throw sneakyThrow(thrown);
      }
   }

   public static void throwIllegalStateWithDetails(String str, Object first, Object second, Object third) {
      throw new IllegalStateException(new StringBuilder(str).append(first).append(second).append(third).toString());
   }

   public static StandardCopyOption getReplaceExisting() {
      return StandardCopyOption.REPLACE_EXISTING;
   }

   public static StandardCopyOption getAtomicMove() {
      return StandardCopyOption.ATOMIC_MOVE;
   }

   public static StandardOpenOption getCreate() {
      return StandardOpenOption.CREATE;
   }

   public static StandardOpenOption getRead() {
      return StandardOpenOption.READ;
   }

   public static StandardOpenOption getCreateNew() {
      return StandardOpenOption.CREATE_NEW;
   }

   public static void throwIllegalArgumentWithDetails(String str, Object first, Object second, Object third, Object fourth, Object fifth) {
      throw new IllegalArgumentException(new StringBuilder(str).append(first).append(second).append(third).append(fourth).append(fifth).toString());
   }

   public static void throwIllegalArgumentFromBuilder(StringBuilder sb, Object first, Object second) {
      sb.append(first);
      sb.append(second);
      throw new IllegalArgumentException(sb.toString());
   }

   public static void throwIllegalArgument(Throwable th) {
      throw new IllegalArgumentException(th);
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
