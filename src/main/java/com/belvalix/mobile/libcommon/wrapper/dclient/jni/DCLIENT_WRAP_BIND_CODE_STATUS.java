/*
 * Three bind-code status values are read from native code when the class loads. They are not
 * compile-time constants, so they work with == but not as switch labels.
 */
package com.belvalix.mobile.libcommon.wrapper.dclient.jni;

public final class DCLIENT_WRAP_BIND_CODE_STATUS {
  public final static int DCLIENT_WRAP_BIND_CODE_STATUS_NONE = dclientJNI.DCLIENT_WRAP_BIND_CODE_STATUS_NONE_get();
  public final static int DCLIENT_WRAP_BIND_CODE_STATUS_NEWBIND = dclientJNI.DCLIENT_WRAP_BIND_CODE_STATUS_NEWBIND_get();
  public final static int DCLIENT_WRAP_BIND_CODE_STATUS_UNBIND = dclientJNI.DCLIENT_WRAP_BIND_CODE_STATUS_UNBIND_get();
}
