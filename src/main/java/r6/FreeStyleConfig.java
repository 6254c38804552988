package r6;

/** A free-style layout that carries a quick setting of its own. */
public interface FreeStyleConfig {
    Object getQuickSetting();
}
