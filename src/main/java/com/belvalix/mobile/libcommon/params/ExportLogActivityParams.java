/*
 * Carries a single public logPosition string for log export and has no logic.
 */
package com.belvalix.mobile.libcommon.params;

public final class ExportLogActivityParams
{
    public String logPosition;
}
