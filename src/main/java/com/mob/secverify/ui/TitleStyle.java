package com.mob.secverify.ui;

/**
 * The look of a page's title bar, which BasePage.getTitleStyle lets a page fill in: its text and
 * whether it is shown.
 */
public class TitleStyle {
    public String title;
    public boolean hidden;
}
