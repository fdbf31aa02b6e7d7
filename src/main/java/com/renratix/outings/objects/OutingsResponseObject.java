package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Implements Serializable so a whole outing can be passed around with Java serialization; that
 * only succeeds if the nested course, payment gateway, module and image objects it holds are
 * serializable too.
 */
public class OutingsResponseObject implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("background")
    @Expose
    private String background;
    @SerializedName("tv_logo")
    @Expose
    private String tvLogo;
    @SerializedName("outing_type")
    @Expose
    private String outingType;
    @SerializedName("scoring_type")
    @Expose
    private String scoringType;
    /**
     * Epoch seconds, not milliseconds: getStartDate multiplies by 1000 before building a Date.
     */
    @SerializedName("start_date")
    @Expose
    private Long startDate;
    /**
     * Also epoch seconds; getEndDate treats null or any value of 0 or below as no end date.
     */
    @SerializedName("end_date")
    @Expose
    private Long endDate;
    @SerializedName("active")
    @Expose
    private boolean active;
    @SerializedName("registration_open")
    @Expose
    private boolean registrationOpen;
    @SerializedName("number_of_guests")
    @Expose
    private int numberOfGuests;
    @SerializedName("number_of_members")
    @Expose
    private int numberOfMembers;
    @SerializedName("form_url")
    @Expose
    private String formUrl;
    @SerializedName("banner_image")
    @Expose
    private String bannerImage;
    @SerializedName("main_outing_image")
    @Expose
    private String mainOutingImage;
    @SerializedName("main_outing_image_extra_medium")
    @Expose
    private String mainOutingImageMedium;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("is_register")
    @Expose
    private boolean isRegister;
    @SerializedName("is_approved")
    @Expose
    private boolean isApproved;
    @SerializedName("is_handicap")
    @Expose
    private boolean isHandicap;
    @SerializedName("app_score")
    @Expose
    private boolean appScore;
    @SerializedName("passcode")
    @Expose
    private String passCode;
    @SerializedName("course")
    @Expose
    private CourseObject courseObject;

    @SerializedName("extra_fields_count")
    @Expose
    private int extraFieldsCount;
    @SerializedName("packages_type_count")
    @Expose
    private int packagesTypeCount;
    @SerializedName("payment_gateway")
    @Expose
    private PaymentGatewayObject paymentGatewayObject;
    @SerializedName("registration_type")
    @Expose
    private String registrationType;

    @SerializedName("register_members_count")
    @Expose
    private int registerMembersCount;

    @SerializedName("leaderboard_type")
    @Expose
    private String leaderboardType;

    /**
     * Kept in whatever order the JSON gave; getModulesObjects re-sorts this same list in place on
     * every call.
     */
    @SerializedName("modules")
    @Expose
    private ArrayList<ModulesObject> modulesObjects;

    @SerializedName("outing_images")
    @Expose
    private ArrayList<ItemImages> outingImages;


    /**
     * Only the exact, case-sensitive values "Total" and "Par" are recognised, by
     * isLeadboardScoringTypeTotal and isLeadboardScoringTypePar.
     */
    @SerializedName("leaderboard_scoring_type")
    @Expose
    private String leaderboardScoringType;

    /**
     * Expects start_date to be set, because the Long is unboxed for the multiplication; for
     * example 1,000 seconds becomes new Date(1,000,000) milliseconds.
     */
    public Date getStartDate() {
        return new Date(startDate * 1000L);
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    /**
     * The null check comes first so the unboxing in the comparison cannot be reached with a null
     * value.
     */
    public Date getEndDate() {
        if (endDate != null && endDate > 0) {
            return new Date(endDate * 1000L);
        }

        return null;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getOutingType() {
        return outingType;
    }

    public void setOutingType(String outingType) {
        this.outingType = outingType;
    }



    public String getScoringType() {
        return scoringType;
    }

    public void setScoringType(String scoringType) {
        this.scoringType = scoringType;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isRegistrationOpen() {
        return registrationOpen;
    }

    public void setRegistrationOpen(boolean registrationOpen) {
        this.registrationOpen = registrationOpen;
    }

    /**
     * Despite the is prefix this returns the raw guest count, which getMemberAndGuestCount adds to
     * the member count.
     */
    public int isNumberOfGuests() {
        return numberOfGuests;
    }

    public void setNumberOfGuests(int numberOfGuests) {
        this.numberOfGuests = numberOfGuests;
    }

    public int isNumberOfMembers() {
        return numberOfMembers;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public void setFormUrl(String formUrl) {
        this.formUrl = formUrl;
    }

    public void setNumberOfMembers(int numberOfMembers) {
        this.numberOfMembers = numberOfMembers;
    }

    /**
     * A banner counts only when it is non-null and non-empty; otherwise the result falls through
     * to getMainOutingImage, so the return value is never null.
     */
    public String getBannerOrMainImage() {
        if (bannerImage != null && bannerImage.length() > 0) {
            return bannerImage;
        }

        return getMainOutingImage();
    }

    public String getMainOutingImage() {
        if (mainOutingImage != null) {
            return mainOutingImage;
        }
        return "http://";
    }

    public void setMainOutingImage(String mainOutingImage) {
        this.mainOutingImage = mainOutingImage;
    }

    public String getMediumMainOutingImage() {
        if (mainOutingImageMedium != null) {
            return mainOutingImageMedium;
        }
        return "http://";
    }

    public void setMediumMainOutingImage(String mainOutingImageMedium) {
        this.mainOutingImageMedium = mainOutingImageMedium;
    }

    /**
     * Maps a missing description to "" so callers can use the text without a null check.
     */
    public String getDescription() {
        if (description == null) {
            return "";
        }
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isRegister() {
        return isRegister;
    }

    public void setRegister(boolean register) {
        isRegister = register;
    }

    public boolean isApproved() {
        return isApproved;
    }

    public void setApproved(boolean approved) {
        isApproved = approved;
    }

    public boolean isHandicap() {
        return isHandicap;
    }

    public void setHandicap(boolean handicap) {
        isHandicap = handicap;
    }

    public boolean isAppScore() {
        return appScore;
    }

    public void setAppScore(boolean appScore) {
        this.appScore = appScore;
    }

    public String getPassCode() {
        return passCode;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }

    public CourseObject getCourseObject() {
        return courseObject;
    }

    public void setCourseObject(CourseObject courseObject) {
        this.courseObject = courseObject;
    }

    public int getRegisterMembersCount() {
        return registerMembersCount;
    }

    /**
     * Picks the singular suffix for any count below 2, so 0 gives "0 Registrant", 1 gives "1
     * Registrant" and 5 gives "5 Registrants".
     */
    public String getRegisterdMembersCountString() {
        String suffix = " Registrants";
        if (registerMembersCount < 2) {
            suffix = " Registrant";
        }

        return registerMembersCount + suffix;
    }

    public void setRegisterMembersCount(int registerMembersCount) {
        this.registerMembersCount = registerMembersCount;
    }

    /**
     * A missing list is replaced by an empty one that is stored in the field, so later calls and
     * setters act on that same instance; the list is then sorted in place, which changes the order
     * the stored field holds.
     */
    public ArrayList<ModulesObject> getModulesObjects() {
        if (modulesObjects == null) {
            modulesObjects = new ArrayList<>();
        }
        sortModules(modulesObjects);
        return modulesObjects;
    }

    public void setModulesObjects(ArrayList<ModulesObject> modulesObjects) {
        this.modulesObjects = modulesObjects;
    }

    public int getExtraFieldsCount() {
        return extraFieldsCount;
    }

    public void setExtraFieldsCount(int extraFieldsCount) {
        this.extraFieldsCount = extraFieldsCount;
    }

    public int getPackagesTypeCount() {
        return packagesTypeCount;
    }

    public void setPackagesTypeCount(int packagesTypeCount) {
        this.packagesTypeCount = packagesTypeCount;
    }

    public PaymentGatewayObject getPaymentGatewayObject() {
        return paymentGatewayObject;
    }

    public void setPaymentGatewayObject(PaymentGatewayObject paymentGatewayObject) {
        this.paymentGatewayObject = paymentGatewayObject;
    }

    /**
     * Returns "" rather than null, so string comparisons on the result are safe to call.
     */
    public String getRegistrationType() {
        if (registrationType != null) {
            return registrationType;
        }
        return "";
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }

    public String getLeaderboardType() {
        if (leaderboardType != null) {
            return leaderboardType;
        }

        return "";
    }

    public void setLeaderboardType(String leaderboardType) {
        this.leaderboardType = leaderboardType;
    }

    /**
     * Matches only the exact string "Total"; other case forms, null or any other value give false.
     */
    public boolean isLeadboardScoringTypeTotal() {
        if (leaderboardScoringType != null && leaderboardScoringType.equals("Total")) {
            return true;
        }

        return false;
    }

    public boolean isLeadboardScoringTypePar() {
        if (leaderboardScoringType != null && leaderboardScoringType.equals("Par")) {
            return true;
        }

        return false;
    }

    /**
     * Sorts ascending by each module's getSort value; Collections.sort is stable, so modules with
     * equal sort values keep their relative order.
     */
    private void sortModules(List<ModulesObject> list) {
        if (list != null) {
            Collections.sort(list, new Comparator<ModulesObject>() {
                @Override
                public int compare(ModulesObject o1, ModulesObject o2) {
                    return Integer.compare(
                        o1.getSort(),
                        o2.getSort()
                    );
                }
            });
        }
    }

    /**
     * The label depends only on isRegister, not on whether registration is open or approved.
     */
    public String getReservationTitle() {
        if (isRegister) {
            return "Call Club to cancel";
        }
        return "Signup for this Event";
    }

    /**
     * Reads the default zone's offset at the start instant and subtracts it. For example, in a
     * zone two hours ahead of UTC, a start of 12:00 UTC has an offset of 7,200,000 ms, so the
     * result is the instant 10:00 UTC. combinedDate is called twice, once for the offset and once
     * for the base time.
     */
    public Date getUTCDate() {
        Calendar calendar = Calendar.getInstance();
        int offset = calendar.getTimeZone().getOffset(combinedDate().getTime());
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(combinedDate().getTime() - offset);
        return calendar.getTime();
    }

    /**
     * Copies year, month, day, hour, minute and second of the start date, all read in UTC, onto a
     * new UTC calendar, so both calendars use the same zone and the wall-clock fields match.
     */
    private Date combinedDate() {
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendarStart.setTime(getStartDate());

        Calendar calendarSelected = Calendar.getInstance();
        calendarSelected.setTimeZone(TimeZone.getTimeZone("UTC"));

        calendarSelected.set(Calendar.YEAR, calendarStart.get(Calendar.YEAR));
        calendarSelected.set(Calendar.MONTH, calendarStart.get(Calendar.MONTH));
        calendarSelected.set(Calendar.DAY_OF_MONTH, calendarStart.get(Calendar.DAY_OF_MONTH));
        calendarSelected.set(Calendar.HOUR_OF_DAY, calendarStart.get(Calendar.HOUR_OF_DAY));
        calendarSelected.set(Calendar.MINUTE, calendarStart.get(Calendar.MINUTE));
        calendarSelected.set(Calendar.SECOND, calendarStart.get(Calendar.SECOND));
        return calendarSelected.getTime();
    }

    /**
     * Like getModulesObjects, stores the empty list it creates, so an outing with no images still
     * returns a list that callers can add to.
     */
    public ArrayList<ItemImages> getOutingImages() {
        if (outingImages == null) {
            outingImages = new ArrayList<>();
        }
        return outingImages;
    }

    public void setOutingImages(ArrayList<ItemImages> outingImages) {
        this.outingImages = outingImages;
    }

    /**
     * Sums guests and members as ints, with no check for overflow.
     */
    public int getMemberAndGuestCount() {
        return isNumberOfGuests() + isNumberOfMembers();
    }

    /**
     * The null check comes first because equals is called on outingType itself; matching is exact
     * and case-sensitive.
     */
    public boolean isOutingTypeClubEvents() {
        if (outingType == null) {
            return false;
        }

        if (outingType.equals("Club Events")) {
            return true;
        }

        return false;
    }
}
