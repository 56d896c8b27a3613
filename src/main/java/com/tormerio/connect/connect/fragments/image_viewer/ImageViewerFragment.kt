/*
 * Shows a document's images as a horizontal list that swipes one page at a time, and keeps a
 * "current/total" counter string up to date. Assigning viewModel builds the adapter and the image
 * count from its documentImages. onViewCreated then attaches that adapter, a PagerSnapHelper and a
 * scroll listener, and jumps to enteredPosition. The adapter is attached only during view setup,
 * so viewModel must be set before the view is created. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.tormerio.connect.connect.fragments.image_viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.tormerio.connect.connect.databinding.FragmentImageViewerBinding
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.fragments.image_viewer.cells.ImageViewerCellViewModel
import io.reactivex.disposables.CompositeDisposable

class ImageViewerFragment : Fragment() {

    private var _binding: FragmentImageViewerBinding? = null
    private val binding: FragmentImageViewerBinding get() = _binding!!

    var adapter: ImageViewerAdapter? = null
    var imageCount: Int = 0
    var compositeDisposable = CompositeDisposable()
    var viewModel: ImageViewerFragmentViewModel? = null
        set(value) {
            // If the value is null, or its documentImages is null, adapter and imageCount keep
            // their old values, but the field still takes the new value.
            value?.documentImages?.map {
                ImageViewerCellViewModel(it)
            }?.let {
                adapter = ImageViewerAdapter(it)
                imageCount = it.size
            }
            field = value
        }

    var counter: Variable<String> = Variable("")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Keeps this instance, with its adapter, viewModel and counter, across configuration
        // changes.
        retainInstance = true
        _binding = FragmentImageViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupImageViewerList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws, so nothing may touch it until the next onCreateView.
        _binding = null
    }

    private fun setupImageViewerList() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.imageViewerRecyclerView.layoutManager = layoutManager
        binding.imageViewerRecyclerView.adapter = adapter
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.imageViewerRecyclerView)

        // The counter text is 1-based: first visible position 2 of 5 images gives "3/5". If the
        // layout manager is not a LinearLayoutManager, the position falls back to 0.
        binding.imageViewerRecyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            val pos =
                (binding.imageViewerRecyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                    .let {
                        it.let {
                            it ?: 0
                        }
                    }

            counter.value = "${1 + pos}/$imageCount"
        }
        viewModel?.let {
            binding.imageViewerRecyclerView.scrollToPosition(it.enteredPosition)
        }
    }

}
