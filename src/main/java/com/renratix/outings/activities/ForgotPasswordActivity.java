/*
 * Lets a user request a password reset by email. onCreate inflates the layout, injects views and
 * calls initViews, which loads the settings, wires the done and cancel buttons and loads a
 * blurred, darkened background image. Done runs validate and then passwordReset, which posts the
 * email. passwordResetCallBack closes the screen when the server returns a user, and otherwise
 * shows the server's "error" message or a generic alert.
 */
package com.renratix.outings.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.objects.ResetPasswordRequestObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;
import jp.wasabeef.picasso.transformations.gpu.BrightnessFilterTransformation;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ForgotPasswordActivity extends SuperActivity {

    @InjectView(R.id.mainImageView)
    ImageView mainImageView;
    @InjectView(R.id.cancel_txt)
    TextView cancel;
    @InjectView(R.id.email_id)
    TextView emailId;
    @InjectView(R.id.member_sign_up)
    TextView signUp;
    @InjectView(R.id.helper_text_view)
    TextView helperTv;
    @InjectView(R.id.reset_password_tv)
    TextView resetPasswordTv;
    @InjectView(R.id.btn_done)
    GoClubRoundButton btn_done;
    /**
     * Loaded in initViews before setMainBg reads its background image.
     */
    SettingObject settingObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.inject(this);
        initViews();
    }

    private void initViews() {
        settingObject = Utils.getSettings(getApplicationContext());
        btn_done.setOnClickListener(resetPasswordDoneBtnClickListener);
        btn_done.setTitleTextColor(Color.WHITE);
        cancel.setOnClickListener(cancelClickListener);
        setMainBg();
    }

    View.OnClickListener resetPasswordDoneBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (validate()) {
                passwordReset();
            }
        }
    };
    View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * The background is loaded only on devices that support OpenGL ES 2.0, which the GPU
     * brightness filter needs, and only when the settings name an image; otherwise the layout's
     * own background stays. Any exception here ends in a short toast.
     */
    private void setMainBg() {
        try {
            if (Utils.supportsOpenGLES20(this)) {
                List<Transformation> transformationList = getTransformationList();
                if (settingObject.getBgImage() != null) {
                    Picasso.with(this).load(settingObject.getBgImage()).
                            placeholder(R.drawable.home_screen_bg)
                            .transform(transformationList)
                            .fit().centerCrop()
                            .into(mainImageView);
                }
            }
        } catch (Exception ex) {
            Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only checks that the email field is non-empty; it does not check the email's format.
     */
    private boolean validate() {
        boolean isValid = false;
        if (emailId.getText().length() == 0) {
            Toast.makeText(this, "Please enter your email", Toast.LENGTH_SHORT).show();
        } else {
            isValid = true;
        }
        return isValid;
    }

    private void passwordReset() {
        showProgress("in progress...");
        ResetPasswordRequestObject resetPasswordRequestObject = new ResetPasswordRequestObject();
        resetPasswordRequestObject.setEmail(emailId.getText().toString());
        ServerCom.getInstance().resetPassword(resetPasswordRequestObject, passwordResetCallBack);
    }

    /**
     * A non-null body means success: a toast is shown and the screen closes. Otherwise the error
     * body is parsed as a JSON object, and its "error" value is shown in an alert. A parse failure
     * shows the exception message instead, and a missing error body gives a generic alert.
     */
    retrofit2.Callback<UserObject> passwordResetCallBack = new retrofit2.Callback<UserObject>() {
        @Override
        public void onResponse(Call<UserObject> call, Response<UserObject> response) {
            hideProgress();

            if (response != null) {
                UserObject element = response.body();
                if (element != null) {
                    Log.v("Callback", "Response:" + element.getEmail());

                    Toast.makeText(ForgotPasswordActivity.this, "Password reset Successful", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    if (response.errorBody() != null) {
                        try {
                            // string() consumes the error body, so it can be read only once.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String error = jObjError.get("error").toString();
                            AlertHelper.showAlertDialog(ForgotPasswordActivity.this, error);
                        } catch (Exception e) {
                            Toast.makeText(ForgotPasswordActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else
                        AlertHelper.showAlertDialog(ForgotPasswordActivity.this, "An error occured");

                }
            }
        }

        @Override
        public void onFailure(Call<UserObject> call, Throwable t) {
            Log.v("Login Callback", "Failed");
            AlertHelper.showAlertDialog(ForgotPasswordActivity.this, "An error occured");
            hideProgress();
        }
    };

    /**
     * Picasso applies these in list order: first a blur of radius 25 at sampling 1, then
     * brightness lowered by 0.3 to darken the image behind the form.
     */
    private List<Transformation> getTransformationList() {
        List<Transformation> transformations = new ArrayList<>();
        BlurTransformation blurTransformation = new BlurTransformation(this, 25, 1);
        BrightnessFilterTransformation brightnessFilterTransformation = new BrightnessFilterTransformation(this, -0.3f);
        transformations.add(blurTransformation);
        transformations.add(brightnessFilterTransformation);
        return transformations;
    }

}
