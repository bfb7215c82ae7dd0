package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.obvania.buttonmaster.item.ButtonItem;

/**
 * The values a new ButtonItem starts from (new ButtonItem(builder)): where it is shown, its kind
 * (actionType: 0 empty, 1 app activity, 2 built-in action, 3 app shortcut, 4 menu), what it runs
 * and how it is labelled.
 */
public final class ButtonItemBuilder {
    public final int buttonDisplayPlace;
    public long id;
    public int position = -1;
    public int actionType;
    public int customId;
    public long argLong;
    public Shortcut shortcut;
    public String name;
    public String customName;
    public Uri iconUri;
    public Drawable icon;
    public String packageName;
    public String actName;
    public boolean appShortcutChooser;
    // Whether the picker lists the item; new items are listed.
    public boolean visible = true;

    public ButtonItemBuilder(int buttonDisplayPlace) {
        this.buttonDisplayPlace = buttonDisplayPlace;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ButtonItem build() {
        return new ButtonItem(this);
    }
}
