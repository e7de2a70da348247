/*
 * Gives a ViewPager2 one page per entry of types. Each page is a DailyGifDetailsFragment built
 * from the whole array, its own position and clickedType. The fragment parameter is not stored.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pritavel.imagesnquotes.fragment.DailyGifDetailsFragment

class TypePagerAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
    fragment: androidx.fragment.app.r_2,
    val types: Array<String>,
    val clickedType: String
) : FragmentStateAdapter(manager, lifecycle) {

    override fun createFragment(position: Int): Fragment {

        // For example, with five types, page 2 receives all five plus index 2 and the same
        // clickedType.
        return DailyGifDetailsFragment.newInstance(types, position, clickedType)
    }

    override fun getItemCount(): Int {
        return types.size
    }

}
