package com.renratix.outings.support;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.renratix.outings.dialogs.EventLoginDialogForOtherClubs;
import com.renratix.outings.dialogs.NoticeboardFullScreenDialog;
import com.renratix.outings.interfaces.EventLoginCallBack;
import com.renratix.outings.interfaces.SectionType;
import com.renratix.outings.objects.ClubObject;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.LastSearchedItem;
import com.renratix.outings.objects.NoticeBoardObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.PartnerClubObject;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.objects.RoundObject;
import com.renratix.outings.objects.ScoreCardObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.TeeTimeObject;
import com.renratix.outings.objects.TeeTimeSlotsObject;
import com.renratix.outings.objects.UserObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import retrofit2.Response;

/**
 * Stored state (SharedPreferences holding Gson JSON; storing null clears an entry), the date,
 * time and phone formats the screens show, grouping of server lists and small device helpers.
 * Times from the server are seconds since the epoch; time texts are "hh:mm AM" (Locale.US, always
 * 8 characters), because the list adapters colour characters 0-5 and 6-8.
 */
public class Utils {

    private static final String PREFERENCES_NAME = "GoClubPreferences";

    private static final String KEY_USER = "user";
    private static final String KEY_OUTING = "outing";
    private static final String KEY_OUTINGS_ARRAY = "outings_array";
    private static final String KEY_SETTINGS = "settings";
    private static final String KEY_SCORE_CARD = "score_card";
    private static final String KEY_PAIRING_ID = "pairing_id";
    private static final String KEY_COURSE_ID = "course_id";
    private static final String KEY_COURSES = "courses";
    private static final String KEY_SELECTED_COURSE = "selected_course";
    private static final String KEY_ROUND = "round";
    private static final String KEY_LAST_SEARCHED_ITEM = "last_searched_item";
    private static final String KEY_FCM_TOKEN = "fcm_token";
    private static final String KEY_DEVICE_REGISTERED = "device_registered";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_FIRST_LOGIN = "first_login";
    private static final String KEY_BASE_URL = "base_url";
    private static final String KEY_LOGIN_USING_PAIR_INPUT = "login_using_pair_input";

    private static final String DEFAULT_ERROR_MESSAGE = "An error occured";

    private static final float YARDS_PER_METER = 1.0936133f;

    private static final Gson gson = new Gson();

    /**
     * Settings are read on nearly every bind, so the parsed object is kept together with the JSON
     * text it came from and reused while the stored text is the same one.
     */
    private static String cachedSettingsJson;
    private static SettingObject cachedSettings;

