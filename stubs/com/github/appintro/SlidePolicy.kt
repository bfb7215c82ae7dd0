// Stand-in for AppIntro's SlidePolicy (com.github.appintro), which is not served here: a slide that
// can hold the intro on its page until its condition is met. Written from the app's slides.
package com.github.appintro

interface SlidePolicy {
    /** True when the user may leave this slide forwards. */
    fun isPolicyRespected(): Boolean

    /** Called when the user asks for the next page while the policy is not respected. */
    fun onUserIllegallyRequestedNextPage()
}
