package com.belvalix.mobile.libcommon.model.call;

import com.belvalix.mobile.libcommon.model.BaseModel;

/**
 * Base of the call-side models (SIP stack, status).
 */
public abstract class BaseCallModel extends BaseModel {
}
