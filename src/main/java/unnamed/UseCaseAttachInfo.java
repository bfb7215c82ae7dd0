/*
 * Holds the session config, use-case config, stream spec and capture types for one camera use
 * case, plus two mutable flags for whether it is attached and active. The four configs are final
 * and set only by the constructor, and toString prints all six fields.
 */
package unnamed;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.UseCaseConfig;

import java.util.List;

public final class UseCaseAttachInfo {
    public final SessionConfig mSessionConfig;
    public final UseCaseConfig mUseCaseConfig;
    public final StreamSpec mStreamSpec;
    public final List mCaptureTypes;
    /**
     * Both flags start false and the constructor leaves them so, meaning a new instance counts as
     * neither attached nor active until a caller sets them.
     */
    public boolean mAttached = false;
    public boolean mActive = false;

    public UseCaseAttachInfo(SessionConfig sessionConfig, UseCaseConfig useCaseConfig, StreamSpec streamSpec, List captureTypes) {
        this.mSessionConfig = sessionConfig;
        this.mUseCaseConfig = useCaseConfig;
        this.mStreamSpec = streamSpec;
        this.mCaptureTypes = captureTypes;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UseCaseAttachInfo{mSessionConfig=");
        sb.append(this.mSessionConfig);
        sb.append(", mUseCaseConfig=");
        sb.append(this.mUseCaseConfig);
        sb.append(", mStreamSpec=");
        sb.append(this.mStreamSpec);
        sb.append(", mCaptureTypes=");
        sb.append(this.mCaptureTypes);
        sb.append(", mAttached=");
        sb.append(this.mAttached);
        sb.append(", mActive=");
        sb.append(this.mActive);
        sb.append('}');
        return sb.toString();
    }
}
