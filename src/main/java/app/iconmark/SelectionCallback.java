package app.iconmark;

/**
 * Runs once the icon preview shows a new selection: kind 1 after an option was ticked, kind 2 after
 * the selection was cleared. The section title then names the ticked option, or none.
 */
public final class SelectionCallback implements Runnable {
    public final IconDecorController controller;
    public final int kind;

    public SelectionCallback(IconDecorController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        String title = kind == 1 && controller.selectedOption != null ? controller.selectedOption.decTitle : "";
        controller.activity.setTitle(title == null ? "" : title);
    }
}
