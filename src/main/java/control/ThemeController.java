package control;

/** Receives the result of a completed theme task. */
public final class ThemeController {
}
