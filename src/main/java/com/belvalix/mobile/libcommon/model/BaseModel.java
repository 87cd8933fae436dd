/*
 * Base for models that keep a Context and its Resources. initModel(Context) stores both and
 * returns 0. With a null context it stores nothing and returns -1. deInitModel clears both fields.
 */
package com.belvalix.mobile.libcommon.model;

import android.content.Context;
import android.content.res.Resources;

public abstract class BaseModel {
  protected Context mContext = null;
  protected Resources mResources = null;

  /**
   * This is the instance itself, so locking it is the same as synchronizing on this.
   */
  protected final Object mModelSelfLock = this;

  protected int initModel(Context context) {
    int ret = 0;
    if(context == null) {
      ret = -1;
    }
    else {
      mContext = context;
      mResources =context.getResources();
      ret = 0;
    }

    return ret;
  }

  protected int initModel() {
    int ret = 0;
    return ret;
  }

  protected int deInitModel() {
    int ret = 0;
    if(mResources != null) {
      mResources = null;
    }

    if(mContext != null) {
      mContext = null;
    }

    return ret;
  }
}
