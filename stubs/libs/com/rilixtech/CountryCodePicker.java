// Stand-in for rilixtech CountryCodePicker (not served here): a small country-code picker beside a phone field.
package com.rilixtech;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Stand-in for rilixtech CountryCodePicker (not served): shows the chosen country's calling code
 * ("+1") beside a phone field. setFullNumber splits a "+code number" into country and local
 * number; getNumber gives "+" + code + the field's digits. Knows a short list of countries.
 */
public class CountryCodePicker extends TextView {

    private static final String[][] COUNTRIES = {
            {"us", "1"}, {"ca", "1"}, {"gb", "44"}, {"ie", "353"}, {"au", "61"}, {"in", "91"}, {"de", "49"}, {"fr", "33"}};

    private String nameCode = "us";
    private String phoneCode = "1";
    private TextView numberView;

    public CountryCodePicker(Context context) {
        super(context);
        show();
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        show();
    }

    public void registerPhoneNumberTextView(TextView textView) {
        numberView = textView;
    }

    /** An unknown code keeps the current country. */
    public void setDefaultCountryUsingNameCode(String code) {
        for (String[] country : COUNTRIES) {
            if (country[0].equalsIgnoreCase(code)) {
                nameCode = country[0];
                phoneCode = country[1];
            }
        }
        show();
    }

    /** "+12175550111" picks +1 and puts "2175550111" in the field; without "+" all is local. */
    public void setFullNumber(String fullNumber) {
        String local = fullNumber.trim();
        if (local.startsWith("+")) {
            String digits = local.replaceAll("\\D", "");
            if (!digits.startsWith(phoneCode)) {
                for (String[] country : COUNTRIES) {
                    if (digits.startsWith(country[1])) {
                        nameCode = country[0];
                        phoneCode = country[1];
                        break;
                    }
                }
            }
            local = digits.startsWith(phoneCode) ? digits.substring(phoneCode.length()) : digits;
        }
        show();
        if (numberView != null) {
            numberView.setText(local);
        }
    }

    /** The full number, "+12175550111"; "" when the field has no digits. */
    public String getNumber() {
        String digits = numberView == null ? "" : numberView.getText().toString().replaceAll("\\D", "");
        return digits.isEmpty() ? "" : "+" + phoneCode + digits;
    }

    private void show() {
        setText(String.format(Locale.US, "%s +%s", nameCode.toUpperCase(Locale.US), phoneCode));
    }
}
