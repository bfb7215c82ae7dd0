package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;

/**
 * Parcel creator of the button classes. Kind 5 reads a ButtonIcon in the order its writeToParcel
 * writes it; kind 6 a ButtonItem through its Parcel constructor.
 */
@SuppressWarnings("rawtypes")
public final class IconCreator implements Parcelable.Creator {
    public final int kind;

    public IconCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (kind == 6) {
            return new ButtonItem(in);
        }
        ButtonIcon icon = new ButtonIcon();
        boolean[] flags = in.createBooleanArray();
        if (flags != null && flags.length >= 6) {
            icon.isNew = flags[0];
            icon.isAnimator = flags[1];
            icon.isReward = flags[2];
            icon.isThemeColor = flags[3];
            icon.scalable = flags[4];
            icon.vip = flags[5];
        }
        // An empty list is written as a single 0; a non-empty one as its count, then the array.
        if (in.readInt() > 0) {
            icon.iconResIdList = in.createIntArray();
        }
        if (in.readInt() > 0) {
            icon.iconDurationList = in.createIntArray();
        }
        icon.sourceType = in.readInt();
        icon.key = in.readInt();
        icon.iconResId = in.readInt();
        icon.serverPath = in.readString();
        icon.order = in.readInt();
        icon.alpha = in.readInt();
        icon.scale = in.readFloat();
        icon.localPath = in.readString();
        icon.tag = in.readString();
        icon.argLong = in.readLong();
        return icon;
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 6 ? new ButtonItem[size] : new ButtonIcon[size];
    }
}
