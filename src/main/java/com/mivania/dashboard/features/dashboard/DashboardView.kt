package com.mivania.dashboard.features.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.resources2.StringRes2

/**
 * Written for this build, not from the first commit: the first commit has no screen for the
 * app_dashboard destination (only DashboardDirections), yet the signed-in graph starts there and
 * the navigator pops back to it. This is the plainest view the nav host can hold: it shows the
 * home tab's title and nothing else; the real dashboard's content is not in the tree.
 */
class DashboardView : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { setText(StringRes2.navigation_home) }
}
