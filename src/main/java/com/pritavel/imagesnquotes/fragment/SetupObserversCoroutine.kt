/*
 * Loads the category's quotes each time the fragment reaches STARTED, using repeatOnLifecycle,
 * which cancels the block when the fragment drops below STARTED and runs it again on the next
 * start. Each run first detaches earlier observers, then asks the view model to fetch the quotes,
 * then observes the result on the view lifecycle. When a list arrives, the shimmer placeholder is
 * hidden and a fresh adapter is installed.
 */
package com.pritavel.imagesnquotes.fragment

import app.adapter.QuotesAdapter
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import listeners.QuotesItemClickListener

class SetupObserversCoroutine(
    private val fragment: QuotesFragment,
    private val category: String,
) {

    suspend fun run() {
        // run does not return until the fragment's lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LoadQuotesCoroutine(fragment, category).run()
        }
    }

    class LoadQuotesCoroutine(
        private val fragment: QuotesFragment,
        private val category: String,
    ) {

        suspend fun run() {
            // The observer of an earlier start of the same view is removed first.
            fragment.quotesViewModel.quotes.removeObservers(fragment.viewLifecycleOwner)
            fragment.quotesViewModel.getQuotes(fragment.requireContext(), category)
            fragment.quotesViewModel.quotes.observe(
                fragment.viewLifecycleOwner,
                QuotesFragment.CallbackObserver { list ->

                    println("list " + list)
                    val quotes = list as ArrayList<String>
                    with(fragment.binding) {
                        shimmerLayout.stopShimmer()
                        shimmerLayout.visibility = View.GONE
                        // The adapter and the click listener share one list instance, so a clicked
                        // position indexes the same quotes.
                        recyclerView.adapter = QuotesAdapter(
                            fragment.requireActivity(),
                            quotes,
                            QuotesItemClickListener(fragment, quotes)
                        )
                    }
                })
        }
    }
}
