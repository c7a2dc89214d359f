package vchat.faceme.message.view.iv;

import com.brinotia.deercommon.basemvp.IBaseView;

/**
 * View of HomePresenterImpl; it asks nothing of its view beyond the base.
 */
public interface IHomeView extends IBaseView {
}
