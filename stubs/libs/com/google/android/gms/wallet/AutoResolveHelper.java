// Stand-in for Google Pay (com.google.android.gms.wallet.AutoResolveHelper): delivers a finished
// task's outcome to the activity's onActivityResult with the request code (a failure as
// RESULT_ERROR with its status message).
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;
    private static final String EXTRA_STATUS = "status_message";

    private AutoResolveHelper() {
    }

    public static <TResult> void resolveTask(Task<TResult> task, Activity activity, int requestCode) {
        Intent data = new Intent();
        int resultCode = Activity.RESULT_OK;
        try {
            TResult result = task.getResult(ApiException.class);
            if (result instanceof PaymentData) {
                data.putExtra(PaymentData.EXTRA_TOKEN, ((PaymentData) result).getPaymentMethodToken().getToken());
            }
        } catch (ApiException e) {
            data.putExtra(EXTRA_STATUS, e.getMessage());
            resultCode = RESULT_ERROR;
        }
        try {
            activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE)
                    .send(activity, resultCode, null);
        } catch (PendingIntent.CanceledException e) {
            // The activity is gone: nobody waits for the result.
        }
    }

    public static Status getStatusFromIntent(Intent data) {
        return new Status(data.getStringExtra(EXTRA_STATUS));
    }
}
