/*
 * Answers configuration reads and writes made through the ICbMobileConfig methods. It routes each
 * (cfgId, keyId) pair to the matching app-side model and converts the answer to the int, String or
 * double the caller expects. The public getters dispatch on cfgId to private per-area helpers, and
 * each helper dispatches on keyId. A helper returns the caller's default unchanged, or -1 for
 * writes, when its model is null or the key is not handled, and it logs unhandled keys in hex.
 * Combinations that no branch claims fall back to the base class in getFloat and the three
 * setters, while getInt and getString just log and return the default. Account groups are
 * addressed by their offset from CFG_ID_ACCOUNT_01, and per-codec keys by offset and stride from
 * the codec-00 key.
 */
package com.belvalix.mobile.libcommon.wrapper;

import android.os.Handler;

import com.belvalix.mobile.libcommon.bean.DeviceData;
import com.belvalix.mobile.libcommon.model.call.StatusModel;
import com.belvalix.mobile.libcommon.model.config.AccountModel;
import com.belvalix.mobile.libcommon.model.config.AudioModel;
import com.belvalix.mobile.libcommon.model.config.AutopConfigModel;
import com.belvalix.mobile.libcommon.model.config.DeviceModel;
import com.belvalix.mobile.libcommon.model.config.NetworkModel;
import com.belvalix.mobile.libcommon.model.config.SettingModel;
import com.belvalix.mobile.libcommon.model.config.VideoModel;
import com.belvalix.mobile.libcommon.model.net.NetModel;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.SystemTools;
import com.belvalix.mobile.libcommon.wrapper.jni.ICbMobileConfig;
import com.belvalix.mobile.libcommon.wrapper.struct.ConstantsWrap;
import com.belvalix.mobile.libcommon.wrapper.struct.NetworkTypeWrap;

/**
 * Overrides the base config accessors with model-backed answers; any call not overridden here
 * keeps the base class behaviour, and several overrides delegate to super for ids they do not
 * handle.
 */
public final class CbConfigWrap extends ICbMobileConfig {
    /**
     * Created by the first getInstance call and never reset in this class, so every caller shares
     * the same cached model references.
     */
    private static CbConfigWrap mInstance = null;

    private Handler mMainHandler = null;

    /**************** Models **************/
    private NetModel mNetModel = null;
    /**
     * These model references are assigned only in the constructor and never reassigned, so a model
     * that came back null stays null and every branch that needs it falls back to the default or
     * -1.
     */
    private NetworkModel mNetworkModel = null;
    private StatusModel mStatusModel = null;
    private SettingModel mSettingModel = null;

    private AccountModel mAccountModel = null;
    private AutopConfigModel mAutopConfigModel = null;
    private AudioModel mAudioModel = null;
    private VideoModel mVideoModel = null;
    private DeviceModel mDeviceModel = null;

    /***************end Models*************/

    public static CbConfigWrap getInstance(){
        // The first call creates the instance, which runs the constructor and looks up all nine
        // models; later calls return that same object.
        if (null == mInstance){
            mInstance = new CbConfigWrap();
        }

        return mInstance;
    }

    private CbConfigWrap(){
        // Each model singleton is requested with a null argument and whatever comes back is
        // cached; every helper that uses a model checks its field for null first, so a missing
        // model yields the default or -1 instead of an exception.
        mNetModel = NetModel.getInstance(null);
        mStatusModel = StatusModel.getInstance(null);
        mSettingModel = SettingModel.getInstance(null);
        mAccountModel = AccountModel.getInstance(null);
        mNetworkModel = NetworkModel.getInstance(null);
        mAutopConfigModel = AutopConfigModel.getInstance(null);
        mAudioModel = AudioModel.getInstance(null);
        mVideoModel = VideoModel.getInstance(null);
        mDeviceModel = DeviceModel.getInstance(null);
    }

    /** Get config.
     * @param cfgId Config id, see CFG_ID.
     * @param keyId Config key id, see KEY_ID.
     * @param defVal Default value.
     * @return Config value
     */
    @Override
    public int getInt(int cfgId, int keyId, int defVal) {
        // Dispatch here is on cfgId only; the chosen helper receives defVal and returns it
        // untouched when it cannot answer, so defVal doubles as the result variable.
        if (ConstantsWrap.CFG_ID_STATUS == cfgId){
            defVal = getIntStatus(keyId, defVal);

        }else if (ConstantsWrap.CFG_ID_SETTING == cfgId || ConstantsWrap.CFG_ID_FEATURE == cfgId){
            // SETTING and FEATURE ids share one helper that recognises keys from both families, so
            // a key is matched whichever of the two cfgIds carried it.
            defVal = getIntSetting(keyId, defVal);

        }else if (ConstantsWrap.CFG_ID_ACCOUNT_01 <= cfgId && ConstantsWrap.CFG_ID_ACCOUNT_16 >= cfgId){
            // Any cfgId in the inclusive range is an account id; its offset from CFG_ID_ACCOUNT_01
            // is the zero-based account index, so CFG_ID_ACCOUNT_01 gives 0 and CFG_ID_ACCOUNT_01
            // + 3 gives 3.
            defVal = getIntAccount(keyId, defVal, cfgId - ConstantsWrap.CFG_ID_ACCOUNT_01);

        }else if (ConstantsWrap.CFG_ID_NETWORK == cfgId){
            defVal = getIntNetwork(keyId, defVal);

        }else if (ConstantsWrap.CFG_ID_AUTOP == cfgId){
            defVal = getIntAutop(keyId, defVal);

        }else if (ConstantsWrap.CFG_ID_VOICE == cfgId){
            defVal = getIntVoice(keyId, defVal);

        }else if (ConstantsWrap.CFG_ID_VIDEO == cfgId){
            defVal = getIntVideo(keyId, defVal);

        }else if (ConstantsWrap.CFG_ID_SYSTEM == cfgId){
            defVal = getIntSystem(keyId, defVal);

        }else{
            // Unknown cfgIds are only logged, with both ids in hex, and no base-class fallback is
            // tried, so the caller gets its own default back.
            Log.e("########### cfgId = " + Integer.toHexString(cfgId)
                    + "; keyId = " + Integer.toHexString(keyId));
        }

        return defVal;
    }



