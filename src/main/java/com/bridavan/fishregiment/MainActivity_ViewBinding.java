/*
 * Fills MainActivity's bound view fields by looking up each id in a source view and casting it to
 * the field's type. The one-argument constructor uses the activity window's decor view as that
 * source. unbind nulls every bound field and the stored target, so a second unbind throws.
 */
package com.bridavan.fishregiment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the id is absent or the view has
    // another type.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.rb_home = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    target.rb_balckpit = Utils.findRequiredViewAsType(source, R.id.rb_balckpit, "field 'rb_balckpit'", RadioButton.class);
    target.rb_fishcircle = Utils.findRequiredViewAsType(source, R.id.rb_fishcircle, "field 'rb_fishcircle'", RadioButton.class);
    target.rb_me = Utils.findRequiredViewAsType(source, R.id.rb_me, "field 'rb_me'", RadioButton.class);
    target.rb_fishfriend = Utils.findRequiredViewAsType(source, R.id.rb_fishfriend, "field 'rb_fishfriend'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A cleared target marks an earlier unbind; it is nulled before the fields, so a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.rb_home = null;
    target.rb_balckpit = null;
    target.rb_fishcircle = null;
    target.rb_me = null;
    target.rb_fishfriend = null;
    target.radioGroup = null;
  }
}
