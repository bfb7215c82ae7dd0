package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obvania.base.log.LogMgr;
import com.obvania.config.firebase.FirebaseConfigProxy;

/**
 * Kind 16 receives the installation id for a FirebaseConfigProxy: a successful task stores it,
 * a failed one is logged and leaves the id as it was. Kind 6 is the message channel's codec tag
 * and holds only its code.
 */
public final class LogWrapper implements OnCompleteListener {
    public final int kind;
    public final Object target;

    public LogWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public LogWrapper(byte code, int kind) {
        this.kind = kind;
        this.target = code;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 16) {
            FirebaseConfigProxy proxy = (FirebaseConfigProxy) target;
            if (task.isSuccessful() && task.getResult() != null) {
                FirebaseConfigProxy.setInstallationId(proxy, String.valueOf(task.getResult()));
            } else {
                LogMgr.Instance().e(FirebaseConfigProxy.getClassName(), "installation id failed");
            }
        }
    }
}
