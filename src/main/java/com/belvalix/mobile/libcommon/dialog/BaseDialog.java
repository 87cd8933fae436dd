package com.belvalix.mobile.libcommon.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * This class wrap Common Dialog
 */
public class BaseDialog extends Dialog {
  protected Context mContext = null;

  /**
   * Default construction method
   */
  public BaseDialog(Context context) {
    super(context);
    mContext = context;
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }
}
