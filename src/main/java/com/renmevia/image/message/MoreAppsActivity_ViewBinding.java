/*
 * ButterKnife binding for MoreAppsActivity. It finds the grid view by id and stores it in the
 * activity's field, and unbind clears that field again.
 */
package com.renmevia.image.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;

public class MoreAppsActivity_ViewBinding implements Unbinder {
  private MoreAppsActivity target;

  @UiThread
  public MoreAppsActivity_ViewBinding(MoreAppsActivity target) {
    // The window's decor view is used as the root for the id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreAppsActivity_ViewBinding(MoreAppsActivity target, View source) {
    this.target = target;

    target.mCrossPromotionGridView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.crossPromotionGridView, "field 'mCrossPromotionGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAppsActivity target = this.target;
    // target is cleared before the field, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCrossPromotionGridView = null;
  }
}
