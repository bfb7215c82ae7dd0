/*
 * Describes one button icon as a data record that travels two ways: as JSON through Gson field
 * names, and between Android components as a Parcelable. Three constructors set different
 * baselines. One gives a keyed icon on the default drawable. One gives a keyed icon bound to a
 * given resource with sourceType 1. One leaves a bare instance to the field initializers.
 * custom_gif builds on the keyed one. clone copies every field into a new keyed instance, while
 * writeToParcel sends exactly the Gson-exposed fields and none of the catalog attributes.
 */
package com.obvania.base.icon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.DrawableIds;
import unnamed.IconCreator;

public class ButtonIcon implements Parcelable {
    public static final int DEFAULT_ICON_RES_ID;

    /**
     * Gson writes each field under its value name and, when reading, also accepts the one-letter
     * alternate, so either spelling in stored JSON fills the same field.
     */
    @Expose
    @SerializedName(alternate = {"n"}, value = "tag")
    public String tag;

    static {
        DEFAULT_ICON_RES_ID = DrawableIds.ic_unknown_icon_48;
    }

    /**
     * Whatever this creator reads must come off the Parcel in exactly the order writeToParcel puts
     * values on it.
     */
    public static final Parcelable.Creator<ButtonIcon> CREATOR = new IconCreator(5);



    @Expose
    @SerializedName(alternate = {"b"}, value = "key")
    public int key;



    @Expose
    @SerializedName(alternate = {"h"}, value = "localPath")
    public String localPath;
    @Expose
    @SerializedName(alternate = {"l"}, value = "alpha")
    public int alpha;
    @Expose
    @SerializedName(alternate = {"k"}, value = "scale")
    public float scale;
    @Expose
    @SerializedName(alternate = {"e"}, value = "iconDurationList")
    public int[] iconDurationList;
    @Expose
    @SerializedName(alternate = {"m"}, value = "isReward")
    public boolean isReward;
    @Expose
    @SerializedName(alternate = {"j"}, value = "isAnimator")
    public boolean isAnimator;
    @Expose
    @SerializedName("argLong")
    public long argLong;

    @Expose
    @SerializedName(alternate = {"f"}, value = "order")
    public int order;


    @Expose
    @SerializedName(alternate = {"g"}, value = "serverPath")
    public String serverPath;

    @Expose
    @SerializedName(alternate = {"c"}, value = "iconResId")
    public int iconResId;
    @Expose
    @SerializedName(alternate = {"d"}, value = "iconResIdList")
    public int[] iconResIdList;
    @Expose
    @SerializedName(alternate = {"a"}, value = "sourceType")
    public int sourceType = 0;
    @Expose
    @SerializedName(alternate = {"i"}, value = "isNew")
    public boolean isNew = false;
    @Expose
    @SerializedName("vip")
    public boolean vip = false;

    @Expose
    @SerializedName("scalable")
    public boolean scalable = false;

    @Expose
    @SerializedName("isThemeColor")
    public boolean isThemeColor = false;

    // Catalog attributes of the built-in icons (PlayerHelper): the group shown under, a text drawn
    // on the icon (large when bigText), the touch animation, the refresh period of a live icon (-1
    // for none), and whether a reward can unlock it.
    public int group = -1;
    public String text;
    public boolean bigText;
    public boolean touchAnimationEnabled;
    public long updateInterval = -1;
    public boolean unlockByPe;


    /**
     * Baseline for a keyed icon: the default drawable, alpha 255, scale 100, order 0, tag
     * "tag_empty", argLong -1, and sourceType left at its initializer value 0.
     */
    public ButtonIcon(int key) {
        iconResId = DEFAULT_ICON_RES_ID;
        order = 0;
        localPath = "";
        isNew = false;
        isAnimator = false;
        scale = 100f;
        alpha = 255;
        isReward = false;
        tag = "tag_empty";
        isThemeColor = false;
        argLong = -1;
        scalable = false;
        vip = false;
        this.key = key;
    }


