package unnamed;

/**
 * String resource ids of the biometric prompt (R.string). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class BiometricStringIds {

    public static int confirm_device_credential_password = com.obvania.buttonmaster.free.R.string.confirm_device_credential_password;
}
