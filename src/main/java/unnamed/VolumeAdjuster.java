/*
 * Carries one volume value and applies it through three callback interfaces: a_6 passes it with
 * the argument to a static helper, apply passes it with a View to another helper, and invoke calls
 * onVolumeChanged on a VolumeListener. Each method casts its argument, so an argument of another
 * type throws ClassCastException.
 */
package unnamed;

import android.view.View;

public final class VolumeAdjuster implements Consumer, com.zmaticoo.sdk.video.exo.util.m, com.my.target.z4 {

    public final float volume;

    public VolumeAdjuster(float f) {
        volume = f;
    }

    @Override
    public void a_6(Object object) {
        com.zmaticoo.sdk.video.exo.b0.a(this.volume, (com.zmaticoo.sdk.video.exo.a2) object);
    }

    @Override
    public Object apply(Object object) {
        return com.my.target.ld.h(this.volume, (View) object);
    }

    @Override
    public void invoke(Object object) {
        float f = this.volume;
        ((VolumeListener) object).onVolumeChanged(f);
    }
}
