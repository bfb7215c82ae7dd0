package unnamed;

import android.graphics.drawable.AnimationDrawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;

import com.obvania.base.icon.ButtonIcon;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.system.Os;

import java.io.File;
import java.io.IOException;

public abstract class DrawableUtils
{
	public static volatile boolean useThemedDrawables = true;
	// Cut: a cache field (ContentBody, a type in no file) read by no code.

	/**
	 * Returns the drawable for the given resource id, loaded through the target context.
	 *
	 * @param sourceContext Context of the caller.
	 * @param targetContext Context whose resources hold the drawable.
	 * @param resId
	 * 		Drawable resource id
	 * @param theme
	 * 		Theme to be applied to the returned drawable. The target context's theme is used when null.
	 *
	 * @return The drawable.
	 */
	/**
	 * The frames of an animated icon (iconResIdList, each shown for its iconDurationList entry or
	 * 100 ms) as an AnimationDrawable; null when the icon has no frames.
	 */
	public static AnimationDrawable loadAnimationDrawable(Context context, ButtonIcon icon) {
		int[] frames = icon.iconResIdList;
		if (frames == null || frames.length == 0) {
			return null;
		}
		AnimationDrawable animation = new AnimationDrawable();
		for (int i = 0; i < frames.length; i++) {
			int duration = icon.iconDurationList != null && i < icon.iconDurationList.length ? icon.iconDurationList[i] : 100;
			animation.addFrame(context.getDrawable(frames[i]), duration);
		}
		return animation;
	}

	public static Drawable getDrawable(Context sourceContext, Context targetContext, int resId, Resources.Theme theme)
	{
		try
		{
			if (useThemedDrawables)
			{
				return getThemedDrawable(targetContext, resId, theme);
			}
		}
		/* Themed loading is not available; every later call uses the plain resources directly. */
		catch (NoClassDefFoundError e)
		{
			useThemedDrawables = false;

		}
		/* A malformed resource of the caller's own package is rethrown; other packages fall back to the
		 * target context's own lookup. */
		catch (IllegalStateException e)
		{
			if (sourceContext.getPackageName().equals(targetContext.getPackageName()))
			{
				throw e;
			}

			return targetContext.getDrawable(resId);
		}
		catch (Resources.NotFoundException ignored)
		{
		}

		if (theme == null)
		{
			theme = targetContext.getTheme();
		}

		final Resources targetResources = targetContext.getResources();

		return targetResources.getDrawable(resId, theme);
	}

	public static Drawable getThemedDrawable(Context context, int resId, Resources.Theme theme)
	{
		if (theme != null)
		{
			context = new ContextThemeWrapper(context, theme);
		}

		return AppCompatResources.getDrawable(context, resId);
	}

	// Cut (README; called by no code, their types exist in no file): getFunctionReturnType,
	// getPropertyReturnType, getValueParameterType (kotlin-reflect's ProtoBuf type-table lookups) and
	// buildFileException (UriResolver, ResolveOptions).


    public static IOException buildParentFileException(File file, IOException exception, String protoName) {
        File parentFile = file.getParentFile();
        if (parentFile == null) {
            return DrawableUtils.buildInoperableFileException(file, exception, protoName);
        }
        if (parentFile.exists()) {
            if (parentFile.isDirectory()) {
                if (parentFile.canRead()) {
                    if (parentFile.canWrite()) return DrawableUtils.buildInoperableFileException(file, exception, protoName);
                    return DrawableUtils.buildInoperableFileException(file, exception, protoName);
                }
                if (parentFile.canWrite()) return DrawableUtils.buildInoperableFileException(file, exception, protoName);
                return DrawableUtils.buildInoperableFileException(file, exception, protoName);
            }
            if (parentFile.canRead()) {
                if (parentFile.canWrite()) return DrawableUtils.buildInoperableFileException(file, exception, protoName);
                return DrawableUtils.buildInoperableFileException(file, exception, protoName);
            }
            if (parentFile.canWrite()) return DrawableUtils.buildInoperableFileException(file, exception, protoName);
            return DrawableUtils.buildInoperableFileException(file, exception, protoName);
        }
        return DrawableUtils.buildInoperableFileException(file, exception, protoName);
    }

    public static IOException buildInoperableFileException(File file, IOException exception, String protoName) {
        String message;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(" canonical[");
            stringBuilder.append(file.getCanonicalPath());
            stringBuilder.append("] freeSpace[");
            stringBuilder.append(file.getFreeSpace());
            stringBuilder.append("] protoName[");
            stringBuilder.append(protoName);
            stringBuilder.append("]");
            message = "Inoperable file:" + stringBuilder.toString();
            // The file mode is an optional detail; the message stays as is when it cannot be read.
            try {
                message = message + " mode[" + Os.stat(file.getCanonicalPath()).st_mode + "]";
            }
            catch (Exception ignored) {
            }
        }
        catch (IOException canonicalPathError) {
            message = "Inoperable file:".concat(" failed");
        }
        return new IOException(message, exception);
    }
}
