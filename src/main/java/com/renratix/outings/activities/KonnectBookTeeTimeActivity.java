/*
 * Lets the signed-in user book a tee time for one slot, choosing a game, whether a left-handed
 * player is in the group, and a list of members and guests. onCreate binds the views, reads the
 * slot from the intent and asks the server for games; the games callback fills the game spinner,
 * and its selection sets gameIndex. Members and guests come back from other screens through
 * onActivityResult into playersArray, and member entries then get Konnect IDs from per-member
 * server lookups. The done menu item checks that a game is chosen and sends the booking, whose
 * callback closes the screen on success.
 */
package com.renratix.outings.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.GameSpinnerAdapter;
import com.renratix.outings.adapters.KonnectSelectedBookingMembersAdapter;
import com.renratix.outings.customviews.LabelTextView2;
import com.renratix.outings.customviews.LabelTextViewV2;
import com.renratix.outings.interfaces.AddMorePlayersOnClickListener;
import com.renratix.outings.konnectobjects.BookingTimeSlotObject;
import com.renratix.outings.konnectobjects.KonnectBookTeeTimeReqResObject;
import com.renratix.outings.konnectobjects.KonnectBookingGameObject;
import com.renratix.outings.konnectobjects.OtherPlayer;
import com.renratix.outings.konnectserver.KonnectServerCom;
import com.renratix.outings.objects.GuestObject;
import com.renratix.outings.objects.TeeTimesMemberObject;
import com.renratix.outings.objects.UserExtraInfoRequestObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KonnectBookTeeTimeActivity extends SuperActivity implements AddMorePlayersOnClickListener{
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * the member screen from the guest screen.
     */
    public static int SELECT_MEMBER_ACTIVITY = 100;
    public static int ADD_GUEST_ACTIVITY = 101;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.nameLabelTextView)
    LabelTextViewV2 nameLabelTextView;

    @InjectView(R.id.dateLabelTextView)
    LabelTextViewV2 dateLabelTextView;

    @InjectView(R.id.timeLabelTextView)
    LabelTextViewV2 timeLabelTextView;

    @InjectView(R.id.leftHandPlayerText)
    LabelTextView2 leftHandPlayerText;

    @InjectView(R.id.gameTextView)
    LabelTextView2 gameTextView;

    @InjectView(R.id.LHPSpinner)
    Spinner LHPSpinner;

    @InjectView(R.id.gameSpinner)
    Spinner gameSpinner;

    @InjectView(R.id.selectedPlayers)
    RecyclerView selectedPlayersRecyclerView;

    /**
     * Slot read from the intent extra; it supplies the shown date and time and the booking's start
     * time.
     */
    private BookingTimeSlotObject slotObject;

    private UserObject currentUser;

    /**
     * Number of member lookups still outstanding; getExtraFields sets it, and each
     * GetUserExtraFields callback lowers it, hiding progress at zero.
     */
    private int totalPlayers = 0;

    private Calendar currentCalendar = Calendar.getInstance();

    /**
     * Replaced by the string array resource in initLHPSpinner; spinner positions index into it.
     */
    String[] LHPArray = new String[2];
    /**
     * Replaced wholesale by the server list in GamesCallback; gameIndex indexes into it.
     */
    ArrayList<KonnectBookingGameObject> gamesArray = new ArrayList<KonnectBookingGameObject>();
    /**
     * Mixed list of TeeTimesMemberObject and GuestObject entries; the booking user is not in it,
     * which is why the request counts its size plus one.
     */
    ArrayList<Object> playersArray = new ArrayList<Object>();

    /**
     * -1 means no game chosen yet; validated blocks booking until a game spinner selection sets
     * it.
     */
    int gameIndex = -1;
    /**
     * Kept as a field so the single-choice listener can dismiss the dialog it belongs to.
     */
    AlertDialog memberOrGuestDialog;

    KonnectSelectedBookingMembersAdapter selectedPlayersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konnect_book_tee_time);
        // Injection must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.inject(this);
        initViews();
        // The fetch is asynchronous; the game spinner has no adapter until GamesCallback sets one.
        fetchGamesInBackGround();
    }

    private void initViews() {
        ViewUtils.initToolbar(this,toolbar,R.drawable.icon_back,R.string.title_book_teetime,R.menu.menu_new_reservation,menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        Bundle extras = getIntent().getExtras();

        if (extras.containsKey("extra_time_slot")){
            // The slot arrives as a Serializable extra under this key.
            slotObject =  (BookingTimeSlotObject) extras.getSerializable("extra_time_slot");
        }

        // Tapping a label opens its spinner's dropdown, so the labels act as the visible controls
        // while the spinners hold the choices.
        leftHandPlayerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LHPSpinner.performClick();
            }
        });

        gameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSpinner.performClick();
            }
        });

        dateLabelTextView.setText(Utils.calendarToPrettyDate(slotObject.getStartTime()));
        timeLabelTextView.setText(slotObject.getFormattedTime());
        initLHPSpinner();

        // Vertical list of the players chosen so far.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        selectedPlayersRecyclerView.setLayoutManager(linearLayoutManager);
        // Shows the player list, empty at this point, so the adapter is in place before any
        // results arrive.
        setPlayers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume; the name shown here and the booking member ID and name sent
        // later come from this stored user.
        currentUser = Utils.getUser(getApplicationContext());
        nameLabelTextView.setText(currentUser.getName());
    }

    private void bookTeeTime() {
        KonnectBookTeeTimeReqResObject requestObject = new KonnectBookTeeTimeReqResObject();
        ArrayList<OtherPlayer> playersArray2 = new ArrayList<OtherPlayer>();

        // Members send their Konnect ID turned into text by concatenation, and guests an empty ID
        // with only a name. For example, a member with Konnect ID 42 becomes OtherPlayer("42",
        // name).
        for (Object object : playersArray) {
            if (object instanceof TeeTimesMemberObject) {
                TeeTimesMemberObject member = (TeeTimesMemberObject) object;
                playersArray2.add(new OtherPlayer(member.getKonnectId() + "", member.getName()));
            } else {
                GuestObject guest = (GuestObject) object;
                playersArray2.add(new OtherPlayer("", guest.getName()));
            }
        }

        requestObject.setOtherPlayers(playersArray2);
        requestObject.setConfirmationId(0);
        requestObject.setPrimaryBookingMemberId(currentUser.getKonnectUserId());
        requestObject.setPrimaryBookingMemberName(currentUser.getName());
        requestObject.setStartTime(slotObject.getStartTime());
        // gameIndex is a spinner position used directly as an index into gamesArray; validated has
        // already ensured it is not -1.
        requestObject.setGameId(gamesArray.get(gameIndex).getId());
        requestObject.setLengthOfBooking(gamesArray.get(gameIndex).getLengthofbooking());
        // Sends "true" only when the label reads "Yes" in any letter case; any other text sends
        // "false".
        requestObject.setLeftHandedPlayerInGroup(leftHandPlayerText.getText().equalsIgnoreCase("Yes") ? "true" : "false");
        // Counts the booking user plus every listed player: two members and one guest give 3 + 1 =
        // 4.
        requestObject.setNumberOfPlayers(playersArray != null ? playersArray.size() + 1 : 1);

        showProgress("Booking...");
        // Progress stays shown until reserveTeeTimeCallback hides it on either outcome.
        KonnectServerCom.getInstance().addABooking(requestObject, reserveTeeTimeCallback);
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int itemId = item.getItemId();

            if (itemId == R.id.action_done) {
                if (validated()) {
                    bookTeeTime();
                }
            }
            // Returns false for every item, reporting the click as not consumed.
            return false;
        }
    };

    /**
     * Only the game choice is checked; a booking with no other players passes.
     */
    private boolean validated() {
        boolean validated = false;
        if (gameIndex > -1) {
            validated = true;
        } else {
            showToast("Please select a game first");
        }
        return validated;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches ignore results other than RESULT_OK, leaving the list unchanged.
        if (requestCode == SELECT_MEMBER_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                if (extras.containsKey("extra_selected_players")) {
                    ArrayList<TeeTimesMemberObject> ttMemberObj = (ArrayList<TeeTimesMemberObject>) extras.getSerializable("extra_selected_players");
                    // Selected members are appended after those already listed; nothing here
                    // removes duplicates.
                    playersArray.addAll(ttMemberObj);
                    setPlayers();
                    // Starts lookups for every member in the list, not only the new ones, so
                    // Konnect IDs are filled in before booking.
                    getExtraFields();
                }
            }
        } else if (requestCode == ADD_GUEST_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                if (extras.containsKey("extra_selected_guest")) {
                    GuestObject guestObject = (GuestObject) extras.getSerializable("extra_selected_guest");
                    playersArray.add(guestObject);
                    setPlayers();
                }
            }
        }
    }

    /**
     * Builds a new adapter over the same list object each time and passes this activity as its
     * AddMorePlayersOnClickListener.
     */
    private void setPlayers() {
        selectedPlayersAdapter = new KonnectSelectedBookingMembersAdapter(playersArray,this);
        selectedPlayersRecyclerView.setAdapter(selectedPlayersAdapter);
        selectedPlayersAdapter.notifyDataSetChanged();
    }

    /**
     * Any object that is not a GuestObject is cast to TeeTimesMemberObject.
     */
    private String getPlayerOrGuestName(Object playerOrGuestObject) {
        if (playerOrGuestObject instanceof GuestObject) {
            GuestObject guestObject = (GuestObject) playerOrGuestObject;
            return guestObject.getName();
        } else {
            TeeTimesMemberObject ttMemberObject = (TeeTimesMemberObject) playerOrGuestObject;
            return ttMemberObject.getName();
        }
    }

    public void showGuestOrMemberSelectionDialog() {
        // Copies the resource strings into a CharSequence array for setSingleChoiceItems; their
        // order must match the switch cases, where 0 opens member selection, 1 opens the guest
        // screen and 2 only dismisses.
        List list = Arrays.asList(getResources().getStringArray(
                R.array.player_guest_array));
        CharSequence[] cs = new CharSequence[list.size()];
        int i = 0;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); i++) {
            String s = (String) iterator.next();
            cs[i] = (CharSequence) s.toString();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(
                this);
        builder.setTitle("Select:");
        // -1 preselects nothing, so the first tap on any item fires the listener.
        builder.setSingleChoiceItems(cs, -1,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        switch (item) {
                            case 0:
                                Intent selectPlayersIntent = new Intent(
                                        KonnectBookTeeTimeActivity.this, SelectMembersActivity.class);
                                startActivityForResult(selectPlayersIntent,
                                        SELECT_MEMBER_ACTIVITY);
                                break;
                            case 1:
                                Intent addaGuestIntent = new Intent(
                                        KonnectBookTeeTimeActivity.this, KonnectAddaGuestActivity.class);
                                startActivityForResult(addaGuestIntent,
                                        ADD_GUEST_ACTIVITY);
                                break;
                            case 2:
                                memberOrGuestDialog.dismiss();
                                break;

                        }
                        // Every choice dismisses the dialog after starting any screen; that
                        // screen's result arrives later in onActivityResult.
                        memberOrGuestDialog.dismiss();
                    }
                });
        memberOrGuestDialog = builder.create();
        // Not cancelable, so back or an outside tap cannot close it; only choosing an item does.
        memberOrGuestDialog.setCancelable(false);
        memberOrGuestDialog.show();
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    public void fetchGamesInBackGround() {
        KonnectServerCom.getInstance().getAllBookingGames(new GamesCallback());
    }

    Callback<KonnectBookTeeTimeReqResObject> reserveTeeTimeCallback = new Callback<KonnectBookTeeTimeReqResObject>() {
        @Override
        public void onResponse(Call<KonnectBookTeeTimeReqResObject> call, Response<KonnectBookTeeTimeReqResObject> response) {
            Log.v("reserv spot Callback", "Response:" + response.body());
            hideProgress();
            // A non-null body counts as success: the caller gets RESULT_OK with an empty intent
            // and the screen closes.
            if (response.body() != null) {
                Toast.makeText (KonnectBookTeeTimeActivity.this,"Booking Successful",Toast.LENGTH_SHORT).show();
                Intent i = new Intent ();
                setResult (RESULT_OK, i);
                finish();
            } else if (response.errorBody() != null) {
                JSONObject errBody = null;
                try {
                    errBody = new JSONObject(response.errorBody().string());
                    Toast.makeText(getApplicationContext(),errBody.getString("error"),Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public void onFailure(Call<KonnectBookTeeTimeReqResObject> call, Throwable t) {
            Log.v("reserv spot Callback", "Failed");
            hideProgress();
            Toast.makeText(getApplicationContext(),"An error occured.",Toast.LENGTH_LONG).show();
        }
    };

    private class GamesCallback implements Callback<List<KonnectBookingGameObject>> {
        @Override
        public void onResponse(Call<List<KonnectBookingGameObject>> call, Response<List<KonnectBookingGameObject>> response) {
            if (response.body() != null) {
                // The body is cast to ArrayList and replaces the current list; an empty list
                // leaves the spinner without an adapter, so no game can be chosen.
                gamesArray = (ArrayList<KonnectBookingGameObject>) response.body();
                if (gamesArray != null && gamesArray.size() > 0) {
                    setGameAdapter();
                }
            } else if (response.errorBody() != null) {
                Toast.makeText(KonnectBookTeeTimeActivity.this, "Cannot fetch games", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<List<KonnectBookingGameObject>> call, Throwable t) {
            Toast.makeText(KonnectBookTeeTimeActivity.this, "Cannot fetch games", Toast.LENGTH_SHORT).show();
        }
    }

    private void initLHPSpinner() {
        LHPArray = getResources().getStringArray(R.array.LHPHandType);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, LHPArray);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        LHPSpinner.setAdapter(adapter);
        // The listener copies each selected entry into the label that bookTeeTime later reads.
        LHPSpinner.setOnItemSelectedListener(LHPSpinnerOnItemClickListener);
    }

    private void setGameAdapter() {
        GameSpinnerAdapter gameSpinnerAdapter = new GameSpinnerAdapter(this, android.R.layout.simple_spinner_item, gamesArray);
        gameSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gameSpinner.setAdapter(gameSpinnerAdapter);
        // Each game selection sets gameIndex, which lets validated pass and picks the game sent in
        // the booking.
        gameSpinner.setOnItemSelectedListener(gameOnItemSelectedListener);
    }


    AdapterView.OnItemSelectedListener LHPSpinnerOnItemClickListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView adapterView, View view, final int position, long id) {
            leftHandPlayerText.setText(LHPArray[position]);
        }

        @Override
        public void onNothingSelected(AdapterView adapterView) {

        }
    };

    AdapterView.OnItemSelectedListener gameOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView adapterView, View view, final int position, long id) {
            // The position matches an index into gamesArray because the adapter was built from
            // that same list.
            gameIndex = position;
            gameTextView.setText(gamesArray.get(gameIndex).getName());
        }

        @Override
        public void onNothingSelected(AdapterView adapterView) {

        }
    };

    @Override
    public void addMorePlayers() {
        showGuestOrMemberSelectionDialog();
    }

    private void showToast(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fires one asynchronous lookup per member, skipping guests, after setting totalPlayers to
     * that count so the callbacks know when the last has returned. For example, two members and a
     * guest give totalPlayers 2 and two requests, and progress hides after the second reply.
     */
    private void getExtraFields() {
        if (playersArray != null && playersArray.size() > 0) {
            showProgress("Please wait...");
            totalPlayers = getPlayerObjectsSize();
            for (int i = 0; i < playersArray.size(); i++) {
                if (playersArray.get(i) instanceof TeeTimesMemberObject) {
                    UserExtraInfoRequestObject  userExtraInfoRequestObject = new UserExtraInfoRequestObject();
                    userExtraInfoRequestObject.setId(((TeeTimesMemberObject) playersArray.get(i)).getId());
                    ServerCom.getInstance().getMemberExtraInfoByMemberId(userExtraInfoRequestObject,
                            new GetUserExtraFields());
                }
            }
        }
    }

    /**
     * Matches the returned user to members by getId and copies its Konnect user ID onto every
     * match, which bookTeeTime then sends.
     */
    private void setPlayerKonnectId(UserObject user) {
        if (playersArray != null && playersArray.size() > 0) {
            for (Object object : playersArray) {
                if (object instanceof TeeTimesMemberObject) {
                    if (user.getId().equals(((TeeTimesMemberObject) object).getId())) {
                        ((TeeTimesMemberObject) object).setKonnectId(user.getKonnectUserId());
                    }
                }
            }

        }
    }

    /**
     * Counts only member entries, since guests get no lookup.
     */
    private int getPlayerObjectsSize() {
        int playerObjectSize = 0;
        if (playersArray != null && playersArray.size() != 0) {
            if (playersArray != null && playersArray.size() > 0) {
                for (Object object : playersArray) {
                    if (object instanceof TeeTimesMemberObject)
                        playerObjectSize++;
                }
            }
        }
        return playerObjectSize;
    }

    private class GetUserExtraFields implements Callback<UserObject> {
        @Override
        public void onResponse(Call<UserObject> call, Response<UserObject> response) {
            // The counter drops on every response, even one without a body, so progress hides
            // after the last reply.
            totalPlayers--;
            if (totalPlayers == 0) {
                hideProgress();
            }
            if (response != null) {
                UserObject user = response.body();
                if (user != null) {
                    setPlayerKonnectId(user);
                } else {
                    Log.v("Login Callback", "Login Failed");
                }
            }
        }

        @Override
        public void onFailure(Call<UserObject> call, Throwable t) {
            // Failures count down too, so a failed lookup does not keep progress shown; that
            // member's Konnect ID stays as it was.
            totalPlayers--;
            if (totalPlayers == 0) {
                hideProgress();
            }
        }
    }
}
