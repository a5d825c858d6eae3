/*
 * Passes a view-model provider map with nullable types to ViewModelFactory through an unchecked
 * cast, leaving its entries unchanged.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import app.common3.ViewModelFactory
import javax.inject.Provider

class MapViewModelFactory(viewModels: Map<Class<out ViewModel?>?, Provider<ViewModel>?>) :
  ViewModelFactory(viewModels as Map<Class<*>, Provider<ViewModel>>)
