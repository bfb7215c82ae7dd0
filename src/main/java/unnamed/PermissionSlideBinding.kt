package unnamed

import android.view.View

/** View binding of the intro's permission slide (layout appintro_fragment_permission). */
class PermissionSlideBinding(
    val root: View,
    val description: View,
    val container: View,
    val batteryOptGroup: LayoutParser2,
    val overlayGroup: LayoutParser2,
    val floatingGroup: LayoutParser2,
    val backgroundStartGroup: LayoutParser2,
    val scrollView: View,
    val title: View,
)
