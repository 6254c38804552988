package metrics;

/** A tone measure the palette's kinds serve as. */
public interface ToneMetric {
}
