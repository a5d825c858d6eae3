/*
 * Shows a hint in a default color and, once isViolated is set to true, redraws it in the fail
 * color with the fail drawable at the start edge. Colors begin as two library color resources and
 * can be overridden by XML attributes, read only by the two constructors that take an
 * AttributeSet, or later through the properties. Setting a color or drawable changes nothing on
 * screen by itself; only assigning isViolated applies them, so set the colors before changing that
 * flag.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.pinentry

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.mirinix.hyprandroidpinframework.R

// Hint text that switches to a fail color and a left icon while it is in the violated state
internal open class HintTextView : AppCompatTextView {

    private var defaultColor: Int = ResourcesCompat.getColor(
        resources,
        R.color.hyprColorHyprBlueDark,
        null
    )
    private var failColor: Int = ResourcesCompat.getColor(resources, R.color.hyprColorHyprBlue, null)
    /**
     * Zero means no icon, since passing resource id 0 to
     * setCompoundDrawablesRelativeWithIntrinsicBounds clears that slot.
     */
    private var failDrawableResId: Int = 0
    private var violatedFlag: Boolean = false

    var defaultPromptColor: Int
        get() = defaultColor
        set(value) { defaultColor = value }

    var failPromptColor: Int
        get() = failColor
        set(value) { failColor = value }

    var failDrawableId: Int
        get() = failDrawableResId
        set(value) { failDrawableResId = value }

    var isViolated: Boolean
        get() = violatedFlag
        set(value) {
            // The setter repaints at once with the colors held now; later color changes show only
            // after isViolated is assigned again.
            setTextColor(if(value) failColor else defaultColor)
            // Relative placement puts the icon at the start edge, so it sits on the right in
            // right-to-left layouts.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                if(value) failDrawableResId else 0, 0, 0, 0)

            // Internal value
            violatedFlag = value
        }

    /**
     * No attributes are read and the isViolated setter never runs, so the text keeps the base
     * class color, not defaultColor.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        applyAttributes(attrs)
    }

    /**
     * Colors and the drawable are read before isViolated, so the setter paints with the XML
     * values; a missing isViolated attribute falls back to false, which still applies
     * defaultColor.
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        val styleAttrs = context.theme.obtainStyledAttributes(
            attrs, R.styleable.HintTextView, 0, 0)

        try {
            defaultColor = styleAttrs.getColor(
                R.styleable.HintTextView_defaultPromptColor, defaultColor)
            failColor = styleAttrs.getColor(
                R.styleable.HintTextView_failPromptColor, failColor)
            failDrawableResId = styleAttrs.getResourceId(
                R.styleable.HintTextView_failPromptLeftIcon, failDrawableResId)
            isViolated = styleAttrs.getBoolean(
                R.styleable.HintTextView_isViolated, violatedFlag)
        } finally {
            // Runs in finally so the TypedArray is recycled even if reading an attribute throws.
            styleAttrs.recycle()
        }
    }
}
