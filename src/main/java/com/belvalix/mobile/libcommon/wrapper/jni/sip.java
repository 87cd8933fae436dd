/*
 * Static methods that forward each call, with its int argument or result, unchanged to the
 * same-named sipJNI method.
 */
package com.belvalix.mobile.libcommon.wrapper.jni;

public class sip implements sipConstants {
  public static void SipShowVersion() {
	  sipJNI.SipShowVersion();
  }

  public static int SipRun(int nAccountID) {
    return sipJNI.SipRun(nAccountID);
  }

  public static int SipExit() {
    return sipJNI.SipExit();
  }

}
