package com.stripe.android;

import android.content.Context;

import com.stripe.android.model.Customer;
import com.stripe.android.model.ShippingInformation;
import com.stripe.android.model.Source;

import java.util.List;

/**
 * Stripe's servers are not rebuilt: a test puts this answer in their place for the current
 * customer session (in Stripe's package, where the session takes it). Only the customer is read.
 */
public final class StripeServersForTests {

    public static volatile int customerRetrievals;

    private StripeServersForTests() {
    }

    public static void answerCustomer(final String customerJson) {
        customerRetrievals = 0;
        CustomerSession.getInstance().setStripeApiProxy(new CustomerSession.StripeApiProxy() {
            @Override
            public Customer retrieveCustomerWithKey(String customerId, String secret) {
                customerRetrievals++;
                return Customer.fromString(customerJson);
            }

            @Override
            public Source addCustomerSourceWithKey(Context context, String customerId, String publicKey,
                    List<String> tokens, String sourceId, String sourceType, String secret) {
                return null;
            }

            @Override
            public Source deleteCustomerSourceWithKey(Context context, String customerId, String publicKey,
                    List<String> tokens, String sourceId, String secret) {
                return null;
            }

            @Override
            public Customer setDefaultCustomerSourceWithKey(Context context, String customerId, String publicKey,
                    List<String> tokens, String sourceId, String sourceType, String secret) {
                return null;
            }

            @Override
            public Customer setCustomerShippingInfoWithKey(Context context, String customerId, String publicKey,
                    List<String> tokens, ShippingInformation info, String secret) {
                return null;
            }
        });
    }
}
