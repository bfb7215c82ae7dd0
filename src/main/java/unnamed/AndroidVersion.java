package unnamed;

import java.lang.reflect.Field;

public abstract class AndroidVersion {

	/**
	 * Looks up android.os.Build.VERSION.SDK_INT through reflection.
	 *
	 * @return the Android SDK version number, if found and positive. Otherwise, {@code null}.
	 */
	public static final Integer sdkInt;

	static {
		Integer sdk;
		try {
			Class<?> version = Class.forName("android.os.Build$VERSION");
			Field fld = version.getField("SDK_INT");
			Object sdkField = fld.get(null);

			if (sdkField instanceof Integer ) {
				int sdkVersion = (Integer) sdkField;
				sdk = sdkVersion;
			} else {
				sdk = null;
			}
		} catch (Throwable t) {
			sdk = null;
		}
		sdkInt = sdk != null && sdk > 0 ? sdk : null;
	}
}
