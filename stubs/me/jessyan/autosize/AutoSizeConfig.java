/*
 * Stand-in for AndroidAutoSize 1.2.x, me.jessyan.autosize.AutoSizeConfig (no registry serves it):
 * the screen-density adaptation settings. The app gives no design size (no design_width_in_dp
 * meta-data), so there is nothing to adapt; the settings are kept.
 */
package me.jessyan.autosize;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean customFragment;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Whether fragments may set their own adaptation (CustomAdapt / CancelAdapt). */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }
}
