/*
 * Binds a list of image URLs to preview rows, each with the image and save, set-as-status and
 * share buttons. Each button gets its own listener, which wraps this adapter, a kind code and a
 * Ref holding the row's URL, and reads the URL through that Ref when clicked. The inflater is
 * created from the first parent's context and reused after that.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.util.ImageLoader
import com.pritavel.imagesnquotes.R
import com.pritavel.imagesnquotes.databinding.ContentPreviewRowBinding
import com.bumptech.glide.Glide

import kotlin.jvm.internal.Ref

class ContentPreviewAdapter(val activity: FragmentActivity, val items: ArrayList<String>, val title: String) :
    RecyclerView.Adapter<ContentPreviewAdapter.ContentViewHolder>() {
    private lateinit var inflater: LayoutInflater

    override fun getItemCount() = items.size

    inner class ContentViewHolder(val binding: ContentPreviewRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val url = items[position]
        holder.binding.apply {
            iv.apply {
                // Glide shows the loading drawable as a thumbnail until the URL arrives, then
                // draws it scaled to 500x500 and passed through f4.v_2; ImageLoader.load then gets
                // the same URL and view.
                Glide.with(this).load(url).transform(f4.v_2())
                    .thumbnail(Glide.with(this).load(R.drawable.loading)).override(500, 500)
                    .into(this)
                ImageLoader.load(url, this, 500)
            }
            // A new Ref on each bind ties this row's listeners to the URL from this bind, even
            // after the holder is recycled for another position.
            val imageName = Ref.ObjectRef<String>()
            imageName.element = items[position]
            save.setOnClickListener(ImageActionClickListener(0, this@ContentPreviewAdapter, imageName))
            setAsStatus.setOnClickListener(DialogActionClickListener(0, this@ContentPreviewAdapter, imageName))
            share.setOnClickListener(ActionClickListener(1, imageName, this@ContentPreviewAdapter))

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {

        // Set only on the first call; later calls reuse it whatever parent they pass.
        if (!::inflater.isInitialized) {
            inflater = LayoutInflater.from(parent.context)
        }
        return ContentViewHolder(ContentPreviewRowBinding.inflate(inflater, parent, false))
    }
}
