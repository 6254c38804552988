package actions;

/** An action object (the palette's kinds serve as actions). */
public interface Action {
}
