/*
 * Looks up a TextView's text classifier through its context's TextClassificationManager service.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class TextViewClassifiers {
    @NonNull
    public static TextClassifier getTextClassifier(@NonNull TextView textView) {
        TextClassificationManager textClassificationManager = textView.getContext().getSystemService(TextClassificationManager.class);
        // getSystemService can return null when the service is unavailable; falling back to
        // TextClassifier.NO_OP keeps the NonNull return contract.
        if (textClassificationManager != null) {
            return textClassificationManager.getTextClassifier();
        }
        return TextClassifier.NO_OP;
    }
}
