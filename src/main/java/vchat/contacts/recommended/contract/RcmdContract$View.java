package vchat.contacts.recommended.contract;

import vchat.common.mvp.ForegroundView;

/**
 * View side of the category contract; receives the tab titles to display.
 */
public interface RcmdContract$View extends ForegroundView{
        void showTitles(String[] titles);
    }
