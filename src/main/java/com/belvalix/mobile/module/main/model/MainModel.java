/*
 * Serves the main screen as a single shared instance. It reads network and connection state,
 * combines the account list with each line's status into MainActivityParams, fetches the alarm
 * count asynchronously and reports it through OnObtainListener, and opens other modules through
 * router URIs. The collaborating models are singletons fetched once in the constructor. The
 * navigation methods return 0 once a route is opened and -1 when the Context or the page URL is
 * missing.
 */
package com.belvalix.mobile.module.main.model;

import android.content.Context;
import android.text.TextUtils;

import com.belvalix.mobile.libcommon.bean.AccountData;
import com.belvalix.mobile.libcommon.model.call.SipModel;
import com.belvalix.mobile.libcommon.model.call.StatusModel;
import com.belvalix.mobile.libcommon.model.config.AccountModel;
import com.belvalix.mobile.libcommon.model.config.DeviceModel;
import com.belvalix.mobile.libcommon.model.net.NetModel;
import com.belvalix.mobile.libcommon.utils.Log;
import com.belvalix.mobile.libcommon.utils.SystemTools;
import com.belvalix.mobile.libcommon.utils.URLTools;
import com.belvalix.mobile.libcommon.utils.VolleyRequestTools;
import com.belvalix.mobile.libcommon.wrapper.dclient.jni.dclient;
import com.belvalix.mobile.module.main.R;
import com.belvalix.mobile.module.main.bean.MainActivityParams;
import com.github.mzule.activityrouter.router.Routers;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MainModel implements IMainModel {

    /**
     * Holds the first instance created, and the Context and ip passed on later getInstance calls
     * are ignored.
     */
    private static MainModel mInstance = null;

    private NetModel mNetModel = null;
    private AccountModel mAccountModel = null;
    private StatusModel mStatusModel = null;
    private SipModel mSipModel = null;
    private DeviceModel mDeviceModel = null;
    private Context mContext = null;

    public interface OnObtainListener {
        int onFailure(String error);
        int onSuccess(String success);
    }

    private MainModel(Context context, String ip) {
        mContext = context;
        mNetModel = NetModel.getInstance(null);
        mAccountModel = AccountModel.getInstance(null);
        mStatusModel = StatusModel.getInstance(null);
        mSipModel = SipModel.getInstance(null);
        mDeviceModel = DeviceModel.getInstance(null);
    }

    /**
     * Synchronized so that two threads seeing null at the same time cannot build two instances.
     */
    public synchronized static MainModel getInstance(Context context, String ip) {
        if (mInstance == null) {
            mInstance = new MainModel(context, ip);
        }

        return mInstance;
    }

    @Override
    public boolean isConnectNet() {
        return mNetModel.isConnected();
    }

    @Override
    public String getAlarmUrl() {
        String url;

        // check parameters
        if (mContext == null) {
            Log.e("bad params");
            url = null;
        } else {
            url = URLTools.getAlarmCountUrl(mContext);
        }

        return url;
    }

    /**
     * Always returns 0, and the count or the error arrives later through obtainListenter.
     */
    @Override
    public int getAlarmCount(String url, OnObtainListener obtainListenter) {
        VolleyRequestTools.ResultCallback<String> AlarmCallback = new VolleyRequestTools.ResultCallback<String>(url) {
            @Override
            public void onSuccess(String rawMessage) {
                JSONObject messageJson;
                JSONObject dataJson;
                int result;
                String errorMessage;
                String alarmNum;

                // handle response
                try {
                    // An empty body, an empty "num", and a JSON parsing error all report the same
                    // fixed text.
                    if (TextUtils.isEmpty(rawMessage)) {
                        obtainListenter.onFailure("Unexpected response when obtian");
                        return;
                    }

                    messageJson = new JSONObject(rawMessage);

                    errorMessage = messageJson.getString("message");
                    result = Integer.parseInt(messageJson.getString("result"));

                    if (0 == result) {
                        dataJson = messageJson.getJSONObject("datas");
                        // org.json getString turns a numeric value into text, so
                        // {"result":"0","datas":{"num":3}} delivers "3" to onSuccess.
                        alarmNum = dataJson.getString("num");

                        if (SystemTools.isEmpty(alarmNum)) {
                            obtainListenter.onFailure("Unexpected response when obtian");
                            return;
                        }

                        obtainListenter.onSuccess(alarmNum);
                    } else if (-1 == result) {
                        obtainListenter.onFailure(errorMessage);
                    }

                } catch (JSONException ex) {
                    ex.printStackTrace();
                    obtainListenter.onFailure("Unexpected response when obtian");
                }
            }

            @Override
            public void onFailure(Exception error) {
                // Transport failures reuse the login-server failure string.
                obtainListenter.onFailure(mContext.getString(R.string.common_login_server_failed));
            }
        };

        VolleyRequestTools.get(url, AlarmCallback);

        return 0;
    }

    @Override
    public int getDclientStatus() {
        return dclient.getConnectStatus();
    }

    @Override
    public MainActivityParams getAccountInfo() {
        MainActivityParams params;
        ArrayList<AccountData> accountDatas;
        int[] lineState;

        // lineState[i] holds the status of the account at index i of this list, so both arrays
        // share the same indexing.
        accountDatas = mAccountModel.getData();
        lineState = new int[accountDatas.size()];

        for (int i = 0; i < accountDatas.size(); ++i) {
            lineState[i] = mStatusModel.getLineStatus(i);
        }

        params = buildMainActivityParams(accountDatas, lineState);

        return params;
    }

    /**
     * Returns null when there is no account list. Otherwise both arguments are stored as given,
     * with their shared indexing kept.
     */
    private MainActivityParams buildMainActivityParams(ArrayList<AccountData> accountDatas, int[] accountStatus) {
        MainActivityParams params;

        if (accountDatas == null) {
            params = null;
        } else {
            params = new MainActivityParams();
            params.accountDatas = accountDatas;
            params.accountStatus = accountStatus;
        }

        return params;
    }

    @Override
    public int goToPersonalPage() {
        String personalPageUrl;
        // Starts at -1 so that both failure branches return it without assigning.
        int status = -1;

        if (mContext == null) {
            Log.e("bad params");
        } else {
            personalPageUrl = URLTools.getPersonalPageUrl(mContext);
            if (personalPageUrl == null) {
                Log.e("bad personalPageUrl");
            } else {
                // R.string.common_personal_info is an int resource ID, so the route ends with its
                // number, not the text it names. goToAlarmPage builds its route the same way.
                Routers.open(mContext, "module://settings/" + personalPageUrl + "/" + R.string.common_personal_info);
                status = 0;
            }
        }

        return status;
    }

    @Override
    public int goToAboutPage() {
        int status;

        if (mContext == null) {
            Log.e("bad params");
            status = -1;
        } else {
            Routers.open(mContext, "module://about");
            status = 0;
        }

        return status;
    }

    @Override
    public int goToExportLogPage() {
        int status;

        if (mContext == null) {
            Log.e("bad params");
            status = -1;
        } else {
            Routers.open(mContext, "module://exportlog");
            status = 0;
        }

        return status;
    }

    @Override
    public int goToAlarmPage() {
        String alarmPageUrl;
        int status = -1;

        if (mContext == null) {
            Log.e("bad params");
        } else {
            alarmPageUrl = URLTools.getAlarmPageUrl(mContext);
            if (alarmPageUrl == null) {
                Log.e("bad alarmPageUrl");
            } else {
                Routers.open(mContext, "module://alarm/" + alarmPageUrl + "/" + R.string.common_alarm);
                status = 0;
            }
        }

        return status;
    }

    @Override
    public String getIndexPageUrl(){
        String url;

        // check parameters
        if (mContext == null) {
            Log.e("bad params");
            url = null;
        } else {
            url = URLTools.getIndexPageUrl(mContext);
        }

        return url;
    }
}
