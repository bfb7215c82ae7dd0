package unnamed;

import com.obvania.buttonmaster.ui.FragmentBasicSettings;

/** The Basic tab's row listener: it gives the row clicks their fragment. */
public final class BasicSettingsHolder {
    public final FragmentBasicSettings fragment;

    public BasicSettingsHolder(FragmentBasicSettings fragment) {
        this.fragment = fragment;
    }
}
