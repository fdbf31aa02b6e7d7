/*
 * Base fragment owning one themed, non-cancelable progress dialog, which subclasses show with the
 * default loading text or their own message and then hide. The dialog is created in onCreate, so
 * showing it earlier fails, while hiding it earlier does nothing.
 */
package com.renratix.outings.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.renratix.outings.R;

public class BaseSupportFragment extends Fragment {
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = new ProgressDialog(getActivity(), R.style.ProgressDialogTheme);
    }

    public final void showProgress() {
        showProgress(getString(R.string.progress_message_load));
    }

    public final void showProgress(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public final void hideProgress() {
        if (progressDialog != null)
            progressDialog.cancel();
    }

}
