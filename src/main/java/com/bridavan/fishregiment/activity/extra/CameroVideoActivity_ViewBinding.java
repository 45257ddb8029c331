/*
 * Looks up the required jcameraview in the activity layout and stores it in
 * CameroVideoActivity.jCameraView, which must happen before onBaseCreate uses that field. unbind
 * clears the field and throws if it is called a second time.
 */
package com.bridavan.fishregiment.activity.extra;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.bridavan.fishregiment.R;

public class CameroVideoActivity_ViewBinding implements Unbinder {
  private CameroVideoActivity target;

  public CameroVideoActivity_ViewBinding(CameroVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameroVideoActivity_ViewBinding(CameroVideoActivity target, View source) {
    this.target = target;

    target.jCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'jCameraView'", JCameraView.class);
  }

  @Override
  public void unbind() {
    CameroVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jCameraView = null;
  }
}
