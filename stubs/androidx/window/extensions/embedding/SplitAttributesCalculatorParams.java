// Stand-in for window-extensions' SplitAttributesCalculatorParams (window extensions are not on the class path). Type only.
package androidx.window.extensions.embedding;

public class SplitAttributesCalculatorParams {
}
