/*
 * Looks up the signatures of an installed package by name through PackageManager, passing its int
 * argument on to the superclass.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureProvider extends SignatureProvider {
    @Override
    public final Signature[] getSignatures(String str, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        // Flag 64 is GET_SIGNATURES; an unknown package name throws NameNotFoundException to the
        // caller.
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    public PackageSignatureProvider(int i) {
        super(i);
    }
}
