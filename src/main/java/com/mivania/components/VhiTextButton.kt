/*
 * Builds a family of Compose text buttons that all pass through one base composable wrapping the
 * Material3 TextButton with a fixed rounded shape and a caller-chosen content color. Each variant
 * picks a height from Dimens, a color from the app theme and a label composable for the content
 * slot, and some uppercase their label first. The resource overload resolves its string and then
 * delegates to the String overload, so height and label setup live in one place. Nothing is
 * stored, and each call reads the theme during composition.
 */
package com.mivania.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.common.semanticsContentDescription
import app.theme.Dimens
import app.ui.text2.TextCaptionSecondary
import app.components.textbutton.TextButtonError
import app.components.textbutton.TextButtonNeutral0Nav
import app.components.textbutton.TextButtonSecondary
import app.ui.theme.getAppColors

/**
 * Only the content color is given to textButtonColors, so the container and disabled colors keep
 * the Material defaults.
 */
@Composable
fun VhiTextButton(
    onClick: () -> Unit,
    modifier: Modifier,
    contentColor: Color,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    val vhiButtonColors = ButtonDefaults.textButtonColors(
        contentColor = contentColor
    )

    TextButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.DimenSlot28),
        colors = vhiButtonColors,
        contentPadding = contentPadding,
        content = content
    )
}


@Composable
@Suppress("LongParameterList")
fun VhiTextButtonButtonSecondary(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    text: String,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    textAlign: TextAlign? = null,
    onClick: () -> Unit,
) {
    // Shadows the parameter so the fixed height is appended after whatever the caller's modifier
    // chain already holds.
    val modifier = modifier.height(Dimens.DimenSlot14)
    val contentColor = MaterialTheme.getAppColors().secondary

    // textModifier and the semantics tag go to the label rather than to the button, so the
    // caller's text modifiers shape only the text.
    VhiTextButton(
        onClick = onClick,
        modifier = modifier,
        contentColor = contentColor,
        contentPadding = contentPadding,
        content = {
            TextButtonSecondary(
                text = text,
                modifier = textModifier.semanticsContentDescription("ButtonText"),
                align = textAlign
            )
        }
    )
}

@Composable
fun VhiTextButtonButtonSecondary(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    onClick: () -> Unit,
    @StringRes textRes: Int,
    textAlign: TextAlign? = null,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
) {
    // The parameter order differs between the two overloads, and named arguments keep each value
    // mapped to the right parameter.
    VhiTextButtonButtonSecondary(
        modifier = modifier,
        textModifier = textModifier,
        text = stringResource(textRes),
        contentPadding = contentPadding,
        textAlign = textAlign,
        onClick = onClick
    )
}

@Composable
fun VhiTextButtonCaptionSecondary(
    onClick: () -> Unit,
    @StringRes textRes: Int,
    modifier: Modifier = Modifier,
) {
    // No padding is passed, so this button uses the default TextButton content padding.
    VhiTextButton(
        onClick = onClick,
        modifier = modifier.height(Dimens.DimenSlot10),
        contentColor = MaterialTheme.getAppColors().secondary,
        content = {
            TextCaptionSecondary.regular(stringResource(textRes).uppercase())
        }
    )
}

@Composable
fun VhiTextButtonError(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The button content color is neutral0, while the label itself is drawn by TextButtonError.
    VhiTextButton(
        onClick = onClick,
        modifier = modifier.height(Dimens.DimenSlot14),
        contentColor = MaterialTheme.getAppColors().neutral0,
        content = { TextButtonError(text) }
    )
}

@Composable
fun VhiTextButtonNeutral0Nav(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
) {
    // Unlike the other variants, this one sets no height, so its size comes from the caller's
    // modifier and the TextButton defaults.
    VhiTextButton(
        onClick = onClick,
        modifier = modifier,
        contentColor = MaterialTheme.getAppColors().neutral0,
        content = { TextButtonNeutral0Nav(text.uppercase()) }
    )
}

/** The name the screens call the secondary text button from a resource by. */
@Composable
fun TextButtonSecondaryRes(onClick: () -> Unit, @StringRes textRes: Int, modifier: Modifier = Modifier) =
    VhiTextButtonButtonSecondary(modifier = modifier, onClick = onClick, textRes = textRes)
