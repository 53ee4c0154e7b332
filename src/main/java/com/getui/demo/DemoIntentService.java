package com.getui.demo;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.vallerex.network.broker.MainActivity;

/**
 * Missing from the first commit; written from its callers. The service that MyMainActivity
 * registers with Getui's PushManager.registerPushIntentService to receive push data. A payload (the
 * JSON of a PushBean) arrives in the extra "stringType"; it opens the main screen with the payload
 * under that same extra, where MyMainActivity goes to the page of the payload's link.
 */
public class DemoIntentService extends IntentService {

    public DemoIntentService() {
        super("DemoIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String payload = intent.getStringExtra("stringType");
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        Intent main = new Intent(this, MainActivity.class);
        // A service has no activity task, so the screen starts in a new one.
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        main.putExtra("stringType", payload);
        startActivity(main);
    }
}
