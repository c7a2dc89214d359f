package vchat.square.contract;

import vchat.common.mvp.ForegroundView;
import vchat.square.model.DynamicContent;
import vchat.square.model.DynamicContentData;

/**
 * Callbacks for a list of dynamics. When refresh is true, the page replaces the list instead of
 * being appended.
 */
public interface ContentListContract$View extends ForegroundView {
    void showData(DynamicContentData data, boolean refresh);

    void onLoadError(int errno, String errmsg);

    void onPraiseChanged(int position, long uid, long contentId, boolean like);

    void onPraiseResult(DynamicContent item, int position, boolean success, String msg);
}
