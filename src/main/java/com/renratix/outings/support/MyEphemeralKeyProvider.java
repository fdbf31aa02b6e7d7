/*
 * Stripe calls createEphemeralKey with its API version. The request, tagged with the stored user's
 * id, goes through ServerCom. The asynchronous reply ends in one call to Stripe's listener, either
 * onKeyUpdate or onKeyUpdateFailure. On success the ProgressListener receives the same raw text
 * after Stripe does.
 */
package com.renratix.outings.support;

import android.content.Context;
import android.support.annotation.NonNull;

import com.renratix.outings.interfaces.ProgressListener;
import com.renratix.outings.objects.EphermelKeyRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.stripe.android.EphemeralKeyProvider;
import com.stripe.android.EphemeralKeyUpdateListener;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gets Stripe's ephemeral key for the signed-in member from billings/ephemeral_keys. The key's raw
 * JSON goes to Stripe and to the ProgressListener; a failed call tells Stripe the server's message.
 */
public class MyEphemeralKeyProvider implements EphemeralKeyProvider {

    private final Context mContext;
    private final ProgressListener mProgressListener;

    public MyEphemeralKeyProvider(Context context, ProgressListener progressListener) {
        mContext = context;
        mProgressListener = progressListener;
    }

    @Override
    public void createEphemeralKey(@NonNull String apiVersion, @NonNull final EphemeralKeyUpdateListener keyUpdateListener) {
        EphermelKeyRequestObject request = new EphermelKeyRequestObject();
        request.setApiVersion(apiVersion);
        // This requires a stored user, because Utils.getUser returns null when none is stored.
        request.setMemberId(Utils.getUser(mContext).getId());
        ServerCom.getInstance().createEphemeralKey(request, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit gives a null body for an unsuccessful reply, so the HTTP code and the
                // error body's message are handed to Stripe.
                if (response.body() == null) {
                    keyUpdateListener.onKeyUpdateFailure(response.code(), Utils.getErrorResponse(response));
                    return;
                }
                try {
                    // string() reads the whole body once, so the same text is passed to both
                    // listeners.
                    String rawKey = response.body().string();
                    keyUpdateListener.onKeyUpdate(rawKey);
                    mProgressListener.onStringResponse(rawKey);
                } catch (IOException e) {
                    // 0 stands for no HTTP status: either the body could not be read or, in
                    // onFailure, no reply arrived at all.
                    keyUpdateListener.onKeyUpdateFailure(0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                keyUpdateListener.onKeyUpdateFailure(0, t.getMessage());
            }
        });
    }
}
