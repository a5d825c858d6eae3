/*
 * Holds a placeholder layout for the bank account content: a full-width padded column with two
 * shimmer bars stacked top-left and a small spacer between them. Because the layout is stored as a
 * composable lambda with a ColumnScope receiver, callers must invoke it from inside a column.
 */
package app.bankaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.mivania.components.PlaceholderShimmerMaxWidth
import app.spacers.ColumnSpacer
import app.theme.AppDimens

object BankAccountComposeSingletons {

    val bankAccountContent: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.DIVISION_12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This bar passes .3f as its width, while the second bar leaves width at the
            // component's default, so the two bars differ in width.
            PlaceholderShimmerMaxWidth(
                width = .3f,
                height = AppDimens.DIVISION_12,
                cornerRadius = AppDimens.DIVISION_56
            )
            // The spacer helper is given the inner Column's scope explicitly through this.
            ColumnSpacer.spacer4(this)
            PlaceholderShimmerMaxWidth(
                height = AppDimens.DIVISION_12,
                cornerRadius = AppDimens.DIVISION_56
            )
        }
    }
}
