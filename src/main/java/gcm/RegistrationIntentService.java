/*
 * IntentService named by TAG; the intents it receives on its worker thread are consumed without
 * any action.
 */
package gcm;

import android.app.IntentService;
import android.content.Intent;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";


    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
