/*
 * Logs a user in through two chained HTTP requests: if the "server_data" preferences do not yet
 * hold a gateway address, one is fetched and saved first, and then a login request goes to that
 * gateway. The login request carries the user name and the MD5 hash of the password. A successful
 * login saves the returned server addresses, token and credentials, sets the shared Volley token,
 * posts two EventBus messages to MainService, reports success and opens MainActivity. Outcomes
 * arrive later through OnLoginListener, so the int results only report failures that are known
 * right away.
 */
package com.belvalix.mobile.module.main.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.belvalix.mobile.libcommon.base.BaseMessageDefined;
import com.belvalix.mobile.libcommon.bean.MessageEvent;
import com.belvalix.mobile.libcommon.service.MainService;
import com.belvalix.mobile.libcommon.utils.SharedPreferencesTools;
import com.belvalix.mobile.libcommon.utils.SystemTools;
import com.belvalix.mobile.libcommon.utils.VolleyRequestTools;
import com.belvalix.mobile.module.main.R;
import com.belvalix.mobile.module.main.bean.LoginActivityParams;
import com.belvalix.mobile.module.main.view.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class LoginModel implements ILoginModel {

    private Context mContext = null;

    /**
     * Set by loginServer and read inside its response callback for saving, so a second loginServer
     * call before the first response arrives overwrites them.
     */
    private String mUserName = null;
    private String mPasswd = null;

    /**
     * A response whose result field is neither 0 nor -1 triggers neither method.
     */
    public interface OnLoginListener {
        void onSuccess(String success);

        void onFailure(String error);
    }

    public LoginModel(Context context) {
        this.mContext = context;
    }

    /**
     * Returns -1 for null params. If a gateway fetch is started it returns 0 at once, before the
     * outcome is known. With a cached gateway it returns loginServer's status.
     */
    @Override
    public int requestLogin(LoginActivityParams loginActivityParams,
                            OnLoginListener loginListenter) {
        int status = 0;

        boolean is_get_gate_server ;

        if (loginActivityParams == null) {
            status = -1;
        } else {
            // This flag is set to true only after a gateway address has passed the checks below
            // and been saved, so true means "gate_server" was stored before.
            is_get_gate_server =
                    SharedPreferencesTools.getBoolean(mContext, "server_data", "is_get_gate_server", false);
            if (false == is_get_gate_server) {
                // %S upper-cases its argument before inserting it.
                String url = String.format("http://gateway.example:8080/redirect?mac=%S", "0C1105000001");

                VolleyRequestTools.ResultCallback<String> obtainCallback = new VolleyRequestTools.ResultCallback<String>(url) {
                    @Override
                    public void onSuccess(String rawMessage) {
                        JSONObject messageJson;
                        JSONObject dataJson;
                        int result;
                        String errorMessage;
                        String serverAddr;
                        String[] serverAddrAndPort;

                        // handle response
                        try {
                            if (TextUtils.isEmpty(rawMessage)) {
                                loginListenter.onFailure(mContext.getString(R.string.main_unexpected_response_when_obtain_gateway_server));
                                return;
                            }

                            messageJson = new JSONObject(rawMessage);

                            // The "message" key is read before "result" is checked, so a reply
                            // without it fails as a JSONException even when the result is 0.
                            errorMessage = messageJson.getString("message");
                            result = Integer.parseInt(messageJson.getString("result"));

                            if (0 == result) {
                                dataJson = messageJson.getJSONObject("datas");
                                serverAddr = dataJson.getString("gate_server");

                                if (SystemTools.isEmpty(serverAddr)) {
                                    loginListenter.onFailure(mContext.getString(R.string.main_unexpected_response_when_obtain_gateway_server));
                                    return;
                                }

                                serverAddrAndPort = serverAddr.split(":");
                                if (serverAddrAndPort == null || serverAddrAndPort.length < 2) {
                                    loginListenter.onFailure(mContext.getString(R.string.main_unexpected_response_when_obtain_gateway_server));
                                    return;
                                }

                                // loginServer reads the gateway back from preferences through
                                // loadServer rather than taking it as an argument, so the address
                                // must be saved before the call below.
                                SharedPreferencesTools.putString(
                                        mContext,
                                        "server_data",
                                        "gate_server",
                                        serverAddr
                                );
                                SharedPreferencesTools.putBoolean(
                                        mContext,
                                        "server_data",
                                        "is_get_gate_server",
                                        true
                                );

                                // The returned status is dropped here. If the stored gateway is
                                // empty, loadServer has already reported the failure to the
                                // listener.
                                loginServer(loginActivityParams, loginListenter);
                            } else if (-1 == result) {
                                // A result of -1 passes the server's own message to the listener.
                                loginListenter.onFailure(errorMessage);
                            }


                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            // Missing keys or an unparsable body end up here, so a partial reply
                            // reports the generic gateway error.
                            loginListenter.onFailure(mContext.getString(R.string.main_unexpected_response_when_obtain_gateway_server));
                        }
                    }

                    @Override
                    public void onFailure(Exception error) {
                        // Transport-level errors report the login-server failure string rather
                        // than the gateway-specific one.
                        loginListenter.onFailure(mContext.getString(R.string.common_login_server_failed));
                    }
                };

                VolleyRequestTools.get(url, obtainCallback);
            } else {
                status = loginServer(loginActivityParams, loginListenter);
            }
        }

        return status;
    }

    /**
     * Returns -1 only when no gateway is stored, and 0 once the request is issued. The server's
     * verdict reaches the listener through loginCallback.
     */
    private int loginServer(LoginActivityParams loginActivityParams,
                            OnLoginListener loginListenter) {
        int status = 0;

        mUserName = loginActivityParams.userName;
        mPasswd = loginActivityParams.passwd;

        // Only the hash is sent over the wire, while the plain value stays in mPasswd and is what
        // gets saved on success.
        String encryptedPasswd = SystemTools.GetMD5Code(mPasswd);
        // loadServer calls onFailure itself when nothing is stored, so the -1 branch below adds no
        // listener call.
        String gateServer = loadServer(loginListenter);
        String url;

        if (SystemTools.isEmpty(gateServer)) {
            status = -1;
        } else {
            // The user name is escaped with Uri.encode so spaces and '&' cannot break the query
            // (for example "a b&c" becomes "a%20b%26c"). The hash is inserted as-is.
            url = String.format("http://%s/login?user=%s&passwd=%s", gateServer, Uri.encode(mUserName), encryptedPasswd);

            VolleyRequestTools.ResultCallback<String> loginCallback = new VolleyRequestTools.ResultCallback<String>(url) {
                @Override
                public void onSuccess(String rawMessage) {
                    JSONObject messageJson;
                    JSONObject dataJson;
                    int result;
                    String errorMessage;
                    String accessServer, restServer, restServerHttps, token;

                    // handle response
                    try {
                        if (TextUtils.isEmpty(rawMessage)) {
                            loginListenter.onFailure(mContext.getString(R.string.main_unexpected_response_when_login));
                            return;
                        }

                        messageJson = new JSONObject(rawMessage);

                        errorMessage = messageJson.getString("message");
                        result = Integer.parseInt(messageJson.getString("result"));

                        if (0 == result) {
                            // get access_server and rest_server value after login success
                            accessServer = messageJson.getJSONObject("datas").getString("access_server");
                            restServer = messageJson.getJSONObject("datas").getString("rest_server");
                            restServerHttps = messageJson.getJSONObject("datas").getString("rest_server_https");
                            token = messageJson.getJSONObject("datas").getString("token");

                            SharedPreferencesTools.putString(
                                    mContext,
                                    "server_data",
                                    "access_server",
                                    accessServer
                            );
                            SharedPreferencesTools.putString(
                                    mContext,
                                    "server_data",
                                    "rest_server",
                                    restServer
                            );
                            SharedPreferencesTools.putString(
                                    mContext,
                                    "server_data",
                                    "rest_server_https",
                                    restServerHttps
                            );
                            SharedPreferencesTools.putString(
                                    mContext,
                                    "server_data",
                                    "token",
                                    token
                            );

                            // put token into Volley static variable, prepare to be used when send requst
                            VolleyRequestTools.mNetToken = token;

                            // This is the flag SplashModel.getIsLogin reads.
                            SharedPreferencesTools.putBoolean(
                                    mContext,
                                    "server_data",
                                    "is_login",
                                    true
                            );
                            SharedPreferencesTools.putString(
                                    mContext,
                                    "server_data",
                                    "user_name",
                                    mUserName
                            );
                            // The plain password is saved here and returned later by getPasswd.
                            SharedPreferencesTools.putString(
                                    mContext,
                                    "server_data",
                                    "pass_word",
                                    mPasswd
                            );

                            // 通知MainService登录成功
                            MessageEvent msg = new MessageEvent(BaseMessageDefined.CTRL_GET_APP_CONF,
                                    0, 0, null);
                            // The simple name of MainService is "MainService", so this post and
                            // the one below both go to the same tag.
                            EventBus.getDefault().post(msg, MainService.class.getSimpleName());

                            MessageEvent mse = new MessageEvent();
                            mse.id = BaseMessageDefined.CTRL_LOGIN_IN_MAINACTIVITY;
                            EventBus.getDefault().post(mse, "MainService");

                            // The listener hears of success before MainActivity is started. The
                            // status from showMainActivity is not used.
                            loginListenter.onSuccess(mContext.getString(R.string.main_login_successful));

                            showMainActivity();
                        } else if (-1 == result) {
                            loginListenter.onFailure(errorMessage);
                        }

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        loginListenter.onFailure(mContext.getString(R.string.main_unexpected_response_when_login));
                    }
                }

                @Override
                public void onFailure(Exception error) {
                    loginListenter.onFailure(mContext.getString(R.string.common_login_server_failed));
                }
            };

            VolleyRequestTools.get(url, loginCallback);
        }

        return status;
    }

    /**
     * Reports the gateway-unavailable message to the listener as a side effect of a failed read.
     * Callers therefore should not report that case again.
     */
    @Override
    public String loadServer(OnLoginListener loginListenter) {
        SharedPreferences sharedPreference = mContext.getSharedPreferences("server_data",
                Context.MODE_PRIVATE);

        String gateServer = sharedPreference.getString("gate_server", null);

        if (SystemTools.isEmpty(gateServer)) {
            loginListenter.onFailure(mContext.getString(R.string.main_gateway_server_unavailable));
            // Empty values are normalised to null, so callers only need to test for null.
            gateServer = null;
        }

        return gateServer;
    }

    @Override
    public String getPasswd() {
        // Returns "" until a login has succeeded and saved the credentials.
        return SharedPreferencesTools.getString(mContext,
                "server_data",
                "pass_word",
                ""
        );
    }

    @Override
    public String getUserNmae() {
        return SharedPreferencesTools.getString(mContext,
                "server_data",
                "user_name",
                ""
        );
    }

    /**
     * Returns -1 without a Context, otherwise starts MainActivity with a plain Intent and returns
     * 0.
     */
    private int showMainActivity() {
        int status;

        if (mContext == null) {
            status = -1;
        } else {
            Intent intent = new Intent();
            intent.setClass(mContext, MainActivity.class);
            mContext.startActivity(intent);

            status = 0;
        }

        return status;
    }
}
