package unnamed;

import java.util.List;

/** A list handed out by a screen (see ActivityMenuEditor.createItemList). */
public final class ListHolder {
    public List items;
}
