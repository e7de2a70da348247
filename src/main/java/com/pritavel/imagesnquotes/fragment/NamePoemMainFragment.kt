/*
 * Inflates the name-poem layout, binds it, reads the "catName" argument and asks a CardsViewModel
 * scoped to this fragment to load cards for that category before returning the bound root view.
 */
package com.pritavel.imagesnquotes.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pritavel.imagesnquotes.R
import databinding.NamePoemMainBinding
import viewmodel.CardsViewModel

@Suppress("DEPRECATION", "UNREACHABLE_CODE", "RedundantCast")
class NamePoemMainFragment : Fragment() {
    lateinit var binding : NamePoemMainBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        val view = inflater.inflate(R.layout.activity_name_peom_main, container, false)
        binding = NamePoemMainBinding.bind(view)
        // With no arguments or no "catName" key, toString on the null result yields the text
        // "null", which is then passed to loadCards as the category.
        val catName = arguments?.getString("catName").toString()
        // Local lazy delegate: the ViewModel is only fetched from the provider on first use in the
        // loadCards call, and is scoped to this fragment.
        val viewModel : CardsViewModel by lazy {
            ViewModelProvider(this)[CardsViewModel::class.java]
        }
        viewModel.loadCards(requireContext(), catName)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
