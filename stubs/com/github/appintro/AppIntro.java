// Stand-in for AppIntro's AppIntro (com.github.appintro), which is not served here: the intro
// activity with the standard bottom bar. All the work is in AppIntroBase.
package com.github.appintro;

public abstract class AppIntro extends AppIntroBase {
}
