/*
 * Enumeration of two combination modes, each holding a name and an int code that is passed to
 * native calls. swigToEnum turns a code read back from native code into its constant, as
 * TONE_PARAMS_DATA.getCombiType does.
 */
package org.almenex.engine;

public final class COMBI_TYPE {
  public final static COMBI_TYPE COMBI_TYPE_JUXTAPOSITION = new COMBI_TYPE("COMBI_TYPE_JUXTAPOSITION");
  public final static COMBI_TYPE COMBI_TYPE_MODULATION = new COMBI_TYPE("COMBI_TYPE_MODULATION");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static COMBI_TYPE swigToEnum(int swigValue) {
    // Fast path: when codes match array positions, code 1 indexes MODULATION directly. Otherwise
    // the loop scans every constant, and an unknown code throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + COMBI_TYPE.class + " with value " + swigValue);
  }

  private COMBI_TYPE(String swigName) {
    this.swigName = swigName;
    // The constants get 0 and 1 because swigNext still holds its default 0 when they are built,
    // before its own initializer runs.
    swigValue = swigNext++;
  }

  private COMBI_TYPE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private COMBI_TYPE(String swigName, COMBI_TYPE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static COMBI_TYPE[] swigValues = { COMBI_TYPE_JUXTAPOSITION, COMBI_TYPE_MODULATION };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
