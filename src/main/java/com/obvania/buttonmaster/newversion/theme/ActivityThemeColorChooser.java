/*
 * Hosts the theme color chooser as Compose content from a ComposeLambdaDispatcher. It sets the
 * result code to RESULT_CODE (0) right away, so a caller gets 0 even if the screen closes at once.
 */
package com.obvania.buttonmaster.newversion.theme;

import android.os.Bundle;

import com.obvania.buttonmaster.ui.BaseActivity;

import unnamed.ComposeHost;
import unnamed.ComposeLambdaDispatcher;

public final class ActivityThemeColorChooser extends BaseActivity {

    public static final int RESULT_CODE = 0;

    @Override
    public final void onCreate(Bundle inState) {
        super.onCreate(inState);
        ComposeLambdaDispatcher content = new ComposeLambdaDispatcher(this, 2);
        ComposeHost.setContent(this, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(349388968, true, content));
        setResult(RESULT_CODE);
    }

}
