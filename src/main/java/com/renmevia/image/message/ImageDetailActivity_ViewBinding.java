/*
 * Binds ImageDetailActivity's layout. It finds the GifImageView and the five action buttons by id
 * and routes each button's click to its handler through DebouncingOnClickListener. It keeps the
 * button references so unbind can detach them. findRequiredView throws if an id is missing from
 * the layout.
 */
package com.renmevia.image.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import pl.droidsonroids.gif.GifImageView;

public class ImageDetailActivity_ViewBinding implements Unbinder {
  private ImageDetailActivity target;

  private View view2131230776;

  private View view2131230935;

  private View view2131230829;

  private View view2131230858;

  private View view2131230880;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout; it must
   * run after setContentView.
   */
  @UiThread
  public ImageDetailActivity_ViewBinding(ImageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageDetailActivity_ViewBinding(final ImageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", GifImageView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.copyButton, "method 'download'");
    view2131230776 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.whatsappButton, "method 'whatsapp'");
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.whatsapp(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.messengerButton, "method 'messenger'");
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messenger(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.saveButton, "method 'save'");
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.shareButton, "method 'share'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
  }

  /**
   * Can run only once: target is cleared first, so a second call throws. It nulls the image field
   * and removes every click listener so the views no longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;

    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
  }
}
