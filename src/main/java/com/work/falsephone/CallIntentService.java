/*
 * Sleeps on the IntentService worker thread for a delay taken from the start intent, then opens
 * the incoming-call screen; the other two callbacks only log.
 */
package com.work.falsephone;

import android.app.IntentService;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

public class CallIntentService extends IntentService {


    public CallIntentService() {
        super("CallIntentService");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("tag", "结束服务");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        //服务启动的时候它本身就是在一个子线程中啦，所以我们可以直接进行一些逻辑操作啦。
        if (intent != null) {
            // "time" is in milliseconds and falls back to 15 * 60 * 1000 = 900000 ms, which is 15
            // minutes.
            SystemClock.sleep(intent.getLongExtra("time", 15 * 60 * 1000));

            //唤醒后打开来电界面
            Intent i = new Intent(this, CallNowActivity.class);
            // Starting an activity from a service context requires a new task.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);

        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("tag", "开启服务");


        return super.onStartCommand(intent, flags, startId);
    }

}