    /**
     * Builds the copy through the keyed constructor and then overwrites every field. The two int
     * arrays are assigned by reference, so changing an element in the copy also changes the
     * original.
     */
    @Override public final ButtonIcon clone() {
        try {
            super.clone();
        } catch (CloneNotSupportedException ignored) {

        }
        ButtonIcon otherIcon = new ButtonIcon(this.key);
        otherIcon.sourceType = this.sourceType;
        otherIcon.order = this.order;
        otherIcon.scale = this.scale;
        otherIcon.alpha = this.alpha;
        otherIcon.iconResId = this.iconResId;
        otherIcon.serverPath = this.serverPath;
        otherIcon.localPath = this.localPath;
        otherIcon.isNew = this.isNew;
        otherIcon.isAnimator = this.isAnimator;
        otherIcon.isReward = this.isReward;
        otherIcon.isThemeColor = this.isThemeColor;
        otherIcon.iconResIdList = this.iconResIdList;
        otherIcon.iconDurationList = this.iconDurationList;
        otherIcon.tag = this.tag;
        otherIcon.argLong = this.argLong;
        otherIcon.scalable = this.scalable;
        otherIcon.vip = this.vip;
        otherIcon.group = this.group;
        otherIcon.text = this.text;
        otherIcon.bigText = this.bigText;
        otherIcon.touchAnimationEnabled = this.touchAnimationEnabled;
        otherIcon.updateInterval = this.updateInterval;
        otherIcon.unlockByPe = this.unlockByPe;
        return otherIcon;
    }


    @Override public final int describeContents() {
        return 0;
    }



    /**
     * Writes in a fixed order: six flags as one boolean array, then each int list as a count
     * followed by its data, then the scalar fields. A null or empty list writes just 0 and no
     * array, so {4, 9} writes 2 and then the array, while null and {} look the same to a reader.
     */
    @Override public final void writeToParcel(Parcel out, int flags) {
        boolean[] flagValues = new boolean[6];
        flagValues[0] = this.isNew;
        flagValues[1] = this.isAnimator;
        flagValues[2] = this.isReward;
        flagValues[3] = this.isThemeColor;
        flagValues[4] = this.scalable;
        flagValues[5] = this.vip;
        out.writeBooleanArray(flagValues);
        int length = this.iconResIdList != null ? this.iconResIdList.length : -1;
        if (length > 0) {
            out.writeInt(length);
            out.writeIntArray(this.iconResIdList);
        } else {
            out.writeInt(0);
        }
        int length2 = this.iconDurationList != null ? this.iconDurationList.length : -1;
        if (length2 > 0) {
            out.writeInt(length2);
            out.writeIntArray(this.iconDurationList);
        } else {
            out.writeInt(0);
        }
        out.writeInt(this.sourceType);
        out.writeInt(this.key);
        out.writeInt(this.iconResId);
        out.writeString(this.serverPath);
        out.writeInt(this.order);
        out.writeInt(this.alpha);
        out.writeFloat(this.scale);
        out.writeString(this.localPath);
        out.writeString(this.tag);
        out.writeLong(this.argLong);
    }


    /** An imported GIF icon (sourceType 105) read from localPath. */
    public static ButtonIcon custom_gif(int key, String localPath, long argLong, int order) {
        // Starts from the keyed constructor, so scale 100, alpha 255 and the default drawable
        // still apply alongside the GIF path.
        ButtonIcon icon = new ButtonIcon(key);
        icon.sourceType = 105;
        icon.localPath = localPath;
        icon.argLong = argLong;
        icon.order = order;
        return icon;
    }

    /**
     * Repeats the keyed defaults but skips the DEFAULT_ICON_RES_ID assignment, since resId
     * replaces it; order -1 and sourceType 1 differ from the keyed constructor.
     */
    public ButtonIcon(int key, int resId) {
        localPath = "";
        isNew = false;
        isAnimator = false;
        scale = 100f;
        alpha = 255;
        isReward = false;
        tag = "tag_empty";
        isThemeColor = false;
        argLong = -1;
        scalable = false;
        vip = false;
        this.key = key;
        sourceType = 1;
        this.order = -1;
        this.iconResId = resId;
    }

    /**
     * Only field initializers run here: sourceType 0, group and updateInterval -1, listed booleans
     * false, while key, scale, alpha, order, argLong and iconResId stay 0 and tag and localPath
     * stay null.
     */
    public ButtonIcon() {
    }
}
