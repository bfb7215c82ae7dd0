/*
 * Packages a listener call as a Runnable: the constructor stores three arguments, the
 * eventListener and a type code, and run later forwards those three arguments to one of three
 * eventListener methods chosen by that code.
 */
package unnamed;

import com.zmaticoo.sdk.video.exo.source.j;
import com.zmaticoo.sdk.video.exo.source.o;
import com.zmaticoo.sdk.video.exo.source.v;
import com.zmaticoo.sdk.video.exo.source.w;

public final class CallbackRunnable implements Runnable {

  public final v eventListener;
  public final w mediaSource;
  public final j sourceInfo;
  public final o mediaPeriodId;

  public final int callbackType;

  public CallbackRunnable(v eventListener_, w mediaSource, j sourceInfo_, o mediaPeriodId_, int callbackType_) {
    this.callbackType = callbackType_;
    this.eventListener = eventListener_;
    this.mediaSource = mediaSource;
    this.sourceInfo = sourceInfo_;
    this.mediaPeriodId = mediaPeriodId_;
  }

  @Override
  public final void run() {
    int callbackType_ = this.callbackType;
    o mediaPeriodId = this.mediaPeriodId;
    j sourceInfo = this.sourceInfo;
    w mediaSource = this.mediaSource;
    v eventListener = this.eventListener;

    // Codes 0 and 1 pick the first two methods; every other value, negative ones included, falls
    // to the default, so an unknown code is never rejected.
    switch (callbackType_) {
      case 0:
        eventListener.a(mediaSource, sourceInfo, mediaPeriodId);
      break;

      case 1:
        eventListener.b(mediaSource, sourceInfo, mediaPeriodId);
      break;

      default:
        eventListener.c(mediaSource, sourceInfo, mediaPeriodId);
      break;
    }
  }

}
