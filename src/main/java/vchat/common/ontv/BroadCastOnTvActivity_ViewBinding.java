/*
 * Binds BroadCastOnTvActivity's views and click handling. The constructor looks up each view by id
 * inside `source`, checks its type, and stores it in a field of the target. The four bottom views
 * also route their clicks to the target's `onClick(View)`, and each of those views is kept here so
 * its listener can be removed later. `unbind` clears every field and listener, and it may run only
 * once.
 */
package vchat.common.ontv;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vchat.common.R;
import vchat.common.widget.ContactTitleBar;

public final class BroadCastOnTvActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until `unbind` runs. Null afterwards, and that null is the only sign that
   * bindings were cleared.
   */
  private BroadCastOnTvActivity target;

  /**
   * Kept apart from the target's field because `unbind` nulls the target's fields first and still
   * needs this view to detach its listener.
   */
  private View bottomLayerTv1View;

  private View bottomLayerTv2View;

  private View bottomLayerCheckbox1View;

  private View bottomLayerCheckbox2View;

  /**
   * `findRequiredView` and `findRequiredViewAsType` throw if an id is missing from `source` or has
   * the wrong type. The quoted text names the field, or field and method, in that error.
   */
  @UiThread
  public BroadCastOnTvActivity_ViewBinding(BroadCastOnTvActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.broad_cast_on_toolbar, "field 'toolbar'", ContactTitleBar.class);
    target.topTv = Utils.findRequiredViewAsType(source, R.id.tv_on_content, "field 'topTv'", TextView.class);
    View view;
    // The view is fetched untyped first because it serves both the field, through `castView`, and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.bottom_layer_tv1, "field 'bottomLayerTv1' and method 'onClick'");
    target.bottomLayerTv1 = Utils.castView(view, R.id.bottom_layer_tv1, "field 'bottomLayerTv1'", TextView.class);
    bottomLayerTv1View = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks. All four listeners call
    // the same `onClick`, so the handler must tell views apart by `v`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_layer_tv2, "field 'bottomLayerTv2' and method 'onClick'");
    target.bottomLayerTv2 = Utils.castView(view, R.id.bottom_layer_tv2, "field 'bottomLayerTv2'", TextView.class);
    bottomLayerTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_layer_checkbox1, "field 'bottomLayerCheckbox1' and method 'onClick'");
    target.bottomLayerCheckbox1 = Utils.castView(view, R.id.bottom_layer_checkbox1, "field 'bottomLayerCheckbox1'", TextView.class);
    bottomLayerCheckbox1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_layer_checkbox2, "field 'bottomLayerCheckbox2' and method 'onClick'");
    target.bottomLayerCheckbox2 = Utils.castView(view, R.id.bottom_layer_checkbox2, "field 'bottomLayerCheckbox2'", TextView.class);
    bottomLayerCheckbox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BroadCastOnTvActivity target = this.target;
    // A second call fails fast instead of clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.topTv = null;
    target.bottomLayerTv1 = null;
    target.bottomLayerTv2 = null;
    target.bottomLayerCheckbox1 = null;
    target.bottomLayerCheckbox2 = null;

    // Removing the listeners drops the anonymous classes' captured reference to the target.
    bottomLayerTv1View.setOnClickListener(null);
    bottomLayerTv1View = null;
    bottomLayerTv2View.setOnClickListener(null);
    bottomLayerTv2View = null;
    bottomLayerCheckbox1View.setOnClickListener(null);
    bottomLayerCheckbox1View = null;
    bottomLayerCheckbox2View.setOnClickListener(null);
    bottomLayerCheckbox2View = null;
  }
}
