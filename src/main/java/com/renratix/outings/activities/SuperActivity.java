/*
 * Gives each subclass one non-cancellable progress dialog, created in onCreate and reused for
 * every show, message change and hide.
 */
package com.renratix.outings.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renratix.outings.R;

/**
 * Base of the app's screens: one themed progress dialog that subclasses show, update and hide.
 */
public class SuperActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs, so subclasses must call super.onCreate before any showProgress.
     */
    protected ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogTheme);
    }

    public void showProgress() {
        showProgress(getString(R.string.progress_message_load));
    }

    public void showProgress(String message) {
        progressDialog.setMessage(message);
        // Only hideProgress closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Changes the text only; a hidden dialog stays hidden.
     */
    public void updateProgressMessage(String message) {
        progressDialog.setMessage(message);
    }

    public void hideProgress() {
        // Does nothing if the dialog was never created or is already hidden, so callbacks can call
        // it on every path.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
