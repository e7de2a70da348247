/*
 * Shows sticker URLs as image rows and copies a tapped sticker into an edit screen. Both stickers
 * and stickerArgs are lateinit, so they must be assigned before RecyclerView first asks for the
 * count or creates a holder. Each holder takes the adapter's stickerArgs when it is created and
 * serves as its own row click listener. On a tap, it reads its adapter position and takes the URL
 * at that index from stickerArgs' stickersList rather than from stickers. It loads that URL with
 * Glide into the FrameEditFragment's sticker view and then dismisses the dialog.
 */
package app.adapter

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pritavel.imagesnquotes.R
import com.pritavel.imagesnquotes.fragment.FrameEditFragment
import com.bumptech.glide.Glide
import z1.StickerArgs

class StickerAdapter () : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var stickers: kotlin.collections.List<String>
    lateinit var stickerArgs: StickerArgs

    override fun getItemCount(): Int {
        return stickers.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        viewHolder as StickerViewHolder

        val url = stickers[i]
        val imageView = viewHolder.imageView
        Glide.with(imageView.context).load(url)
            .thumbnail(Glide.with(imageView).load(R.drawable.loading)).f().into(imageView)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val view = layoutInflater.inflate(R.layout.sticker_row, viewGroup, false)
        return StickerViewHolder(view).apply {
            // The StickerArgs reference is copied at creation, so reassigning the adapter's field
            // later reaches only holders created after that.
            this.stickerArgs = this@StickerAdapter.stickerArgs
            view.setOnClickListener(this)
            imageView = view.findViewById(R.id.imageView)
        }
    }

    inner class StickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        lateinit var imageView: ImageView
        lateinit var stickerArgs: StickerArgs

        override fun onClick(v: View?) {
            // adapterPosition is -1 while the item is removed or its layout is pending, and the
            // list lookup below uses it directly.
            val position = adapterPosition
            with(stickerArgs) {
                // These casts throw ClassCastException unless stickerArgs holds a
                // FrameEditFragment, a List and a Dialog.
                val editFragment = fragment as FrameEditFragment
                val stickerList = stickersList as kotlin.collections.List<*>
                val stickerDialog = dialog as Dialog
                val sticker = editFragment.sticker
                val url = stickerList[position] as String
                Glide.with(sticker.context).load(url)
                    .thumbnail(Glide.with(sticker).load(R.drawable.loading)).f().into(sticker)
                // The dialog closes right after the Glide request is started, not after the image
                // finishes loading.
                stickerDialog.dismiss()
            }
        }
    }

}
