package unnamed

import com.google.gson.annotations.SerializedName
import com.obvania.buttonmaster.item.ButtonItem

/**
 * Configuration for a single edge trigger.
 *
 * Each field is serialized under a short `@SerializedName` key (`a`–`x`);
 * the long property name is accepted as an **alternate** key when reading.
 */
data class EdgeTriggerConfig(
    /** JSON: `a` */
    @SerializedName(value = "a", alternate = ["id"])
    val id: Long,
    @SerializedName(value = "b", alternate = ["side"])
    val side: EdgeSide,
    @SerializedName(value = "c", alternate = ["isEnabled"])
    val isEnabled: Boolean,
    @SerializedName(value = "d", alternate = ["widthDp"])
    val widthDp: Int,
    @SerializedName(value = "e", alternate = ["separatePosOnRotation"])
    val separatePosOnRotation: Boolean,
    /** JSON: `f` */
    @SerializedName(value = "f", alternate = ["heightByRotation"])
    val heightByRotation: Map<Int, Int>,
    @SerializedName(value = "g", alternate = ["yOffsetByRotation"])
    val yOffsetByRotation: Map<Int, Int>,
    /** JSON: `h` */
    @SerializedName(value = "h", alternate = ["heightDp"])
    val heightDp: Int,
    /** JSON: `i` */
    @SerializedName(value = "i", alternate = ["yOffsetDp"])
    val yOffsetDp: Int,
    /** JSON: `j` */
    @SerializedName(value = "j", alternate = ["color"])
    val color: Int,
    /** JSON: `k` */
    @SerializedName(value = "k", alternate = ["alpha"])
    val alpha: Int,
    @SerializedName(value = "l", alternate = ["vibrateOnTrigger"])
    val vibrateOnTrigger: Boolean,
    /** Swipe threshold in dp. */
    @SerializedName(value = "m", alternate = ["swipeThresholdDp"])
    val swipeThresholdDp: Int,
    /** Apps where this edge trigger is excluded. */
    @SerializedName(value = "n", alternate = ["excludedApps"])
    val excludedApps: Set<String>,
    /** Apps where this edge trigger should be automatically shown. */
    @SerializedName(value = "o", alternate = ["autoShowApps"])
    val autoShowApps: Set<String>,
    /** Hide the edge trigger when the device is in portrait orientation. */
    @SerializedName(value = "p", alternate = ["hideInPortrait"])
    val hideInPortrait: Boolean,
    /** Hide the edge trigger when the device is in landscape orientation. */
    @SerializedName(value = "q", alternate = ["hideInLandscape"])
    val hideInLandscape: Boolean,
    /** Whether excluded-apps rules are active (master toggle). */
    @SerializedName(value = "w", alternate = ["excludedAppsEnabled"])
    val excludedAppsEnabled: Boolean,
    /** Whether auto-show-apps rules are active (master toggle). */
    @SerializedName(value = "x", alternate = ["autoShowAppsEnabled"])
    val autoShowAppsEnabled: Boolean,
    /** Tap action. Null = no tap action configured. */
    @SerializedName(value = "r", alternate = ["actionTap"])
    val actionTap: ButtonItem?,
    /** Long-press action. Null = no long-press action configured. */
    @SerializedName(value = "s", alternate = ["actionLongPress"])
    val actionLongPress: ButtonItem?,
    /** Directed swipe actions as separate buttons. Null = not configured for that direction. */
    @SerializedName(value = "t", alternate = ["actionSwipeUp"])
    val actionSwipeUp: ButtonItem?,
    @SerializedName(value = "u", alternate = ["actionSwipeDown"])
    val actionSwipeDown: ButtonItem?,
    @SerializedName(value = "v", alternate = ["actionSwipeInward"])
    val actionSwipeInward: ButtonItem?,
)
