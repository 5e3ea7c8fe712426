package event;

/**
 * Posted when the tab already showing is tapped again; carries the tab's index.
 */
public final class TabReselectEvent {
    public final int tab;

    public TabReselectEvent(int tab) {
        this.tab = tab;
    }
}
