/*
 * Holds one Gson-parsed response that bundles course statuses, newsletters, lunch and dinner
 * specials, itineraries, the day's lunch and dinner menu settings and a general update, and
 * derives view-ready values from it. The list getters pass fields through untouched. The derived
 * methods turn absent data into empty lists or false, so callers can iterate or branch without
 * null checks. The menu-existence checks rely on the setting objects' image getters substituting a
 * placeholder link for a missing image.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TodaysResponseObject implements Serializable {

    /**
     * Gson maps the key exactly as spelled, capital S included. Any list whose key is absent stays
     * null, which is why the derived methods below guard against null.
     */
    @SerializedName("club_Statuses")
    @Expose
    ArrayList<CourseStatusObject> courseStatuses;

    @SerializedName("newsletters")
    @Expose
    ArrayList<NewsLetterObject> newsletters;

    @SerializedName("special_dinner")
    @Expose
    ArrayList<TodaysSpecialFoodItemObject> specialDinner;

    @SerializedName("special_lunch")
    @Expose
    ArrayList<TodaysSpecialFoodItemObject> specialLunch;

    @SerializedName("itineraries")
    @Expose
    ArrayList<ItineraryObject> itineraries;

    @SerializedName("today_setting_dinner")
    @Expose
    TodaysSettingDinnerObject todaysSettingDinnerObject;

    @SerializedName("today_setting_lunch")
    @Expose
    TodaysSettingLunchObject todaysSettingLunchObject;

    @SerializedName("updates")
    @Expose
    CourseUpdatesObject updates;

    public CourseUpdatesObject getUpdates() {
        return updates;
    }

    public void setUpdates(CourseUpdatesObject updates) {
        this.updates = updates;
    }

    public ArrayList<CourseStatusObject> getCourseStatuses() {
        return courseStatuses;
    }

    public void setCourseStatuses(ArrayList<CourseStatusObject> courseStatuses) {
        this.courseStatuses = courseStatuses;
    }

    public ArrayList<NewsLetterObject> getNewsletters() {
        return newsletters;
    }

    public void setNewsletters(ArrayList<NewsLetterObject> newsletters) {
        this.newsletters = newsletters;
    }

    public ArrayList<TodaysSpecialFoodItemObject> getSpecialDinner() {
        return specialDinner;
    }

    public void setSpecialDinner(ArrayList<TodaysSpecialFoodItemObject> specialDinner) {
        this.specialDinner = specialDinner;
    }

    public ArrayList<TodaysSpecialFoodItemObject> getSpecialLunch() {
        return specialLunch;
    }

    public void setSpecialLunch(ArrayList<TodaysSpecialFoodItemObject> specialLunch) {
        this.specialLunch = specialLunch;
    }

    public ArrayList<ItineraryObject> getItineraries() {
        return itineraries;
    }

    public void setItineraries(ArrayList<ItineraryObject> itineraries) {
        this.itineraries = itineraries;
    }


    /**
     * Flattens every itinerary's time entries into one new list, in itinerary order and then each
     * itinerary's own order; for example, two itineraries holding 2 and 3 times give 5 entries. A
     * null itineraries list yields an empty list rather than null.
     */
    public ArrayList<ItineraryTimeObject> getItinerayTimes() {
        ArrayList<ItineraryTimeObject> itineraryTimeObjects = new ArrayList<>();
        if(itineraries!=null){
            for(ItineraryObject object : itineraries){
                itineraryTimeObjects.addAll(object.getItineraryTimes());
            }
        }
        return itineraryTimeObjects;
    }



    /**
     * Both today's-special getters share one filter, so lunch and dinner follow the same rule.
     */
    public ArrayList<TodaysSpecialFoodItemObject> getSpecialLunchArrayForToday(){
        return compareItemsForToday(specialLunch);
    }

    public ArrayList<TodaysSpecialFoodItemObject> getSpecialDinnerArrayForToday(){
        return compareItemsForToday(specialDinner);
    }

    /**
     * Copies into a fresh list, in original order, only the items whose checkDayBoolean() is true.
     * The input list is left unchanged, and a null input returns an empty list, never null.
     */
    public ArrayList<TodaysSpecialFoodItemObject> compareItemsForToday(ArrayList<TodaysSpecialFoodItemObject> foodObjects){
        ArrayList<TodaysSpecialFoodItemObject> list = new ArrayList<>();
        if(foodObjects!=null){
            for(int i=0;i<foodObjects.size();i++){
                if(foodObjects.get(i).checkDayBoolean()){
                    list.add(foodObjects.get(i));
                }
            }
        }
        return list;
    }

    /**
     * This function is used to check existence of updates
     * @return boolean result to decide
     */
    public boolean updatesExist(){
        // Reports true only when updates is set and its general message is non-null and at least
        // one character long; a message of "" counts as no update.
        if(updates==null){
            return false;
        }else{
            if(updates.getGeneralUpdateMessage()==null){
                return false;
            }else if(updates.getGeneralUpdateMessage().length()==0){
                return false;
            }else{
                return true;
            }
        }
    }

    public boolean settingsLunchExist(){
        if(todaysSettingLunchObject==null){
            return false;
        }else{
            if((todaysSettingLunchObject.getLunchImage()==null || todaysSettingLunchObject.getLunchImage().equals("http://"))
                    && (todaysSettingLunchObject.getLunchPdf()==null || todaysSettingLunchObject.getLunchPdf().length()==0)){
                return false;
            }else if(todaysSettingLunchObject.getLunchImage()!=null||todaysSettingLunchObject.getLunchPdf().length()!=0){
                return true;
            }else{
                return false;
            }
        }
    }


    public boolean settingsDinnerExist(){
        if(todaysSettingDinnerObject==null){
            return false;
        }else{
            if((todaysSettingDinnerObject.getDinnerImage()==null || todaysSettingDinnerObject.getDinnerImage().equals("http://"))
                    && (todaysSettingDinnerObject.getDinnerPdf()==null || todaysSettingDinnerObject.getDinnerPdf().length()==0)){
                return false;
            }else if(todaysSettingDinnerObject.getDinnerImage()!=null||todaysSettingDinnerObject.getDinnerPdf().length()!=0){
                return true;
            }else{
                return false;
            }
        }
    }

    public TodaysSettingDinnerObject getTodaysSettingDinnerObject() {
        return todaysSettingDinnerObject;
    }

    public void setTodaysSettingDinnerObject(TodaysSettingDinnerObject todaysSettingDinnerObject) {
        this.todaysSettingDinnerObject = todaysSettingDinnerObject;
    }

    public TodaysSettingLunchObject getTodaysSettingLunchObject() {
        return todaysSettingLunchObject;
    }

    public void setTodaysSettingLunchObject(TodaysSettingLunchObject todaysSettingLunchObject) {
        this.todaysSettingLunchObject = todaysSettingLunchObject;
    }
}
