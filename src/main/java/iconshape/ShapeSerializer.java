package iconshape;

import com.android.customization.model.shape.IconShapeOption;

/** An icon shape as it is stored in the theme_icon_shape preference. */
public final class ShapeSerializer {
    private ShapeSerializer() {
    }

    public static String serialize(IconShapeOption shape) {
        return shape.shapeString;
    }
}
