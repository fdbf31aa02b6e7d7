/*
 * Opens the bills screen by inflating its layout; it holds no other state or behavior.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renratix.outings.R;

public class MyBillsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bills);
    }
}
