/*
 * Supplier that computes the display size in dp on every get, and takes the Application from the
 * DI container at call time.
 */
package unnamed;

import android.app.Application;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.Supplier;

public final class DisplaySizeSupplier implements Supplier {

    public final DiConstructor diConstructor;

    public DisplaySizeSupplier(DiConstructor diConstructor) {
        this.diConstructor = diConstructor;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so the container must be able to give an Application whenever get
        // runs.
        return UIUtils.getDisplaySizeInDp(diConstructor.get(Application.class));
    }
}
