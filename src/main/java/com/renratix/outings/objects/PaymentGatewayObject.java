/*
 * Holds the Stripe publishable key taken from an outing's payment_gateway JSON object; the getter
 * turns a missing key into an empty string.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentGatewayObject implements Serializable {
    @SerializedName("stripe_publishable_key")
    @Expose
    String stripeKey;

    public String getStripeKey() {
        if (stripeKey != null) {
            return stripeKey;
        }
        return "";
    }

    public void setStripeKey(String stripeKey) {
        this.stripeKey = stripeKey;
    }
}
