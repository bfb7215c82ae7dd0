package unnamed;

import android.app.Person;
import android.media.DrmInitData;
import android.media.MediaFormat;
import android.media.MediaParser;
import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.zmaticoo.sdk.base.network.Networking;

import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.text.SubtitleParser;

import java.io.FileNotFoundException;
import java.nio.file.LinkOption;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Map;
import java.util.UUID;

/**
 * One adapter for several factory interfaces. type changes behaviour only in a(). Every extractor
 * method returns only Ogg extractors.
 */
public final class ExtractorFactoryAdapter implements com.zmaticoo.sdk.okhttp3.o, ExtractorsFactory, com.google.android.exoplayer2.extractor.ExtractorsFactory, Completer {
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

   @Override
   public final com.zmaticoo.sdk.okhttp3.p a(com.zmaticoo.sdk.okhttp3.d chain) {
       int i = this.type;
       // Type 5 goes to Networking.a, and every other type goes to Networking.b.
       switch (i) {
           case 5:
               return Networking.a(chain);
           default:
               return Networking.b(chain);
       }
   }

   @Override
   public final Extractor[] createExtractors() {
      return OggExtractor.a();
   }

   @Override
   public void configure(Provider2 provider) {}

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

   @Override
   public final ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies_2(int i) {
      return this;
   }

   @Override
   public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
      return this;
   }

   @Override
   public final ExtractorsFactory setSubtitleParserFactory_2(SubtitleParser.Factory factory) {
      return this;
   }

   @Override
   public final io.bidmachine.media3.extractor.Extractor[] createExtractors_3() {
      return io.bidmachine.media3.extractor.ogg.OggExtractor.a();
   }

   @Override
   public final Extractor[] createExtractors_2(Uri uri, Map map) {
      return OggExtractor.a();
   }

   @Override
   public final io.bidmachine.media3.extractor.Extractor[] createExtractors(Uri uri, Map map) {
      return io.bidmachine.media3.extractor.ogg.OggExtractor.a();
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
