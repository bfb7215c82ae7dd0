package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The activity result contracts the screens register, chosen by kind:
 * 0 picks an image or video (PickVisualMediaRequest in, Uri out),
 * 1 asks for one runtime permission (permission name in, Boolean out),
 * 2 starts an activity for its result (Intent in, ActivityResult out),
 * 3 starts an IntentSender, such as a delete request (IntentSenderRequest in, ActivityResult out).
 */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContract delegate;

    public ResultContract(int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                delegate = new ActivityResultContracts.PickVisualMedia();
                break;
            case 1:
                delegate = new ActivityResultContracts.RequestPermission();
                break;
            case 3:
                delegate = new ActivityResultContracts.StartIntentSenderForResult();
                break;
            default:
                delegate = new ActivityResultContracts.StartActivityForResult();
                break;
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return delegate.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return delegate.parseResult(resultCode, intent);
    }

    /** A permission that is already granted answers at once, without showing a request. */
    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return delegate.getSynchronousResult(context, input);
    }
}
