package app.theme.model;

/** One theme of the theme section; a new item stands for the default theme. */
public class ThemeItem {
}