    /** Get config.
     * @param cfgId Config id, see CFG_ID.
     * @param keyId Config key id, see KEY_ID.
     * @param defVal Default value.
     * @return Config value
     */
    @Override
    public String getString(int cfgId, int keyId, String defVal) {
        // String reads cover fewer areas than int reads: SETTING, AUTOP, VOICE, VIDEO and SYSTEM
        // ids are not routed here, reach the log branch and return defVal.
        if (ConstantsWrap.CFG_ID_STATUS == cfgId){
            defVal = getStringStatus(keyId, defVal);

        }else if (ConstantsWrap.CFG_ID_NETWORK == cfgId){
            defVal = getStringNetwork(keyId, defVal);

        }else if (ConstantsWrap.CFG_ID_ACCOUNT_01 <= cfgId && ConstantsWrap.CFG_ID_ACCOUNT_16 >= cfgId){
            defVal = getStringAccount(keyId, defVal, cfgId - ConstantsWrap.CFG_ID_ACCOUNT_01);

        }else if (ConstantsWrap.CFG_ID_FEATURE == cfgId){
            // FEATURE string reads use their own helper, while FEATURE int reads go through the
            // setting helper.
            defVal = getStringFeature(keyId, defVal);

        }else{
            Log.e("########### cfgId = " + Integer.toHexString(cfgId)
                    + "; keyId = " + Integer.toHexString(keyId));
        }

        return defVal;
    }



    /** Get config.
     * @param cfgId Config id, see CFG_ID.
     * @param keyId Config key id, see KEY_ID.
     * @param defVal Default value.
     * @return Config value
     */
    @Override
    public double getFloat(int cfgId, int keyId, double defVal) {
        Log.w("We don't realize it!");

        // Only FEATURE ids are answered locally. defVal is narrowed to float for the helper and
        // widened back, so a default of 0.1 comes back as about 0.10000000149, while a value that
        // fits a float exactly, such as 0.5, is unchanged.
        if (ConstantsWrap.CFG_ID_FEATURE == cfgId){
            defVal = getFloatFeature(keyId, (float)defVal);

        }else{
            Log.e("########### cfgId = " + Integer.toHexString(cfgId)
                    + "; keyId = " + Integer.toHexString(keyId));
            // Other ids are logged and then handed to the base implementation, unlike getInt and
            // getString, which return the default directly.
            defVal = super.getFloat(cfgId, keyId, defVal);
        }

        return defVal;
    }



    /** Set config.
     * @param cfgId Config id, see CFG_ID.
     * @param keyId Config key id, see KEY_ID.
     * @param val Config new value.
     * @return Result, 0 - Succeed; otherwise - Failed.
     */
    @Override
    public int setString(int cfgId, int keyId, String val) {
        // Starts at -1 so that a path which handles nothing reports failure; the documented
        // success value is 0.
        int ret = -1;

        if (ConstantsWrap.CFG_ID_ACCOUNT_01 <= cfgId && ConstantsWrap.CFG_ID_ACCOUNT_16 >= cfgId){
            ret = setStringAccount(keyId, val, cfgId - ConstantsWrap.CFG_ID_ACCOUNT_01);

        }else if (ConstantsWrap.CFG_ID_DOORSETTING == cfgId){
            Log.e("###############CFG_ID_DOORSETTING");
            // Door-setting strings are not stored as a single value: each call that passes
            // setStringDevice's checks builds a new DeviceData and hands it to insertData.
            ret = setStringDevice(keyId, val);

        }else{
            Log.w("We don't realize it!");
            // Everything outside the account and door-setting ids goes to the base class, and its
            // result is returned as is.
            ret = super.setString(cfgId, keyId, val);
        }

        return ret;
    }



    /** Set config.
     * @param cfgId Config id, see CFG_ID.
     * @param keyId Config key id, see KEY_ID.
     * @param val Config new value.
     * @return Result, 0 - Succeed; otherwise - Failed.
     */
    @Override
    public int setInt(int cfgId, int keyId, int val) {
        int ret = -1;

        // Status and account writes are the only int writes handled here; every other cfgId,
        // including SETTING and NETWORK, goes to the base class.
        if (cfgId == ConstantsWrap.CFG_ID_STATUS){
            ret = setIntStatus(keyId, val);

        }else if (ConstantsWrap.CFG_ID_ACCOUNT_01 <= cfgId && ConstantsWrap.CFG_ID_ACCOUNT_16 >= cfgId){
            // Uses the same zero-based account index as the getters, taken as the offset from
            // CFG_ID_ACCOUNT_01.
            ret = setIntAccount(keyId, val, cfgId - ConstantsWrap.CFG_ID_ACCOUNT_01);

        }else{
            Log.w("We don't realize it!");
            ret = super.setInt(cfgId, keyId, val);
        }

        return ret;
    }



