/*
 * Observes a list of sticker strings. On each change it installs a StickerAdapter whose taps go to
 * StickerClickListener, then hides the sticker loading indicator.
 */
package createcard

import adapters.StickerAdapter
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.pritavel.imagesnquotes.ui.createCard.CreateCardFG

class StickerListObserver(
    private val fragment: CreateCardFG,
    private val recyclerView: RecyclerView
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Unchecked cast: a null or non-list value fails here, before the adapter is replaced or
        // the progress bar is hidden.
        val list = value as List<String>
        recyclerView.adapter = StickerAdapter(
            list,
            fragment.requireContext(), StickerClickListener(fragment)
        )
        fragment.stickerBinding.loading.progressBar.visibility = View.GONE
    }
}
