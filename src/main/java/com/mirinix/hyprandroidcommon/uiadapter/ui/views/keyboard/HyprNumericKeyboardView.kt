package com.mirinix.hyprandroidcommon.uiadapter.ui.views.keyboard

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat

import com.mirinix.hyprandroidcommon.R

/**
 * Implementation of a numeric keyboard view.
 * @attr keyTextColor keyboard button text color
 */
open class HyprNumericKeyboardView (context: Context, attrs: AttributeSet) :  KeyboardView(context, attrs) {
    val labels: Map<String, String>
    val icons: Map<Int, Int>

    // Get color to render labels on keys
    val textColor: Int = readKeyTextColor(attrs)

    /**
     * Accepts "@<decimal id>" as a color resource or "#<hex>" as an ARGB value; anything else,
     * unparseable digits or an unknown id give hyprColorBlack.
     */
    private fun readKeyTextColor(set: AttributeSet): Int {
        // A missing attribute falls back to the default color
        val keyTextColorString = set.getAttributeValue("http://schemas.android.com/apk/res/android", "keyTextColor").orEmpty()
        return try {
            when {
                keyTextColorString.startsWith("@") -> {
                    ResourcesCompat.getColor(resources, keyTextColorString.substring(1).toInt(), null)
                }
                keyTextColorString.startsWith("#") -> {
                    keyTextColorString.substring(1).hexToIntWithNegatives()
                }
                else -> {
                    ResourcesCompat.getColor(resources, R.color.hyprColorBlack, null)
                }
            }
        } catch (e: NumberFormatException) {
            resources.getColor(R.color.hyprColorBlack)
        } catch (e: Resources.NotFoundException) {
            resources.getColor(R.color.hyprColorBlack)
        }
    }

    init {
        labels = mapOf(
                Pair("2", "ABC"),
                Pair("3", "DEF"),
                Pair("4", "GHI"),
                Pair("5", "JKL"),
                Pair("6", "MNO"),
                Pair("7", "PQRS"),
                Pair("8", "TUV"),
                Pair("9", "WXYZ"),
                Pair("0", " + ")
        )
        // Key code -6 gets the ack icon here and the ack background in drawKeyBackground.
        icons = mapOf(
                Pair(Keyboard.KEYCODE_DELETE, R.drawable.hypr_keyboard_backspace),
                Pair(-6, R.drawable.hypr_keyboard_ack))
    }

    /**
     * Draws background of the key, the key image is defined by the <drawableID>
     */
    open fun drawKeyBackground(key: Keyboard.Key, canvas: Canvas) {
        var drawableId: Int
        // Only the first code of each key selects its background.
        when (key.codes[0]) {
            Keyboard.KEYCODE_DELETE -> {
                drawableId = R.drawable.hypr_numeric_key_backspace
            }
            -6 -> drawableId = R.drawable.hypr_numeric_key_ack
            else -> drawableId = R.drawable.hypr_numeric_key_background
        }
        ResourcesCompat.getDrawable(resources, drawableId, null)?.also {
            // Left offset
            val offsetX = 3

            val left = key.x + offsetX
            val top = key.y
            // Example: key at x=0, width 100, height 80 gives bounds 3..97 wide and top..top+72
            // tall, leaving gaps between keys.
            val right = left + key.width - offsetX * 2
            val bottom = top + key.height - offsetX * 2 - 2

            // Position image on the screen
            it.setBounds(left, top, right, bottom)

            // Draw the image
            it.state = key.currentDrawableState
            it.draw(canvas)
        }
    }

    /**
     * Draw icon and label above the buttons. Draws the icon in the centre of the key and the label with its letters beside it.
     */
    open fun drawKeyForeground(key: Keyboard.Key, canvas: Canvas) {
        icons[key.codes[0]]?.also {
            AppCompatResources.getDrawable(context, it)?.also {

                val originalIconHeight = it.intrinsicHeight
                val originalIconWidth = it.intrinsicWidth

                // Height over width; the icon's width is derived from it so the drawable keeps its
                // proportions.
                val originalDimensionRatio = originalIconHeight.toDouble() / originalIconWidth.toDouble()

                // Icon height is key height / hypr_numeric_keyboard_img_divider
                val iconHeight = key.height.toDouble() /
                        resources.getInteger(R.integer.hypr_numeric_keyboard_img_divider)
                // Example: 48x24 intrinsic icon (ratio 0.5), key height 120, divider 4 gives
                // height 30 and width 60.
                val iconWidth = iconHeight / originalDimensionRatio

                val centreX = (key.x + key.width/2).toDouble()
                val left = (centreX - iconWidth/2).toInt()
                val right = (centreX + iconWidth/2).toInt()

                val centreY = (key.y + key.height/2).toDouble()
                val top = (centreY - iconHeight/2).toInt()
                val bottom = (centreY + iconHeight/2).toInt()

                it.setBounds(left, top, right, bottom)

                // Every icon except key code -6 is tinted with textColor.
                when (key.codes[0]) {
                    -6 -> {
                        // The confirm icon keeps its own colors
                    }
                    else -> it.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
                }

                // Draw the image
                it.draw(canvas)
            }
        }

        key.label?.also {
            // Get label of the key (text)
            val label: String = it.toString() ?: return

            // Create painter object to render the label
            val paint = Paint()
            paint.textAlign = Paint.Align.CENTER
            paint.isAntiAlias = true
            paint.isSubpixelText = true
            paint.color = textColor
            context?.also {
                paint.typeface = ResourcesCompat.getFont(it, R.font.rajdhani_medium)
            }

            // Label text size is key height / hypr_numeric_keyboard_label_divider
            paint.textSize = key.height.toFloat() /
                    resources.getInteger(R.integer.hypr_numeric_keyboard_label_divider)

            // Calculate the label position on the screen in pixels
            val xPos = key.x + key.width / 2f
            // Moves the baseline down a third of the text size so glyphs sit near the key's
            // vertical centre; size 30 shifts it 10px.
            val yDescentCompensation = paint.textSize / 3f
            val yPos = (key.y + key.height / 2 + yDescentCompensation).toInt()

            // Main character centered in the left half of the key
            val mainTextXPos: Float = xPos - key.width / 4f

            // Draw the label
            canvas.drawText(label, mainTextXPos, yPos.toFloat(), paint)

            // Draw additional labels, if present
            val mappedLabel: String? = labels[label]
            if (mappedLabel != null) {
                // The "0" key keeps the main label size for its " + "; other digits draw their
                // letters at a third of key height.
                if (label != "0") {
                    paint.textSize = key.height / 3f
                }

                // Letters start an eighth of the width left of centre; with width 160 the digit is
                // centred at x+40 and letters begin at x+60.
                paint.textAlign = Paint.Align.LEFT

                // Additional label position on the screen
                val subscriptXPos = xPos - key.width / 8f

                canvas.drawText(mappedLabel, subscriptXPos, yPos.toFloat(), paint)
            }
        }
    }

    /**
     * Draws the view, called when the view needs to be redrawn.
     */
    @Deprecated("Deprecated in Java")
    override fun onDraw(canvas: Canvas) {
        // The framework draws first, then every key is painted over with the custom background and
        // then its foreground.
        super.onDraw(canvas)
        val keys: List<Keyboard.Key> = keyboard.keys
        for (key in keys) {
            if (key != null) {
                // Draw key background first
                drawKeyBackground(key, canvas)

                // Draw key foreground on top (like image and label)
                drawKeyForeground(key, canvas)
            }
        }
    }
}
