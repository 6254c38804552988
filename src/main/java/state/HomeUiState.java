package state;

/** What the Icon Studio home screen shows; its activity keeps the current one in a state flow. */
public class HomeUiState {
    /** The name of the icon config on show. */
    public final String title;

    public HomeUiState() {
        this("");
    }

    public HomeUiState(String title) {
        this.title = title;
    }
}
