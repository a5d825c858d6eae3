/*
 * Defines the navigation events that the image picker screen emits, one for each way of leaving or
 * launching from it.
 */
package com.mivania.app.features.imagepicker

import app.common3.NavEvent

sealed class ImagePickerAction : NavEvent() {
    data object NavigateBack : ImagePickerAction()
    data object NavigateBackForPermission : ImagePickerAction()
    data class LaunchCamera(val fileName: String) : ImagePickerAction()
    data class LaunchGallery(val requestCode: Int) : ImagePickerAction()
    data class SelectImage(val id: String?) : ImagePickerAction()
}
