/*
 * A singleton holding shared call status: one state per SIP line, plus a SIP run status and a
 * phone status. Every getter and setter reads or writes under mModelSelfLock from the base class.
 * The line array is filled with LINE_STATE_UNKNOW when created; an index outside it, or a read
 * after deInitModel, yields unknown on get and -1 on set. The setters store any value unchecked.
 */
package com.belvalix.mobile.libcommon.model.call;

import android.content.Context;

import com.belvalix.mobile.libcommon.wrapper.struct.ConstantsWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.LineStatusWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.PhoneStatusWrap;

public class StatusModel extends BaseCallModel {
    private static StatusModel mInstance = null;

    /**
     * One slot per line index from 0 to SIP_ACCOUNT_NUM_MAX inclusive, hence the +1; null after
     * deInitModel.
     */
    private int mLinesStatus[] = null;

    private int mSipStatus = 0;
    private int mPhoneStatus = 0;

    private StatusModel(Context vContext) {
        initModel(vContext);
    }

    public static synchronized StatusModel getInstance(Context vContext) {
        if (null == mInstance && null != vContext) {
            mInstance = new StatusModel(vContext);
        }
        return mInstance;
    }

    protected int initModel(Context vContext) {
        super.initModel(vContext);

        // The array is built only when null, so re-running initModel keeps existing line states,
        // while the phone status is reset to READY every time and mSipStatus is left as it was.
        if (null == mLinesStatus) {
            mLinesStatus = new int[ConstantsWrap.SIP_ACCOUNT_NUM_MAX + 1];
            for (int i = 0; mLinesStatus.length > i; i++) {
                mLinesStatus[i] = LineStatusWrap.LINE_STATE_UNKNOW;
            }
        }
        mPhoneStatus = PhoneStatusWrap.PHONE_STATE_READY;

        return 0;
    }

    protected int deInitModel() {
        // Until initModel runs again, getLineStatus reports unknown and setLineStatus returns -1.
        mLinesStatus = null;
        return super.deInitModel();
    }

    public int getLineStatus(int vLine) {
        int vRet = -1;
        synchronized (mModelSelfLock) {
            // If SIP_ACCOUNT_NUM_MAX were 16, the array has 17 slots, so vLine 16 is read and
            // vLine 17 or -1 yields LINE_STATE_UNKNOW.
            vRet = ((null != mLinesStatus
                    && vLine < mLinesStatus.length
                    && vLine >= 0)
                    ? mLinesStatus[vLine]
                    : LineStatusWrap.LINE_STATE_UNKNOW);
        }
        return vRet;
    }

    public int setLineStatus(int vLine, int vStatus) {
        int vRet = -1;
        synchronized (mModelSelfLock) {
            if (null != mLinesStatus
                    && vLine < mLinesStatus.length
                    && vLine >= 0) {
                // Returns 0 only when the value was stored.
                mLinesStatus[vLine] = vStatus;
                vRet = 0;
            }
        }
        return vRet;
    }

    public int getSipRunStatus() {
        int vStatus = 0;
        synchronized (mModelSelfLock) {
            vStatus = mSipStatus;
        }
        return vStatus;
    }

    public int setSipRunStatus(int vStatus) {
        synchronized (mModelSelfLock) {
            mSipStatus = vStatus;
        }
        return 0;
    }

    public int getPhoneStatus() {
        int vStatus = 0;
        synchronized (mModelSelfLock) {
            vStatus = mPhoneStatus;
        }
        return vStatus;
    }

    public int setPhoneStatus(int vStatus) {
        synchronized (mModelSelfLock) {
            mPhoneStatus = vStatus;
        }
        return 0;
    }

}
