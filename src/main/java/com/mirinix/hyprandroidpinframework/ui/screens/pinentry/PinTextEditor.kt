package com.mirinix.hyprandroidpinframework.ui.screens.pinentry

import android.content.Context
import android.util.AttributeSet
import com.mirinix.hyprandroidcommon.uiadapter.ui.views.HyprStatefullEditText

// Always reports itself as a text editor so the soft keyboard can be shown for it
internal open class PinTextEditor : HyprStatefullEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Returns true whatever the parent would report, so the input method can attach to this view.
     */
    override fun onCheckIsTextEditor(): Boolean {
        return true
    }
}
