/*
 * Shows ColorModel swatches as RecyclerView rows. onCreateViewHolder inflates colorlayout and
 * gives each ColorViewHolder the shared item listener. Each holder registers an
 * ActionClickListener of kind 0, so a tap reports the row's current adapter position.
 * onBindViewHolder then fills the row's image for the bound position. Position 0 is handled as a
 * special case, as noted there.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.pritavel.imagesnquotes.R
import com.pritavel.imagesnquotes.rootmodel.ColorModel
import app.helper.ClickAdapter
import app.helper.OnItemClickListener

class ColorAdapter(
    val colors: kotlin.collections.List<ColorModel>,
    context: Context,
    onItemClickListener: ClickAdapter
) : androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The ClickAdapter is stored as an OnItemClickListener, the type each ColorViewHolder takes.
     * Every holder gets this same instance.
     */
    val onItemClickListener: OnItemClickListener = onItemClickListener

    /**
     * The count includes position 0, even though that row shows the fixed image and not its
     * colour.
     */
    override fun getItemCount(): Int = colors.size
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, i: Int) {
        val colorImage = (holder as ColorViewHolder).colorImage
        // Position 0 shows a fixed image in place of its colour, so colors[0].color is never
        // drawn. A recycled holder drops what its last position showed.
        if (i == 0) {
            colorImage.background = null
            colorImage.setImageResource(R.drawable.colorimg)
        } else {
            colorImage.setImageDrawable(null)
            colorImage.setBackgroundColor(colors[i].color)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return ColorViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.colorlayout,
                viewGroup,
                false
            ), onItemClickListener
        )
    }

    class ColorViewHolder(
        view: View, onItemClickListener: OnItemClickListener
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        val colorImage: ImageView

        init {
            colorImage = view.findViewById<ImageView>(R.id.colorimgview)
            val cardView = view.findViewById<View>(R.id.rowcardview) as CardView
            // The holder passes itself in, so its position is looked up on each tap. The listener
            // is set once per holder and stays in place across rebinds.
            view.setOnClickListener(
                ActionClickListener(
                    0,
                    onItemClickListener,
                    this
                )
            )
        }
    }

}
