/*
 * Finds the gateway server for a device MAC and caches it. obtainServer sends an asynchronous GET
 * with the MAC, parses the JSON reply and reports the host and port through OnObtainListener. It
 * then stores the full value, a flag and the MAC in the server_data preferences. loadServer reads
 * that stored value back synchronously and reports it through the same listener, so it returns -1
 * until some obtainServer call has succeeded.
 */
package com.belvalix.mobile.module.main.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belvalix.mobile.libcommon.utils.SharedPreferencesTools;
import com.belvalix.mobile.libcommon.utils.SystemTools;
import com.belvalix.mobile.libcommon.utils.VolleyRequestTools;
import com.belvalix.mobile.module.main.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvanceOptionModel implements IAdvanceOptionModel
{
    private Context mContext = null;

    /**
     * Callback for both lookups; onSuccess receives the host and port as separate strings.
     */
    public interface OnObtainListener
    {
        //get the server and the port
        void onSuccess(String server, String port);

        //task failed
        void onFailure(String msg);
    }

    public AdvanceOptionModel(Context context)
    {
        mContext = context;
    }

    /*
    {
	    "result": 0,
	    "datas": {
		"gate_server": "203.0.113.10:8080"
		},
	    "message": "No error"
    }

     */
    @Override
    public int obtainServer(String mac, final OnObtainListener onobtainListenter)
    {
        // %S upper-cases the MAC as it is formatted, e.g. ab:cd becomes AB:CD in the query.
        String url = String.format("http://rps.vendor.example:8080/redirect?mac=%S", mac);

        VolleyRequestTools.ResultCallback<String> obtainCallback = new VolleyRequestTools.ResultCallback<String>(url)
        {
            @Override
            public void onSuccess(String response)
            {
                try
                {
                    // An empty body counts as a failure.
                    if (TextUtils.isEmpty(response))
                    {
                        onobtainListenter.onFailure(mContext.getString(R.string.main_unexpected_response_when_obtain_gateway_server));
                    }
                    else
                    {
                        JSONObject obtainResponse = new JSONObject(response);
                        // message is read before result is checked, so a reply without it fails
                        // through the JSONException path even when result is 0.
                        String message = obtainResponse.getString("message");
                        // result may be a JSON number or string; getString returns its text, which
                        // is then parsed.
                        int result = Integer.parseInt(obtainResponse.getString("result"));

                        // Only 0 and -1 are handled: 0 continues to the server value, -1 passes
                        // the server's message to onFailure, and any other value calls neither
                        // listener method.
                        if (result == 0)
                        {
                            JSONObject datasObject = obtainResponse.getJSONObject("datas");
                            String gateServer = datasObject.getString("gate_server");

                            if(SystemTools.isEmpty(gateServer))
                            {
                                onobtainListenter.onFailure(mContext.getString(R.string.main_unexpected_response_when_obtain_gateway_server));
                            }
                            else
                            {
                                // Example: host:8080 splits into host and 8080. Extra
                                // colon-separated parts are ignored, and a value without a colon
                                // fails.
                                String[] server = gateServer.split(":");
                                String host = null;
                                String port = null;

                                if (null != server && server.length >= 2)
                                {
                                    host = server[0];
                                    port = server[1];
                                    // The listener runs before the value is saved, so a loadServer
                                    // call made inside onSuccess still sees the previous entry.
                                    onobtainListenter.onSuccess(host, port);

                                    // Same preferences file and key that loadServer reads.
                                    SharedPreferencesTools.putString(mContext, "server_data", "gate_server", gateServer);
                                    SharedPreferencesTools.putBoolean(mContext, "server_data", "is_get_gate_server", true);
                                    SharedPreferencesTools.putString(mContext, "server_data", "gate_mac", mac);
                                }
                                else
                                {
                                    onobtainListenter.onFailure(mContext.getString(R.string.main_unexpected_response_when_obtain_gateway_server));
                                }
                            }
                        }
                        else if (result == -1)
                        {
                            onobtainListenter.onFailure(message);
                        }
                    }
                }
                catch (JSONException e)
                {
                    // Any missing key or malformed JSON ends here as a generic failure.
                    e.printStackTrace();
                    onobtainListenter.onFailure(mContext.getString(R.string.main_unexpected_response_when_obtain_gateway_server));
                }
            }

            @Override
            public void onFailure(Exception e)
            {
                // Request errors report the login-server failure text; the exception itself is not
                // passed on.
                onobtainListenter.onFailure(mContext.getString(R.string.common_login_server_failed));
            }
        };

        VolleyRequestTools.get(url, obtainCallback);
        // Returns 0 at once; the outcome arrives later through the listener.
        return 0;
    }

    @Override
    public int loadServer(final OnObtainListener obtainListenter)
    {
        int ret = -1;
        SharedPreferences server = mContext.getSharedPreferences("server_data", Context.MODE_PRIVATE);
        String gate_server = server.getString("gate_server", null);

        // When SystemTools.isEmpty reports the stored value empty, or the value has no colon, the
        // method returns -1 with no callback.
        if (SystemTools.isEmpty(gate_server) == false)
        {
            String[] servers = gate_server.split(":");
            String host = null;
            String port = null;

            if (servers != null && servers.length >= 2)
            {
                host = servers[0];
                port = servers[1];

                // Called synchronously, before loadServer returns 0.
                obtainListenter.onSuccess(host, port);
                ret = 0;
            }
        }

        return ret;
    }
}
