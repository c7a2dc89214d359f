package vchat.common.mvp;

/**
 * A fragment shown as one tab of MainTabController, which tells it about tab switches.
 */
public abstract class TabChildFragment<P extends ForegroundPresenter<?>> extends ForegroundFragment<P> {

    /** The tab already shown was tapped again. */
    public void onCurrentTabClickAgain() {
    }

    /** This tab is hidden; to is the tag of the tab shown instead. */
    public void onTabChangeHide(String to) {
    }

    /** This tab is shown; from is its own tag. */
    public void onTabChangeShow(String from) {
    }
}
