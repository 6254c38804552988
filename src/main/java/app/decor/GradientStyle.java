/*
 * Mutable holder of three floats with plain getters and setters. The setters do not clamp, so the
 * stated ranges depend on callers.
 */
package app.decor;

/** A gradient's angle in degrees (-180..180), opacity (0..100) and radius (-1 and up). */
public class GradientStyle {
    private float angle;
    /**
     * Starts fully opaque at 100, while angle and radius start at 0.
     */
    private float opacity = 100f;
    private float radius;

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
