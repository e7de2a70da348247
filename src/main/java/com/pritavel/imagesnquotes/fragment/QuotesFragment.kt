/*
 * Displays the quotes of one category in a two-column staggered grid. onCreateView inflates the
 * binding, gets a fragment-scoped QuoteViewModel, reads "catName" and launches a coroutine on the
 * view lifecycle scope that runs SetupObserversCoroutine with that category. setupObservers
 * observes quotesViewModel.quotes with the view lifecycle owner, and on each emission drops null
 * entries, toasts the count and installs a new QuotesAdapter over the result.
 */
package com.pritavel.imagesnquotes.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.QuotesAdapter
import databinding.QuotesFragmentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodel.QuoteViewModel

class QuotesFragment : Fragment(){

    lateinit var binding: QuotesFragmentBinding
    lateinit var quotesViewModel: QuoteViewModel
    /**
     * Holds "" until onCreateView copies the "catName" argument into it.
     */
    var category: String = ""

    /** Hands each value of the observed quotes to callback. */
    class CallbackObserver(val callback: (List<String>) -> Unit) : Observer<List<String>> {
        override fun onChanged(value: List<String>) = callback(value)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QuotesFragmentBinding.inflate(inflater, container)
        quotesViewModel=ViewModelProvider(this)[QuoteViewModel::class.java]

        // A missing argument becomes the text "null" here, because toString is called on the
        // nullable result.
        category = arguments?.getString("catName").toString()
        val title = arguments?.getString("title")

      category.let {
           // Launched on the view lifecycle scope, so the coroutine is cancelled when the
           // fragment's view is destroyed.
           viewLifecycleOwner.lifecycleScope.launch {
               SetupObserversCoroutine(this@QuotesFragment, it).run()
           }
       }

        return  binding.root

    }

private fun CoroutineScope.setupObservers( quoteFragment: QuotesFragment, category: String) {

// Tied to viewLifecycleOwner: updates arrive only while the view is active, and the observer is
// removed when the view is destroyed.
quotesViewModel.quotes.observe(viewLifecycleOwner) {
    // If the emitted list itself is null, this stays null, so the toast shows "null" and the
    // adapter below is set to null.
    val quoteCustomList = it?.filterNotNull()?.toMutableList()

        Toast.makeText(requireContext(), "${quoteCustomList?.size}", Toast.LENGTH_SHORT).show()

    binding.recyclerView.apply {
        // A new two-span vertical layout manager is assigned on every emission, replacing the
        // previous one.
        layoutManager= StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        // ArrayList(it1) hands the adapter its own copy of the filtered list, e.g. three non-null
        // quotes out of four emitted.
        val quotesAdapter = quoteCustomList?.let { it1 -> QuotesAdapter(requireActivity(), ArrayList(it1), null) }
        adapter = quotesAdapter
    }

        }

}

}
