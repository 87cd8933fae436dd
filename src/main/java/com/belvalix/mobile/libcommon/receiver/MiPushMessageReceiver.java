/*
 * Receives callbacks from the Xiaomi MiPush SDK and records the latest content, topic, alias,
 * account, registration id and accept-time window in instance fields, logging as it goes. Only a
 * successful register result in onReceiveRegisterResult leaves this class: the registration id is
 * posted on the EventBus under the tag "MainService" as CTRL_GET_MIPUSH_TOKEN. onCommandResult
 * updates the same fields but posts nothing. The three message callbacks share one selection rule:
 * topic first, then alias, then account.
 */
package com.belvalix.mobile.libcommon.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.belvalix.mobile.libcommon.base.BaseMessageDefined;
import com.belvalix.mobile.libcommon.bean.MessageEvent;
import com.belvalix.mobile.libcommon.utils.Log;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.simple.eventbus.EventBus;

public class MiPushMessageReceiver extends PushMessageReceiver {
    /**
     * Set from the first command argument when a register command succeeds, and null until then.
     */
    private String mRegId = null;
    private long mResultCode = -1;
    private String mReason = null;
    private String mCommand = null;
    private String mMessage = null;
    private String mTopic = null;
    private String mAlias = null;
    private String mUserAccount = null;
    /**
     * mStartTime and mEndTime take the first and second arguments of a successful accept-time
     * command.
     */
    private String mStartTime = null;
    private String mEndTime = null;
    private final String TAG = MiPushMessageReceiver.class.getSimpleName();

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.d(TAG, "onReceivePassThroughMessage Success");
        mMessage = message.getContent();
        // Only the first non-empty value of topic, alias and user account is stored. For example,
        // a message with both a topic and an alias updates mTopic and leaves mAlias as it was;
        // fields not chosen keep their earlier values.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
            Log.d(TAG, "mTopic：" + mTopic);
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
            Log.d(TAG, "mAlias：" + mAlias);
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
            Log.d(TAG, "mUserAccount：" + mUserAccount);
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.d(TAG, "onNotificationMessageClicked Success");
        // Same handling as a pass-through message: the content is kept and one addressing field is
        // chosen in the same order.
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
            Log.d(TAG, "mTopic：" + mTopic);
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
            Log.d(TAG, "mAlias：" + mAlias);
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
            Log.d(TAG, "mUserAccount：" + mUserAccount);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.d(TAG, "onNotificationMessageArrived Success");
        // Same content and topic-alias-account selection as the other two message callbacks.
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
            Log.d(TAG, "mTopic：" + mTopic);
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
            Log.d(TAG, "mAlias：" + mAlias);
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
            Log.d(TAG, "mUserAccount：" + mUserAccount);
        }
    }

    @Override
    public void onReceiveMessage(Context context, MiPushMessage miPushMessage) {
        // Defers entirely to the SDK base class; nothing is recorded here.
        super.onReceiveMessage(context, miPushMessage);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Arguments are read defensively. A null or empty list gives null for cmdArg1, and a
        // one-element list such as ["id"] gives cmdArg1 "id" and cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // A result code of 0 is treated as success; any other value only logs.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                Log.d(TAG, "Register Success !" + "mRegId: " + mRegId);
                // The event is built with the no-argument constructor and then given its id, with
                // the registration id as its object. The "MainService" tag selects which EventBus
                // subscribers receive it.
                MessageEvent mse = new MessageEvent();
                mse.id = BaseMessageDefined.CTRL_GET_MIPUSH_TOKEN;
                mse.object = mRegId;
                EventBus.getDefault().post(mse, "MainService");
            } else {
                Log.d(TAG, "Register Fail");
            }
        } else {
            // For commands other than register, only the SDK's reason text is logged.
            Log.d(TAG, message.getReason());
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Unlike onReceiveRegisterResult, a successful register here stores mRegId without posting
        // any event.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                Log.d(TAG, "Register Success" + "mRegId: " + mRegId);
            } else {
                Log.d(TAG, "Register Fail");
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                Log.d(TAG, "Set Alias Success");
            } else {
                Log.d(TAG, "Set Alias Fail");
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                // On success the unset alias is also stored in mAlias, just as set-alias stores
                // the new one. mAlias therefore holds the last argument reported, not null.
                mAlias = cmdArg1;
                Log.d(TAG, "Unset Alias Success");
            } else {
                Log.d(TAG, "Unset Alias Fail");
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                Log.d(TAG, "Subscribe Topic Success");
            } else {
                Log.d(TAG, "Subscribe Topic Fail");
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                Log.d(TAG, "UnSubscribe Topic Success");
            } else {
                Log.d(TAG, "UnSubscribe Topic Fail");
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mUserAccount = cmdArg1;
                Log.d(TAG, "Set User Account Success");
            } else {
                Log.d(TAG, "Set User Account Fail");
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mUserAccount = cmdArg1;
                Log.d(TAG, "UnSet User Account Success");
            } else {
                Log.d(TAG, "UnSet User Account Fail");
            }
        } else if ("accept-time".equals(command)) {
            // accept-time is the only command that uses both arguments, storing them as start and
            // end times. A command matching none of the branches is ignored without logging.
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
                Log.d(TAG, "Set Accept Time Success");
            } else {
                Log.d(TAG, "Set Accept Time Fail");
            }
        }
    }
}
