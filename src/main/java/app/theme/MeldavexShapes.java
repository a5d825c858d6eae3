package app.theme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.ui.unit.Dp;

/**
 * Material 3 shape set: small and medium use 6 dp rounded corners, large uses 10 dp. The null
 * arguments are placeholders filled in by defaults.
 */
public abstract class MeldavexShapes{
    // 17 is the default-argument mask: extraSmall and extraLarge keep their defaults
    public static final Shapes shapes = new Shapes(
            null, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(6)),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(6)),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(10)),
            null, 17, null);
    public static Shapes getShapes() {
        return shapes;
    }
}
