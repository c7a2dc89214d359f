package vchat.common;

/** The app's start for the screens: the same as CommonTestApp's. */
public class UiTestApp extends CommonTestApp {
}
