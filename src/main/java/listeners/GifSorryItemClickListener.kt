package listeners

import android.os.Bundle
import app.adapter.GifImageAdapter
import com.pritavel.imagesnquotes.R
import com.pritavel.imagesnquotes.fragment.FrameEditFragment
import com.pritavel.imagesnquotes.fragment.GifSorryFragment
import com.telriro.premiumhelper.util.g_2

/**
 * Handles click events for a GIF image adapter in the GifSorryFragment.
 * In the "Name On Birthday Cake" category the clicked item becomes the selected frame and the frame editor
 * is opened; otherwise the content preview is opened with the position, category and title as arguments.
 */

class GifSorryItemClickListener(val fragment: GifSorryFragment, val names: ArrayList<String?>) :
    GifImageAdapter.OnItemClickListener {
    override fun onItemClick(i: Int) {
        // Exact, case-sensitive match. Throws NullPointerException if category is null.
        if (fragment.category!!.equals("Name On Birthday Cake")) {
            // Throws if i is out of range or the entry is null. The frame is stored on the class
            // before navigating so the editor can read it.
            FrameEditFragment.selectedFrame = names[i]!!
            val nav = g_2.p(fragment)
            // The result is unused. requireActivity throws IllegalStateException when the fragment
            // is detached, which stops navigation.
            fragment.requireActivity()
            nav.l(R.id.frame_edit, null)
        } else {
            val bundle = Bundle()
            bundle.putInt("pos", i)
            bundle.putString("catName", fragment.category)
            bundle.putString("title", fragment.title)
            val nav = g_2.p(fragment)
            fragment.requireActivity()
            nav.l(R.id.action_gifsorryfrag_to_content_preview_frag, bundle)

        }
    }
}
