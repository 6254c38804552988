package androidx.room.support

/**
 * A one-argument callback whose body is picked by kind for the target it was made with. Its
 * kinds belong to the screens that create it (texture sheet, shape and wallpaper screens), which
 * are not built yet; until then no kind acts.
 */
class c_2(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
