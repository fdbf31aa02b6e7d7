/*
 * Collects what a member enters while registering for an outing: the outing, chosen packages,
 * invited group members and guests, extra info text, the member, prices and a Stripe token, and
 * turns parts of it into JSON strings for posting. Package counts drive getTotalPrice,
 * getTotalPlayerCount and getPackagesString, while the mixed member-and-guest list is split by
 * runtime type into the invite, member and guest strings. The two count helpers that read
 * outingObject need it set first, and clearAllData resets the whole registration for reuse.
 */
package com.renratix.outings.objects;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class OutingRegistrationObject implements Serializable {

	/**
	 * Starts true and clearAllData sets it back to true; only setDirty can make it false.
	 */
	private boolean isDirty = true;

	@Expose
	@SerializedName("outing")
	private OutingsResponseObject outingObject;

	@Expose
	@SerializedName("packages_objects")
	private ArrayList<PackageObject> packageObjects = new ArrayList<PackageObject>();


	/**
	 * Holds GroupMemberObject and GroupGuestObject items side by side; the string builders pick
	 * them out with instanceof and skip anything else.
	 */
	@Expose
	@SerializedName("group_members_guests_objects")
	private ArrayList<Object> groupMemberGuestObject= new ArrayList<Object>();

	@Expose
	@SerializedName("extra_info_objects")
	private String extraInfosObjects = "";
	
	@Expose
	@SerializedName("member")
	private UserObject memberObject;

	/**
	 * getTotalPrice never reads this field; it is written only by setTotalPrice and clearAllData
	 * and is what Gson sends as total_price.
	 */
	@Expose
	@SerializedName("total_price")
	private int TotalPrice;

	@Expose
	@SerializedName("payable_amount")
	private int payableamount;


	@Expose
	@SerializedName("stripe_token")
	private String stripeToken;

	public OutingsResponseObject getOutingObject() {
		return outingObject;
	}

	public void setOutingObject(OutingsResponseObject outingObject) {
		this.outingObject = outingObject;
	}

	public ArrayList<PackageObject> getPackageObjects() {
		// setPackageObjects may store null; the getter then installs and keeps a new empty list.
		if (packageObjects == null)
			packageObjects = new ArrayList<PackageObject>();
		return packageObjects;
	}

	public void setPackageObjects(ArrayList<PackageObject> packageObjects) {
		this.packageObjects = packageObjects;
	}

	public ArrayList<Object> getGroupMemberGuestObject() {
		if(groupMemberGuestObject == null)
		{
			groupMemberGuestObject = new ArrayList<Object>();
		}
		return groupMemberGuestObject;
	}

	public void setGroupMemberGuestObject(ArrayList<Object> groupMemberGuestObject) {
		this.groupMemberGuestObject = groupMemberGuestObject;
	}

	public String getExtraInfosObjects() {
		return extraInfosObjects;
	}

	public void setExtraInfosObjects(String extraInfosObjects) {
		this.extraInfosObjects = extraInfosObjects;
	}

	public void clearAllData()
	{

		isDirty = true;
		// Lists are emptied in place, so any caller still holding them sees them empty; a null
		// extraInfosObjects stays null.
		if(packageObjects != null)
			packageObjects.clear();
		if(groupMemberGuestObject != null)
			groupMemberGuestObject.clear();
		if(extraInfosObjects != null)
			extraInfosObjects = "";
		if(memberObject!=null)
			memberObject = null;
		if(outingObject!=null)
			outingObject = null;
		if(stripeToken!=null)
			stripeToken = null;
		TotalPrice = 0;
		payableamount = 0;
	}


	public boolean isDirty() {
		return isDirty;
	}

	public void setDirty(boolean isDirty) {
		this.isDirty = isDirty;
	}

	public String getPackagesString(){
		// Maps each package id to its count, skipping zero counts; packages A with 2 and B with 0
		// give {"A":2}, no packages give {}, and a repeated id keeps the later count.
		Map<String,Integer> postData = new HashMap<String,Integer>();
		ArrayList<PackageObject> packagesObjects = getPackageObjects();
		if(packagesObjects != null && packagesObjects.size() > 0 )
		{
			Iterator<PackageObject> iter = packagesObjects.iterator();
			while (iter.hasNext()) 
			{
				PackageObject PackageItem = iter.next();
				if(PackageItem.getCount() > 0)
				{
					postData.put(PackageItem.getId(), PackageItem.getCount());
				}
			}
		}

		Gson gson = new Gson();
		return gson.toJson(postData);
	}


	public String getInvitesString(){


		// Only GroupMemberObject entries are sent, each as a name map; with none the result is [],
		// not the empty string the two methods below return.
		ArrayList<Map<String, String>> postData = new ArrayList<Map<String, String>>();

		ArrayList<Object> groupMemberGuestList = getGroupMemberGuestObject();
		if(groupMemberGuestList != null && groupMemberGuestList.size() > 0 )
		{
			Iterator<Object> iter = groupMemberGuestList.iterator();
			while (iter.hasNext())
			{
				Object data = iter.next();
				if (data instanceof GroupMemberObject)
				{
					GroupMemberObject member = (GroupMemberObject)data;
					Map<String, String> phones = new HashMap<String, String>();
					phones.put("name",member.getMemberName());
					postData.add(phones);
				}

			}
		}

		Gson gson = new Gson();
		return gson.toJson(postData);
	}
	public String getMembersHashString(){

		ArrayList<Map<String, String>> postData = new ArrayList<Map<String, String>>();

		ArrayList<GroupMemberObject> memberList = new ArrayList<GroupMemberObject>();
		ArrayList<Object> groupMemberGuestList = getGroupMemberGuestObject();


		if(groupMemberGuestList != null && groupMemberGuestList.size() > 0
				)
		{
			// First pass keeps only members; the second turns each into a map holding member_id.
			for (int i=0;i<groupMemberGuestList.size();i++)
			{
				if(groupMemberGuestList.get(i) instanceof GroupMemberObject)
					memberList.add((GroupMemberObject)groupMemberGuestList.get(i));
			}

		}

		if(memberList != null && memberList.size() > 0 )
		{
			Iterator<GroupMemberObject> iter = memberList.iterator();
			while (iter.hasNext())
			{
				GroupMemberObject member = iter.next();
				Map<String, String> phones = new HashMap<String, String>();
				phones.put("member_id",member.getId());
				postData.add(phones);
			}
		}
		// No members yields an empty string, not [].
		if(postData.size() == 0)
			return "";

		Gson gson = new Gson();
		return gson.toJson(postData);
	}

	public String getGuestsHashString(){

		ArrayList<Map<String, String>> postData = new ArrayList<Map<String, String>>();

		ArrayList<GroupGuestObject> guestList = new ArrayList<GroupGuestObject>();
		ArrayList<Object> groupMemberGuestList = getGroupMemberGuestObject();

		if(groupMemberGuestList != null && groupMemberGuestList.size() > 0
				)
		{
			for (int i=0;i<groupMemberGuestList.size();i++)
			{
				if(groupMemberGuestList.get(i) instanceof GroupGuestObject)
					guestList.add((GroupGuestObject)groupMemberGuestList.get(i));
			}

		}


		if(guestList != null && guestList.size() > 0 )
		{
			Iterator<GroupGuestObject> iter = guestList.iterator();
			while (iter.hasNext())
			{
				GroupGuestObject guest = iter.next();
				Map<String, String> phones = new HashMap<String, String>();
				{
					phones.put("name",guest.getGuestName());
					// The handicap goes through String.valueOf, so every map value is a string.
					phones.put("hdcp",String.valueOf(guest.getHdcp()));
					phones.put("gender",guest.getGender());
					phones.put("ghin",guest.getGhin());
					phones.put("email",guest.getEmail());
				}
				postData.add(phones);
			}
		}

		if(postData.size() == 0)
			return "";

		Gson gson = new Gson();
		return gson.toJson(postData);
	}

	public int getTotalPrice() {
		int total = 0;
		ArrayList<PackageObject> packageObjects = getPackageObjects();
		for (PackageObject posts :
				packageObjects) {
			// Sums count times unit price over all packages: 2 at 50 and 1 at 30 give 130.
			total += posts.getCount() * posts.getPrice();
		}
		return total;
	}
	public UserObject getMemberObject() {
		return memberObject;
	}

	public void setMemberObject(UserObject memberObject) {
		this.memberObject = memberObject;
	}

	// Returns Guest count
	public int getTotalPlayerCount() {
		int guestCount = 0;
		for (PackageObject posts :
				getPackageObjects()) {
			guestCount += posts.getCount()*posts.getNoOfGolfers();
		}
		// One foursome package (count 1, 4 golfers) gives 4, reported as 3 guests; zero stays
		// zero.
		if(guestCount > 0)
			guestCount--; //Return Less one as current member is also added with packages
		return guestCount;
	}

	// Returns member and guest count
	public int getMemberAndGuestCount() {
		// outingObject must be set. Fixed member and guest slots win; only when both are 0 are
		// golfers counted from packages, here without the minus one, so 2 packages of 2 golfers
		// give 4.
		int guestCount = outingObject.isNumberOfMembers()+ outingObject.isNumberOfGuests();
		if(guestCount == 0) //If member and guest count are 0, it is package wise registration
		{
			for (PackageObject posts :
					getPackageObjects()) {
				guestCount += posts.getCount()*posts.getNoOfGolfers();
			}
		}
		return guestCount;
	}

	public void setTotalPrice(int totalPrice) {
		TotalPrice = totalPrice;
	}


	public int getPayableamount() {
		return payableamount;
	}

	public void setPayableamount(int payableamount) {
		this.payableamount = payableamount;
	}

	public String getStripeToken() {
		return stripeToken;
	}

	public void setStripeToken(String stripeToken) {
		this.stripeToken = stripeToken;
	}

	/**
	 * return true if packages to be displayed for Members and guests
	 */
	public boolean isCountTypeFromPackages() {
		// outingObject must be set; true in exactly the case where getMemberAndGuestCount falls
		// back to packages.
		return outingObject.isNumberOfMembers()== 0 && outingObject.isNumberOfGuests()==0;
	}
}
