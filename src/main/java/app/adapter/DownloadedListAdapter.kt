/*
 * Lists downloaded image paths, each row showing the image plus remove, share and send actions.
 * paths and activity are lateinit, so they must be set before the RecyclerView first asks for
 * items, or getItemCount throws UninitializedPropertyAccessException. Each bind creates new
 * listeners that capture the bound position: DeleteConfirmListener to remove, SwitchClickListener
 * kind 1 to share, and ActionClickListener2 kind 0 to send. Captured positions stay correct only
 * until the list changes. DeleteConfirmListener calls notifyDataSetChanged, which rebinds every
 * row with new listeners.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.util.AppConfig
import com.pritavel.imagesnquotes.R
import com.pritavel.imagesnquotes.databinding.DownloadedListRowBinding
import com.bumptech.glide.Glide

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class DownloadedListAdapter :    RecyclerView.Adapter<DownloadedListAdapter.DownloadedViewHolder>() {

    /**
     * Read by getItemCount and onBindViewHolder, and through the adapter by ActionClickListener2
     * and DeleteConfirmListener.
     */
    lateinit var paths: ArrayList<String>
    /**
     * Used as the Glide context in ActionClickListener2 and as the dialog owner in
     * DeleteConfirmListener, so it must be set before any row is clicked.
     */
    lateinit var activity: Activity
    lateinit var inflater: LayoutInflater
    override fun getItemCount(): Int {
       return paths.size
    }

    class DownloadedViewHolder(val binding: DownloadedListRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: DownloadedViewHolder, position: Int) {
        /**
         * DeleteConfirmListener reads this Ref's element when clicked.
         */
        val imageName = Ref.ObjectRef<String>()
        val path = paths.get(position)
        imageName.element = path
        println("the value of image is  "+path)

        holder.binding.apply {
            val p: String = imageName.element

            // The base URL is fetched again for paths outside storage; the path itself is loaded unchanged.
            if (!p.startsWith(AppConfig.getStorageBaseUrl())) {
                AppConfig.getStorageBaseUrl()
            }

            // The path is loaded as stored, with the loading drawable as its thumbnail, and sized
            // to 700x700 after f4.v_2 is applied.
            Glide.with(iv)
                .load(p).transform(f4.v_2())
                .thumbnail(
                    Glide.with(iv).load(R.drawable.loading)
                )
                .override(700, 700).into(iv)
            card.setOnClickListener(PositionClickListener(this@DownloadedListAdapter, position, 0))

            actionLay.apply {
                (download as TextView).apply {

                    // This row reuses the layout's download action for removal: its top drawable
                    // becomes the delete icon and its label becomes "Remove".
                    this.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_delete, 0, 0
                    )

                    text = "Remove"
                }
                (download as TextView).setOnClickListener(
                    DeleteConfirmListener(
                        this@DownloadedListAdapter,
                        position,
                        imageName
                    )
                )
                (share as TextView).setOnClickListener(
                    SwitchClickListener(
                        this@DownloadedListAdapter,
                        position,
                        1
                    )
                )

                (whatsapp as TextView).setOnClickListener(
                    ActionClickListener2(
                        this@DownloadedListAdapter,
                        position,
                        0
                    )
                )
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadedViewHolder {
        // Same lazy caching as in ContentPreviewAdapter: built from the first parent's context and
        // reused after that.
        if (!this::inflater.isInitialized) {

            inflater = LayoutInflater.from(parent.context)
        }
        return DownloadedViewHolder(
            DownloadedListRowBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

}
