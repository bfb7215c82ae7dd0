/*
 * Holds the settings for a camera capture session behind the SessionConfigurationProvider
 * contract: a copied read-only output list, an executor, a state callback and a settable session
 * config token. The input config is always null, the session type is always 0, and
 * onCaptureRequest does nothing. equals and hashCode both read the token and the outputs in order,
 * so calling setSessionConfig changes both results for the same instance.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class CameraSessionConfiguration implements SessionConfigurationProvider {
    public TokenWrapper sessionConfig = null;
    public final List outputs;
    public final SessionStateCallback stateCallback;
    public final SessionExecutor executor;

    public CameraSessionConfiguration(ArrayList arrayList, SessionExecutor executor, SessionStateCallback stateCallback) {
        // The list is copied before it is wrapped, so later changes to the caller's list do not
        // reach this object, and getOutputs returns only the read-only view.
        this.outputs = DesugarCollections.unmodifiableList(new ArrayList(arrayList));
        this.stateCallback = stateCallback;
        this.executor = executor;
    }

    @Override
    public final List getOutputs() {
        return this.outputs;
    }

    @Override
    public final TokenWrapper getSessionConfig() {
        return this.sessionConfig;
    }

    @Override
    public final CameraCaptureSession.StateCallback getStateCallback() {
        return this.stateCallback;
    }

    @Override
    public final void setSessionConfig(TokenWrapper sessionConfig) {
        this.sessionConfig = sessionConfig;
    }

    @Override
    public final Object getInputConfig() {
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraSessionConfiguration)) {
            return false;
        }
        CameraSessionConfiguration other = (CameraSessionConfiguration) o;
        List otherOutputs = other.outputs;
        // Tokens are compared with Objects.equals, which accepts nulls; the outputs must then
        // match pairwise by index, so the same outputs in a different order are unequal.
        if (!Objects.equals(this.sessionConfig, other.sessionConfig)) {
            return false;
        }
        List outputs = this.outputs;
        if (outputs.size() != otherOutputs.size()) {
            return false;
        }
        for (int i = 0; i < outputs.size(); i++) {
            // Each element is cast to OutputConfigWrapper, so an element of any other type throws
            // ClassCastException here.
            if (!((OutputConfigWrapper) outputs.get(i)).equals(otherOutputs.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Executor getExecutor() {
        return this.executor;
    }

    @Override
    public final int getSessionType() {
        return 0;
    }

    @Override
    public final void onCaptureRequest(CaptureRequest captureRequest) {
    }

    @Override
    public final int hashCode() {
        // Mixes with the multiplier 31, written as (h << 5) - h: h = outputs hash ^ 31, then token
        // hash ^ 31h, then times 31 again, and a null token adds 0. For an outputs hash of 0 and a
        // null token: h = 31, 31 * 31 = 961, 0 ^ 961 = 961, and 961 * 31 = 29791.
        int hashCode = this.outputs.hashCode() ^ 0x1f;
        TokenWrapper sessionConfig = this.sessionConfig;
        int combined = (sessionConfig == null ? 0 : sessionConfig.impl.value.hashCode()) ^ ((hashCode << 5) - hashCode);
        return (combined << 5) - combined;
    }
}
