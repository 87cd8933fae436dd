package com.belvalix.mobile.libcommon.model.media;

import com.belvalix.mobile.libcommon.model.BaseModel;

/**
 * Base of the media models.
 */
public abstract class BaseMediaModel extends BaseModel {
}
