package com.brinotia.deercommon.basemvp;

/**
 * The view side of a presenter: an activity, a fragment or a dialog.
 */
public interface IBaseView {
}
