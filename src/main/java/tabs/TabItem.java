package tabs;

/**
 * One tab of a panel's tab strip: its text, a flag the strip is built with, the text colours when not
 * selected and when selected, and the padding before and after the text in pixels.
 */
public final class TabItem {
    public final String text;
    public final boolean flag;
    public final Integer textColor;
    public final Integer selectedTextColor;
    public final int paddingStart;
    public final int paddingEnd;

    public TabItem(String text, boolean flag, Integer textColor, Integer selectedTextColor, int paddingStart, int paddingEnd) {
        this.text = text;
        this.flag = flag;
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }
}
