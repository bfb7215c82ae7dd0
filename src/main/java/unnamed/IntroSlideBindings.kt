package unnamed

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/*
 * The plain intro slide's view binding (layout appintro_fragment_normal), as AdConfigStore holds
 * it: first the root, second the description, third the image, fourth the image group, fifth the
 * background and sixth the title.
 */

fun AdConfigStore.Companion.inflateBinding(inflater: LayoutInflater): AdConfigStore =
    AdConfigStore.inflateIntro(inflater) ?: throw IllegalStateException("appintro_fragment_normal lacks a view")

val AdConfigStore.root: ConstraintLayout get() = first as ConstraintLayout
val AdConfigStore.descView: TextView get() = second as TextView
val AdConfigStore.imageView: ImageView get() = third as ImageView
val AdConfigStore.backgroundView: ConstraintLayout get() = fifth as ConstraintLayout
val AdConfigStore.titleView: TextView get() = sixth as TextView
