package iconback;

import support.ProductState;

/** Reads the theme's icon backs (DeferredTask 11) and hands them to a callback. */
public class IconBackTask {
    public final ProductState productState;

    public IconBackTask(ProductState productState) {
        this.productState = productState;
    }
}
