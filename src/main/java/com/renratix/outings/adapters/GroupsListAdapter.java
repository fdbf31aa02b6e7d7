/*
 * Shows the slots of a group as one list that mixes member entries (GroupMemberObject) and guest
 * entries, each with its own row layout chosen by getItemViewType. Tapping a member row records
 * its position and shows a blocking progress dialog. It then asks ServerCom for all members with
 * the staff and guest flags false. On a non-empty reply, the list is sorted by last then first
 * name and shown in a SearchableDialog. The picked user's name and id are written into the
 * recorded slot. Tapping a guest row opens GuestRegisterDialog on that guest object, and its
 * callback refreshes the list.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.dialogs.GuestRegisterDialog;
import com.renratix.outings.dialogs.SearchableDialog;
import com.renratix.outings.interfaces.OnGuestDataEntered;
import com.renratix.outings.interfaces.OnSearchItemSelected;
import com.renratix.outings.objects.GroupGuestObject;
import com.renratix.outings.objects.GroupMemberObject;
import com.renratix.outings.objects.MembersRequestObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Custom BaseAdapter to populate the member listView
 *
 */
public class GroupsListAdapter extends BaseAdapter {


	/**
	 * Held by reference and edited in place by the dialogs. Any item that is not a
	 * GroupMemberObject is treated as a guest and cast to GroupGuestObject, so the list may hold
	 * only those two types.
	 */
	private ArrayList<Object> mSource;
	private Activity mActivity;
	private int selectedGuestPosition;
	/**
	 * Written when a member row is tapped and read later when the user picks from the search
	 * dialog, so the choice lands in the most recently tapped member slot.
	 */
	private int selectedMemberPosition;
	private SettingObject setting;

