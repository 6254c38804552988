package app.decor;

/** A screen whose sliders adjust one gradient style. */
public interface StyleAdjuster {
    GradientStyle getStyle();
}
