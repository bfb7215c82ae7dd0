package unnamed;

import androidx.lifecycle.ViewModel;

/** Survives recreation of the fake screen-off screen, so its biometric prompt starts only once. */
public final class FakeScreenOffViewModel extends ViewModel {
    public boolean promptStarted;
}
