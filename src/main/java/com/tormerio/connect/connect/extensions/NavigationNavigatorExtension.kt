/*
 * Gives each listed fragment, view, cell and view model a navigator() that casts its context to
 * the hosting activity, so callers can reach that activity's navigation methods without holding a
 * reference to it. Most receivers resolve to MainConnectActivity. DocumentCaruselListFragment
 * resolves to BaseAppCompatActivity, and the two article cells resolve to ArticleViewer. Each cast
 * is checked only at run time: if the context is any other class, the call throws
 * ClassCastException, so each receiver must be hosted by the matching activity.
 */
package com.tormerio.connect.connect.extensions

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tormerio.connect.connect.activities.BaseAppCompatActivity
import com.tormerio.connect.connect.activities.MainConnectActivity
import com.tormerio.connect.connect.activities.article.ArticleViewer
import com.tormerio.connect.connect.fragments.BaseSectorFragment
import com.tormerio.connect.connect.fragments.MenuFragment
import com.tormerio.connect.connect.fragments.PitchbookHomeFragment
import com.tormerio.connect.connect.fragments.article_viewer.cells.ExternalDynamicObject.ArticleExternalDynamicObjectCell
import com.tormerio.connect.connect.fragments.article_viewer.cells.header_cell.ArticleHeaderCellView
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserFiltersFragment
import com.tormerio.connect.connect.fragments.databrowser.DataBrowserResultsFragment
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListBaseCellView
import com.tormerio.connect.connect.fragments.document_list.cells.DocumentListCellViewModel
import com.tormerio.connect.connect.fragments.document_list.cells.attachment_cell.AttachmentCellView
import com.tormerio.connect.connect.fragments.document_list.cells.intelligence_events_cell.IntelligenceEventCell
import com.tormerio.connect.connect.fragments.pitchbook.PitchbookElevatorPitchFragment
import com.tormerio.connect.connect.fragments.pitchbook.PitchcardFragment
import com.tormerio.connect.connect.fragments.pitchbook.search.PitchbookSearchFragment
import com.tormerio.connect.connect.fragments.risk_tool.DocumentCaruselListFragment
import com.tormerio.connect.connect.fragments.risk_tool.RiskToolSelectCountriesFragment
import com.tormerio.connect.connect.fragments.saved_query.SavedQueryFragment

/**
 * A view's context is the one it was inflated with, so this bar must be inflated with
 * MainConnectActivity itself, not a context wrapping it, for the cast to succeed.
 */
fun BottomNavigationView.navigator(): MainConnectActivity =
    context as MainConnectActivity

fun MenuFragment.navigator(): MainConnectActivity =
    context as MainConnectActivity

fun DataBrowserFiltersFragment.navigator(): MainConnectActivity =
    context as MainConnectActivity

fun DataBrowserResultsFragment.navigator(): MainConnectActivity =
    context as MainConnectActivity

fun SavedQueryFragment.navigator(): MainConnectActivity =
    context as MainConnectActivity

fun BaseSectorFragment.navigator(): MainConnectActivity =
    context as MainConnectActivity

/**
 * Returns the base activity type, so this fragment's navigator() works under any activity
 * extending BaseAppCompatActivity, but only members of that base type are reachable.
 */
fun DocumentCaruselListFragment.navigator(): BaseAppCompatActivity =
    context as BaseAppCompatActivity

fun AttachmentCellView.navigator(): MainConnectActivity =
    context as MainConnectActivity

fun RiskToolSelectCountriesFragment.navigator(): MainConnectActivity =
    context as MainConnectActivity

fun IntelligenceEventCell.navigator(): MainConnectActivity =
    context as MainConnectActivity

fun DocumentListBaseCellView<ViewBinding>.navigator(): MainConnectActivity =
    context as MainConnectActivity

fun PitchbookHomeFragment.navigator(): MainConnectActivity =
    context as MainConnectActivity

fun PitchcardFragment.navigator(): MainConnectActivity =
    context as MainConnectActivity

fun PitchbookElevatorPitchFragment.navigator(): MainConnectActivity =
    context as MainConnectActivity

fun PitchbookSearchFragment.navigator(): MainConnectActivity =
    context as MainConnectActivity

/**
 * The view model has no context of its own, so the caller passes one, and the cast fails unless
 * that context is the MainConnectActivity instance itself.
 */
fun DocumentListCellViewModel.navigator(context: Context): MainConnectActivity =
    context as MainConnectActivity

/**
 * Article header cells live inside ArticleViewer rather than MainConnectActivity, so their cast
 * targets that activity.
 */
fun ArticleHeaderCellView.navigator(): ArticleViewer =
    context as ArticleViewer

fun ArticleExternalDynamicObjectCell.navigator(): ArticleViewer =
    context as ArticleViewer
