// Stand-in for AppIntro's SlideSelectionListener (com.github.appintro), which is not served here:
// a slide told when it becomes the current page and when it stops being it.
package com.github.appintro

interface SlideSelectionListener {
    fun onSlideSelected()

    fun onSlideDeselected()
}
