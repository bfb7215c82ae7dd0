package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obvania.buttonmaster.item.ButtonItem;

import java.util.ArrayList;

/**
 * The items of one menu page as stored in the menu settings (JSON). Older saves named the list
 * "list"; they are read the same and written back in the short form.
 */
public final class ButtonMenuList implements Cloneable {
    @SerializedName(value = "a", alternate = {"list"})
    @Expose
    private ArrayList<ButtonItem> items = new ArrayList<>();

    public ArrayList<ButtonItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<ButtonItem> items) {
        this.items = items != null ? items : new ArrayList<>();
    }

    /** A copy with its own list; the items are shared. */
    @Override
    public ButtonMenuList clone() {
        ButtonMenuList copy = new ButtonMenuList();
        copy.items = new ArrayList<>(items);
        return copy;
    }
}
