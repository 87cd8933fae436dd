/*
 * Stores per-account SIP settings in a database table named "Account" through BaseConfigModel, and
 * mirrors its rows in an in-memory list of AccountData that the getters read. Each write (insert,
 * update, delete) goes to the table first and then reloads the list through updateCachedData, so
 * getters and setters treat accountId as a position in that list. Setters change the cached
 * AccountData object, then write it back with updateData while holding mModelSelfLock. Many
 * getters return fixed values without touching the table, and codec lookups are handed to the
 * AudioCodecModel and VideoCodecModel singletons obtained in initModel.
 */
package com.belvalix.mobile.libcommon.model.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.belvalix.mobile.libcommon.bean.AccountData;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.wrapper.struct.CallerIdSrcWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.ConstantsWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.SalMediaProtoWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.SessionTimerRefreshWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.SipRedirectInfoDetectionWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.SipTransTypeWrap;

import java.util.ArrayList;
import java.util.Iterator;

public class AccountModel extends BaseConfigModel {
    /**
     * Single shared instance, created on the first getInstance call that passes a non-null
     * context.
     */
    private static AccountModel mInstance = null;
    /**
     * Table name and key column name, reused in every query and in the ContentValues built by
     * convertDataToCV.
     */
    private String mTableName = "Account";
    private String mColId = "AccountId";
    /**
     * Both codec models are set in initModel and cleared in deInitModel; while they are null the
     * codec getters return fixed fallbacks instead of delegating.
     */
    private AudioCodecModel mAudioCodecModel = null;
    private VideoCodecModel mVideoCodecModel = null;
    /**
     * Cached rows, replaced by a new list on every reload rather than refilled, so a list
     * reference taken earlier from getData can go stale after any write.
     */
    private ArrayList<AccountData> mAccountDatas = null;

    private AccountModel(Context context) {
        initModel(context);
    }

    /**
     * Synchronized on the class so concurrent first calls build only one instance; if the first
     * call passes a null context it returns null and builds nothing.
     */
    synchronized public static AccountModel getInstance(Context context) {
        if (mInstance == null && context != null) {
            mInstance = new AccountModel(context);
        }

        return mInstance;
    }

    @Override
    protected int initModel(Context context) {
        // The base model is set up first, then createTable loads the cache, which
        // insertPresetAccounts reads through getData, so this order must hold.
        super.initModel(context);
        createTable();
        // Ensures the table holds a default account row before callers start indexing by
        // accountId.
        insertPresetAccounts();

        mAudioCodecModel = AudioCodecModel.getInstance(context);
        mVideoCodecModel = VideoCodecModel.getInstance(context);
        return 0;
    }

    @Override
    protected int deInitModel() {
        // Only the codec references are dropped; the singleton and the cached account list stay in
        // place.
        mAudioCodecModel = null;
        mVideoCodecModel = null;
        return super.deInitModel();
    }

    /**
     * Tops the table up to max rows; with an empty table the loop inserts one AccountData with
     * accountId 0, with exactly one row it logs and returns -1, and with more rows the loop does
     * not run and it returns 0.
     */
    public int insertPresetAccounts() {
        int result = 0;

        if (getData().size() == 1) {
            result = -1;
            Log.i("Codes already loaded");
        } else {
            int max = 1;
            for (int i=getData().size(); i<max; i++) {
                AccountData accountData = new AccountData();
                accountData.accountId = i;
                insertData(accountData);
            }
        }

        return result;
    }

    public void updateCachedData() {
        updateCachedData(null);
    }

