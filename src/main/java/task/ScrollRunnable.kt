/*
 * Runs one of two actions by kind. Kind 0 reports scrollY to onLoadFailed as the failure value,
 * and any other kind scrolls the MainFragment's scroll view to x 0, y scrollY.
 */
package task

import com.pritavel.imagesnquotes.fragment.MainFragment

class ScrollRunnable(val scrollY: Int, val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as FontResources.FontLoadCallback).onLoadFailed(scrollY)
            }
            else -> {
                val mainFragment = target as MainFragment
                mainFragment.binding.scrollView.scrollTo(0, scrollY)
            }
        }
    }
}
