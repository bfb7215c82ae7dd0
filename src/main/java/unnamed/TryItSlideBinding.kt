package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of the intro's "try it" slide (layout appintro_fragment_try_it). */
class TryItSlideBinding(
    val root: ConstraintLayout,
    val description: TextView,
    val image: ImageView,
    val background: View,
    val title: TextView,
)
