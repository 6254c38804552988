// Stand-in for window-extensions' SplitInfo (window extensions are not on the class path). Type only.
package androidx.window.extensions.embedding;

public class SplitInfo {
}
