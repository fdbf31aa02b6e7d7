/*
 * Lets the user pick one tee-time member by name and returns that member to the calling screen. On
 * creation it binds views, sets up a toolbar with back and add actions, and requests the member
 * list from the server. The response callback builds the autocomplete adapter and only then
 * attaches the filtering text watcher. Picking a suggestion stores the member in selectedMember,
 * and the add action returns it under "extra_selected_players" with RESULT_OK once validated()
 * sees a selection.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.AutocompleteCustomAdapter;
import com.renratix.outings.objects.TeeTimesMemberObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class AddTeeTimeMemberActivity extends SuperActivity {


    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.labelTextView)
    TextView labelTextView;

    @InjectView(R.id.username)
    public AutoCompleteTextView userName;

    ArrayList<TeeTimesMemberObject> membersArrayList = new ArrayList<>();
    /**
     * Null until the member list arrives; the item-click handler and the text watcher both use it,
     * and neither can act earlier, since the watcher is attached in the same step and no
     * suggestions appear without an adapter.
     */
    public AutocompleteCustomAdapter adapter;

    /**
     * Null until a suggestion is tapped; it is the only thing validated() checks, so typed text
     * alone never counts as a choice.
     */
    TeeTimesMemberObject selectedMember;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tee_time_member);

        ButterKnife.inject(this);

        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_teetime_member,
                R.menu.menu_add_guest, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);

        fetchMembersList();

        userName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                parent.getItemAtPosition(position);
                selectedMember = adapter.getSelectedItem(position);
                // Replacing the text fires the text watcher, so the list is filtered again on the
                // member's full name.
                userName.setText(selectedMember.getName());
            }
        });

    }


    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Validation runs before the item id is checked, so with no selection any toolbar item
            // shows the prompt and nothing else happens.
            if (validated()) {
                if (item.getItemId() == R.id.action_add) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    intent.putExtra("extra_selected_players", (selectedMember));
                    finish();

                }
            }
            return false;
        }
    };


    private boolean validated() {
        boolean result = true;
       if (!(selectedMember != null))             {
            showToast("Please select the member");
            result = false;

        }
        return result;
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    private void fetchMembersList() {
        ServerCom.getInstance().fetchTeeTimesMembersList(fetchMembersCallBack);
    }

    retrofit2.Callback<ArrayList<TeeTimesMemberObject>> fetchMembersCallBack = new retrofit2.Callback<ArrayList<TeeTimesMemberObject>>() {
        @Override
        public void onResponse(Call<ArrayList<TeeTimesMemberObject>> call, Response<ArrayList<TeeTimesMemberObject>> response) {
            if (response != null) {
                // Any non-null response replaces the list with its body and builds a fresh adapter
                // over it; the watcher is added here rather than in onCreate so filtering never
                // runs without an adapter.
                membersArrayList = response.body();
                adapter = new AutocompleteCustomAdapter(AddTeeTimeMemberActivity.this,
                        R.layout.autocomplete_textview, membersArrayList);
                userName.setAdapter(adapter);
                userName.addTextChangedListener(onSearchTextWatcher);
            }

        }

        @Override
        public void onFailure(Call<ArrayList<TeeTimesMemberObject>> call, Throwable t) {
            // On failure no adapter is set, so no suggestions appear and no member can be picked;
            // the add action keeps showing the selection prompt.
            Log.v(" Callback", "create Failed");
            showToast("An error occured");
        }
    };

    private TextWatcher onSearchTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)  {

            // Filters on the whole field text, trimmed, not on the changed segment: typing " Jo "
            // filters with "Jo".
            adapter.filter(userName.getText().toString().trim());

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Toast.makeText(AddTeeTimeMemberActivity.this,
                    "Clicked item from auto completion list " + adapterView.getItemAtPosition(position), Toast.LENGTH_SHORT).show();
        }
    };


}
