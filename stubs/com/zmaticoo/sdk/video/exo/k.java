// Stand-in for the zMaticoo ad SDK's player copy (not served here): restores a value from a Bundle.
package com.zmaticoo.sdk.video.exo;

import android.os.Bundle;

public interface k {
    l a(Bundle bundle);
}
