/*
 * Keeps two lists: users, the full list given by the caller, and shown, the users matching the
 * current search, which lines up position for position with the adapter's names. filter rebuilds
 * both on every text change and once at creation. A tap looks up the user in shown and maps it
 * back to its index in users.
 */
package com.renratix.outings.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.interfaces.OnSearchItemSelected;
import com.renratix.outings.objects.UserObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A titled list of users with a search field that narrows it by name. A tapped user goes to the
 * listener with its position in the full list, and the dialog closes.
 */
public class SearchableDialog extends Dialog {

    private final List<UserObject> users;
    private final String title;
    /**
     * Position i in the list view is shown.get(i), so shown and the adapter must always be changed
     * together.
     */
    private final List<UserObject> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private OnSearchItemSelected onItemSelected;

    public SearchableDialog(Activity activity, List<UserObject> users, String title) {
        super(activity);
        this.users = users;
        this.title = title;
    }

    public void setOnItemSelected(OnSearchItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_searchable);
        ((TextView) findViewById(R.id.searchTitleTextView)).setText(title);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = (ListView) findViewById(R.id.searchListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserObject user = shown.get(position);
                if (onItemSelected != null) {
                    // Example: with users Ann, Bob, Cal and the search "b", only Bob shows;
                    // tapping row 0 passes 1 and Bob.
                    onItemSelected.onClick(users.indexOf(user), user);
                }
                // The dialog closes after a tap even when no listener is set.
                dismiss();
            }
        });
        ((EditText) findViewById(R.id.searchEditText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // An empty search matches every user, since any string contains "", so the full list shows
        // first.
        filter("");
    }

    private void filter(String text) {
        // Both sides are lower-cased with Locale.US so matching does not depend on the device's
        // language; leading and trailing spaces in the search are ignored.
        String wanted = text.trim().toLowerCase(Locale.US);
        shown.clear();
        adapter.clear();
        for (UserObject user : users) {
            // String.valueOf keeps a null name from throwing here.
            if (String.valueOf(user.getName()).toLowerCase(Locale.US).contains(wanted)) {
                shown.add(user);
                adapter.add(user.getName());
            }
        }
    }
}