    // ---------------------------------------------------------------------------------------
    // Stored state
    // ---------------------------------------------------------------------------------------

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the object as JSON under key; null removes the entry.
     */
    private static void putObject(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, gson.toJson(object));
        }
        editor.apply();
    }

    /**
     * The stored object, or null when there is none.
     */
    private static <T> T getObject(Context context, String key, Type type) {
        String json = getPreferences(context).getString(key, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, type);
    }

    private static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    public static UserObject getUser(Context context) {
        return getObject(context, KEY_USER, UserObject.class);
    }

    public static void setUser(Context context, UserObject user) {
        putObject(context, KEY_USER, user);
    }

    public static OutingsResponseObject getOuting(Context context) {
        return getObject(context, KEY_OUTING, OutingsResponseObject.class);
    }

    public static void setOuting(Context context, OutingsResponseObject outing) {
        putObject(context, KEY_OUTING, outing);
    }

    /**
     * The member's outings, or null when none are stored.
     */
    public static ArrayList<OutingsResponseObject> getOutingsArray(Context context) {
        return getObject(context, KEY_OUTINGS_ARRAY, new TypeToken<ArrayList<OutingsResponseObject>>() {
        }.getType());
    }

    public static void setOutingsArray(Context context, ArrayList<OutingsResponseObject> outings) {
        putObject(context, KEY_OUTINGS_ARRAY, outings);
    }

    /**
     * Adds the outing to the stored outings; an outing with the same id is replaced in place.
     */
    public static void addOutingToPreferences(Context context, OutingsResponseObject outing) {
        ArrayList<OutingsResponseObject> outings = getOutingsArray(context);
        if (outings == null) {
            outings = new ArrayList<>();
        }
        boolean replaced = false;
        for (int i = 0; i < outings.size(); i++) {
            if (outings.get(i).getId() == outing.getId()) {
                outings.set(i, outing);
                replaced = true;
                break;
            }
        }
        if (!replaced) {
            outings.add(outing);
        }
        setOutingsArray(context, outings);
    }

    /**
     * Never null: before the server's settings are stored this is an empty SettingObject.
     */
    public static SettingObject getSettings(Context context) {
        String json = getPreferences(context).getString(KEY_SETTINGS, null);
        if (json == null) {
            return new SettingObject();
        }
        if (cachedSettings == null || !json.equals(cachedSettingsJson)) {
            cachedSettings = gson.fromJson(json, SettingObject.class);
            cachedSettingsJson = json;
        }
        return cachedSettings;
    }

    public static void setSettings(Context context, SettingObject settings) {
        cachedSettings = null;
        cachedSettingsJson = null;
        putObject(context, KEY_SETTINGS, settings);
    }

    /**
     * Plain Gson (not expose-only): teams, holes and the outing of a score card have no @Expose.
     */
    public static ScoreCardObject getScoreCard(Context context) {
        return getObject(context, KEY_SCORE_CARD, ScoreCardObject.class);
    }

    public static void setScoreCard(Context context, ScoreCardObject scoreCard) {
        putObject(context, KEY_SCORE_CARD, scoreCard);
    }

    /**
     * Null when no pairing is stored.
     */
    public static String getPairingId(Context context) {
        return getPreferences(context).getString(KEY_PAIRING_ID, null);
    }

    public static void setPairingId(Context context, String pairingId) {
        putString(context, KEY_PAIRING_ID, pairingId);
    }

    /**
     * -1 when no course id is stored.
     */
    public static int getCourseId(Context context) {
        return getPreferences(context).getInt(KEY_COURSE_ID, -1);
    }

    public static void setCourseId(Context context, Integer courseId) {
        getPreferences(context).edit().putInt(KEY_COURSE_ID, courseId != null ? courseId : -1).apply();
    }

    /**
     * Null when no course list is stored.
     */
    public static List<CourseObject> getCourses(Context context) {
        return getObject(context, KEY_COURSES, new TypeToken<ArrayList<CourseObject>>() {
        }.getType());
    }

    public static void setCourses(Context context, List<CourseObject> courses) {
        putObject(context, KEY_COURSES, courses);
    }

    /**
     * Index of the selected course in the stored course list.
     */
    public static void setSelectedCourse(Context context, int index) {
        getPreferences(context).edit().putInt(KEY_SELECTED_COURSE, index).apply();
    }

    public static RoundObject getRound(Context context) {
        return getObject(context, KEY_ROUND, RoundObject.class);
    }

    public static void setRound(Context context, RoundObject round) {
        putObject(context, KEY_ROUND, round);
    }

    /**
     * Never null: without a stored search an empty item is returned, which falls back to the
     * user's GHIN number.
     */
    public static LastSearchedItem getLastSearchedItem(Context context) {
        LastSearchedItem item = getObject(context, KEY_LAST_SEARCHED_ITEM, LastSearchedItem.class);
        return item != null ? item : new LastSearchedItem();
    }

    public static void setLastSearchedItem(Context context, LastSearchedItem item) {
        putObject(context, KEY_LAST_SEARCHED_ITEM, item);
    }

    public static String getFCMToken(Context context) {
        return getPreferences(context).getString(KEY_FCM_TOKEN, null);
    }

    public static void setFCMToken(Context context, String token) {
        putString(context, KEY_FCM_TOKEN, token);
    }

    public static boolean getDeviceRegistered(Context context) {
        return getPreferences(context).getBoolean(KEY_DEVICE_REGISTERED, false);
    }

    public static void setDeviceRegistered(Context context, boolean registered) {
        getPreferences(context).edit().putBoolean(KEY_DEVICE_REGISTERED, registered).apply();
    }

    /**
     * True until the first login has been handled.
     */
    public static boolean isFirstLogin(Context context) {
        return getPreferences(context).getBoolean(KEY_FIRST_LOGIN, true);
    }

    public static void setFirstLogin(Context context, boolean firstLogin) {
        getPreferences(context).edit().putBoolean(KEY_FIRST_LOGIN, firstLogin).apply();
    }

    /**
     * The club server chosen by an access code; "" means the default server (R.string.base_url).
     */
    public static void setBaseUrl(Context context, String baseUrl) {
        putString(context, KEY_BASE_URL, baseUrl);
    }

    /**
     * The stored club server, or null (or "") when the default server is used.
     */
    public static String getBaseUrl(Context context) {
        return getPreferences(context).getString(KEY_BASE_URL, null);
    }

    /**
     * Whether the session was entered with an event access code rather than a member login.
     */
    public static void loginUsingPairInput(Context context, boolean usingPairInput) {
        getPreferences(context).edit().putBoolean(KEY_LOGIN_USING_PAIR_INPUT, usingPairInput).apply();
    }

    // ---------------------------------------------------------------------------------------
    // Server replies
    // ---------------------------------------------------------------------------------------

    /**
     * The text of a failed reply: the "message" or "error" field of its JSON body, else the body
     * text itself. The error body can be read only once.
     */
    public static String getErrorResponse(Response<?> response) {
        if (response == null || response.errorBody() == null) {
            return DEFAULT_ERROR_MESSAGE;
        }
        String text;
        try {
            text = response.errorBody().string();
        } catch (IOException e) {
            return DEFAULT_ERROR_MESSAGE;
        }
        if (text == null || text.trim().length() == 0) {
            return DEFAULT_ERROR_MESSAGE;
        }
        try {
            JsonElement element = new JsonParser().parse(text);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                String[] keys = {"message", "error"};
                for (String key : keys) {
                    JsonElement value = object.get(key);
                    if (value != null && !value.isJsonNull()) {
                        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
                    }
                }
            }
        } catch (JsonParseException e) {
            // not JSON: the body text is the message
        }
        return text;
    }

    // ---------------------------------------------------------------------------------------
    // Dates and times (server times are seconds since the epoch)
    // ---------------------------------------------------------------------------------------

    private static String format(String pattern, Date date, TimeZone timeZone) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
        if (timeZone != null) {
            dateFormat.setTimeZone(timeZone);
        }
        return dateFormat.format(date);
    }

    private static Date dateFromSeconds(long seconds) {
        return new Date(seconds * 1000L);
    }

    /**
     * "07:30 AM" in the given zone (the server's, from settings).
     */
    public static String getNewTimeFromSecondsForTeeTimes(long seconds, TimeZone timeZone) {
        return format("hh:mm a", dateFromSeconds(seconds), timeZone);
    }

    /**
     * "07:30 AM" in the device's zone.
     */
    public static String getPrettyTimeFromSecondsForTeeTimes(long seconds) {
        return format("hh:mm a", dateFromSeconds(seconds), null);
    }

    /**
     * "07:30 AM" in the device's zone, with a formatter of its own for each call.
     */
    public static String getNewTimeFromSecondsNonStaticFormat(long seconds) {
        return format("hh:mm a", dateFromSeconds(seconds), null);
    }

    /**
     * For example "Thu, Mar 7, 2024".
     */
    public static String getPrettyDateFromSecondsForTeeTimes(long seconds) {
        return format("EEE, MMM d, yyyy", dateFromSeconds(seconds), null);
    }

    /**
     * For example "March 7".
     */
    public static String getPrettyMonthDateFromSeconds(long seconds) {
        return format("MMMM d", dateFromSeconds(seconds), null);
    }

    /**
     * For example "Thursday, Mar 7, 2024", in the calendar's own zone.
     */
    public static String calendarToPrettyDate(Calendar calendar) {
        return format("EEEE, MMM d, yyyy", calendar.getTime(), calendar.getTimeZone());
    }

    /**
     * For example "Thursday, Mar 7, 2024".
     */
    public static String calendarToPrettyDate(long seconds) {
        return format("EEEE, MMM d, yyyy", dateFromSeconds(seconds), null);
    }

    public static Long getSecondsFromCalendar(Calendar calendar) {
        return calendar.getTimeInMillis() / 1000L;
    }

    /**
     * {first day of the calendar's month at 00:00:00, last day at 23:59:59}, in seconds. The
     * calendar passed in is not changed.
     */
    public static ArrayList<Long> getFirstAndLastDate(Calendar calendar) {
        Calendar first = (Calendar) calendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        first.set(Calendar.SECOND, 0);
        first.set(Calendar.MILLISECOND, 0);

        Calendar last = (Calendar) first.clone();
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        last.set(Calendar.HOUR_OF_DAY, 23);
        last.set(Calendar.MINUTE, 59);
        last.set(Calendar.SECOND, 59);

        ArrayList<Long> dates = new ArrayList<>();
        dates.add(getSecondsFromCalendar(first));
        dates.add(getSecondsFromCalendar(last));
        return dates;
    }

    /**
     * Time left, e.g. "5h 03m" for 5 hours 3 minutes in milliseconds; "0" once it has run out.
     */
    public static String hourAndMinutesStringFromInterval(long milliseconds) {
        if (milliseconds <= 0) {
            return "0";
        }
        long minutes = milliseconds / 60000L;
        return String.format(Locale.US, "%dh %02dm", minutes / 60, minutes % 60);
    }

    /**
     * True when no time is left (milliseconds remaining).
     */
    public static boolean hasItemExpired(long milliseconds) {
        return milliseconds <= 0;
    }

    // ---------------------------------------------------------------------------------------
    // Texts
    // ---------------------------------------------------------------------------------------

    private static String digitsOf(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    /**
     * "(123) 456-7890" from the digits of the text, grouped as they are typed: "123",
     * "(123) 45", "(123) 456-78". Extra digits stay in the last group.
     */
    private static String formatLocalNumber(String digits) {
        int length = digits.length();
        if (length <= 3) {
            return digits;
        }
        if (length <= 6) {
            return "(" + digits.substring(0, 3) + ") " + digits.substring(3);
        }
        return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
    }

    /**
     * A full number with its country code: "+1 (415) 555-0123". The digits before the last ten
     * are the country code; ten or fewer digits are grouped as a local number after the "+".
     * Empty (or null) text gives "".
     */
    public static String FormatStringAsPhoneNumberWithPlus(String text) {
        String digits = digitsOf(text);
        if (digits.length() == 0) {
            return "";
        }
        if (digits.length() > 10) {
            int split = digits.length() - 10;
            return "+" + digits.substring(0, split) + " " + formatLocalNumber(digits.substring(split));
        }
        return "+" + formatLocalNumber(digits);
    }

    /**
     * A number without its country code (the picker beside the field holds it): "(415) 555-0123".
     */
    public static String FormatStringAsPhoneNumberOutPlus(String text) {
        return formatLocalNumber(digitsOf(text));
    }

    /**
     * Each word with a capital first letter and the rest in lower case: "JANUARY" gives "January".
     */
    public static String toCamelCase(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c)) {
                startOfWord = true;
                builder.append(c);
            } else if (startOfWord) {
                builder.append(Character.toUpperCase(c));
                startOfWord = false;
            } else {
                builder.append(Character.toLowerCase(c));
            }
        }
        return builder.toString();
    }

    /**
     * "" in place of null.
     */
    public static String checkDataValidity(String value) {
        return value != null ? value : "";
    }

    /**
     * Whole yards, e.g. 100 meters gives "109".
     */
    public static String convertMetersToYards(float meters) {
        return String.valueOf(Math.round(meters * YARDS_PER_METER));
    }

    /**
     * Course handicap = handicap index x slope / 113, rounded to a whole number; a plus handicap
     * (negative value) is shown with "+", as the tee box values are.
     */
    public static String calculateCourseHdcpValueString(float slope, Float handicapIndex) {
        int courseHandicap = Math.round(slope * handicapIndex / 113f);
        return String.format(Locale.US, "%d", courseHandicap).replace("-", "+");
    }

    // ---------------------------------------------------------------------------------------
    // Grouping
    // ---------------------------------------------------------------------------------------

    private static Calendar startCalendar(OutingsResponseObject outing) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(outing.getStartDate());
        return calendar;
    }

    /**
     * The year the outing starts in, e.g. "2024".
     */
    public static String getYearNumberFromOuting(OutingsResponseObject outing) {
        return String.valueOf(startCalendar(outing).get(Calendar.YEAR));
    }

    /**
     * Outings by the year they start in ("2024"), each list in the given order.
     */
    public static HashMap<String, ArrayList<OutingsResponseObject>> getYearlyEvents(List<OutingsResponseObject> outings) {
        HashMap<String, ArrayList<OutingsResponseObject>> groups = new HashMap<>();
        for (OutingsResponseObject outing : outings) {
            addToGroup(groups, getYearNumberFromOuting(outing), outing);
        }
        return groups;
    }

    /**
     * Outings by the month they start in, keyed by the Calendar.MONTH index as text ("0" is
     * January).
     */
    public static HashMap<String, ArrayList<OutingsResponseObject>> getMonthlyOutings(List<OutingsResponseObject> outings) {
        HashMap<String, ArrayList<OutingsResponseObject>> groups = new HashMap<>();
        for (OutingsResponseObject outing : outings) {
            addToGroup(groups, String.valueOf(startCalendar(outing).get(Calendar.MONTH)), outing);
        }
        return groups;
    }

    /**
     * The outings listed for the date's day of month; an empty list, not kept in the map, when
     * there are none.
     */
    public static ArrayList<OutingsResponseObject> getOutingsOnDate(HashMap<Integer, ArrayList<OutingsResponseObject>> outingsByDay, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        ArrayList<OutingsResponseObject> outings = outingsByDay.get(calendar.get(Calendar.DAY_OF_MONTH));
        return outings != null ? outings : new ArrayList<OutingsResponseObject>();
    }

    /**
     * Clubs by the first letter of their name, in upper case ("#" for a name without one).
     */
    public static HashMap<String, ArrayList<ClubObject>> getGroupedClubs(ArrayList<ClubObject> clubs) {
        HashMap<String, ArrayList<ClubObject>> groups = new HashMap<>();
        for (ClubObject club : clubs) {
            String name = club.getName() != null ? club.getName().trim() : "";
            String key = name.length() > 0 ? name.substring(0, 1).toUpperCase(Locale.US) : "#";
            addToGroup(groups, key, club);
        }
        return groups;
    }

    /**
     * Partner clubs by country; the list screen titles each group with its key.
     */
    public static HashMap<String, ArrayList<PartnerClubObject>> getGroupedPartnerClubs(ArrayList<PartnerClubObject> clubs) {
        HashMap<String, ArrayList<PartnerClubObject>> groups = new HashMap<>();
        for (PartnerClubObject club : clubs) {
            Object country = club.getCountry();
            addToGroup(groups, country != null ? country.toString().trim() : "", club);
        }
        return groups;
    }

    private static <T> void addToGroup(HashMap<String, ArrayList<T>> groups, String key, T item) {
        ArrayList<T> group = groups.get(key);
        if (group == null) {
            group = new ArrayList<>();
            groups.put(key, group);
        }
        group.add(item);
    }

    /**
     * The tee time's slots from the calendar's moment on, in time order; slots of the day that
     * have already started are left out.
     */
    public static ArrayList<TeeTimeSlotsObject> extractAvailableSlots(TeeTimeObject teeTime, Calendar calendar) {
        ArrayList<TeeTimeSlotsObject> slots = new ArrayList<>();
        if (teeTime.getSlots() == null) {
            return slots;
        }
        long fromSeconds = getSecondsFromCalendar(calendar);
        for (TeeTimeSlotsObject slot : teeTime.getSlots()) {
            if (slot != null && slot.getTime() >= fromSeconds) {
                slots.add(slot);
            }
        }
        Collections.sort(slots, new Comparator<TeeTimeSlotsObject>() {
            @Override
            public int compare(TeeTimeSlotsObject left, TeeTimeSlotsObject right) {
                return Long.valueOf(left.getTime()).compareTo(right.getTime());
            }
        });
        return slots;
    }

    /**
     * The team's Gross section for the named player: the first Gross section after that
     * player's own section. Null when the player or the section is not there.
     */
    public static SectionType getGrossTypeTeamObject(ArrayList<SectionType> sections, String playerName) {
        return teamSectionForPlayer(sections, playerName, SectionType.sectionTypes.SectionTypesGross);
    }

    /**
     * The team's Net section for the named player, as getGrossTypeTeamObject.
     */
    public static SectionType getNetTypeTeamObject(ArrayList<SectionType> sections, String playerName) {
        return teamSectionForPlayer(sections, playerName, SectionType.sectionTypes.SectionTypesNet);
    }

    /**
     * Sections run player, player, ..., then the team's Gross and/or Net sections, team after
     * team. A player is matched by its name or its member's name.
     */
    private static SectionType teamSectionForPlayer(ArrayList<SectionType> sections, String playerName,
                                                    SectionType.sectionTypes wanted) {
        if (sections == null || playerName == null) {
            return null;
        }
        boolean playerFound = false;
        for (SectionType section : sections) {
            if (!playerFound) {
                if (section.type == SectionType.sectionTypes.SectionTypesPlayer
                        && section.object instanceof PlayerObject
                        && isNamed((PlayerObject) section.object, playerName)) {
                    playerFound = true;
                }
            } else if (section.type == wanted) {
                return section;
            }
        }
        return null;
    }

    private static boolean isNamed(PlayerObject player, String name) {
        if (name.equals(player.getName())) {
            return true;
        }
        UserObject member = player.getMember();
        return member != null && name.equals(member.getName());
    }

    // ---------------------------------------------------------------------------------------
    // Device and views
    // ---------------------------------------------------------------------------------------

    /**
     * The device's ANDROID_ID; where the device has none, an id made once for this install.
     */
    public static String GetDeviceUniqueID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && id.length() > 0) {
            return id;
        }
        SharedPreferences preferences = getPreferences(context);
        id = preferences.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /**
     * The device's country as a lower-case ISO code ("us"): from the SIM, else the network, else
     * the locale.
     */
    public static String getCountryCode(Context context) {
        String code = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            code = telephonyManager.getSimCountryIso();
            if (code == null || code.length() != 2) {
                code = telephonyManager.getNetworkCountryIso();
            }
        }
        if (code == null || code.length() != 2) {
            code = Locale.getDefault().getCountry();
        }
        return code.toLowerCase(Locale.US);
    }

    public static void hideOnScreenKeyBoard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int dpToPx(Activity activity, int dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * The system status bar height in pixels, 0 when the system does not say.
     */
    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Sizes the list to show all its rows (for a list inside a scrolling parent).
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int totalHeight = listView.getPaddingTop() + listView.getPaddingBottom();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View item = adapter.getView(i, null, listView);
            if (item.getLayoutParams() == null) {
                item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        if (count > 1) {
            totalHeight += listView.getDividerHeight() * (count - 1);
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
        } else {
            params.height = totalHeight;
        }
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * The event-code dialog, built but not shown: the caller shows it when asked.
     */
    public static EventLoginDialogForOtherClubs showEventLoginDialogForOtherClubs(Activity activity, EventLoginCallBack callBack) {
        return EventLoginDialogForOtherClubs.newInstance(2, 15f, true, false, true, true, callBack);
    }

    /**
     * The day's notice as a full-screen dialog; the caller shows it.
     */
    public static NoticeboardFullScreenDialog showNoticeBoardDialog(Activity activity, NoticeBoardObject notice) {
        return NoticeboardFullScreenDialog.newInstance(2, 15f, true, false, true, true, notice);
    }

    public static boolean supportsOpenGLES20(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        ConfigurationInfo info = activityManager.getDeviceConfigurationInfo();
        return info != null && info.reqGlEsVersion >= 0x20000;
    }

    /**
     * The picture at path, scaled down to at most about 1024 pixels a side and turned upright as
     * its EXIF orientation says. Null when the file cannot be decoded.
     */
    public static Bitmap getCorrectlyRotatedImage(Context context, String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= 1024) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }

        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException e) {
            // no EXIF data: keep the picture as decoded
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * The upright picture at path as Base64 JPEG text for an upload; null when it cannot be read.
     */
    public static String getStringImage(Context context, String path) {
        Bitmap bitmap = getCorrectlyRotatedImage(context, path);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    /** The point halfway along the great circle between two points (degrees). */
    public static com.google.android.gms.maps.model.LatLng midPoint(double lat1, double lon1, double lat2, double lon2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double dLon = Math.toRadians(lon2 - lon1);
        double bx = Math.cos(phi2) * Math.cos(dLon);
        double by = Math.cos(phi2) * Math.sin(dLon);
        double lat = Math.atan2(Math.sin(phi1) + Math.sin(phi2), Math.hypot(Math.cos(phi1) + bx, by));
        double lon = Math.toRadians(lon1) + Math.atan2(by, Math.cos(phi1) + bx);
        return new com.google.android.gms.maps.model.LatLng(Math.toDegrees(lat), Math.toDegrees(lon));
    }

    /**
     * Opens the address in the browser (or the app that handles it); "http://" is added when the
     * address has no scheme.
     */
    public static void gotoURL(Context context, String url) {
        String address = url.trim();
        if (!address.contains("://")) {
            address = "http://" + address;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
