/*
 * Builds the e-mail and password fields in code, with no layout file, and shows them in an
 * AlertDialog. The Login button checks that both fields have text, sends them in a
 * LoginRequestObject through ServerCom, and on a reply with a body hands the returned UserObject
 * to Utils.setUser and shows a toast. A reply without a body or a failed call ends in an alert.
 */
package com.renratix.outings.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renratix.outings.objects.LoginRequestObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Member sign-in in a dialog (e-mail and password), for screens that need a signed-in member.
 * A successful sign-in stores the member as the welcome screen's sign-in does.
 */
public class LoginDialogHelper {

    public void showLoginDialog(final Activity activity) {
        final EditText email = new EditText(activity);
        email.setHint("Email");
        // The input types pick an e-mail keyboard and mask the password characters.
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        final EditText password = new EditText(activity);
        password.setHint("Password");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(email);
        layout.addView(password);

        new AlertDialog.Builder(activity)
                .setTitle("Login")
                .setView(layout)
                .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only empty fields are caught here; a field holding only spaces passes
                        // and is sent as typed, untrimmed.
                        if (email.getText().length() == 0 || password.getText().length() == 0) {
                            Toast.makeText(activity, "Please enter the email and password", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        LoginRequestObject request = new LoginRequestObject();
                        request.setEmail(email.getText().toString());
                        request.setPassword(password.getText().toString());
                        ServerCom.getInstance().login(request, new Callback<UserObject>() {
                            @Override
                            public void onResponse(Call<UserObject> call, Response<UserObject> response) {
                                // Retrofit gives a null body for a non-success status, so server
                                // rejections land in the else branch, with the alert text built by
                                // Utils.getErrorResponse from the response.
                                if (response.body() != null) {
                                    Utils.setUser(activity, response.body());
                                    Toast.makeText(activity, "Login Successful", Toast.LENGTH_SHORT).show();
                                } else {
                                    AlertHelper.showAlertDialog(activity, Utils.getErrorResponse(response));
                                }
                            }

                            @Override
                            public void onFailure(Call<UserObject> call, Throwable t) {
                                // Network or conversion failures end here with a fixed message;
                                // the throwable is not shown.
                                AlertHelper.showAlertDialog(activity, "An error occured");
                            }
                        });
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
