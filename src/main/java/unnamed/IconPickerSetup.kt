/*
 * Runs one of two setup steps for the icon picker, chosen by caseIndex. Case 0 loads the history
 * list on the IO dispatcher, then hides the loading dialog and builds the category tab list, the
 * pager adapter and a mediator that labels each tab from that same list. Any other case copies an
 * icon on the IO dispatcher using the picker's current mode.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obvania.buttonmaster.ui.ActivityIconPicker
import com.obvania.buttonmaster.ui.IconCategoryPagerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconPickerSetup(
    private val picker: ActivityIconPicker,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // withContext suspends until HistoryLoadTask finishes on IO, and the view work
                // below resumes on the caller's dispatcher.
                val historyList = withContext(Dispatchers.IO, HistoryLoadTask(picker, 1))

                // Create tabs
                picker.updateLoadingDialog(null, false)
                val vb = picker.rootBinding
                val viewPager = vb.viewPager as ViewPager2
                viewPager.isSaveEnabled = false
                val tabTitles = ArrayList<IconCategory>()
                // The Suggestion tab is added only outside INTRO mode and only when the history
                // holds at least one entry, so null or empty history gives no such tab.
                if (picker.pickerType != IconDisplayMode.INTRO && historyList != null && historyList.isNotEmpty()) {
                    tabTitles.add(IconCategory.SUGGESTION)
                }
                // Resulting order, e.g. floating-ball mode with history gives SUGGESTION, ALL,
                // FB_SPECIAL, USER_CREATE, while INTRO mode gives ALL, USER_CREATE.
                tabTitles.add(IconCategory.ALL)
                if (picker.pickerType == IconDisplayMode.FLOATING_BALL) {
                    tabTitles.add(IconCategory.FB_SPECIAL)
                }
                tabTitles.add(IconCategory.USER_CREATE)
                val pagerAdapter = IconCategoryPagerAdapter(
                    picker, picker.pickerType, tabTitles, historyList?.let { ArrayList(it) }, picker.lifecycle
                )
                viewPager.adapter = pagerAdapter
                // The adapter and the mediator share tabTitles, so page pos and tab pos always
                // name the same category.
                TabLayoutMediator(picker.rootBinding.tabLayout as TabLayout, viewPager) { tab, pos ->
                    tab.text = tabTitles[pos].getLabel(picker)
                }.attach()
            }
            else -> {
                // The mode is read before switching to IO, so the copy uses the mode in effect at
                // this point.
                val loadMode = picker.pickerMode
                withContext(Dispatchers.IO) { with(IconPickerCoroutine()) { picker.copyIcon(picker, loadMode) } }
            }
        }
    }
}