	/**
	 * Public constructor
	 *
	 * @param source
	 *            The list of group members and guests
	 */
	public GroupsListAdapter(Activity mActivity, ArrayList<Object> source) {
		this.mSource = source;
		this.mActivity = mActivity;
		setting = Utils.getSettings(GoClub.getAppContext());
		// Built once with the activity, so showProgress and hideProgress reuse the same dialog for
		// every fetch.
		progressDialog = new ProgressDialog(mActivity);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return this.mSource.size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return this.mSource.get(position);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		// Ids are plain positions and carry no identity of the underlying object.
		return position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// getViewTypeCount returns 2, so the framework only hands back a convertView inflated for
		// the same type; that is why each branch can cast the tag to its own holder class.
		int type = getItemViewType(position);
		switch (type)
		{
			case 0:
				GroupMemberObject groupMemberObject;
				ViewHolderMember viewHolderMember;
				if (convertView == null) {
					convertView = LayoutInflater.from(parent.getContext())
							.inflate(R.layout.member_group_item_view, parent, false);
					//initialize ViewHolder and store the inflated layout
					viewHolderMember = new ViewHolderMember(convertView);
					convertView.setTag(viewHolderMember);
				} else {
					viewHolderMember = (ViewHolderMember) convertView.getTag();
				}

				groupMemberObject = (GroupMemberObject) getItem(position);
				// Label combines a fixed word with the object's number, e.g. number 2 shows
				// "Member 2".
				viewHolderMember.memberNumberCount.setText("Member " + groupMemberObject.getObjectNumber());
				viewHolderMember.memberNameTextView.setText(groupMemberObject.getMemberName());
				// Reset on every bind so a recycled row targets the position it currently shows.
				viewHolderMember.mainLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						selectedMemberPosition = position;
						fetchMembers();
					}
				});
				break;

			case 1:
				GroupGuestObject groupGuestObject;
				ViewHolderGuest viewHolderGuest;
				if (convertView == null) {
					convertView = LayoutInflater.from(parent.getContext())
							.inflate(R.layout.guest_group_item_view, parent, false);
					//initialize ViewHolder and store the inflated layout
					viewHolderGuest = new ViewHolderGuest(convertView);
					convertView.setTag(viewHolderGuest);
				} else {
					viewHolderGuest = (ViewHolderGuest) convertView.getTag();
				}

				groupGuestObject = (GroupGuestObject) getItem(position);
				viewHolderGuest.guestNumberCount.setText("Guest " + groupGuestObject.getObjectNumber());

				viewHolderGuest.guestNameTextView.setText(groupGuestObject.getGuestDisplayName());
				viewHolderGuest.emailTextView.setText(groupGuestObject.getEmailDisplayName());
				viewHolderGuest.genderTextView.setText(groupGuestObject.getGenderDisplayName());
				viewHolderGuest.ghinTextView.setText(groupGuestObject.getGhinDisplayName(mActivity));
				viewHolderGuest.hdcpTextView.setText(groupGuestObject.getHdcpDisplayName());

				// hdcp and ghin texts are mutually exclusive: when isHdcp is true the hdcp text
				// shows and the ghin text is gone, and otherwise the reverse. Both are set on
				// every bind because rows are recycled.
				viewHolderGuest.hdcpTextView.setVisibility(groupGuestObject.isHdcp() ? View.VISIBLE : View.GONE);
				viewHolderGuest.ghinTextView.setVisibility(groupGuestObject.isHdcp() ? View.GONE : View.VISIBLE);


				NameEditTextListener nameListener = new NameEditTextListener();
				EmailEditTextListener emailTextListener = new EmailEditTextListener();

				nameListener.updatePosition(position);
				emailTextListener.updatePosition(position);

				viewHolderGuest.mainLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						selectedGuestPosition = position;
						GroupGuestObject groupGuestObject = (GroupGuestObject) getItem(position);
						// The dialog receives the list's own guest object, so its edits go
						// straight into mSource and the callback only needs to redraw.
						GuestRegisterDialog dialog = new GuestRegisterDialog(mActivity, groupGuestObject, new OnGuestDataEntered() {
							@Override
							public void onClick() {
								notifyDataSetChanged();
							}
						});
						dialog.show();
					}
				});
				break;
		}

		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		// Only GroupMemberObject maps to type 0; every other item maps to 1, matching the two
		// types declared in getViewTypeCount.
		Object source = mSource.get(position);
		if (source instanceof GroupMemberObject)
			return 0;
		else
			return 1;
	}

	private int rank = 0;

	private void fetchMembers()
	{

		// The progress dialog is shown before the request and hidden in both onResponse and
		// onFailure, so every outcome closes it.
		showProgress("Loading...");

		MembersRequestObject membersRequestObject = new MembersRequestObject();
		membersRequestObject.setStaff(false);
		membersRequestObject.setGuest(false);
		ServerCom.getInstance().getAllMembers(membersRequestObject, searchUserCallback);

	}

	public ProgressDialog progressDialog;

	public void showProgress(String message) {
		progressDialog.setMessage(message);
		// Not cancelable, so the user cannot dismiss it by back or outside touch; only
		// hideProgress closes it.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	public void hideProgress() {
		if (progressDialog != null)
			progressDialog.cancel();
	}

	Callback<List<UserObject>> searchUserCallback = new Callback<List<UserObject>>() {
		@Override
		public void onResponse(Call<List<UserObject>> call, final Response<List<UserObject>> response) {

			hideProgress();

			// Retrofit's body() is null for unsuccessful HTTP responses, so an error reply, like
			// an empty list, just closes the progress dialog and shows nothing.
			if (response != null)
			{
				List<UserObject> searchedUserObjectList = response.body();
				if(searchedUserObjectList != null && searchedUserObjectList.size() > 0)
				{
					// Sorts the returned list in place, so the dialog lists users alphabetically
					// by last name.
					Collections.sort(searchedUserObjectList, new LastNameComparator());
					SearchableDialog dialog = new SearchableDialog(mActivity, searchedUserObjectList, "Members");
					dialog.setOnItemSelected(new OnSearchItemSelected() {
						@Override
						public void onClick(int position, UserObject userObject) {
							// Reads the slot position at selection time, not at request time, and
							// mutates that member object directly before redrawing.
							GroupMemberObject groupMemberObject = (GroupMemberObject) mSource.get(selectedMemberPosition);
							groupMemberObject.setMemberName(userObject.getName());
							groupMemberObject.setId(userObject.getId());
							notifyDataSetChanged();
						}
					});
					dialog.show();
				}
			}
		}

		@Override
		public void onFailure(Call<List<UserObject>> call, Throwable t) {

			hideProgress();
			// A failed request only logs; the member slot is left unchanged.
			Log.v("User Search Callback", "Failed");

		}
	};


	/**
	 * Compares last names ignoring case and falls back to first names only on a tie; for example,
	 * last names "b" and "B" tie, so first names "a" and "C" decide and "a" sorts first. A null
	 * last or first name on the left-hand object throws NullPointerException.
	 */
	public class LastNameComparator implements Comparator<UserObject> {
		@Override
		public int compare(UserObject a, UserObject b) {
			int result = a.getLastName().compareToIgnoreCase(b.getLastName());
			if (result == 0) {
				result = a.getFirstName().compareToIgnoreCase(b.getFirstName());
			}
			return result;
		}
	}

	/**
	 * Static with package-private fields so the matching ViewInjector class can assign them
	 * directly.
	 */
	static public class ViewHolderMember {

		@InjectView(R.id.mainLayout)
		LinearLayout mainLayout;

		@InjectView(R.id.memberNumberCount)
		TextView memberNumberCount;

		@InjectView(R.id.memberNameTextView)
		TextView memberNameTextView;



		/**
		 * Public constructor
		 *
		 * @param convertView
		 *            The inflated view
		 */
		public ViewHolderMember(View convertView) {
			// Fills the three annotated fields from the inflated member row.
			ButterKnife.inject(this, convertView);
		}
	}

	private class EmailEditTextListener implements TextWatcher{

		private int position;

		public void updatePosition(int position){
			this.position = position;
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	}

	private class NameEditTextListener implements TextWatcher{

		private int position;

		public void updatePosition(int position){
			this.position = position;
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}

	/**
	 * Static inner class for caching the rows
	 *
	 */
	static public class ViewHolderGuest {

		@InjectView(R.id.mainLayout)
		LinearLayout mainLayout;

		@InjectView(R.id.guestNumberCount)
		TextView guestNumberCount;

		@InjectView(R.id.guestNameTextView)
		TextView guestNameTextView;

		@InjectView(R.id.emailTextView)
		TextView emailTextView;

		@InjectView(R.id.hdcpTextView)
		TextView hdcpTextView;

		@InjectView(R.id.ghinTextView)
		TextView ghinTextView;

		@InjectView(R.id.genderTextView)
		TextView genderTextView;

		/**
		 * Public constructor
		 *
		 * @param convertView
		 *            The inflated view
		 */
		public ViewHolderGuest(View convertView) {
			// Fills the seven annotated guest fields from the inflated guest row.
			ButterKnife.inject(this, convertView);
		}
	}

	@Override
	public int getViewTypeCount() {
		// Must match the values getItemViewType returns, 0 for members and 1 for guests, or
		// recycled views could reach the wrong branch.
		return 2;
	}
}
