/*
 * Image picker screen state; the picker view reads only the two Boolean flags.
 */
package com.mivania.components

data class ImagePickerViewState(
    val imagePath: String? = null,
    val isLoading: Boolean = false,
    val showNoApplicationError: Boolean = false
)
