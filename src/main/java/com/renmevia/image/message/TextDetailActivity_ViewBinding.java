/*
 * Connects a TextDetailActivity to its layout with ButterKnife. It sets mTextView and attaches
 * click listeners that route the whatsapp, messenger, save and share buttons to the matching
 * activity methods. The button views are kept in fields so unbind can detach their listeners and
 * drop every reference.
 */
package com.renmevia.image.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public class TextDetailActivity_ViewBinding implements Unbinder {
  private TextDetailActivity target;

  private View view2131230935;

  private View view2131230829;

  private View view2131230858;

  private View view2131230880;

  @UiThread
  public TextDetailActivity_ViewBinding(TextDetailActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextDetailActivity_ViewBinding(final TextDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent from the layout,
    // naming the field or method in the message.
    target.mTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.whatsappButton, "method 'whatsapp'");
    view2131230935 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches whatsapp once.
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

  @Override
  @CallSuper
  public void unbind() {
    TextDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;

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
