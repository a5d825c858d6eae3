/*
 * Describes the support chat service card, shown with chat, speech and clock icons. The title is a
 * fixed string. The description is one annotated string made of two styled runs: first an open or
 * closed status label coloured to match the status, then the open hours in gray. Both values come
 * from the constructor, so the text changes only when a new instance is made.
 */
package myteam.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import app.resources3.ColorRes
import app.resources3.DrawableRes2
import app.resources3.StringIds

data class SupportChat(
    val chatStatusOpen: Boolean = false,
    val openHours: String = ""
) :
    MyTeamServiceData(
        DrawableRes2.ic_chat,
        secondaryIconRes = DrawableRes2.ic_speech,
        tertiaryIconRes = DrawableRes2.ic_clock_gray
    ) {

    @Composable
    override fun title(): String {
        return stringResource(StringIds.myteam_support_chat_title)
    }

    @Composable
    override fun description(): AnnotatedString {
        return(
            buildAnnotatedString {
                // set open/close status text with color and append the string
                pushStyle(
                    SpanStyle(
                        color = colorResource(
                            id = if (chatStatusOpen) ColorRes.webchat_open
                            else ColorRes.webchat_closed
                        )
                    )
                )
                append(
                    stringResource(
                        id = if (chatStatusOpen) StringIds.myteam_support_chat_open
                        else StringIds.myteam_support_chat_closed
                    )
                )
                // Popping here ends the status colour, so it does not carry over onto the open
                // hours text.
                pop()
                // add the open hours
                pushStyle(
                    SpanStyle(
                        color = Color.Gray
                    )
                )
                // An empty openHours, which is the default, adds no visible text after the status
                // label.
                append(openHours)
                pop()
            }
        )
    }
}
