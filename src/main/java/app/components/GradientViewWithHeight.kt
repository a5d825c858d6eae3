package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.mivania.components.VhiGradientView

/** The toolbar gradient as a full-width band of the given height. */
@Composable
fun GradientViewWithHeight(height: Dp) = VhiGradientView(height)
