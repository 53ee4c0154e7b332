/*
 * Reacts to push SDK broadcasts by their action string. Registration IDs and custom messages are
 * only logged. Each received notification raises a process-wide counter in CommonManger and writes
 * it to the launcher badge. Opening a notification announces it with a local broadcast and then
 * brings up MainActivity.
 */
package com.vallerex.network.broker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.vallerex.network.broker.MainActivity;
import com.vallerex.network.broker.R;

import lmy.com.utilslib.utils.BadgeUtil;
import lmy.com.utilslib.utils.CommonManger;

public class MyReceive extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            //接收Registration Id
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.e("jiguang","[MyReceiver] 接收 Registration Id : " + regId);
        }else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            //接收自定义消息内容
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            Log.e("jiguang","自定义消息==" + message);
        }else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {//接收通知内容
            String alrt = bundle.getString("cn.jpush.android.ALERT");
            Log.e("jiguang","通知内容==" + alrt);
            // The counter is static, so it keeps growing across broadcasts while the process
            // lives; for example, a third notification sets the badge to 3 if nothing else resets
            // the counter.
            CommonManger.MSG_NOTICE_COUNT++;
            BadgeUtil.setBadgeCount(context, CommonManger.MSG_NOTICE_COUNT, R.mipmap.ic_launcher);
        }else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            // 用户点击打开了通知
            Log.e("jiguang","用户点击打开了通知");
            // Components listening for this action receive tag 3 before MainActivity starts.
            Intent mesHasIntent = new Intent("android.net.conn.notice");
            mesHasIntent.putExtra("tag",3);
            context.sendBroadcast(mesHasIntent);
            Intent intList=new Intent(context,MainActivity.class);
            // Needed because a receiver's context is not an Activity, and starting an activity
            // from outside one requires a new task.
            intList.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intList);
            String content = bundle.getString("cn.jpush.android.ALERT");
            if(context!=null){
                Log.e("jiguang","content"+content);
            }else{

                Log.d("-------","null");
            }

        }
    }
}
