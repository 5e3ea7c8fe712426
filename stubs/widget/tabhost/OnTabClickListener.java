/*
 * Stand-in for the ahzy base library's tab click callback (reached as widget.tabhost.OnTabClickListener):
 * told the index of a tapped tab before the tab host switches to it.
 */
package widget.tabhost;

public interface OnTabClickListener {
    void onTabClick(int index);
}
