/*
 * Immutable result of a successful image load, carrying the drawable, its IconModel, its source,
 * two cache keys and two flags, with value equality over all seven fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import coil.memory.MemoryCache$Key;

public final class DrawableSuccessResult extends ImageLoadResult {

	public final Drawable drawable;
	public final IconModel imageInfo;
	public final ImageDataSource dataSource;
	public final MemoryCache$Key memoryCacheKey;
	public final String diskCacheKey;
	public final boolean isSampled;
	public final boolean isPlaceholderCached;

	/**
	 * Stores each argument as given, with no checks.
	 */
	public DrawableSuccessResult(Drawable drawable, IconModel imageInfo, ImageDataSource dataSource, MemoryCache$Key memoryCacheKey, String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
		this.drawable = drawable;
		this.imageInfo = imageInfo;
		this.dataSource = dataSource;
		this.memoryCacheKey = memoryCacheKey;
		this.diskCacheKey = diskCacheKey;
		this.isSampled = isSampled;
		this.isPlaceholderCached = isPlaceholderCached;
	}

	@Override
	public final Drawable getDrawable() {
		return this.drawable;
	}

	@Override
	public final IconModel getImageInfo() {
		return this.imageInfo;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof DrawableSuccessResult)) {
			return false;
		} else {
			DrawableSuccessResult o1 = (DrawableSuccessResult) o;
			// dataSource is compared by identity, and the other objects through
			// ObjectsUtil.areEqual.
			return (ObjectsUtil.areEqual(this.drawable, o1.drawable))
				&& ObjectsUtil.areEqual(this.imageInfo, o1.imageInfo)
				&& this.dataSource == o1.dataSource
				&& ObjectsUtil.areEqual(this.memoryCacheKey, o1.memoryCacheKey)
				&& ObjectsUtil.areEqual(this.diskCacheKey, o1.diskCacheKey)
				&& this.isSampled == o1.isSampled
				&& this.isPlaceholderCached == o1.isPlaceholderCached;
		}
	}

	@Override
	public final int hashCode() {
		// drawable, imageInfo and dataSource are hashed directly and must be non-null. The two
		// cache keys may be null and then add 0.
		int result = this.drawable.hashCode();
		result = result * 31 + this.imageInfo.hashCode();
		result = result * 31 + this.dataSource.hashCode();
		MemoryCache$Key key = this.memoryCacheKey;
		result = result * 31 + (key == null ? 0 : key.hashCode());
		String diskKey = this.diskCacheKey;
		result = result * 31 + (diskKey == null ? 0 : diskKey.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false, folded in with
		// the usual multiplier of 31.
		result = result * 31 + (this.isSampled ? 1231 : 1237);
		result = result * 31 + (this.isPlaceholderCached ? 1231 : 1237);
		return result;
	}
}
