/*
 * Model contract for the advance option screen; both methods return an int and report through an
 * AdvanceOptionModel.OnObtainListener.
 */
package com.belvalix.mobile.module.main.model;

public interface IAdvanceOptionModel
{
    int obtainServer(String mac, AdvanceOptionModel.OnObtainListener onObtainListener);
    int loadServer(AdvanceOptionModel.OnObtainListener onObtainListener);
}