    /** Set config.
     * @param cfgId Config id, see CFG_ID.
     * @param keyId Config key id, see KEY_ID.
     * @param val Config new value.
     * @return Result, 0 - Succeed; otherwise - Failed.
     */
    @Override
    public int setFloat(int cfgId, int keyId, double val) {
        Log.w("We don't realize it!");

        // No float value is written locally; the call goes to the base class unchanged.
        return super.setFloat(cfgId, keyId, val);
    }



    @Override
    public int isPortReserved(int port) {
        // Without a setting model the answer is FALSE; otherwise the model's boolean is mapped to
        // the TRUE/FALSE int constants this method returns.
        if (null == mSettingModel){
            return ConstantsWrap.FALSE;
        }
        return   mSettingModel.isPortReserved()
                ?   ConstantsWrap.TRUE
                :   ConstantsWrap.FALSE;
    }

    @Override
    public String getUserAgent() {
        // Returns an empty string, not null, when the setting model is missing.
        if (null == mSettingModel){
            return "";
        }
        return mSettingModel.getUserAgent();
    }




    // All get functions.
    private int getIntStatus(int keyId, int defVal) {
        // Requires both the status and network models, although no key uses both and the
        // network-type key uses neither; if either is null, every status key returns defVal
        // without logging.
        if (null == mStatusModel || null == mNetModel){

        }else if (ConstantsWrap.STATUS_KEY_ACCOUNT_01 <= keyId
                && ConstantsWrap.STATUS_KEY_ACCOUNT_01+ConstantsWrap.SIP_ACCOUNT_NUM_MAX >= keyId){
            defVal  =   mStatusModel.getLineStatus(keyId
                    -   ConstantsWrap.STATUS_KEY_ACCOUNT_01);

        }else if (ConstantsWrap.STATUS_KEY_NETWORK_LANLINK == keyId){
            // A connected network maps to ConstantsWrap.ON and a disconnected one to
            // ConstantsWrap.FALSE.
            defVal  =   mNetModel.isConnected() ? ConstantsWrap.ON : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.STATUS_KEY_NETWORK_TYPE == keyId){
            // Reported as a fixed value whatever the models hold.
            defVal  =   NetworkTypeWrap.NETWORK_TYPE_NORMAL;

        }else{
            Log.e("###########"
                    + "; keyId = " + Integer.toHexString(keyId));
        }

        return defVal;
    }

    private int getIntSetting(int keyId, int defVal){
        // Both SETTING_KEY_ and FEATURE_KEY_ keys are matched here because getInt sends both
        // cfgIds to this helper; a null setting model returns defVal without logging.
        if (null == mSettingModel){

        }else if (ConstantsWrap.SETTING_KEY_LOG_LEVEL == keyId){
            defVal  =   mSettingModel.getLogLevel();

        }else if (ConstantsWrap.SETTING_KEY_GENERAL_DIRECTIP == keyId){
            // Boolean settings are reported as the TRUE/FALSE int constants, while numeric ones
            // such as log level, DNS cache level and connecting timeout pass through as the model
            // returns them.
            defVal  =   mSettingModel.isDirectIpEnable()
                    ? ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.SETTING_KEY_SIP_DNS_CACHE_LEVEL == keyId){
            defVal  =   mSettingModel.getDnsCacheLevel();
        }else if (ConstantsWrap.SETTING_KEY_SECURITY_ONLY_ACCEPT_TRUSTED == keyId){
            defVal  =   mSettingModel.getAcceptTrusted();

        }else if (ConstantsWrap.FEATURE_KEY_SIP_STAR_ESCAPED ==  keyId){
            defVal  =   mSettingModel.isStarEscapedEnable()
                    ? ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.FEATURE_KEY_SIP_CONNECTING_TIMEOUT == keyId){
            defVal  =   mSettingModel.getSipConnectingTimeout();

        }else{
            Log.e("###########"
            + "; keyId = " + Integer.toHexString(keyId));
        }

        return defVal;
    }

