package app.theme;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ShapeDefaults;
import androidx.compose.material3.Shapes;

/**
 * Material 3 shape set: small and medium use 6 dp rounded corners, large uses 10 dp; extraSmall
 * and extraLarge keep Material's defaults.
 */
public abstract class MeldavexShapes{
    public static final Shapes shapes = new Shapes(
            ShapeDefaults.INSTANCE.getExtraSmall(), RoundedCornerShape(6),
            RoundedCornerShape(6),
            RoundedCornerShape(10),
            ShapeDefaults.INSTANCE.getExtraLarge());
    public static Shapes getShapes() {
        return shapes;
    }

    /**
     * Compose's RoundedCornerShape(size: Dp): its JVM name carries the Dp value-class suffix
     * (RoundedCornerShape-0680j_4, taking the dp value as a float), which Java source cannot name.
     */
    private static CornerBasedShape RoundedCornerShape(float dp) {
        try {
            return (CornerBasedShape) RoundedCornerShapeKt.class
                    .getMethod("RoundedCornerShape-0680j_4", float.class).invoke(null, dp);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
