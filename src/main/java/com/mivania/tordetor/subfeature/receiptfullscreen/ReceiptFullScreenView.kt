/*
 * Shows a receipt screen in Compose that draws whatever state its view model holds, and passes the
 * screen's navigation arguments to that view model when initial data loads.
 */
package com.mivania.tordetor.subfeature.receiptfullscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.observeAsState
import app.di.core.ReceiptFullScreen
import app.di.core.ReceiptFullScreenViewArgs
import app.di.core.ReceiptFullScreenViewModel
import app.feature.BaseFeature

class ReceiptFullScreenView : BaseFeature() {
	private val viewModel by viewModels<ReceiptFullScreenViewModel> { factory }
	private val navArgs: ReceiptFullScreenViewArgs by navArgs()

	@Composable
	override fun RootView() {
		val state by viewModel.observeAsState()
		ReceiptFullScreen(state)
	}

	override fun loadInitialData() {
		super.loadInitialData()
		// Runs after the base class's own loading, handing the navigation arguments to the view
		// model.
		viewModel.handleArgs(navArgs)
	}
}
