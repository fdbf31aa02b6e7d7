package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A member's billing statement for a period. The statement is a table: headings name the
 * columns, and each invoice or payment is one row that maps a heading to its cell text. It goes
 * into an Intent, so it is Serializable.
 */
public class BillingByMonthResponseObject implements Serializable {
    @SerializedName("billing_info")
    @Expose
    private BillingInfo billingInfo;

    /**
     * Never null: a reply without billing info gives an empty table.
     */
    public BillingInfo getBillingInfo() {
        if (billingInfo == null) {
            billingInfo = new BillingInfo();
        }
        return billingInfo;
    }

    public void setBillingInfo(BillingInfo billingInfo) {
        this.billingInfo = billingInfo;
    }

    public static class BillingInfo implements Serializable {
        @SerializedName("headings")
        @Expose
        private ArrayList<String> headings;

        @SerializedName("invoices_payment_info")
        @Expose
        private ArrayList<HashMap<String, String>> invoicesPaymentInfo;

        /**
         * Never null; the column titles in display order.
         */
        public ArrayList<String> getHeadings() {
            if (headings == null) {
                headings = new ArrayList<>();
            }
            return headings;
        }

        public void setHeadings(ArrayList<String> headings) {
            this.headings = headings;
        }

        /**
         * Never null; one map per row, keyed by heading.
         */
        public ArrayList<HashMap<String, String>> getInvoicesPaymentInfo() {
            if (invoicesPaymentInfo == null) {
                invoicesPaymentInfo = new ArrayList<>();
            }
            return invoicesPaymentInfo;
        }

        public void setInvoicesPaymentInfo(ArrayList<HashMap<String, String>> invoicesPaymentInfo) {
            this.invoicesPaymentInfo = invoicesPaymentInfo;
        }
    }
}
