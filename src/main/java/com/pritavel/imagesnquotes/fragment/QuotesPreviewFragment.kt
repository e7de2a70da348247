/*
 * Shows the quote strings passed in the arguments in a pager that opens at a given position, with
 * buttons to copy or share the quote on the current page. onCreate reads "pos" and the "ArrayList"
 * list. onCreateView binds the layout, wires the two buttons only when the list is non-empty,
 * swaps the shimmer placeholder for the pager and sets a QuotesPreviewAdapter. onClick reads the
 * text at vp.currentItem from that adapter, so it relies on onCreateView having run.
 */
package com.pritavel.imagesnquotes.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import adapter.QuotesPreviewAdapter
import com.pritavel.imagesnquotes.R
import com.telriro.premiumhelper.PremiumHelper
import databinding.QuotesPreviewBinding

@Suppress("DEPRECATION", "UNREACHABLE_CODE", "RedundantCast")
class QuotesPreviewFragment : Fragment(), View.OnClickListener {
    lateinit var binding: QuotesPreviewBinding
    /**
     * Stays null when there is no arguments bundle; onCreateView dereferences it with !!, so it
     * must be set first.
     */
    private var position: Int? = null
    /**
     * Set in onCreate; the arguments must contain a string list under "ArrayList", otherwise the
     * cast of null fails there.
     */
    lateinit var items: ArrayList<String>

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.copy -> {
                // Cast relies on the adapter set in onCreateView; the buttons are only wired for a
                // non-empty list, so currentItem indexes an existing item.
                val adapter = binding.vp.adapter as QuotesPreviewAdapter

                val currentPosition = binding.vp.currentItem

                val itemTxt = adapter.items[currentPosition]

                val context: Context = requireContext()
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The app name string serves as the clip label.
                    val clip = ClipData.newPlainText(context.getString(R.string.app_name), itemTxt)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(context, "Text copied to clipboard", Toast.LENGTH_SHORT).show()

                PremiumHelper.getInstance().j.q("message_copied")

            }

            R.id.shareText -> {
                val adapter = binding.vp.adapter as QuotesPreviewAdapter

                val currentPosition = binding.vp.currentItem

                val itemTxt = adapter.items[currentPosition]

                val context: Context = requireContext()
                // Implicit ACTION_SEND with plain text, started directly without a chooser.
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, itemTxt)
                intent.type = "text/plain"
                context.startActivity(intent)

                PremiumHelper.getInstance().h()

            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name: String? = arguments?.getString("name")
         // Key missing gives the default 0; the value is null only when the arguments bundle is
         // absent.
         position = arguments?.getInt("pos",0)
        items  = (arguments?.getStringArrayList("ArrayList")) as ArrayList<String>
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view= inflater.inflate(R.layout.fragment_quotes_preview, container, false)
        binding=QuotesPreviewBinding.bind(view)
        // Listeners are attached only for a non-empty list, so onClick never reads from an empty
        // adapter.
        if (items.isNotEmpty()){
            binding.copy.setOnClickListener(this)
            binding.shareText.setOnClickListener(this)
        }
        // With items present the shimmer is started and stopped at once; with an empty list it
        // keeps running and the pager is not made visible.
        binding.shimmerLay.startShimmer()
        if (items.size>0) {
            binding.shimmerLay.stopShimmer()
            binding.vp.visibility = View.VISIBLE
            binding.shimmerLay.visibility = View.GONE
        }
       // Null when no activity is attached, leaving the pager without an adapter.
       val adapter = activity?.let { QuotesPreviewAdapter(it, items) }
        binding.vp.adapter = adapter
        println("Twice Call 3 $position")
        // Opens on the requested page, e.g. pos 3 in a list of five shows the fourth quote.
        binding.vp.setCurrentItem(position!!)

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

}