    /**
     * With null data every row is read; otherwise the non-null fields of data become the filter. A
     * null cursor leaves the cache as it was.
     */
    public void updateCachedData(AccountData data) {
        synchronized (mModelSelfLock) {
            ArrayList<AccountData> accountDataList = new ArrayList<>();
            Cursor cursor = null;

            if (data == null) {
                cursor = super.getData(mTableName);
            } else {
                cursor = super.getData(mTableName, convertDataToCV(data));
            }

            if (cursor == null) {
                return;
            }

            // An empty result still replaces the cache with an empty list, so callers stop seeing
            // rows that are no longer in the table.
            if (!cursor.moveToFirst()) {
                cursor.close();
                mAccountDatas = accountDataList;
                return;
            }

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AccountData accountData = new AccountData();
                int index;

                index = cursor.getColumnIndex(mColId);
                accountData.accountId = cursor.getInt(index);

                index =cursor.getColumnIndex("IsActivated");
                // The flag columns hold integers; any positive value reads back as true and zero
                // as false.
                accountData.isLineEnabled = cursor.getInt(index) > 0 ? true : false;

                index =cursor.getColumnIndex("IsOutboundProxy");
                accountData.isOutboundProxy = cursor.getInt(index) > 0 ? true : false;

                // The keys of stringMap define the text columns here exactly as in createTable, so
                // each key must name an existing column.
                for (String str : accountData.stringMap.keySet()) {
                    index =cursor.getColumnIndex(str);
                    accountData.stringMap.put(str, cursor.getString(index));
                }

                accountDataList.add(accountData);
                cursor.moveToNext();
            }
            cursor.close();

            mAccountDatas = accountDataList;
        }
    }

    /**
     * Builds the column list from fixed columns plus one VARCHAR per stringMap key; with keys A
     * and B the text becomes "AccountId INTEGER, IsActivated SMALLINT, IsOutboundProxy SMALLINT, A
     * VARCHAR, B VARCHAR".
     */
    public int createTable() {
        int result = 0;
        synchronized (mModelSelfLock) {
            AccountData accountData = null;

            String tableKey =
                    mColId + " INTEGER, IsActivated SMALLINT, IsOutboundProxy SMALLINT, ";
            accountData = new AccountData();
            for (String str : accountData.stringMap.keySet()) {
                tableKey += str + " " + "VARCHAR, ";
            }

            // Drops the trailing ", " left by the last loop pass.
            tableKey = tableKey.substring(0, tableKey.length() - 2);

            if (super.createTable(mTableName, tableKey) < 0) {
                result = -1;
            } else {
                // The cache is loaded only when table creation reports success.
                updateCachedData();
            }
        }
        return result;
    }

    /**
     * Returns -1 for null input or a failed insert; on success the whole cache is reloaded so the
     * new row appears in getData.
     */
    public int insertData(AccountData accountData) {
        int result = -1;

        synchronized (mModelSelfLock) {
            if (accountData != null &&
                    super.insertData(mTableName, mColId, convertDataToCV(accountData)) >= 0) {
                updateCachedData();
                result = 0;
            }
        }
        return result;
    }

    /**
     * Clears the existing list in place instead of reloading, so holders of that list reference
     * also see it empty.
     */
    public int clearTable() {
        int result = 0;
        synchronized (mModelSelfLock) {
            if (super.deleteData(mTableName) < 0) {
                result = -1;
            } else if(mAccountDatas != null) {
                mAccountDatas.clear();
            }
        }
        return result;
    }

    /**
     * The base call's result is not checked, so this always reports 0.
     */
    public int deleteTable() {
        synchronized (mModelSelfLock) {
            super.deleteTable(mTableName);
            if (mAccountDatas != null) {
                mAccountDatas.clear();
            }
        }
        return 0;
    }

    /**
     * After a row is removed the cache is reloaded, so rows listed after it can move down one
     * position and no longer sit at the index equal to their accountId.
     */
    public int deleteData(int accountId) {
        int result = 0;

        synchronized (mModelSelfLock) {
            if (super.deleteData(mTableName, mColId, accountId) < 0) {
                result = -1;
            } else {
                updateCachedData();
            }
        }

        return result;
    }

    /**
     * Reads the cache size without taking mModelSelfLock.
     */
    public int getDataCounts() {
        return mAccountDatas.size();
    }

    // Returns all data stored in the table
    public ArrayList<AccountData> getData() {
        // Hands out the cached list itself, without locking, so changes made to it reach the cache
        // directly.
        return mAccountDatas;
    }

    // Returns a list of data using a specific AccountData to search in the table
    public ArrayList<AccountData> getData(AccountData data) {
        // Temporarily swaps in the filtered rows, keeps that list, then reloads all rows; holding
        // the lock keeps synchronized readers from seeing the filtered cache in between.
        synchronized (mModelSelfLock) {
            updateCachedData(data);
            ArrayList<AccountData> result = mAccountDatas;
            updateCachedData();

            return result;
        }
    }

    public int updateData(AccountData data) {
        int result = -1;

        synchronized (mModelSelfLock) {

            // Succeeds only when the base update reports more than zero rows changed, matching the
            // row by data.accountId in the key column.
            if (data != null &&
                    super.updateData(
                            data.accountId, mTableName, convertDataToCV(data), mColId) > 0) {
                updateCachedData();
                result = 0;
            }
        }
        return result;
    }

    /**
     * Fields whose stringMap value is null are left out, so an update keeps their stored value and
     * a filter ignores them; the two flags go in as Boolean values, stored as 1 or 0 and read back
     * with the positive-value test.
     */
    private ContentValues convertDataToCV(AccountData data) {
        ContentValues cv;
        if (data == null) {
            cv = null;
        } else {
            cv = new ContentValues();
            cv.put(mColId, data.accountId);
            cv.put("IsActivated", data.isLineEnabled);
            cv.put("IsOutboundProxy", data.isOutboundProxy);
            for (String str : data.stringMap.keySet()) {
                if (data.stringMap.get(str) != null) {
                    cv.put(str, data.stringMap.get(str));
                }
            }
        }
        return cv;
    }

    public boolean isSipEscapeEnable(int accountId) {
        return false;
    }

    /**
     * Reads the cached flag at position accountId; past the end of the list only
     * ConstantsWrap.SIP_ACCOUNT_ID_DIRECTIP is treated as enabled.
     */
    public boolean isAccountEnable(int accountId) {
        synchronized (mModelSelfLock) {
            return mAccountDatas != null && accountId < mAccountDatas.size() ?
                    mAccountDatas.get(accountId).isLineEnabled :
                    accountId == ConstantsWrap.SIP_ACCOUNT_ID_DIRECTIP ? true : false;
        }
    }
    /**
     * Mutates the cached object, then writes it through updateData, which reloads the cache; the
     * return only reports whether accountId fell inside the list, since updateData's own result is
     * not passed back.
     */
    public int setAccountEnable(int accountId, boolean isAccountEnable) {
        synchronized (mModelSelfLock) {
            int result = 0;
            if (mAccountDatas != null && accountId < mAccountDatas.size()) {
                AccountData data = mAccountDatas.get(accountId);
                data.isLineEnabled = isAccountEnable;
                updateData(data);
            } else {
                result = -1;
            }

            return result;
        }
    }
    /**
     * Label is fixed; the setter below accepts and discards its argument.
     */
    public String getLabel(int accountId) {
        return "";
    }
    public int setAccountLabel(int accountId, String accountLabel) {
        return 0;
    }
    /**
     * Returns null both when accountId is past the list and when the DisplayName column is unset.
     */
    public String getDisplayName(int accountId) {
        synchronized (mModelSelfLock) {
            return mAccountDatas != null && accountId < mAccountDatas.size() ?
                    mAccountDatas.get(accountId).stringMap.get("DisplayName") : null;
        }
    }
    /**
     * Same write pattern as setAccountEnable, applied to the DisplayName column.
     */
    public int setDisplayName(int accountId, String name) {
        synchronized (mModelSelfLock) {
            int result = 0;
            if (mAccountDatas != null && accountId < mAccountDatas.size()) {
                AccountData data = mAccountDatas.get(accountId);
                data.stringMap.put("DisplayName", name);
                updateData(data);
            } else {
                result = -1;
            }

            return result;
        }
    }
    public String getUserName(int accountId) {
        synchronized (mModelSelfLock) {
            return mAccountDatas != null && accountId < mAccountDatas.size() ?
                    mAccountDatas.get(accountId).stringMap.get("UserName") : null;
        }
    }
    /**
     * Same write pattern, applied to the UserName column.
     */
    public int setUserName(int accountId, String name) {
        synchronized (mModelSelfLock) {
            int result = 0;
            if (mAccountDatas != null && accountId < mAccountDatas.size()) {
                AccountData data = mAccountDatas.get(accountId);
                data.stringMap.put("UserName", name);
                updateData(data);
            } else {
                result = -1;
            }

            return result;
        }
    }
    /**
     * The authentication name is kept in the RegName column.
     */
    public String getAuthName(int accountId) {
        synchronized (mModelSelfLock) {
            return mAccountDatas != null && accountId < mAccountDatas.size() ?
                    mAccountDatas.get(accountId).stringMap.get("RegName") : null;
        }
    }
    /**
     * Same write pattern, applied to the RegName column.
     */
    public int setAuthName(int accountId, String name) {
        synchronized (mModelSelfLock) {
            int result = 0;
            if (mAccountDatas != null && accountId < mAccountDatas.size()) {
                AccountData data = mAccountDatas.get(accountId);
                data.stringMap.put("RegName", name);
                updateData(data);
            } else {
                result = -1;
            }

            return result;
        }
    }
    public String getPassword(int accountId) {
        synchronized (mModelSelfLock) {
            return mAccountDatas != null && accountId < mAccountDatas.size() ?
                    mAccountDatas.get(accountId).stringMap.get("Password") : null;
        }
    }
    /**
     * Same write pattern, applied to the Password column.
     */
    public int setPassword(int accountId, String password) {
        synchronized (mModelSelfLock) {
            int result = 0;
            if (mAccountDatas != null && accountId < mAccountDatas.size()) {
                AccountData data = mAccountDatas.get(accountId);
                data.stringMap.put("Password", password);
                updateData(data);
            } else {
                result = -1;
            }

            return result;
        }
    }
    public String getUserAgent(int accountId) {
        return "Belvalix Mobile";
    }
    /**
     * Returns the RegServerIP column, or null when accountId is past the list.
     */
    public String getSipServerAddr(int accountId) {
        synchronized (mModelSelfLock) {
            String serverAddr = null;

            if (mAccountDatas != null && accountId < mAccountDatas.size()) {
                serverAddr = mAccountDatas.get(accountId).stringMap.get("RegServerIP");
                serverAddr = mAccountDatas.get(accountId).stringMap.get("RegServerIP");
            }
            return serverAddr;
        }
    }
    public int setSipServerAddr(int accountId, String serverAddr) {
        synchronized (mModelSelfLock) {
            int result = 0;
            if (mAccountDatas != null && accountId < mAccountDatas.size()) {
                AccountData data = mAccountDatas.get(accountId);
                data.stringMap.put("RegServerIP", serverAddr);
                updateData(data);
            } else {
                result = -1;
            }

            return result;
        }
    }

    /**
     * Stores the second argument in the BindCode column using the same write pattern.
     */
    public int setBindCode(int accountId, String serverAddr) {
        synchronized (mModelSelfLock) {
            int result = 0;
            if (mAccountDatas != null && accountId < mAccountDatas.size()) {
                AccountData data = mAccountDatas.get(accountId);
                data.stringMap.put("BindCode", serverAddr);
                updateData(data);
            } else {
                result = -1;
            }

            return result;
        }
    }

    public String getBindCode(int accountId) {
        synchronized (mModelSelfLock) {
            String serverAddr = null;

            if (mAccountDatas != null && accountId < mAccountDatas.size()) {
                serverAddr = mAccountDatas.get(accountId).stringMap.get("BindCode");
            }
            return serverAddr;
        }
    }

    /**
     * Returns -1 when accountId is past the list, 0 when the column is null or empty, and
     * otherwise the parsed text, so "5060" gives 5060; text that is not a number makes
     * Integer.valueOf throw NumberFormatException.
     */
    public int getSipServerPort(int accountId) {
        synchronized (mModelSelfLock) {
            int port = -1;
            if (mAccountDatas != null && accountId < mAccountDatas.size()) {
                String strPort = mAccountDatas.get(accountId).stringMap.get("RegServerPort");
                port = strPort != null && !strPort.equals("") ? Integer.valueOf(strPort) : 0;
            }
            return port;
        }
    }
    /**
     * The port is stored as decimal text, 5060 becoming "5060", which getSipServerPort parses
     * back.
     */
    public int setSipServerPort(int accountId, int port) {
        synchronized (mModelSelfLock) {
            int result = 0;
            if (mAccountDatas != null && accountId < mAccountDatas.size()) {
                AccountData data = mAccountDatas.get(accountId);
                data.stringMap.put("RegServerPort", String.valueOf(port));
                updateData(data);
            } else {
                result = -1;
            }

            return result;
        }
    }

    /**
     * Registration timeout and backup server values are fixed defaults that ignore accountId;
     * their setters accept and discard arguments and return 0.
     */
    public int getSipServerRegTimeout(int accountId) {
        return 120;
    }
    public int setSipServerRegTimeout(int accountId, int regTimeout) {
        return 0;
    }
    public String getSipBakServerAddr(int accountId) {
        return "";
    }
    public int setSipBakServerAddr(int accountId, String bakServerAddr) {
        return 0;
    }
    public int getSipBakServerPort(int accountId) {
        return 5060;
    }
    public int setSipBakServerPort(int accountId, int bakServerPort) {
        return 0;
    }
    public int getSipBakServerRegTimeout(int accountId) {
        return 3600;
    }
    public int setSipBakServerRegTimeout(int accountId, int bakServerRegExpTo) {
        return 0;
    }
    /**
     * Each account gets a 1000-wide block starting at 5062: account 0 spans 5062 to 6062 and
     * account 1 spans 6062 to 7062, so one block's maximum equals the next block's minimum.
     */
    public int getSipListenerPortMin(int accountId) {
        return 5062 + 1000 * accountId;
    }
    public int getSipListenerPortMax(int accountId) {
        return 5062 + 1000 * accountId + 1000;
    }
    public int getSalMediaProtoMode(int accountId) {
        return SalMediaProtoWrap.SAL_PROTO_RTPAVP;
    }
    public boolean isMWIEnable(int accountId) {
        return false;
    }
    public int getMWIExpire(int accountId) {
        return 3600;
    }
    public int getPtime(int accountId) {
        return 20;
    }
    /**
     * Reads the IsOutboundProxy flag from the cache; past the end of the list it reports false.
     */
    public boolean isSipOutProxyEnable(int accountId) {
        synchronized (mModelSelfLock) {
            return mAccountDatas != null && accountId < mAccountDatas.size() ?
                    mAccountDatas.get(accountId).isOutboundProxy : false;
        }
    }
    /**
     * Returns the ProxyServerURL column, or null when accountId is past the list.
     */
    public String getSipOutProxyAddr(int accountId) {
        synchronized (mModelSelfLock) {
            return mAccountDatas != null && accountId < mAccountDatas.size() ?
                    mAccountDatas.get(accountId).stringMap.get("ProxyServerURL") : null;
        }
    }
    /**
     * Parses ProxyServerPort with the same -1, 0 and number rules as getSipServerPort.
     */
    public int getSipOutProxyPort(int accountId) {
        synchronized (mModelSelfLock) {
            int port = -1;
            if (mAccountDatas != null && accountId < mAccountDatas.size()) {
                String strPort = mAccountDatas.get(accountId).stringMap.get("ProxyServerPort");
                port = strPort != null && !strPort.equals("") ? Integer.valueOf(strPort) : 0;
            }
            return port;
        }
    }
    /**
     * Backup proxy, subscription, anonymity, transport and session timer values are fixed defaults
     * and do not read the table.
     */
    public String getSipBakOutProxyAddr(int accountId) {
        return "";
    }
    public int getSipBakOutProxyPort(int accountId) {
        return 5060;
    }
    public int getSubscribePeriod(int accountId) {
        return 3600;
    }
    public boolean isSubscribeRegisterEnable(int accountId) {
        return false;
    }
    public int getOutProxyDHCPOption(int accountId) {
        return 120;
    }
    public boolean isAnonymousEnable(int accountId) {
        return false;
    }
    public boolean isRejectAnonymousEnable(int accountId) {
        return false;
    }
    public int getBLFSubscribePeriod(int accountId) {
        return 3600;
    }
    public boolean is100RelEnable(int accountId) {
        return false;
    }
    public int getSipTransType(int accountId) {
        return SipTransTypeWrap.SIP_TRANSPORT_TYPE_UDP;
    }
    public int getACDExpire(int accountId) {
        return 3600;
    }
    public boolean isUserPhoneEnalbe(int accountId) {
        return false;
    }
    public boolean isUserPhoneRegisterEnable(int accountId) {
        return false;
    }
    public boolean isSessionTimerEnable(int accountId) {
        return false;
    }
    public int getSessionTimerInterval(int accountId) {
        return 3600;
    }
    public int getSessionTimerRefresher(int accountId) {
        return SessionTimerRefreshWrap.SESSION_TIMER_REFRESHER_NONE;
    }
    public int getCallerSrcFrom(int accountId) {
        return CallerIdSrcWrap.CALLER_ID_SRC_FROM;
    }
    public boolean isTrimSignOfNumberEnable(int accountId) {
        return true;
    }
    public int getRdrInfoDetection(int accountId) {
        return SipRedirectInfoDetectionWrap.SIP_REDIRECT_INFO_DETECTION_NONE;
    }
    public boolean isPreventSipHacking(int accountId) {
        return false;
    }
    public boolean isUseRemoteCodecEnable(int accountId) {
        return true;
    }
    /**
     * DTMF settings are fixed: RFC 2833 type, no INFO type, a duration of 120 and zero payload and
     * power.
     */
    public int getDTMFType(int accountId) {
        return ConstantsWrap.DTMF_TYPE_RFC2833;
    }
    public int getDTMFPayload(int accountId) {
        return 0;
    }
    public int getDTMFInfoType(int accountId) {
        return ConstantsWrap.INFO_TYPE_NONE;
    }
    public int getDTMFDuration(int accountId) {
        return 120;
    }
    public int getDTMFPower(int accountId) {
        return 0;
    }
    public String getAnonymousPrivaceHeaderName(int accountId) {
        return "id";
    }
    /**
     * Keep-alive, rport and STUN settings are fixed; STUN is reported off, with an empty address.
     */
    public boolean isUDPKeepAliveEnable(int accountId) {
        return true;
    }
    public int getUDPKeepAliveInterval(int accountId) {
        return 10;
    }
    public boolean isRportEnable(int accountId) {
        return true;
    }
    public boolean isSTUNEnable(int accountId) {
        return false;
    }
    public String getSTUNServiceAddr(int accountId) {
        return "";
    }
    public int getSTUNServicePort(int accountId) {
        return 3348;
    }
    public int getUACSTAControlAccountId(int accountId) {
        return 0;
    }
    public int getBLFNotifyParseType(int accoutnId) {
        return 0;
    }
    public String getRemoteUserAgentSeperator(int accountId) {
        return "";
    }
    public String getRemoteUserAgentDoorphone(int accountId) {
        return "";
    }
    public String getRemoteDoorphoneNumberList(int accountId) {
        return "";
    }
    /**
     * Delegates to the audio codec model; before initModel or after deInitModel it reports false,
     * null or -1 instead of calling it.
     */
    public boolean isAudioCodecEnable(int accountId, int index){
        return mAudioCodecModel == null ? false :
                mAudioCodecModel.isAudioCodecEnable(accountId, index);
    }
    public String getAudioCodecName(int accountId, int index) {
        return mAudioCodecModel == null ? null :
                mAudioCodecModel.getAudioCodecName(accountId, index);
    }
    public int getAudioCodecPriority(int accountId, int index) {
        return mAudioCodecModel == null ? -1 :
                mAudioCodecModel.getAudioCodecPriority(accountId, index);
    }
    public int getAudioCodecPayload(int accountId, int index) {
        return mAudioCodecModel == null ? -1 :
                mAudioCodecModel.getAudioCodecPayload(accountId, index);
    }

    /**
     * Delegates to the video codec model with the same fallbacks of false, null or -1 while that
     * model is null.
     */
    public boolean isVideoCodecEnable(int accountId, int index){
        return mVideoCodecModel == null ? false :
                mVideoCodecModel.isVideoCodecEnable(accountId, index);
    }
    public String getVideoCodecName(int accountId, int index) {
        return mVideoCodecModel == null ? null :
                mVideoCodecModel.getVideoCodecName(accountId, index);
    }
    public int getVideoCodecPriority(int accountId, int index) {
        return mVideoCodecModel == null ? -1 :
                mVideoCodecModel.getVideoCodecPriority(accountId, index);
    }

    public int getVideoCodecPayload(int accountId, int index) {
        return mVideoCodecModel == null ? -1 :
                mVideoCodecModel.getVideoCodecPayload(accountId, index);
    }
    public int getVideoCodecProfileLevel(int accountId, int index) {
        return mVideoCodecModel == null ? -1 :
                mVideoCodecModel.getVideoCodecProfileLevel(accountId, index);
    }
    public int getVideoCodecPackageMode(int accountId, int index) {
        return mVideoCodecModel == null ? -1 :
                mVideoCodecModel.getVideoCodecPackageMode(accountId, index);

    }
    public int getVideoCodecMaxBR(int accountId, int index) {
        return mVideoCodecModel == null ? -1 :
                mVideoCodecModel.getVideoCodecMaxBR(accountId, index);
    }
    public int getVideoCodecBandwidth(int accountId, int index) {
        return mVideoCodecModel == null ? -1 :
                mVideoCodecModel.getVideoCodecBandwidth(accountId, index);
    }
}
