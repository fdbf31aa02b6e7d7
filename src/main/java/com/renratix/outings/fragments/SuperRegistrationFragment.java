package com.renratix.outings.fragments;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

import com.renratix.outings.R;

/**
 * Base of the registration steps (group, questions, payment): a progress dialog that a step may
 * show and hide; steps with their own dialog override both.
 */
public class SuperRegistrationFragment extends Fragment {

    private ProgressDialog progressDialog;

    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity(), R.style.ProgressDialogTheme);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.cancel();
    }
}
