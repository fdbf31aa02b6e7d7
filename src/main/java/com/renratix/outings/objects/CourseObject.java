/*
 * Course data read from JSON: identity, location, association, club and course identifiers, slope
 * and rating as strings, hole and tee-box counts, a list of TeeBoxObject, and course update
 * messages with a range-closed time. Most fields use wrapper types, so a key absent from the JSON
 * leaves the field null, and getters hand that null back. Only getName and getTeeBoxes supply
 * defaults, and toString returns the name. TeeBoxComparator orders tee boxes by their slope18
 * value, highest first.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Class for course data object
 */
public class CourseObject implements Serializable {

    /**
     * Wrapper types stay null when the key is absent, so unboxing a getter result, as in int id =
     * course.getId(), throws NullPointerException for such a course.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("use_ghin")
    private Boolean useGhin;
    @Expose
    @SerializedName("location_available")
    private Boolean locationAvailable;
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    @Expose
    @SerializedName("post_from_association")
    private String postFromAssociation;
    @Expose
    @SerializedName("post_from_club")
    private String postFromClub;
    @Expose
    @SerializedName("crdb_association")
    private String crdbAssociation;
    @Expose
    @SerializedName("crdb_club")
    private String crdbClub;
    @Expose
    @SerializedName("crdb_course")
    private String crdbCourse;
    @Expose
    @SerializedName("course_slope")
    private String courseSlope;
    @Expose
    @SerializedName("course_rating")
    private String courseRating;
    @Expose
    @SerializedName("holes_count")
    private Integer holesCount;
    @Expose
    @SerializedName("tee_boxes_count")
    private Integer teeBoxesCount;
    @Expose
    @SerializedName("tee_boxes")
    private ArrayList<TeeBoxObject> teeBoxes;
    /**
     * These update fields have package access instead of private, so classes in the same package
     * can read them directly, and Gson still maps them through their annotations.
     */
    @Expose
    @SerializedName("driving_message")
    String drivingMessage;
    @Expose
    @SerializedName("is_repeated")
    Boolean isRepeated;
    @Expose
    @SerializedName("general_update_title")
    String generalUpdateTitle;
    @Expose
    @SerializedName("general_update_message")
    String generalUpdateMessage;
    @Expose
    @SerializedName("general_update_repeated")
    Boolean generalUpdateRepeated;

    @Expose
    @SerializedName("cart_message")
    String cartMessage;

    /**
     * Stored as received with no unit conversion, and null when the key is absent.
     */
    @Expose
    @SerializedName("range_closed_time")
    Long rangeClosedTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name != null ? name : "";
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getUseGhin() {
        return useGhin;
    }

    public void setUseGhin(Boolean useGhin) {
        this.useGhin = useGhin;
    }

    public Boolean getLocationAvailable() {
        return locationAvailable;
    }

    public void setLocationAvailable(Boolean locationAvailable) {
        this.locationAvailable = locationAvailable;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getPostFromAssociation() {
        return postFromAssociation;
    }

    public void setPostFromAssociation(String postFromAssociation) {
        this.postFromAssociation = postFromAssociation;
    }

    public String getPostFromClub() {
        return postFromClub;
    }

    public void setPostFromClub(String postFromClub) {
        this.postFromClub = postFromClub;
    }

    public String getCrdbAssociation() {
        return crdbAssociation;
    }

    public void setCrdbAssociation(String crdbAssociation) {
        this.crdbAssociation = crdbAssociation;
    }

    public String getCrdbClub() {
        return crdbClub;
    }

    public void setCrdbClub(String crdbClub) {
        this.crdbClub = crdbClub;
    }

    public String getCrdbCourse() {
        return crdbCourse;
    }

    public void setCrdbCourse(String crdbCourse) {
        this.crdbCourse = crdbCourse;
    }

    public String getCourseSlope() {
        return courseSlope;
    }

    public void setCourseSlope(String courseSlope) {
        this.courseSlope = courseSlope;
    }

    public String getCourseRating() {
        return courseRating;
    }

    public void setCourseRating(String courseRating) {
        this.courseRating = courseRating;
    }

    public Integer getHolesCount() {
        return holesCount;
    }

    public void setHolesCount(Integer holesCount) {
        this.holesCount = holesCount;
    }

    public Integer getTeeBoxesCount() {
        return teeBoxesCount;
    }

    public void setTeeBoxesCount(Integer teeBoxesCount) {
        this.teeBoxesCount = teeBoxesCount;
    }

    /**
     * A null list is replaced by a new empty list that is kept in the object, so items a caller
     * adds to the returned list stay with the course. After this call the field is no longer null,
     * so a later serialization writes an empty array instead of omitting the key.
     */
    public ArrayList<TeeBoxObject> getTeeBoxes() {
        if (this.teeBoxes == null) {
            this.teeBoxes = new ArrayList<>();
        }
        return teeBoxes;
    }

    public void setTeeBoxes(ArrayList<TeeBoxObject> teeBoxes) {
        this.teeBoxes = teeBoxes;
    }

    /**
     * Goes through getName, so a course without a name prints as empty text, not "null".
     */
    @Override
    public String toString() {
        return getName();
    }

    public String getCartMessage() {
        return cartMessage;
    }

    public void setCartMessage(String message) {
        this.cartMessage = message;
    }

    public String getDrivingMessage() {
        return drivingMessage;
    }

    public void setDrivingMessage(String message) {
        this.drivingMessage = message;
    }

    public Long getRangeClosedTime() {
        return rangeClosedTime;
    }

    public void setRangeClosedTime(Long message) {
        this.rangeClosedTime = message;
    }

    /**
     * The accessor names drop the "is" prefix of the isRepeated field, which Gson reads and writes
     * under the key is_repeated.
     */
    public Boolean getRepeated() {
        return isRepeated;
    }

    public void setRepeated(Boolean repeated) {
        isRepeated = repeated;
    }

    public String getGeneralUpdateTitle() {
        return generalUpdateTitle;
    }

    public void setGeneralUpdateTitle(String generalUpdateTitle) {
        this.generalUpdateTitle = generalUpdateTitle;
    }

    public String getGeneralUpdateMessage() {
        return generalUpdateMessage;
    }

    public void setGeneralUpdateMessage(String generalUpdateMessage) {
        this.generalUpdateMessage = generalUpdateMessage;
    }

    public Boolean getGeneralUpdateRepeated() {
        return generalUpdateRepeated;
    }

    public void setGeneralUpdateRepeated(Boolean generalUpdateRepeated) {
        this.generalUpdateRepeated = generalUpdateRepeated;
    }

    /**
     * Comparing right against left sorts in descending order: tee boxes with slope18 of 130 and
     * 113 end up with 130 first. Being a non-static inner class, an instance needs an enclosing
     * CourseObject, as in course.new TeeBoxComparator().
     */
    public class TeeBoxComparator implements Comparator<TeeBoxObject>
    {
        public int compare(TeeBoxObject left, TeeBoxObject right) {
            return Float.valueOf(right.getSlope18()).compareTo(Float.valueOf(left.getSlope18()));
        }
    }
}
