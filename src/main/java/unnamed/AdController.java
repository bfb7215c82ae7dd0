package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad request of a screen: the list of ad items to show in its banner slot, best first by
 * priority. An empty list asks for the slot with nothing of the app's own to fill it.
 */
public class AdController {
    public List<AdItem> items = new ArrayList<>();
}
