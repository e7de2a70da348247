/*
 * A single click listener whose kind decides how first and second are cast and what runs. Kind 0
 * and any unlisted kind send a holder's adapterPosition to an OnItemClickListener, for font rows
 * and item rows. Kind 1 opens the fragment's image picker and closes the dialog. Kind 2 hides the
 * card editor's nav host and updates its text stickers. The casts are unchecked, so a kind paired
 * with the wrong objects throws on click.
 */
package app.adapter

import android.app.AlertDialog
import android.view.View

import app.items.ItemAdapter
import app.util.OnItemClickListener
import com.pritavel.imagesnquotes.fragment.FrameEditFragment
import com.pritavel.imagesnquotes.ui.createCard.CreateCardFG

import kotlin.jvm.internal.Ref

class DispatchClickListener(private val kind: Int, private val first: Any, private val second: Any): View.OnClickListener{
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val listener = first as OnItemClickListener
                val holder = second as FontListAdapter.FontViewHolder
                // adapterPosition is read at click time, so it follows item moves; it is
                // NO_POSITION (-1) if the holder is no longer bound.
                listener.onItemClick(holder.adapterPosition)
            }
            1 -> {
                val fragment = first as FrameEditFragment
                val dialog = second as AlertDialog

                fragment.permissionLauncher.launch("image/*")

                dialog.dismiss()
            }
            2 -> {
                val fg = first as CreateCardFG
                val ref = second as Ref.ObjectRef<*>

                fg.binding.navHostFragmentContainer.visibility = View.GONE
                // Both stickers get a from the same Ref element; if the element is null, neither
                // sticker changes.
                val envelope1 = ref.element as g9.b_2?
                if (envelope1 != null) {
                    fg.textSticker1.k(envelope1.a)
                }
                val envelope2 = ref.element as g9.b_2?
                if (envelope2 != null) {
                    fg.textSticker2.k(envelope2.a)
                }
                fg.dialog?.dismiss()
            }
            else -> {
                val listener = first as OnItemClickListener
                val holder = second as ItemAdapter.ItemViewHolder
                listener.onItemClick(holder.adapterPosition)
            }
        }
    }
}
