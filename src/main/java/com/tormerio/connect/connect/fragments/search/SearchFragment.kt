/*
 * Shows search suggestions from the view model over a blurred snapshot of the activity content.
 * Each onResume builds a fresh adapter, subscribes it to the suggestions stream, routes background
 * taps to the listener's close callback and starts the blur refresh. Each onPause clears every
 * subscription and removes the layout listener, so resume and pause must stay paired. Blurring
 * runs once right away with a fade-in, then again after layout changes settle.
 */
package com.tormerio.connect.connect.fragments.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.SearchSuggestionsViewBinding
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jp.wasabeef.blurry.Blurry

class SearchFragment(val viewModel: SearchViewModel) : Fragment() {

    init {
        // Dagger injects at construction, so crashReportingInteractor is set before any lifecycle
        // callback uses it.
        DaggerContainer.connectComponent.inject(this)
    }

    @Inject
    lateinit var crashReportingInteractor: ICrashReportingInteractor

    /**
     * Held weakly so this fragment does not keep the listener alive; if it was never set or has
     * been collected, callbacks are silently dropped.
     */
    var searchListener: WeakReference<SearchListener>? = null
    var disposable = CompositeDisposable()
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var _binding: SearchSuggestionsViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Resolved from the hosting activity on first use, so it must not be read before the fragment
     * is attached.
     */
    var viewForBlurring: Lazy<ViewGroup> =
        lazy { requireActivity().findViewById<ViewGroup>(R.id.fragment_placeholder) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SearchSuggestionsViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        disposable.clear()
        // Removes the listener that runBlurBackgroundRefresh added; without this, each resume
        // would stack another listener on the view tree.
        layoutListener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        layoutListener = null
    }

    override fun onResume() {
        super.onResume()
        runBlurBackgroundRefresh()
        setupRecyclerView()
        setupOnBackgroundTap()
    }

    private fun setupOnBackgroundTap() {
        binding.suggestionsBackground.setOnClickListener {
            searchListener?.get()?.onClose()
        }
    }

    private fun setupRecyclerView() {
        val adapter = SearchSuggestionsAdapter(requireContext(), viewModel)
        binding.searchSuggestionsRecycler.layoutManager = LinearLayoutManager(context)
        binding.searchSuggestionsRecycler.adapter = adapter

        // Delivered on the main thread because the adapter updates views; the subscription is
        // disposed in onPause.
        viewModel.suggestions
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                adapter.replaceSuggestions(it)
            }.addTo(disposable)
    }


    private fun fadeInBlurBackground() {
        val fadeInAnimation = AlphaAnimation(0f, 1f).apply {
            duration = 300
        }
        binding.suggestionsBackground.startAnimation(fadeInAnimation)
    }

    @SuppressLint("CheckResult")
    private fun runBlurBackgroundRefresh() {
        val layoutChangeEvent: PublishSubject<Boolean> = PublishSubject.create()


        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Each layout pass pushes false so the refresh skips the fade-in; with the 500 ms
            // debounce, passes at 0, 200 and 400 ms give one blur at 900 ms.
            layoutChangeEvent.onNext(false)
        }
        layoutListener = listener
        view?.viewTreeObserver?.addOnGlobalLayoutListener(listener)

        // blur once right away (with fade-in), then again whenever layout changes settle
        Observable.concat(
            Observable.just(true),
            layoutChangeEvent.debounce(500, TimeUnit.MILLISECONDS)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                try {
                    blurBackground()
                    if (it) {
                        fadeInBlurBackground()
                    }
                } catch (e: Error) {
                    // Only Error subclasses are caught here and sent to crash reporting.
                    crashReportingInteractor.report(e)
                }
            }
            .addTo(disposable) // cleared in onPause, so events fired afterwards are not received
    }

    private fun blurBackground() {
        // Captures the placeholder view, downsamples it by 2, blurs it with radius 25, tints it
        // with blur_background_color and draws the result into the suggestions background.
        Blurry.with(context)
            .radius(25)
            .sampling(2)
            .color(ContextCompat.getColor(requireContext(), R.color.blur_background_color))
            .capture(viewForBlurring.value)
            .into(binding.suggestionsBackground)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy can be collected while the fragment
        // itself lives on.
        _binding = null
    }

}
