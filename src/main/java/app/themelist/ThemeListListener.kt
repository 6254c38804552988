package app.themelist

/** Marks a callback of the theme list screens (its methods come from the other interfaces it is used with). */
interface ThemeListListener
