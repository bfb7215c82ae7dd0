package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * A view model that holds nothing; kind 3 of ViewModelFactory returns it for any class asked for.
 */
public final class DefaultViewModel extends ViewModel {
}
