package theme

/** A screen of theme pages that can show one of them. */
interface ThemeLatestHolder {
    fun showPage(index: Int)
}
