package com.mob.secverify.datatype;

/**
 * Look of the sign-in page in landscape: the same settings as UiSettings.
 */
public class LandUiSettings extends UiSettings {
}
