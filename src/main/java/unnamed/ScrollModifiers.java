package unnamed;

import android.opengl.GLES20;
import android.opengl.GLU;

import androidx.compose.foundation.ScrollingLayoutElement;
import androidx.media3.common.util.GlUtil;

import kotlin.jvm.functions.Function0;

public abstract class ScrollModifiers {
   public static final TagLogger resolutionAnchorProvider = new TagLogger("ResolutionAnchorProvider", 1);

   /**
    * Collects every pending GL error and throws them together.
    *
    * @throws GlUtil.GlException If glError returns an error.
    */
   public static void checkGlErrors() throws GlUtil.GlException {
      StringBuilder builder = new StringBuilder();
      boolean hasError = false;

      int error;
      // glGetError reports one pending flag per call, so the loop runs until it returns 0 and
      // collects every error.
      while((error = GLES20.glGetError()) != 0) {
         // The newline goes only between messages, never before the first.
         if (hasError) {
            builder.append('\n');
         }

         String message;
         // When no description exists for the code, the message falls back to the numeric code in
         // hex.
         if ((message = GLU.gluErrorString(error)) == null) {
            StringBuilder prefix = new StringBuilder();
            prefix.append("error code: 0x");
            message = HashUtils.appendAndBuild(prefix, error);
         }

         builder.append("glError: ").append(message);
         hasError = true;
      }

      // If no error was pending, the method returns normally without building an exception.
      if (hasError) {
         throw new GlUtil.GlException(builder.toString());
      }
   }

   /**
    * Throws a {@link GlUtil.GlException} with the given error message if the condition is false.
    *
    * @param condition The condition to check.
    * @param errorMessage The message to include in the exception.
    * @throws GlUtil.GlException If the condition is false.
    */
   public static void checkGlCondition(boolean condition, String errorMessage) throws GlUtil.GlException {
      if (!condition) {
         throw new GlUtil.GlException(errorMessage);
      }
   }

   /**
    * Returns a {@link ScrollState} that is remembered across compositions.
    */
   public static final ScrollState rememberScrollState(Composer composer) {
      Object[] inputs = new Object[0];
      PendingBroadcast saver = ScrollState.FLOAT_TO_VECTOR_CONVERTER;
      // Masking 0 with 14 always gives 0, so the changed check sees the same value every time.
      int changedMask = 0 & 14;
      boolean changed = composer.changed(changedMask);
      Object remembered = composer.rememberedValue();
      Object factory;
      // The remembered factory is reused only when nothing changed and a value is already stored.
      if (!changed) {
         factory = remembered;
         if (remembered != ComposerEmpty.EMPTY) {
            return (ScrollState)SaveableState.rememberSaveable(inputs, saver, (Function0)factory, composer, changedMask, 4);
         }
      }

      factory = new IntRange(0, 25);
      // The new factory is stored before use so later compositions find it instead of building
      // another.
      composer.updateRememberedValue(factory);
      return (ScrollState)SaveableState.rememberSaveable(inputs, saver, (Function0)factory, composer, changedMask, 4);
   }

   /**
    * vertical selects the orientation and is passed unchanged to ScrollingLayoutElement, so the
    * two always agree.
    */
   public static CoroutineContextLike scrollModifier(CoroutineContextLike modifier, ScrollState state, boolean vertical) {
      Orientation3 orientation;
      if (vertical) {
         orientation = Orientation3.Vertical;
      } else {
         orientation = Orientation3.Horizontal;
      }

      modifier = androidx.compose.foundation.a.j(modifier, state, orientation, true, null, state.mutatorMutex, true, null);
      return modifier.then(new ScrollingLayoutElement(state, vertical));
   }

   public static CoroutineContextLike verticalScroll(CoroutineContextLike modifier, ScrollState state) {
      return scrollModifier(modifier, state, true);
   }
}
