/*
 * Shows each font as a row whose text uses that font's typeface and plays an animation on every
 * bind. Each view holder attaches DispatchClickListener kind 0 once, in its init block. On click,
 * that listener sends the holder's adapterPosition at that moment to the OnItemClickListener given
 * to this adapter. Because the click listener belongs to the holder and is not set in bind,
 * recycled rows keep the same listener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.util.OnItemClickListener
import com.pritavel.imagesnquotes.R
import com.pritavel.imagesnquotes.rootmodel.FontsModel

import java.util.ArrayList

class FontListAdapter(private val fontlist: ArrayList<FontsModel>, private val context: Context,private val listener:OnItemClickListener) :
    RecyclerView.Adapter<FontListAdapter.FontViewHolder>() {

    class FontViewHolder(view: View, onItemClickListener: OnItemClickListener) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.textstylerowitem)
        init {
            // Passing the holder, not a position, lets the listener read adapterPosition at click
            // time, so one listener serves every position the holder is bound to.
            view.setOnClickListener(
                DispatchClickListener(
                     0,
                    onItemClickListener,
                    this
                )
            )
        }

    }

    override fun getItemCount(): Int {
        return fontlist.size
    }

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {

            fontlist.get(position).fontstyle
            // fontstyle must not be null; a null entry throws NullPointerException during bind.
            // d0.g_2.a receives the context and this value, and its result becomes the row's
            // typeface.
            val fontstyle =fontlist.get(position).fontstyle!!
                .also {
                    val fontname = d0.g_2.a(context, it)
                    holder.textView.typeface=fontname
                }
        // The animation is loaded and started again on each bind, so scrolling back to a row plays
        // it again.
        val anim = AnimationUtils.loadAnimation(context, R.anim.createcardfontsanim)
        holder.textView.startAnimation(anim)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
       val view:View=LayoutInflater.from(parent.context).inflate(R.layout.fontsitem,parent,false)

        return  FontViewHolder(view,listener)
    }


}
