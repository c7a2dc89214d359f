/*
 * Looks up the footer's recycler view and friend container by id, assigns them to its bound
 * fields, and clears them again on unbind. ButterKnife.bind on the footer reaches this class.
 */
package vchat.faceme.message.view.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vchat.faceme.message.R;

public class ItemListFooter_ViewBinding implements Unbinder {
  private ItemListFooter target;

  /**
   * Uses the footer itself as the view tree to search.
   */
  @UiThread
  public ItemListFooter_ViewBinding(ItemListFooter target) {
    this(target, target);
  }

  @UiThread
  public ItemListFooter_ViewBinding(ItemListFooter target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutFriend = Utils.findRequiredViewAsType(source, R.id.layout_friend, "field 'layoutFriend'", LinearLayout.class);
  }

  /**
   * Nulls the footer's bound fields; a second call throws because the target is already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ItemListFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutFriend = null;
  }
}
