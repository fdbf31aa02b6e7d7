/*
 * Static helpers that build and show dialogs for an Activity and send the user's choice onward.
 * Each builder is shown as soon as it is built, and no dialog is returned. The phone dialogs share
 * one path: a positive click checks the API level with canMakeSmores. On newer devices it asks for
 * CALL_PHONE through Dexter in checkpermission before makeAPhoneCall dials, and on older ones it
 * dials at once. Other dialogs report through callback interfaces, start activities, or open the
 * store link from Utils settings.
 */
package com.renratix.outings.support;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.renratix.outings.R;
import com.renratix.outings.activities.HandicapLookupActivity;
import com.renratix.outings.activities.PostScoreActivity;
import com.renratix.outings.dialogs.LoginDialogHelper;
import com.renratix.outings.interfaces.FilterEventsCallBack;
import com.renratix.outings.interfaces.MarksSelectorListener;
import com.renratix.outings.interfaces.PassCodeDialogCallBack;
import com.renratix.outings.interfaces.PerformRegistrationInterface;
import com.renratix.outings.interfaces.RetrySubmitCompletedRound;

import java.util.Calendar;

public class AlertHelper {

    /**
     * Shows the number and a Call button. On API 23+ the call is placed only after the permission
     * request succeeds.
     */
    public static void showReservationCallDialog(final Activity activity, final String number) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // On API 23+ CALL_PHONE is granted at runtime, so the request must come
                        // before the ACTION_CALL intent. Below that, the install-time grant lets
                        // the code dial directly.
                        if (canMakeSmores()) {
                            checkpermission(activity, number);
                        } else {
                            makeAPhoneCall(activity, number);
                        }
                        // The dialog closes right after the permission request starts. The call
                        // itself comes later from the Dexter listener, not from this click.
                        dialogInterface.dismiss();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialogInterface.dismiss();
                        break;
                }
            }
        };

        dialog.setTitle("").
                setMessage("Call " + number).
                setPositiveButton("Call", dialogClickListener).
                setNegativeButton("Cancel", dialogClickListener)
                .show();
    }

    /**
     * Same dial flow as showReservationCallDialog. Only the message, which asks about event
     * registration, is different.
     */
    public static void showEventReservationCallDialog(final Activity activity, final String number) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case DialogInterface.BUTTON_POSITIVE:
                        if (canMakeSmores()) {
                            checkpermission(activity, number);
                        } else {
                            makeAPhoneCall(activity, number);
                        }
                        dialogInterface.dismiss();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialogInterface.dismiss();
                        break;
                }
            }
        };

        dialog.setTitle("").
                setMessage("Call " + number + " to ask about Event Registration?").
                setPositiveButton("Call", dialogClickListener).
                setNegativeButton("Cancel", dialogClickListener)
                .show();
    }

    /**
     * Confirms a call for cancelling a reservation. On API 23+ the CALL_PHONE permission is
     * requested before dialing.
     */
    public static void showConfirmationCallDialog(final Activity activity, final String number) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case DialogInterface.BUTTON_POSITIVE:
                        if (canMakeSmores()) {
                            checkpermission(activity, number);
                        } else {
                            makeAPhoneCall(activity, number);
                        }
                        dialogInterface.dismiss();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialogInterface.dismiss();
                        break;
                }
            }
        };

        // The positive button is labelled "ok" here but leads to the same permission-then-dial
        // path as the other call dialogs.
        dialog.setTitle("").
                setMessage("Call " + number + " to cancel your reservation").
                setPositiveButton("ok", dialogClickListener).
                setNegativeButton("Cancel", dialogClickListener)
                .show();
    }

    /**
     * Strips whitespace, hyphens and parentheses before building the tel: URI, so "(02) 9876-5432"
     * becomes "0298765432". ACTION_CALL dials at once instead of opening the dialer. A missing
     * handler only shows a toast.
     */
    private static void makeAPhoneCall(Activity activity, String number) {

        String newNumber = number.replaceAll("[\\s\\-()]", "");
        try {
            activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + newNumber)));
        } catch (ActivityNotFoundException f) {
            Toast.makeText(activity, "Calling app not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A one-button dialog titled with the error string resource. The "ok" button only dismisses,
     * so the caller gets no callback.
     */
    public static void showAlertDialog(Activity activity, String message) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case DialogInterface.BUTTON_POSITIVE:
                        dialogInterface.dismiss();
                        break;
                }
            }
        };

        dialog.setTitle(activity.getResources().getString(R.string.title_error)).
                setMessage(message).
                setPositiveButton("ok", dialogClickListener).show();


    }


    /**
     * Same single-button shape as showAlertDialog, but with the successful-submission title.
     */
    public static void showsuccessAlert(Activity activity, String message) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case DialogInterface.BUTTON_POSITIVE:
                        dialogInterface.dismiss();
                        break;
                }
            }
        };
        dialog.setTitle(activity.getResources().getString(R.string.title_successful_submission)).
                setMessage(message).
                setPositiveButton("ok", dialogClickListener).show();
    }


    /**
     * Shows a Yes/No single-choice list using the framework android.app.AlertDialog, not the
     * support version used by most other helpers here. The tapped label and its index (0 for Yes,
     * 1 for No) go to markSelected. Cancel dismisses without calling the listener.
     */
    public static void attestOptionPicker(Activity activity, final MarksSelectorListener rListener) {
        final String[] options = new String[]{"Yes", "No"};

        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                activity, android.R.layout.select_dialog_singlechoice);
        adapter.add(options[0]);
        adapter.add(options[1]);
        builder.setNegativeButton("cancel",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog,
                                        final int which) {
                        dialog.dismiss();
                    }
                });


        builder.setAdapter(adapter,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog,
                                        final int which) {
                        // The two-item adapter only yields indices 0 and 1. The empty default
                        // would reach the listener only for some other index.
                        String value = "";
                        switch (which) {
                            case 0:
                                value = "Yes";
                                break;

                            case 1:
                                value = "No";
                                break;
                        }

                        rListener.markSelected(value, which);

                    }

                });

        builder.show();
    }

    /**
     * A null view does nothing. Otherwise the keyboard is hidden using that view's window token.
     */
    private static void hideKeyboard(Activity activity, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Both buttons finish the calling activity, so the user cannot stay on that screen without
     * going through the update prompt.
     */
    public static void showAppUpdateDialog(final Activity activity) {

        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // The store intent is started before finish(), so the store opens even
                        // though the current activity then closes.
                        openPlayStore(activity);
                        activity.finish();
                        dialogInterface.dismiss();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        activity.finish();
                        dialogInterface.dismiss();
                        break;
                }
            }
        };

        dialog.setTitle("").
                setMessage("Update the app to lastest version").
                setPositiveButton("Update", dialogClickListener).
                setNegativeButton("Cancel", dialogClickListener)
                .show();
    }

    /**
     * The store link comes from Utils.getSettings(activity).getPlayStoreAppUrl() and is opened
     * with ACTION_VIEW. If no app can handle it, a toast is shown instead of a crash.
     */
    public static void openPlayStore(Activity activity) {
        String packageUrl = Utils.getSettings(activity).getPlayStoreAppUrl();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(packageUrl)));
        } catch (android.content.ActivityNotFoundException anfe) {
            Toast.makeText(activity, "Store app not found", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Retry calls mListener.retry() and Cancel calls mListener.cancel(). Closing the dialog with
     * the back button triggers neither, so the caller hears nothing in that case.
     */
    public static void retrySubmitRoundCompleted(Activity activity, final RetrySubmitCompletedRound mListener) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle("Error");
        dialog.setMessage("Please submit score again");

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case DialogInterface.BUTTON_POSITIVE:
                        mListener.retry();
                        dialogInterface.dismiss();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        mListener.cancel();
                        dialogInterface.dismiss();
                        break;
                }
            }
        };

        dialog.setTitle("Error").
                setMessage("Please submit score again").
                setPositiveButton("Retry", dialogClickListener).
                setNegativeButton("Cancel", dialogClickListener)
                .show();
    }

    /**
     * Asks for an event passcode in a single-line text field with suggestions turned off, and
     * passes non-empty input to passCodeEntered.
     */
    public static void showPassCodeDialog(final Activity act, final PassCodeDialogCallBack listener) {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(act);

        builder.setTitle(act.getString(R.string.title_event_passcode));

        builder.setMessage(act.getString(R.string.passcode_text));

        final EditText input = new EditText(act);

        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        input.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        builder.setView(input);
        // AlertDialog buttons close the dialog after onClick. So empty input shows the toast and
        // also closes the dialog without a callback, and the user must open it again.
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, int which) {

                        String passCode = input.getText().toString();

                        // Only a zero length is rejected. Whitespace-only input such as " " is
                        // passed through unchanged.
                        if (passCode.length() > 0) {

                            hideKeyboard(act, input);

                            listener.passCodeEntered(passCode);

                        } else {
                            Toast.makeText(act, "PassCode cannot be empty", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        builder.show();


    }

    /**
     * Builds an end date for event filtering and passes it with the chosen label. The Calendar is
     * captured when the dialog is built, not when an item is tapped, and is changed in place.
     * Example: a dialog opened Monday at 10:15 gives Today = Monday 23:59, Week = next Monday
     * 23:59, and Month = the same day next month at 23:59.
     */
    public static void showFilterDialog(final Activity activity, final FilterEventsCallBack listener) {
        final Calendar currentCalendar = Calendar.getInstance();
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // The empty listener is enough because the Cancel button closes the dialog by itself.
        // Onward, no callback reports the cancel.
        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, int which) {

                    }
                });

        final String[] filterOptions = new String[]{
                "All", "Today", "Week", "Month"};

        builder.setItems(filterOptions, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {

                    case 0: // all

                        // "All" uses a cutoff two years after the current time, keeping the
                        // current time of day.
                        currentCalendar.add(Calendar.YEAR, 2);

                        listener.onEventSelect(filterOptions[which],currentCalendar.getTime());
                        break;

                    case 1: // today

                        // Only the hour and minute are set. Seconds and milliseconds keep their
                        // current values, so the cutoff is 23:59 plus whatever seconds were
                        // current.
                        currentCalendar.set(Calendar.HOUR_OF_DAY, 23);
                        currentCalendar.set(Calendar.MINUTE,59);
                        listener.onEventSelect(filterOptions[which],currentCalendar.getTime());
                        break;

                    case 2:  // this week

                        // Adding 7 to DAY_OF_WEEK moves the date forward seven days, crossing
                        // month and year limits like a DAY_OF_MONTH add.
                        currentCalendar.add(Calendar.DAY_OF_WEEK, 7);
                        currentCalendar.set(Calendar.HOUR_OF_DAY, 23);
                        currentCalendar.set(Calendar.MINUTE,59);

                        listener.onEventSelect(filterOptions[which], currentCalendar.getTime());
                        break;

                    case 3: // this month


                        // Calendar clamps the day when the next month is shorter, so January 31
                        // becomes the last day of February.
                        currentCalendar.add(Calendar.MONTH, 1);
                        currentCalendar.set(Calendar.HOUR_OF_DAY, 23);
                        currentCalendar.set(Calendar.MINUTE,59);
                        listener.onEventSelect(filterOptions[which], currentCalendar.getTime());
                        break;
                }
            }
        });

        builder.create().show();


    }

    /**
     * Starts HandicapLookupActivity for the first item and PostScoreActivity for any other index.
     * The -1 means no item starts out checked.
     */
    public static void showPostOrLookupDialog(final Activity activity) {
        final CharSequence[] items = new CharSequence[]{"Handicap Lookup", "Post Score"};

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.title_select_postscore_or_lookup));
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int item) {

                if (item == 0) {

                    Intent intent = new Intent(activity, HandicapLookupActivity.class);
                    activity.startActivity(intent);

                } else {

                    Intent intent = new Intent(activity, PostScoreActivity.class);
                    activity.startActivity(intent);

                }
                // Single-choice items do not close the dialog on their own, so it is dismissed
                // here after the activity starts.
                dialog.dismiss();
            }

        });

        AlertDialog alert = builder.create();
        alert.show();

    }


    /**
     * Offers three buttons. Register calls mListener.Register(), Login closes the dialog and opens
     * the login dialog, and Cancel only dismisses.
     */
    public static void showUserRegistrationDialog(final Activity activity, final PerformRegistrationInterface mListener) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case DialogInterface.BUTTON_POSITIVE:

                        mListener.Register();
                        dialogInterface.dismiss();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:

                        // This dialog is dismissed before the login dialog is created, so the two
                        // are not stacked on screen.
                        dialogInterface.dismiss();
                        new LoginDialogHelper().showLoginDialog(activity);
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:

                        dialogInterface.dismiss();

                        break;
                }
            }
        };

        dialog.setTitle("Alert!!!").
                setMessage("Please register or login to view this feature.").
                setPositiveButton("Register", dialogClickListener).
                setNegativeButton("Login", dialogClickListener).setNeutralButton("Cancel", dialogClickListener)
                .show();
    }

    /**
     * True from API 23 upward (above LOLLIPOP_MR1, which is 22), where CALL_PHONE needs a runtime
     * grant.
     */
    private static boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Asks for CALL_PHONE through Dexter and dials only in onPermissionGranted. A denial only
     * shows a toast. When a rationale is due, the request simply continues without an explanation
     * to the user, so the system prompt appears again.
     */
    private static void checkpermission(final Activity activity, final String number) {
        Dexter.withActivity(activity).withPermission(Manifest.permission.CALL_PHONE).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                makeAPhoneCall(activity, number);
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                Toast.makeText(activity, "Permission to make call denied!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();
    }
}
