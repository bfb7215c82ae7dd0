package unnamed;

import android.graphics.drawable.AnimationDrawable;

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
	public static final ContentLambda cache = new ContentLambda(-1316234395, new ContentBody(20), false);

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
			final ThemedContext themedContext = new ThemedContext(context);
			themedContext.theme = theme;
			themedContext.applyConfiguration(theme.getResources().getConfiguration());
			context = themedContext;
		}

		return VectorDrawableLoader.load(resId, context);
	}

	// Flag bit 8 marks a type stored in the message itself, bit 16 a type-table index.
	public static final TypeProto getFunctionReturnType(FunctionProto function, AppCoordinator typeTable) {
		int flags;
		int matches;
		if (((flags = function.flags) & 8) == 8) {
			matches = 1;
		} else {
			matches = 0;
		}
		if (matches != 0) {
			return function.returnType;
		}
		if ((flags & 16) == 16) {
			matches = 1;
		} else {
			matches = 0;
		}
		if (matches != 0) {
			return typeTable.getItem(function.returnTypeId);
		}
		main_common.fail("No returnType in ProtoBuf.Function");
		return null;
	}

	public static final TypeProto getPropertyReturnType(PropertyProto property, AppCoordinator typeTable) {
		int flags;
		int matches;
		if (((flags = property.flags) & 8) == 8) {
			matches = 1;
		} else {
			matches = 0;
		}
		if (matches != 0) {
			return property.returnType;
		}
		if ((flags & 16) == 16) {
			matches = 1;
		} else {
			matches = 0;
		}
		if (matches != 0) {
			return typeTable.getItem(property.returnTypeId);
		}
		main_common.fail("No returnType in ProtoBuf.Property");
		return null;
	}

	// Flag bit 4 marks a type stored in the message itself, bit 8 a type-table index.
	public static final TypeProto getValueParameterType(ValueParameterProto valueParameter, AppCoordinator typeTable) {
		int flags;
		TypeProto type;
		int matches;
		if (((flags = valueParameter.flags) & 4) == 4) {
			type = valueParameter.type;
			return type;
		}
		if ((flags & 8) == 8) {
			matches = 1;
		} else {
			matches = 0;
		}
		if (matches != 0) {
			return typeTable.getItem(valueParameter.typeId);
		}
		main_common.fail("No type in ProtoBuf.ValueParameter");
		return null;
	}

	public static IOException buildFileException(UriResolver pm, Uri uri, IOException cause, String protoName) {
        try {
            ResolveOptions options = new ResolveOptions();
            options.useFile = true;
            File file = (File)pm.resolve(uri, options);
            if (file.exists()) {
                if (file.isFile()) {
                    if (file.canRead()) {
                        if (file.canWrite()) return buildParentFileException(file, cause, protoName);
                        return buildParentFileException(file, cause, protoName);
                    }
                    if (file.canWrite()) return buildParentFileException(file, cause, protoName);
                    return buildParentFileException(file, cause, protoName);
                }
                if (file.canRead()) {
                    if (file.canWrite()) return buildParentFileException(file, cause, protoName);
                    return buildParentFileException(file, cause, protoName);
                }
                if (file.canWrite()) return buildParentFileException(file, cause, protoName);
                return buildParentFileException(file, cause, protoName);
            }
            return buildParentFileException(file, cause, protoName);
        }
        catch (IOException iOException) {
            return new IOException(cause);
        }
    }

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
