// Stand-in for AppIntro's SlideBackgroundColorHolder (com.github.appintro), which is not served
// here: a slide whose background colour the intro blends into the next slide's while swiping.
package com.github.appintro

interface SlideBackgroundColorHolder {
    /** The slide's own colour as a colour int; 0 when it gives a colour resource instead. */
    val defaultBackgroundColor: Int

    /** The slide's own colour as a colour resource; 0 when none. */
    val defaultBackgroundColorRes: Int

    fun setBackgroundColor(color: Int)
}
