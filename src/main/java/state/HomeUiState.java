package state;

/** What the Icon Studio home screen shows; its activity keeps the current one in a state flow. */
public class HomeUiState {
}
