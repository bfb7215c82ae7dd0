package unnamed

import android.graphics.drawable.Drawable

/**
 * One app (or app activity) offered by a picker list: its label and the lower-case form searches
 * match against, its package and, for an activity, its class, an optional sub label (the
 * activity's own label) and its icon once loaded. code tells the kind of entry (112 = app).
 * The view model names package and class id and groupID; Java callers read the fields.
 */
class OptionItem @JvmOverloads constructor(
    code: Int = 0,
    label: String? = null,
    id: String? = null,
    groupID: String? = null,
    lowerCaseLabel: String? = null,
) {
    @JvmField var code: Int = code
    @JvmField var label: String? = label
    @JvmField var packageName: String? = id
    @JvmField var className: String? = groupID
    @JvmField var lowerCaseLabel: String? = lowerCaseLabel
    @JvmField var subtitle: String? = null
    @JvmField var icon: Drawable? = null
    @JvmField var name: String? = null

    var id: String?
        get() = packageName
        set(value) {
            packageName = value
        }

    var groupID: String?
        get() = className
        set(value) {
            className = value
        }

    var subLabel: String?
        get() = subtitle
        set(value) {
            subtitle = value
        }

    override fun equals(other: Any?): Boolean =
        other is OptionItem && other.code == code && other.packageName == packageName && other.className == className &&
            other.label == label && other.subtitle == subtitle

    override fun hashCode(): Int = ((packageName?.hashCode() ?: 0) * 31 + (className?.hashCode() ?: 0)) * 31 + code
}