    private int getIntAccount(int keyId, int defVal, int accountId){
        // accountId is the zero-based index computed in the public method and is passed to
        // AccountModel unchanged; a null account model returns defVal without logging.
        if (null == mAccountModel){

        }else if (ConstantsWrap.ACCOUNT_KEY_ESCAPE_ENABLE == keyId){
            // Boolean account flags become TRUE/FALSE constants; every other account key returns
            // the model's int as is.
            defVal  =   mAccountModel.isSipEscapeEnable(accountId)
                    ?   ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.ACCOUNT_KEY_GENERAL_ENABLE == keyId){
            defVal  =   mAccountModel.isAccountEnable(accountId)
                    ?   ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.ACCOUNT_KEY_SIP_PORT == keyId){
            defVal  =   mAccountModel.getSipServerPort(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_SIP_PORT_2 == keyId){
            defVal  =   mAccountModel.getSipBakServerPort(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_REG_TIMEOUT == keyId){
            defVal  =   mAccountModel.getSipServerRegTimeout(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_REG_TIMEOUT_2 == keyId){
            defVal  =   mAccountModel.getSipBakServerRegTimeout(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_SIP_LISTENPORT_MIN == keyId){
            defVal  =   mAccountModel.getSipListenerPortMin(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_SIP_LISTENPORT_MAX == keyId){
            defVal  =   mAccountModel.getSipListenerPortMax(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_ENCRYPTION_SRTPENC == keyId){
            defVal  =   mAccountModel.getSalMediaProtoMode(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_SUBSCRIBE_MWI == keyId){
            defVal  =   mAccountModel.isMWIEnable(accountId)
                    ? ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.ACCOUNT_KEY_SUBSCRIBE_MWIEXPIRE == keyId){
            defVal  =   mAccountModel.getMWIExpire(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_CALL_PTIME == keyId){
            defVal  =   mAccountModel.getPtime(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_OUTPROXY_ENABLE == keyId){
            defVal  =   mAccountModel.isSipOutProxyEnable(accountId)
                    ? ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.ACCOUNT_KEY_OUTPROXY_PORT == keyId){
            defVal  =   mAccountModel.getSipOutProxyPort(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_OUTPROXY_BAKPORT == keyId){
            defVal  =   mAccountModel.getSipBakOutProxyPort(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_SUBSCRIBE_PERIOD == keyId){
            defVal  =   mAccountModel.getSubscribePeriod(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_SUBSCRIBE_REGISTER == keyId){
            defVal  =   mAccountModel.isSubscribeRegisterEnable(accountId)
                    ? ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.ACCOUNT_KEY_OUTPROXY_DHCPOPTION == keyId){
            defVal  =   mAccountModel.getOutProxyDHCPOption(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_ANONYMOUS_ENABLE == keyId){
            defVal  =   mAccountModel.isAnonymousEnable(accountId)
                    ? ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.ACCOUNT_KEY_REJANONYMOUS_ENABLE == keyId){
            defVal  =   mAccountModel.isRejectAnonymousEnable(accountId)
                    ? ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.ACCOUNT_KEY_BLF_SUBSCRIBEPERIOD == keyId){
            defVal  =   mAccountModel.getBLFSubscribePeriod(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_CALL_ENABLE100REL == keyId){
            defVal  =   mAccountModel.is100RelEnable(accountId)
                    ? ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.ACCOUNT_KEY_SIP_TRANSTYPE == keyId){
            defVal  =   mAccountModel.getSipTransType(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_SUBSCRIBE_ACDEXPIRE == keyId){
            defVal  =   mAccountModel.getACDExpire(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_CALL_USERPHONE == keyId){
            defVal  =   mAccountModel.isUserPhoneEnalbe(accountId)
                    ? ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.ACCOUNT_KEY_CALL_USERPHONE_REG == keyId){
            defVal  =   mAccountModel.isUserPhoneRegisterEnable(accountId)
                    ? ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.ACCOUNT_KEY_SESSION_ENABLETIMER == keyId){
            defVal  =   mAccountModel.isSessionTimerEnable(accountId)
                    ? ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.ACCOUNT_KEY_SESSION_INTERVAL == keyId){
            defVal  =   mAccountModel.getSessionTimerInterval(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_SESSION_REFRESHER == keyId){
            defVal  =   mAccountModel.getSessionTimerRefresher(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_CALL_CIDSOURCE == keyId){
            defVal  =   mAccountModel.getCallerSrcFrom(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_CALL_TRIM_SIGN_OF_NUMBER == keyId){
            defVal  =   mAccountModel.isTrimSignOfNumberEnable(accountId)
                    ? ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.ACCOUNT_KEY_CALL_RDRINFODETECTION == keyId){
            defVal  =   mAccountModel.getRdrInfoDetection(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_CALL_PREVENTSIPHACKING == keyId){
            defVal  =   mAccountModel.isPreventSipHacking(accountId)
                    ? ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.ACCOUNT_KEY_CALL_USEREMOTECODEC == keyId){
            defVal  =   mAccountModel.isUseRemoteCodecEnable(accountId)
                    ? ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.ACCOUNT_KEY_DTMF_TYPE == keyId){
            defVal  =   mAccountModel.getDTMFType(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_DTMF_PAYLOAD == keyId){
            defVal  =   mAccountModel.getDTMFPayload(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_DTMF_INFOTYPE == keyId){
            defVal  =   mAccountModel.getDTMFInfoType(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_DTMF_DURATION == keyId){
            defVal  =   mAccountModel.getDTMFDuration(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_DTMF_POWER == keyId){
            defVal  =   mAccountModel.getDTMFPower(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_NAT_UDPKEEPENABLE == keyId){
            defVal  =   mAccountModel.isUDPKeepAliveEnable(accountId)
                    ? ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.ACCOUNT_KEY_NAT_UDPKEEPINTERVAL == keyId){
            defVal  =   mAccountModel.getUDPKeepAliveInterval(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_NAT_RPORT == keyId){
            defVal  =   mAccountModel.isRportEnable(accountId)
                    ? ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.ACCOUNT_KEY_STUN_ENABLE == keyId){
            defVal  =   mAccountModel.isSTUNEnable(accountId)
                    ? ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.ACCOUNT_KEY_STUN_PORT == keyId){
            defVal  =   mAccountModel.getSTUNServicePort(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_UACSTA_CONTROL_ACCOUNTID == keyId){
            defVal  =   mAccountModel.getUACSTAControlAccountId(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_BLF_NOTIFY_PARSE_TYPE == keyId){
            defVal  =   mAccountModel.getBLFNotifyParseType(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_AUDIO00_ENABLE == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO01_ENABLE == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO02_ENABLE == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO03_ENABLE == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO04_ENABLE == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO05_ENABLE == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO06_ENABLE == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO07_ENABLE == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO08_ENABLE == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO09_ENABLE == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO10_ENABLE == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO11_ENABLE == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO12_ENABLE == keyId){

            // The codec index is the distance from the codec-00 key divided by the stride between
            // the 00 and 01 keys, which needs the thirteen keys to be evenly spaced: with codec 00
            // at base B and stride S, AUDIO05_ENABLE at B + 5S yields 5.
            int codecId =
                    (keyId -   ConstantsWrap.ACCOUNT_KEY_AUDIO00_ENABLE)
                    /   (ConstantsWrap.ACCOUNT_KEY_AUDIO01_ENABLE
                    -   ConstantsWrap.ACCOUNT_KEY_AUDIO00_ENABLE);

            defVal  =   mAccountModel.isAudioCodecEnable(accountId, codecId)
                    ? ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.ACCOUNT_KEY_AUDIO00_PRIORITY == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO01_PRIORITY == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO02_PRIORITY == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO03_PRIORITY == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO04_PRIORITY == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO05_PRIORITY == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO06_PRIORITY == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO07_PRIORITY == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO08_PRIORITY == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO09_PRIORITY == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO10_PRIORITY == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO11_PRIORITY == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO12_PRIORITY == keyId){

            // Same stride calculation applied to the priority keys, so AUDIO00_PRIORITY gives 0
            // and AUDIO12_PRIORITY gives 12 when those keys are evenly spaced.
            int codecId =
                    (keyId   -   ConstantsWrap.ACCOUNT_KEY_AUDIO00_PRIORITY)
                    /   (ConstantsWrap.ACCOUNT_KEY_AUDIO01_PRIORITY
                    -   ConstantsWrap.ACCOUNT_KEY_AUDIO00_PRIORITY);

            defVal  =   mAccountModel.getAudioCodecPriority(accountId, codecId);

        }else if (ConstantsWrap.ACCOUNT_KEY_AUDIO00_PAYLOAD == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO01_PAYLOAD == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO02_PAYLOAD == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO03_PAYLOAD == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO04_PAYLOAD == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO05_PAYLOAD == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO06_PAYLOAD == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO07_PAYLOAD == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO08_PAYLOAD == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO09_PAYLOAD == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO10_PAYLOAD == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO11_PAYLOAD == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO12_PAYLOAD == keyId){

            // Same stride calculation for the payload keys; the resulting index selects which
            // codec's payload AccountModel returns for this account.
            int codecId =
                    (keyId   -   ConstantsWrap.ACCOUNT_KEY_AUDIO00_PAYLOAD)
                    /   (ConstantsWrap.ACCOUNT_KEY_AUDIO01_PAYLOAD
                    -   ConstantsWrap.ACCOUNT_KEY_AUDIO00_PAYLOAD);

            defVal  =   mAccountModel.getAudioCodecPayload(accountId, codecId);

        }else if (ConstantsWrap.ACCOUNT_KEY_VIDEO00_ENABLE == keyId
                || ConstantsWrap.ACCOUNT_KEY_VIDEO01_ENABLE == keyId){

            // Video families list only two codecs, so the stride calculation gives 0 for VIDEO00
            // keys and 1 for VIDEO01 keys.
            int codecId =
                    (keyId   -   ConstantsWrap.ACCOUNT_KEY_VIDEO00_ENABLE)
                    /   (ConstantsWrap.ACCOUNT_KEY_VIDEO01_ENABLE
                    -   ConstantsWrap.ACCOUNT_KEY_VIDEO00_ENABLE);

            defVal  =   mAccountModel.isVideoCodecEnable(accountId, codecId)
                    ? ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.ACCOUNT_KEY_VIDEO00_PRIORITY == keyId
                || ConstantsWrap.ACCOUNT_KEY_VIDEO01_PRIORITY == keyId){

            int codecId =
                    (keyId   -   ConstantsWrap.ACCOUNT_KEY_VIDEO00_PRIORITY)
                    /   (ConstantsWrap.ACCOUNT_KEY_VIDEO01_PRIORITY
                    -   ConstantsWrap.ACCOUNT_KEY_VIDEO00_PRIORITY);

            defVal  =   mAccountModel.getVideoCodecPriority(accountId, codecId);

        }else if (ConstantsWrap.ACCOUNT_KEY_VIDEO00_PAYLOAD == keyId
                || ConstantsWrap.ACCOUNT_KEY_VIDEO01_PAYLOAD == keyId){

            int codecId =
                    (keyId   -   ConstantsWrap.ACCOUNT_KEY_VIDEO00_PAYLOAD)
                    /   (ConstantsWrap.ACCOUNT_KEY_VIDEO01_PAYLOAD
                    -   ConstantsWrap.ACCOUNT_KEY_VIDEO00_PAYLOAD);

            defVal  =   mAccountModel.getVideoCodecPayload(accountId, codecId);

        }else if (ConstantsWrap.ACCOUNT_KEY_VIDEO00_PROF_LEVEL == keyId
                || ConstantsWrap.ACCOUNT_KEY_VIDEO01_PROF_LEVEL == keyId){

            // Profile level uses the same two-codec stride, so VIDEO01_PROF_LEVEL reads codec
            // index 1.
            int codecId =
                    (keyId   -   ConstantsWrap.ACCOUNT_KEY_VIDEO00_PROF_LEVEL)
                    /   (ConstantsWrap.ACCOUNT_KEY_VIDEO01_PROF_LEVEL
                    -   ConstantsWrap.ACCOUNT_KEY_VIDEO00_PROF_LEVEL);

            defVal  =   mAccountModel.getVideoCodecProfileLevel(accountId, codecId);

        }else if (ConstantsWrap.ACCOUNT_KEY_VIDEO00_PACK_MODE == keyId
                || ConstantsWrap.ACCOUNT_KEY_VIDEO01_PACK_MODE == keyId){

            int codecId =
                    (keyId   -   ConstantsWrap.ACCOUNT_KEY_VIDEO00_PACK_MODE)
                    /   (ConstantsWrap.ACCOUNT_KEY_VIDEO01_PACK_MODE
                    -   ConstantsWrap.ACCOUNT_KEY_VIDEO00_PACK_MODE);

            defVal  =   mAccountModel.getVideoCodecPackageMode(accountId, codecId);

        }else if (ConstantsWrap.ACCOUNT_KEY_VIDEO00_MAXBR == keyId
                || ConstantsWrap.ACCOUNT_KEY_VIDEO01_MAXBR == keyId){

            // Max bit rate uses the same stride, so VIDEO00_MAXBR maps to codec 0 and
            // VIDEO01_MAXBR to codec 1.
            int codecId =
                    (keyId   -   ConstantsWrap.ACCOUNT_KEY_VIDEO00_MAXBR)
                    /   (ConstantsWrap.ACCOUNT_KEY_VIDEO01_MAXBR
                    -   ConstantsWrap.ACCOUNT_KEY_VIDEO00_MAXBR);

            defVal  =   mAccountModel.getVideoCodecMaxBR(accountId, codecId);

        }else if (ConstantsWrap.ACCOUNT_KEY_VIDEO00_BANDWIDTH == keyId
                || ConstantsWrap.ACCOUNT_KEY_VIDEO01_BANDWIDTH == keyId){

            int codecId =
                    (keyId   -   ConstantsWrap.ACCOUNT_KEY_VIDEO00_BANDWIDTH)
                    /   (ConstantsWrap.ACCOUNT_KEY_VIDEO01_BANDWIDTH
                    -   ConstantsWrap.ACCOUNT_KEY_VIDEO00_BANDWIDTH);

            defVal  =   mAccountModel.getVideoCodecBandwidth(accountId, codecId);

        }else{
            // Account keys not listed above are logged in hex and return defVal.
            Log.e("###########"
                    + "; keyId = " + Integer.toHexString(keyId));
        }

        return defVal;
    }




    private int setIntAccount(int keyId, int val, int accountId){
        // Only five account keys can be written as ints; any other key or a missing model leaves
        // ret at -1.
        int ret = -1;

        if (null == mAccountModel){

        }else if (ConstantsWrap.ACCOUNT_KEY_GENERAL_ENABLE == keyId){
            // The int is read as a flag by comparing it with ConstantsWrap.TRUE, so any other
            // value, not just FALSE, passes false to setAccountEnable.
            ret = mAccountModel.setAccountEnable(accountId, val == ConstantsWrap.TRUE);

        }else if (ConstantsWrap.ACCOUNT_KEY_SIP_PORT == keyId){
            // Port and timeout values are passed through unchanged, and the model's return value
            // becomes the result.
            ret = mAccountModel.setSipServerPort(accountId, val);

        }else if (ConstantsWrap.ACCOUNT_KEY_SIP_PORT_2 == keyId){
            ret = mAccountModel.setSipBakServerPort(accountId, val);

        }else if (ConstantsWrap.ACCOUNT_KEY_REG_TIMEOUT == keyId){
            ret = mAccountModel.setSipServerRegTimeout(accountId, val);

        }else if (ConstantsWrap.ACCOUNT_KEY_REG_TIMEOUT_2 == keyId){
            ret = mAccountModel.setSipBakServerRegTimeout(accountId, val);

        }else{
            Log.e("###########"
                    + "; keyId = " + Integer.toHexString(keyId));
        }

        return ret;
    }

    private int getIntNetwork(int keyId, int defVal){
        // Only the RTP port bounds are served here, each read directly from NetworkModel; other
        // network int keys are logged and return defVal.
        if (null == mNetworkModel){

        }else if (ConstantsWrap.NETWORK_KEY_RTPPORT_MAX == keyId){
            defVal  =   mNetworkModel.getRtpPortMax();

        }else if (ConstantsWrap.NETWORK_KEY_RTPPORT_MIN == keyId){
            defVal  =   mNetworkModel.getRtpPortMin();

        }else{
            Log.e("###########"
                    + "; keyId = " + Integer.toHexString(keyId));
        }

        return defVal;
    }

    private int getIntAutop(int keyId, int defVal){
        // The PnP type is the only autop key answered; a null model or any other key returns
        // defVal.
        if (null == mAutopConfigModel){

        }else if (ConstantsWrap.AUTOP_KEY_PNP_TYPE == keyId){
            defVal  =   mAutopConfigModel.getPnpType();

        }else{
            Log.e("###########"
                    + "; keyId = " + Integer.toHexString(keyId));
        }

        return defVal;
    }

    private int getIntVoice(int keyId, int defVal){
        // VAD and CNG flags are mapped to the TRUE/FALSE int constants.
        if (null == mAudioModel){

        }else if (ConstantsWrap.VOICE_KEY_GENERAL_VAD == keyId){
            defVal  =   mAudioModel.isVadEnable()
                    ?   ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else if (ConstantsWrap.VOICE_KEY_GENERAL_CNG == keyId){
            defVal  =   mAudioModel.isCngEnable()
                    ?   ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else{
            Log.e("###########"
                    + "; keyId = " + Integer.toHexString(keyId));
        }

        return defVal;
    }

    private int getIntVideo(int keyId, int defVal){
        if (null == mVideoModel){

        }else if (ConstantsWrap.VIDEO_KEY_GENERAL_ENDEC_ACCELERATION == keyId
                || ConstantsWrap.VIDEO_KEY_GENERAL_DECODE_ACCELERATION == keyId){

            defVal  =   mVideoModel.isHwAccelerationEnable()
                    ?   ConstantsWrap.TRUE : ConstantsWrap.FALSE;

        }else{
            Log.e("###########"
                    + "; keyId = " + Integer.toHexString(keyId));
        }

        return defVal;
    }

    private int getIntSystem(int keyId, int defVal){

        // No system key is handled: every call logs the key and returns the caller's default.
        Log.e("###########"
        + "; keyId = " + Integer.toHexString(keyId));

        return defVal;
    }

    private int setIntStatus(int keyId, int val) {
        int ret = -1;

        if (null == mStatusModel){

        }else if (ConstantsWrap.STATUS_KEY_ACCOUNT_01 <= keyId && ConstantsWrap.STATUS_KEY_ACCOUNT_06 >= keyId){
            ret = mStatusModel.setLineStatus(keyId - ConstantsWrap.STATUS_KEY_ACCOUNT_01, val);

        }else if (ConstantsWrap.STATUS_KEY_GENERAL_SIPRUN == keyId){
            // SIP run status is a single value, not a per-line one, and the model's result is
            // returned.
            ret = mStatusModel.setSipRunStatus(val);

        }else{
            // Other status keys are not written, and ret stays -1.
            Log.w("We don't realize it!");
        }

        return ret;
    }



    private String getStringStatus(int keyId, String defVal) {
        // Both the network and setting models must exist, even for the model and firmware keys
        // that read only SystemTools; if either is null, every status string key returns defVal.
        if (null == mNetModel || null == mSettingModel){

        }else if (ConstantsWrap.STATUS_KEY_NETWORK_LANIPADDR == keyId){
            defVal  =   mNetModel.getIpAddr();

        }else if (ConstantsWrap.STATUS_KEY_GENERAL_MODEL == keyId){
            defVal  =   SystemTools.getSDKModel();

        }else if (ConstantsWrap.STATUS_KEY_GENERAL_FIRMWARE == keyId){
            defVal  =   SystemTools.getSDKFirmware();

        }else if (ConstantsWrap.STATUS_KEY_GENERAL_VENDOR == keyId){
            // The vendor string is the SDK vendor, one space, then the setting model's user agent,
            // so vendor V and agent A give "V A".
            defVal  =   SystemTools.getSDKVendor()
                    + " " + mSettingModel.getUserAgent();

        }else{
            Log.e("###########"
            + "; keyId = " + Integer.toHexString(keyId));
        }

        return defVal;
    }

    private String getStringNetwork(int keyId, String defVal){
        if (null == mNetModel){

        }else if (ConstantsWrap.NETWORK_KEY_LAN_DNS1 == keyId){
            // DNS1 and DNS2 map to the network model's primary and backup DNS; a null network
            // model returns defVal for all three keys.
            defVal  =   mNetModel.getPriDns();

        }else if (ConstantsWrap.NETWORK_KEY_LAN_DNS2 == keyId){
            defVal  =   mNetModel.getBakDns();

        }else if (ConstantsWrap.NETWORK_KEY_LAN_GATEWAY == keyId){
            defVal  =   mNetModel.getGateway();

        }else{
            Log.e("###########"
            + "; keyId = " + Integer.toHexString(keyId));
        }

        return defVal;
    }

    private String getStringAccount(int keyId, String defVal, int accountId){
        if (null == mAccountModel){

        }else if (ConstantsWrap.ACCOUNT_KEY_GENERAL_LABEL == keyId){
            defVal  =   mAccountModel.getLabel(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_GENERAL_DISPLAYNAME == keyId){
            defVal  =   mAccountModel.getDisplayName(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_GENERAL_USERNAME == keyId){
            defVal  =   mAccountModel.getUserName(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_GENERAL_AUTHNAME == keyId){
            defVal  =   mAccountModel.getAuthName(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_GENERAL_PWD == keyId){
            defVal  =   mAccountModel.getPassword(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_GENERAL_USERAGENT == keyId){
            defVal  =   mAccountModel.getUserAgent(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_SIP_SERVER == keyId){
            defVal  =   mAccountModel.getSipServerAddr(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_SIP_SERVER_2 == keyId){
            defVal  =   mAccountModel.getSipBakServerAddr(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_GENERAL_PROXYREQUIRE == keyId){
            // The proxy-require key is accepted but only logged at debug level; it returns defVal
            // without reaching the model or the error log.
            Log.d("ACCOUNT_KEY_GENERAL_PROXYREQUIRE is unused");

        }else if (ConstantsWrap.ACCOUNT_KEY_OUTPROXY_SERVER == keyId){
            defVal  =   mAccountModel.getSipOutProxyAddr(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_OUTPROXY_BAKSERVER == keyId){
            defVal  =   mAccountModel.getSipBakOutProxyAddr(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_ANONYMOUS_PRIVACY_HEADER_VALUE == keyId){
            defVal  =   mAccountModel.getAnonymousPrivaceHeaderName(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_STUN_SERVER == keyId){
            defVal  =   mAccountModel.getSTUNServiceAddr(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_REMOTE_USER_AGENT_SEPARATOR == keyId){
            defVal  =   mAccountModel.getRemoteUserAgentSeperator(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_REMOTE_USER_AGENT_DOORPHONE == keyId){
            defVal  =   mAccountModel.getRemoteUserAgentDoorphone(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_REMOTE_NUMBLIST_DOORPHONE == keyId){
            defVal  =   mAccountModel.getRemoteDoorphoneNumberList(accountId);

        }else if (ConstantsWrap.ACCOUNT_KEY_AUDIO00_NAME == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO01_NAME == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO02_NAME == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO03_NAME == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO04_NAME == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO05_NAME == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO06_NAME == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO07_NAME == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO08_NAME == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO09_NAME == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO10_NAME == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO11_NAME == keyId
                || ConstantsWrap.ACCOUNT_KEY_AUDIO12_NAME == keyId){

            // Audio codec names use the same offset-and-stride index as the int audio keys, so
            // AUDIO00_NAME reads codec 0 and AUDIO12_NAME codec 12 when the keys are evenly
            // spaced.
            int codecId =
                    (keyId -   ConstantsWrap.ACCOUNT_KEY_AUDIO00_NAME)
                    /   (ConstantsWrap.ACCOUNT_KEY_AUDIO01_NAME
                    -   ConstantsWrap.ACCOUNT_KEY_AUDIO00_NAME);

            defVal  =   mAccountModel.getAudioCodecName(accountId, codecId);

        }else if (ConstantsWrap.ACCOUNT_KEY_VIDEO00_NAME == keyId
                || ConstantsWrap.ACCOUNT_KEY_VIDEO01_NAME == keyId){

            // The two video codec names map to index 0 or 1 by the same stride calculation.
            int codecId =
                    (keyId -   ConstantsWrap.ACCOUNT_KEY_VIDEO00_NAME)
                            /   (ConstantsWrap.ACCOUNT_KEY_VIDEO01_NAME
                            -   ConstantsWrap.ACCOUNT_KEY_VIDEO00_NAME);

            defVal  =   mAccountModel.getVideoCodecName(accountId, codecId);

        }else{
            Log.e("###########"
                    + "; keyId = " + Integer.toHexString(keyId));
        }

        return defVal;
    }



    private int setStringAccount(int keyId, String val, int accountId){
        // The writable account strings are the label, display, user and auth names, the password
        // and the two SIP server addresses; other keys or a missing model return -1.
        int ret = -1;

        if (null == mAccountModel){

        }else if (ConstantsWrap.ACCOUNT_KEY_GENERAL_LABEL == keyId){
            ret = mAccountModel.setAccountLabel(accountId, val);

        }else if (ConstantsWrap.ACCOUNT_KEY_GENERAL_DISPLAYNAME == keyId){
            ret = mAccountModel.setDisplayName(accountId, val);

        }else if (ConstantsWrap.ACCOUNT_KEY_GENERAL_USERNAME == keyId){
            ret = mAccountModel.setUserName(accountId, val);

        }else if (ConstantsWrap.ACCOUNT_KEY_GENERAL_AUTHNAME == keyId){
            ret = mAccountModel.setAuthName(accountId, val);

        }else if (ConstantsWrap.ACCOUNT_KEY_GENERAL_PWD == keyId){
            ret = mAccountModel.setPassword(accountId, val);

        }else if (ConstantsWrap.ACCOUNT_KEY_SIP_SERVER == keyId){
            ret = mAccountModel.setSipServerAddr(accountId, val);

        }else if (ConstantsWrap.ACCOUNT_KEY_SIP_SERVER_2 == keyId){
            ret = mAccountModel.setSipBakServerAddr(accountId, val);

        }else{
            Log.e("###########"
                    + "; keyId = " + Integer.toHexString(keyId));
        }

        return ret;
    }

    private int setStringDevice(int keyId, String val){
        int ret = -1;

        // Rejects a missing device model or a value that SystemTools.isEmpty reports as empty,
        // returning -1 without touching the model.
        if (null == mDeviceModel || SystemTools.isEmpty(val)){

        }else{
            // A fresh record is built on each call: val becomes the Number entry, unlocking is
            // enabled with an unlock DTMF of "0", preview and every RTSP option are off, and the
            // record is marked bound.
            DeviceData data = new DeviceData();
            data.stringMap.put("Number", val);
            data.isUnlockEnable = true;
            data.stringMap.put("UnlockDtmf", "0");

            data.isVideoPreview = false;
            data.isRtspEnable = false;
            data.isRtspAudioEnable = false;
            data.isRtspVideoEnable = false;
            data.isBinded = true;
            data.isRtspUsageInIncoming = false;
            data.isRtspUsageInAudioTalk = false;

            // Only the two speed-dial keys insert the record, and they differ just in Type and
            // Name; for any other key, the record built above is dropped and ret stays -1.
            if (ConstantsWrap.DOORSETTING_KEY_SPEEDDIAL_INDOOR == keyId){
                data.stringMap.put("Type", "Indoor");
                data.stringMap.put("Name", "Indoor");
                // insertData's result becomes the value that setString returns.
                ret = mDeviceModel.insertData(data);

            }else if (ConstantsWrap.DOORSETTING_KEY_SPEEDDIAL_OUTDOOR == keyId){
                data.stringMap.put("Type", "Outdoor");
                data.stringMap.put("Name", "Outdoor");
                ret = mDeviceModel.insertData(data);

            }else{
                Log.e("###########"
                        + "; keyId = " + Integer.toHexString(keyId));
            }
        }

        return ret;
    }

    private String getStringFeature(int keyId, String defVal){
        // Guarded on the video model because the only FEATURE string key served, the video profile
        // level, is read from the IP-direct video resolution.
        if (null == mVideoModel){

        }else if (ConstantsWrap.FEATURE_KEY_VIDEO_PROFILE_LEVEL == keyId){
            defVal  =   mVideoModel.getIpDirectVideoResolution();

        }else{
            Log.e("###########"
                    + "; keyId = " + Integer.toHexString(keyId));
        }

        return defVal;
    }

    private float getFloatFeature(int keyId, float defVal){
        if (null == mSettingModel){

        }else if (ConstantsWrap.FEATURE_KEY_SIP_SESSION_TIMER1 == keyId){
            defVal  =   mSettingModel.getSipDefaultT1();

        }else if (ConstantsWrap.FEATURE_KEY_SIP_SESSION_TIMER2 == keyId){
            defVal  =   mSettingModel.getSipDefaultT2();

        }else{
            Log.e("###########"
                    + "; keyId = " + Integer.toHexString(keyId));
        }

        return defVal;
    }
}
