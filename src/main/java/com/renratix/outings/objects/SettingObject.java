/*
 * Holds a site's settings as Gson reads them from JSON: names, contact and address text, social
 * links, branding images and colors, time-zone data, feature flags, home-screen modules and a list
 * of remote config key/value entries. Some address and contact getters turn a null field into an
 * empty string, while the rest return the raw field. Feature getters look up a remote config entry
 * by key through one private linear search, then convert its value, and fall back to a fixed
 * default when the key is absent. Home modules are re-sorted by their sort value on each
 * getHomeIcons call, and the title and icon lists are read from that same list in its current
 * order.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

public class SettingObject implements Serializable {
	@Expose
	@SerializedName("id")
	private Long id;
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("subdomain")
	private String subdomain;
	@Expose
	@SerializedName("site_link")
	private String siteLink;
	@Expose
	@SerializedName("video_link")
	private String videoLink;
	@Expose
	@SerializedName("about")
	private String about;
	@Expose
	@SerializedName("background_image")
	private String backgroundImage;
    @Expose
    @SerializedName("default_background_image")
    private String defaultBackgroundImage;
	@Expose
	@SerializedName("address1")
	private String address1;
	@Expose
	@SerializedName("address2")
	private String address2;
	@Expose
	@SerializedName("city")
	private String city;
	@Expose
	@SerializedName("state")
	private String state;
	@Expose
	@SerializedName("zipcode")
	private String zipcode;
	/**
	 * Numeric zone value kept apart from timeZoneRegion. getGMTServerTimeZone uses only the region
	 * string, never this int.
	 */
	@Expose
	@SerializedName("time_zone")
	private int timeZone;
	/**
	 * Typed Object, so Gson fills it with whatever JSON shape arrives, such as a string or a map,
	 * and callers must check the runtime type.
	 */
	@Expose
	@SerializedName("country")
	private Object country;
	@Expose
	@SerializedName("email")
	private String email;
	@Expose
	@SerializedName("phone")
	private String phone;
	@Expose
	@SerializedName("handicap_lookup_provider")
	private String handicapLookupProvider;
	@Expose
	@SerializedName("facebook")
	private String facebook;
	@Expose
	@SerializedName("twitter")
	private String twitter;
	@Expose
	@SerializedName("instagram")
	private String instagram;
	/**
	 * Also typed Object, so it is left to callers to interpret the JSON shape Gson produces here.
	 */
	@Expose
	@SerializedName("contact_person")
	private Object contactPerson;

	@Expose
	@SerializedName("colors")
	private ColorsObject colors;
	@Expose
	@SerializedName("logo")
	private String logo;
	@Expose
	@SerializedName("color_logo")
	private String color_logo;
	@Expose
	@SerializedName("global_gallery")
	private boolean globalGallery;
	@Expose
	@SerializedName("leaderboard_type")
	private String leaderBoardType;
    @Expose
    @SerializedName("android_app_url")
    private String playStoreAppUrl;
    /**
     * Zone ID string that getGMTServerTimeZone passes to TimeZone.getTimeZone.
     */
    @Expose
    @SerializedName("time_zone_region")
    private String timeZoneRegion;

	public String getPlayStoreAppUrl() {
		return playStoreAppUrl;
	}

	public void setPlayStoreAppUrl(String playStoreAppUrl) {
		this.playStoreAppUrl = playStoreAppUrl;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the subdomain
	 */
	public String getSubdomain() {
		return this.subdomain;
	}

	/**
	 * @param subdomain the subdomain to set
	 */
	public void setSubdomain(String subdomain) {
		this.subdomain = subdomain;
	}

	/**
	 * @return the address1
	 */
	public String getAddress1() {
		// Null becomes an empty string. city, state, handicapLookupProvider, email and phone
		// follow the same rule, while address2, zipcode and the social links can return null.
		return address1 != null ? this.address1 : "";
	}

	/**
	 * @param address1 the address1 to set
	 */
	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	/**
	 * @return the address2
	 */
	public String getAddress2() {
		return this.address2;
	}

	/**
	 * @param address2 the address2 to set
	 */
	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	/**
	 * @return the siteLink
	 */
	public String getSiteLink() {
		return this.siteLink;
	}

	/**
	 * @param siteLink the siteLink to set
	 */
	public void setSiteLink(String siteLink) {
		this.siteLink = siteLink;
	}

	public String getVideoLink() {
		return videoLink;
	}

	public void setVideoLink(String videoLink) {
		this.videoLink = videoLink;
	}

	/**
	 * @return the city
	 */
	public String getCity() {
		return city != null ? city : "";
	}

	/**
	 * @param city the city to set
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * @return the handicapLookupProvider
	 */
	public String getHandicapLookupProvider() {
		return this.handicapLookupProvider != null ? this.handicapLookupProvider : "";
	}

	/**
	 * @param handicapLookupProvider the handicapLookupProvider to set
	 */
	public void setHandicapLookupProvider(String handicapLookupProvider) {
		this.handicapLookupProvider = handicapLookupProvider;
	}

	/**
	 * @return the state
	 */
	public String getState() {
		return state != null ? state : "";
	}

	/**
	 * @param state the state to set
	 */
	public void setState(String state) {
		this.state = state;
	}

	/**
	 * @return the zipcode
	 */
	public String getZipcode() {
		return this.zipcode;
	}

	/**
	 * @param zipcode the zipcode to set
	 */
	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	/**
	 * @return the country
	 */
	public Object getCountry() {
		// Because the field is an Object, the empty-string fallback also makes the declared return
		// type hold either a String or whatever Gson built.
		return country != null ? country : "";
	}

	/**
	 * @param country the country to set
	 */
	public void setCountry(Object country) {
		this.country = country;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return this.email != null ? this.email : "";
	}

	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @return the phone
	 */
	public String getPhone() {
		return this.phone != null ? this.phone : "";
	}

	/**
	 * @param phone the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * @return the facebook
	 */
	public String getFacebook() {
		return this.facebook;
	}

	/**
	 * @param facebook the facebook to set
	 */
	public void setFacebook(String facebook) {
		this.facebook = facebook;
	}

	/**
	 * @return the twitter
	 */
	public String getTwitter() {
		return this.twitter;
	}

	/**
	 * @param twitter the twitter to set
	 */
	public void setTwitter(String twitter) {
		this.twitter = twitter;
	}

	/**
	 * @return the instagram
	 */
	public String getInstagram() {
		return this.instagram;
	}

	/**
	 * @param instagram the instagram to set
	 */
	public void setInstagram(String instagram) {
		this.instagram = instagram;
	}

	/**
	 * @return the contactPerson
	 */
	public Object getContactPerson() {
		return this.contactPerson;
	}

	/**
	 * @param contactPerson the contactPerson to set
	 */
	public void setContactPerson(Object contactPerson) {
		this.contactPerson = contactPerson;
	}

	/**
	 * @return the logo
	 */
	public String getLogo() {
		return logo;
	}

	/**
	 * @param logo the logo to set
	 */
	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getColor_logo() {
		return color_logo;
	}

	public void setColor_logo(String color_logo) {
		this.color_logo = color_logo;
	}

	public int getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(int timeZone) {
		this.timeZone = timeZone;
	}

	/**
	 * A null region falls back to the "GMT" ID. TimeZone.getTimeZone also returns GMT for an ID it
	 * does not recognize, so this never returns null.
	 */
	public TimeZone getGMTServerTimeZone() {
		return TimeZone.getTimeZone(timeZoneRegion != null ? timeZoneRegion : "GMT");
	}

	public String getAbout() {
		return this.about;
	}

	public void setAbout(String about) {
		this.about = about;
	}

	public String getBackgroundImage() {
		return this.backgroundImage;
	}

	public void setBackgroundImage(String backgroundImage) {
		this.backgroundImage = backgroundImage;
	}

	public String getDefaultBackgroundImage() {
		return defaultBackgroundImage;
	}

	public void setDefaultBackgroundImage(String defaultBackgroundImage) {
		this.defaultBackgroundImage = defaultBackgroundImage;
	}

	public ColorsObject getColors() {
		return this.colors;
	}

	public void setColors(ColorsObject colors) {
		this.colors = colors;
	}

	public boolean isGlobalGallery() {
		return globalGallery;
	}

	public void setGlobalGallery(boolean globalGallery) {
		this.globalGallery = globalGallery;
	}

	public String getLeaderBoardType() {
		return leaderBoardType;
	}

	public void setLeaderBoardType(String leaderBoardType) {
		this.leaderBoardType = leaderBoardType;
	}

	/**
	 * Takes the value of the "app_shopify_domain" remote config entry, or a fixed demo domain when
	 * no such entry exists.
	 */
	public String getShopDomainName() {
		RemoteConfigObject shopifyDomain = this.remoteConfigWithKey("app_shopify_domain");
		return shopifyDomain != null ? shopifyDomain.getParameterValue() : "demo.myshopify.com";
	}

	/**
	 * Compares the "app_version_android" remote config value with 4. For example, "7" gives false,
	 * while "3" or an absent key gives true.
	 */
	public boolean isAppUpToDate() {
		try {
			RemoteConfigObject appVersionAndroid = this.remoteConfigWithKey("app_version_android");
			if(appVersionAndroid != null) {
				// Integer.valueOf throws NumberFormatException for non-numeric text, and the catch
				// below then reports the app as up to date.
				int version = Integer.valueOf(appVersionAndroid.getParameterValue());
				if(version > 4)
					return false;
			}
		} catch (Exception ee) {
			return true;
		}
		return true;
	}

	/**
	 * Boolean.valueOf yields true only for the text "true" in any letter case, so other values and
	 * a missing key both give false.
	 */
	public boolean registrantsAllowed() {
		RemoteConfigObject shopifyDomain = this.remoteConfigWithKey("view_registrants_allowed");
		return shopifyDomain != null ? Boolean.valueOf(shopifyDomain.getParameterValue()).booleanValue() : false;
	}

	/**
	 * Returns the "concierge_btn_title" remote config value when present, or the literal
	 * "Concierge" when it is not.
	 */
	public String getconciergeBtnTitle() {
		RemoteConfigObject conciergeBtnTitle = this.remoteConfigWithKey("concierge_btn_title");
		return conciergeBtnTitle != null?conciergeBtnTitle.getParameterValue():"Concierge";
	}

	// remote config relative code
	@Expose
	@SerializedName("remote_configs")
	private ArrayList<RemoteConfigObject> remoteConfigObjects;

	/**
	 * Scans remoteConfigObjects in order and returns the first entry whose parameter key equals
	 * key, or null when none matches. Requires remoteConfigObjects to be set and every entry's key
	 * to be non-null. Only isAppUpToDate, isSignUpAllowed and isMemberCardAvailable catch what the
	 * loop throws otherwise.
	 */
	private RemoteConfigObject remoteConfigWithKey(String key) {

		for(RemoteConfigObject model : this.remoteConfigObjects)
			if(model.getParameterKey().equals(key))
				return model;

		return null;
	}

	@Expose
	@SerializedName("modules")
	private ArrayList<ModulesObject> homeIcons;

	/**
	 * Sorts the stored list in place before returning it, so the order is also kept for later
	 * getHomeIconTitles and getHomeIconDrawables calls that read the same list.
	 */
	public ArrayList<ModulesObject> getHomeIcons() {
		sortModules(homeIcons);
		return homeIcons;
	}

	public void setHomeIcons(ArrayList<ModulesObject> homeIcons) {
		this.homeIcons = homeIcons;
	}

	@Expose
	@SerializedName("outing_list_count")
	private Integer outingsCount;
	public Integer  getOutingsCount() {
		return outingsCount;
	}

	@Expose
	@SerializedName("jonas_enabled")
	private boolean jonasEnabled;
	@Expose
	@SerializedName("northstar_enabled")
	private boolean northStarEnabled;

	public boolean isJonasEnabled() {
		return jonasEnabled;
	}

	public boolean isNorthStarEnabled() {
		return northStarEnabled;
	}

	public void setNorthStarEnabled(boolean northStarEnabled) {
		this.northStarEnabled = northStarEnabled;
	}

	public void setJonasEnabled(boolean jonasEnabled) {
		this.jonasEnabled = jonasEnabled;
	}

	public void setOutingsCount(Integer outingsCount) {
		this.outingsCount = outingsCount;
	}

	/**
	 * Builds one label per module, in the list's current order. The result lines up by index with
	 * getHomeIconDrawables. Requires homeIcons to be set.
	 */
	public ArrayList<String> getHomeIconTitles() {

		ArrayList<String> array = new ArrayList<>();
		for (int i = 0; i < homeIcons.size(); i++) {

			array.add(homeIcons.get(i).getAppLabel());

		}
		return array;
	}
	/**
	 * Builds one icon string per module, at the same indexes as getHomeIconTitles, so the two
	 * lists can be used as parallel arrays.
	 */
	public ArrayList<String> getHomeIconDrawables() {
		ArrayList<String> array1 = new ArrayList<>();
		for (int i = 0; i < homeIcons.size(); i++) {

			array1.add(homeIcons.get(i).getAppIcon());

		}
		return array1;
	}



	/**
	 * Skips a null list. Otherwise it sorts ascending by getSort(), and Collections.sort is
	 * stable, so modules with equal sort values keep their relative order.
	 */
	private void sortModules(List<ModulesObject> modules) {

		if (modules != null)
			Collections.sort(modules, new Comparator<ModulesObject>() {
				@Override
				public int compare(ModulesObject module1, ModulesObject module2) {
					// Integer.compare avoids the overflow that subtracting two sort values could
					// cause.
					return Integer.compare(module1.getSort(), module2.getSort());
				}
			});
		
	}

	/**
	 * Boolean.parseBoolean gives true only for "true" in any letter case. A missing
	 * "course_conditions" key gives false.
	 */
	public boolean getCourseConditions() {
		RemoteConfigObject courseConditions = this.remoteConfigWithKey("course_conditions");
		return courseConditions != null ? Boolean.parseBoolean(courseConditions.getParameterValue()) : false;
	}

	public String getExternalTeeTimesURL() {
		RemoteConfigObject handicapLookupProvider =  this.remoteConfigWithKey("external_url");
		return handicapLookupProvider != null ? handicapLookupProvider.getParameterValue() : "http://";
	}

	/**
	 * Wrapped in try, so an exception during the lookup also yields false, and sign-up is allowed
	 * only when "is_signup_allowed" reads "true".
	 */
	public boolean isSignUpAllowed() {
		try {
			RemoteConfigObject isSignUpAllowed = this.remoteConfigWithKey("is_signup_allowed");
			return isSignUpAllowed != null ? Boolean.parseBoolean(isSignUpAllowed.getParameterValue()) : false;
		}catch (Exception e){
			return false;
		}
	}

	/**
	 * Same pattern as isSignUpAllowed, applied to the "show_member_card" key: an absent key, a
	 * non-"true" value or a lookup exception all give false.
	 */
	public boolean isMemberCardAvailable(){
		try {
			RemoteConfigObject isMemberCardAvailable = this.remoteConfigWithKey("show_member_card");
			return isMemberCardAvailable != null ? Boolean.parseBoolean(isMemberCardAvailable.getParameterValue()) : false;
		}catch (Exception e){
			return false;
		}
	}

	/**
	 * Prefers the site's own background image, then the default one, and returns null only when
	 * both are null.
	 */
	public String getBgImage() {
		if(backgroundImage != null)
			return backgroundImage;
		if(defaultBackgroundImage != null)
			return defaultBackgroundImage;
		else
			return null;
	}

    @Expose
    @SerializedName("payment_gateway")
    private PaymentGatewayObject paymentGatewayObject;

	public PaymentGatewayObject getPaymentGatewayObject() {
		return paymentGatewayObject;
	}

	public void setPaymentGatewayObject(PaymentGatewayObject paymentGatewayObject) {
		this.paymentGatewayObject = paymentGatewayObject;
	}

	/**
	 * Abbreviation text kept separately from timeZone and timeZoneRegion. Nothing in this class
	 * derives it from them.
	 */
	@Expose
	@SerializedName("time_zone_abbv")
	private String timeZoneAbbv;

	public String getTimeZoneAbbv() {
		return timeZoneAbbv;
	}

	public void setTimeZoneAbbv(String timeZoneAbbv) {
		this.timeZoneAbbv = timeZoneAbbv;
	}

	public ArrayList<RemoteConfigObject> getRemoteConfigObjects() {
		return remoteConfigObjects;
	}

	public void setRemoteConfigObjects(ArrayList<RemoteConfigObject> remoteConfigObjects) {
		this.remoteConfigObjects = remoteConfigObjects;
	}

	public String getTimeZoneRegion() {
		return timeZoneRegion;
	}

	public void setTimeZoneRegion(String timeZoneRegion) {
		this.timeZoneRegion = timeZoneRegion;
	}

}
