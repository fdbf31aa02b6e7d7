/*
 * Wraps the Retrofit interface GoClubAPI in one shared client, so screens call a plain Java method
 * with a request object and a Callback and get the reply later. Each method hands over its request
 * in one of three ways: toMap flattens it into string query parameters, the object is passed whole
 * for the Gson converter, or filePart and textPart build multipart pieces for uploads. Every
 * method returns as soon as the call is enqueued, so nothing here waits on the network. The only
 * shared state is the static instance and its GoClubAPI, fixed to the base URL read when that
 * instance was built.
 */
package com.renratix.outings.servercom;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renratix.outings.interfaces.GoClubAPI;
import com.renratix.outings.objects.AllOutingsRequestObject;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.AuctionDetailRequestObject;
import com.renratix.outings.objects.AuctionDetailResponseObject;
import com.renratix.outings.objects.AuctionObject;
import com.renratix.outings.objects.AuctionRequestObject;
import com.renratix.outings.objects.BidItemRequestObject;
import com.renratix.outings.objects.BillingByMonthRequestObject;
import com.renratix.outings.objects.BillingByMonthResponseObject;
import com.renratix.outings.objects.BookCourtRequestObject;
import com.renratix.outings.objects.BookRequestObject;
import com.renratix.outings.objects.BookResponseObject;
import com.renratix.outings.objects.ClubObject;
import com.renratix.outings.objects.CompletedRoundRequestObject;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.CourseRequestObject;
import com.renratix.outings.objects.CourseResponseObject;
import com.renratix.outings.objects.CoursesByOutingIdRequestObject;
import com.renratix.outings.objects.CourtMemberBookingsResponse;
import com.renratix.outings.objects.CourtPlayerObject;
import com.renratix.outings.objects.CourtPlayerSlotObject;
import com.renratix.outings.objects.CreateReferRequestObject;
import com.renratix.outings.objects.CreateReferResponseObject;
import com.renratix.outings.objects.CreateSlowPlayRequestObject;
import com.renratix.outings.objects.CreateSlowPlayResponseObject;
import com.renratix.outings.objects.CurrentFormatResponseObject;
import com.renratix.outings.objects.DeleteNotificationReqObject;
import com.renratix.outings.objects.EphermelKeyRequestObject;
import com.renratix.outings.objects.EventSignUpRequestObject;
import com.renratix.outings.objects.EventSignUpResponseObject;
import com.renratix.outings.objects.ExtraInfoResponseObj;
import com.renratix.outings.objects.ExtraInfosObject;
import com.renratix.outings.objects.ExtraInfosRequestObject;
import com.renratix.outings.objects.FlightObject;
import com.renratix.outings.objects.FoodMenuListResponse;
import com.renratix.outings.objects.FoodMenuObject;
import com.renratix.outings.objects.FormObject;
import com.renratix.outings.objects.GalleryObject;
import com.renratix.outings.objects.GalleryRequestObject;
import com.renratix.outings.objects.GalleryUploadRequestObject;
import com.renratix.outings.objects.GalleryUploadResponseObject;
import com.renratix.outings.objects.GhinLookupReqObject;
import com.renratix.outings.objects.GhinLookupResponseObject;
import com.renratix.outings.objects.GuestObject;
import com.renratix.outings.objects.GuestRequestObject;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.HolesRequestObject;
import com.renratix.outings.objects.ItineraryRequestObject;
import com.renratix.outings.objects.JonasURLRequestObject;
import com.renratix.outings.objects.JonasURLResponseObject;
import com.renratix.outings.objects.LeaderBoardRequestObject;
import com.renratix.outings.objects.ListDetailObject;
import com.renratix.outings.objects.ListItemRequestObject;
import com.renratix.outings.objects.ListObject;
import com.renratix.outings.objects.LoginRequestObject;
import com.renratix.outings.objects.MemberBookingRequestObject;
import com.renratix.outings.objects.MemberByIdRequestObject;
import com.renratix.outings.objects.MemberOutingsRequestObject;
import com.renratix.outings.objects.MemberShipExtraFieldsResponse;
import com.renratix.outings.objects.MembersRequestObject;
import com.renratix.outings.objects.MembershipCardExtraInfoRequestObject;
import com.renratix.outings.objects.MenuItemRequestObject;
import com.renratix.outings.objects.NewLeaderBoardResponseObject;
import com.renratix.outings.objects.NewPostScoreRequestObject;
import com.renratix.outings.objects.NewPostScoreResponseObject;
import com.renratix.outings.objects.NoticeBoardObject;
import com.renratix.outings.objects.NoticeBoardRequestObject;
import com.renratix.outings.objects.NotificationsCountObject;
import com.renratix.outings.objects.NotificationsRequestObject;
import com.renratix.outings.objects.NotificationsResponseObject;
import com.renratix.outings.objects.OrderFoodRequestObject;
import com.renratix.outings.objects.OrderFoodResponseObject;
import com.renratix.outings.objects.OutingByPairingReqObject;
import com.renratix.outings.objects.OutingByPairingResponseObject;
import com.renratix.outings.objects.OutingIdRequestObject;
import com.renratix.outings.objects.OutingResponseObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.PackageObject;
import com.renratix.outings.objects.PackageRequestObject;
import com.renratix.outings.objects.PairScoreResponseObject;
import com.renratix.outings.objects.PairingRegisterObject;
import com.renratix.outings.objects.PairingRegisterResponseObject;
import com.renratix.outings.objects.ParingRequestObject;
import com.renratix.outings.objects.PartnerClubListObject;
import com.renratix.outings.objects.PartnerClubListRequestObject;
import com.renratix.outings.objects.PartnerClubObject;
import com.renratix.outings.objects.PartnerClubRegionObject;
import com.renratix.outings.objects.PartnerClubRequestObject;
import com.renratix.outings.objects.PayNowRequestObject;
import com.renratix.outings.objects.PayNowResponseObject;
import com.renratix.outings.objects.PlayersSlotObject;
import com.renratix.outings.objects.ProLessonResponseObject;
import com.renratix.outings.objects.ProPlayersObject;
import com.renratix.outings.objects.RegisterMemberRequestObject;
import com.renratix.outings.objects.RegisterOutingRequestObject;
import com.renratix.outings.objects.RegisterOutingResponseObject;
import com.renratix.outings.objects.RegisterRequestObject;
import com.renratix.outings.objects.RegisterResponseObject;
import com.renratix.outings.objects.RegistrantsRequestObject;
import com.renratix.outings.objects.RegistrationInfoRequestObject;
import com.renratix.outings.objects.RegistrationInfoResponseObject;
import com.renratix.outings.objects.RegistrationRequestObject;
import com.renratix.outings.objects.ReservationObject;
import com.renratix.outings.objects.ReservationRequestObject;
import com.renratix.outings.objects.ReservationScheduleObject;
import com.renratix.outings.objects.ReserveTeeTimeRequestObject;
import com.renratix.outings.objects.ReservedTeeTimeObject;
import com.renratix.outings.objects.ResetPasswordRequestObject;
import com.renratix.outings.objects.RoomObject;
import com.renratix.outings.objects.RoomSlotsRequestObject;
import com.renratix.outings.objects.ScoreByHoleRequestObject;
import com.renratix.outings.objects.ScoreByHoleResponseObject;
import com.renratix.outings.objects.ScoreCardRequestObject;
import com.renratix.outings.objects.ScoreCardResponseObject;
import com.renratix.outings.objects.SearchUserRequestObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.SlotsRequestObject;
import com.renratix.outings.objects.SubmitFormRequestObject;
import com.renratix.outings.objects.SubmitFormResponseObject;
import com.renratix.outings.objects.SubmitScoreByHoleReqObject;
import com.renratix.outings.objects.SubmitScoreCardRequestObject;
import com.renratix.outings.objects.SubmitScoreCardResponseObject;
import com.renratix.outings.objects.SubmitScoreRequestObject;
import com.renratix.outings.objects.TeeTimeListResponseObject;
import com.renratix.outings.objects.TeeTimeRequestObject;
import com.renratix.outings.objects.TeeTimeSlotResponseObject;
import com.renratix.outings.objects.TeeTimesMemberObject;
import com.renratix.outings.objects.TodaysResponseObject;
import com.renratix.outings.objects.UpdateExtraInfoRequestObj;
import com.renratix.outings.objects.UserExtraInfoRequestObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.objects.UserUpdateRequestObject;
import com.renratix.outings.support.Constants;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one client of the club server. The instance is built from Constants.BASE_URL when it is first
 * asked for; callers that change BASE_URL call setInstanceAsNull so the next call uses the new URL.
 * Every method enqueues its call, and Retrofit hands the reply to the callback on the main thread.
 * GET and DELETE requests send the request object's JSON fields as query parameters, POST requests
 * send it as the JSON body.
 */
public class ServerCom {

    /**
     * Created by getInstance and cleared by setInstanceAsNull; both are static synchronized, so
     * they lock on the class and cannot interleave.
     */
    private static ServerCom instance;

    /**
     * Bound to the base URL read in the constructor and never replaced, so a different URL needs a
     * new instance.
     */
    private final GoClubAPI goClubAPI;
    private final Gson gson = new Gson();

    private ServerCom() {
        // Retrofit rejects a base URL whose path does not end in "/", so a bad BASE_URL fails
        // here, inside the first getInstance after a reset.
        goClubAPI = retrofit(Constants.BASE_URL).create(GoClubAPI.class);
    }

    /** Retrofit for a server at this address, with Gson and the HTTP log interceptor, which logs nothing. */
    public static Retrofit retrofit(String baseUrl) {
        // Each call builds its own OkHttpClient, so clients made by separate calls share no
        // connection pool.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logInterceptor)
                .build();
        // GsonConverterFactory.create() uses a default Gson, so request bodies drop null fields
        // and JSON keys follow @SerializedName.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized ServerCom getInstance() {
        // Lazy creation under the class lock: two threads asking at once still end up with one
        // instance.
        if (instance == null) {
            instance = new ServerCom();
        }
        return instance;
    }

    public static synchronized void setInstanceAsNull() {
        // Code that kept a reference to the old instance still talks to the old URL; only later
        // getInstance calls see the new BASE_URL.
        instance = null;
    }

    /**
     * The request's JSON fields (their @SerializedName names) as query parameters. Null fields are
     * left out; a nested object or array is sent as its JSON text.
     */
    private Map<String, String> toMap(Object request) {
        Map<String, String> map = new HashMap<String, String>();
        // A null request gives an empty map, so the call goes out with no query parameters instead
        // of failing.
        if (request == null) {
            return map;
        }
        // Gson applies @SerializedName here, so keys match the names a JSON body would use, e.g.
        // the field mobileNo becomes "mobile_phone".
        JsonElement tree = gson.toJsonTree(request);
        // A request that serializes to something other than an object, such as a bare string, also
        // gives an empty map.
        if (!tree.isJsonObject()) {
            return map;
        }
        for (Map.Entry<String, JsonElement> entry : tree.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            // Leaving nulls out keeps the parameter off the URL; a null value inside a Retrofit
            // query map would throw.
            if (value == null || value.isJsonNull()) {
                continue;
            }
            // Primitives give their plain text: Integer 42 gives "42", true gives "true", a string
            // comes without quotes; an object or array gives its JSON text, e.g. {"a":1}.
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }

    /** A text part, or null (Retrofit then leaves the part out) when there is no value. */
    private static RequestBody textPart(Object value) {
        // Null in, null out; otherwise String.valueOf turns an Integer 7 into "7".
        if (value == null) {
            return null;
        }
        // OkHttp encodes the text as UTF-8 when the media type names no charset.
        return RequestBody.create(MediaType.parse("text/plain"), String.valueOf(value));
    }

    private static MultipartBody.Part filePart(String name, File file) {
        // OkHttp reads the file when the request is written, not now, so it must stay on disk
        // until the enqueued call goes out; a null file throws here.
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        // The form field is the given name and the uploaded filename is the file's own name.
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    // Settings and clubs

    public void getSettings(Callback<SettingObject> callback) {
        goClubAPI.getSettings().enqueue(callback);
    }

    public void getAllClubs(Callback<List<ClubObject>> callback) {
        goClubAPI.getAllClubs().enqueue(callback);
    }

    // Members

    public void login(LoginRequestObject request, Callback<UserObject> callback) {
        // Passed whole, unlike resetPassword just below, which flattens its request into query
        // parameters through toMap.
        goClubAPI.login(request).enqueue(callback);
    }

    public void resetPassword(ResetPasswordRequestObject request, Callback<UserObject> callback) {
        goClubAPI.resetPassword(toMap(request)).enqueue(callback);
    }

    public void registerMember(RegisterMemberRequestObject request, Callback<UserObject> callback) {
        goClubAPI.registerMember(request).enqueue(callback);
    }

    /**
     * Multipart create_member: the picture as the "picture" file part, the member fields as the
     * text parts GoClubAPI declares. Fields the request leaves unset are not sent.
     */
    public void registerMemberWithPicture(File picture, RegisterMemberRequestObject request, Callback<UserObject> callback) {
        // Parts are positional: their order must match the parameters of
        // GoClubAPI.registerMemberWithPicture, because every text part is a RequestBody and a swap
        // still compiles but sends values under the wrong names. The request is read while
        // building the parts, so a null request throws before anything is sent.
        goClubAPI.registerMemberWithPicture(
                filePart("picture", picture),
                textPart(request.getTitle()),
                textPart(request.getFirstName()),
                textPart(request.getLastName()),
                textPart(request.getEmail()),
                textPart(request.getPassword()),
                textPart(request.getGender()),
                textPart(request.getGhin()),
                textPart(request.getStaff()),
                textPart(request.getMobilePhone()),
                textPart(request.getHomePhone()),
                textPart(request.getOffice()),
                textPart(request.getAddress()),
                textPart(request.getCountry()),
                textPart(request.getCity()),
                textPart(request.getState()),
                textPart(request.getPlayerType()),
                textPart(request.getCustomFields()))
                .enqueue(callback);
    }

    /**
     * Multipart update_member: the picture as the "picture" file part, the id and the member
     * fields GoClubAPI declares for it as text parts.
     */
    public void updateMemberWithPicture(File picture, RegisterMemberRequestObject request, Callback<UserObject> callback) {
        // Unlike registerMemberWithPicture, this sends the id in place of the title and does not
        // send home phone, office, country, player type or custom fields; the order again must
        // match the GoClubAPI parameters.
        goClubAPI.updateMemberWithPicture(
                filePart("picture", picture),
                textPart(request.getId()),
                textPart(request.getFirstName()),
                textPart(request.getLastName()),
                textPart(request.getEmail()),
                textPart(request.getPassword()),
                textPart(request.getGender()),
                textPart(request.getGhin()),
                textPart(request.getStaff()),
                textPart(request.getMobilePhone()),
                textPart(request.getAddress()),
                textPart(request.getCity()),
                textPart(request.getState()))
                .enqueue(callback);
    }

    public void updateMember(RegisterMemberRequestObject request, Callback<UserObject> callback) {
        // Same request class as the multipart update, but passed whole, so no picture part goes
        // out and every non-null field is written by the converter.
        goClubAPI.upDateMember(request).enqueue(callback);
    }

    public void updateUserInfo(UserUpdateRequestObject request, Callback<UserObject> callback) {
        // Takes the personal-info request, whose picture travels as base64 text rather than as a
        // file part.
        goClubAPI.updateUserInfo(request).enqueue(callback);
    }

    public void getMemberById(MemberByIdRequestObject request, Callback<UserObject> callback) {
        // Through toMap, so the member id arrives as a query parameter, not in a body.
        goClubAPI.getMemberByID(toMap(request)).enqueue(callback);
    }

    public void searchUser(SearchUserRequestObject request, Callback<List<UserObject>> callback) {
        goClubAPI.searchUser(toMap(request)).enqueue(callback);
    }

    public void getAllMembers(MembersRequestObject request, Callback<List<UserObject>> callback) {
        goClubAPI.getAllMembers(toMap(request)).enqueue(callback);
    }

    public void getExtraInfoFields(ExtraInfosRequestObject request, Callback<List<ExtraInfosObject>> callback) {
        // Shares its request type with fetchExtraInfoFields; the two call different GoClubAPI
        // methods and expect a list here and a single ExtraInfoResponseObj there.
        goClubAPI.getExtraFields(toMap(request)).enqueue(callback);
    }

    public void fetchExtraInfoFields(ExtraInfosRequestObject request, Callback<ExtraInfoResponseObj> callback) {
        goClubAPI.fetchExtraFields(toMap(request)).enqueue(callback);
    }

    public void updateExtraInfo(UpdateExtraInfoRequestObj request, Callback<UserObject> callback) {
        // The custom fields are one JSON string inside the body, so Gson writes them as an escaped
        // string value, not as a nested object.
        goClubAPI.updateExtraFields(request).enqueue(callback);
    }

    public void getMemberExtraInfoByMemberId(UserExtraInfoRequestObject request, Callback<UserObject> callback) {
        // Looks up by member id with a UserObject reply; getExtraInfoByMemberId below does a
        // similar lookup with the membership-card request and its own reply type.
        goClubAPI.extramemberInfoByMemberId(toMap(request)).enqueue(callback);
    }

    public void getExtraInfoByMemberId(MembershipCardExtraInfoRequestObject request, Callback<MemberShipExtraFieldsResponse> callback) {
        goClubAPI.extraInfoByMemberId(toMap(request)).enqueue(callback);
    }

    // Scores

    public void postScores(SubmitScoreByHoleReqObject request, Callback<ScoreByHoleResponseObject> callback) {
        // The public name postScores maps to GoClubAPI.submitHoleScore, so search for both names
        // when tracing this call.
        goClubAPI.submitHoleScore(request).enqueue(callback);
    }

    public void postNewScores(NewPostScoreRequestObject request, Callback<NewPostScoreResponseObject> callback) {
        goClubAPI.postNewScores(request).enqueue(callback);
    }

    public void getScoreCard(ScoreCardRequestObject request, Callback<ScoreCardResponseObject> callback) {
        goClubAPI.getScoreCard(toMap(request)).enqueue(callback);
    }

    public void getScoreCardNew(ScoreCardRequestObject request, Callback<JsonObject> callback) {
        // The reply stays a raw Gson JsonObject, so the caller reads its fields by hand instead of
        // through a typed object as getScoreCard does.
        goClubAPI.getScoreCardNew(toMap(request)).enqueue(callback);
    }

    public void getScoreByHole(ScoreByHoleRequestObject request, Callback<ScoreByHoleResponseObject> callback) {
        // The GoClubAPI method is named ScoreByHoleResponseObject, after its reply class.
        goClubAPI.ScoreByHoleResponseObject(toMap(request)).enqueue(callback);
    }

    public void postRoundCompleted(CompletedRoundRequestObject request, Callback<ArrayList<JSONObject>> callback) {
        goClubAPI.postRoundCompleted(request).enqueue(callback);
    }

    public void submitFinalScores(SubmitScoreRequestObject request, Callback<Void> callback) {
        // With Callback<Void> only the HTTP status reaches the caller; any body is discarded.
        goClubAPI.submitFinalScores(request).enqueue(callback);
    }

    public void submitScoreCard(SubmitScoreCardRequestObject request, Callback<SubmitScoreCardResponseObject> callback) {
        goClubAPI.submitScoreCard(request).enqueue(callback);
    }

    public void getPairingScoreData(ParingRequestObject request, Callback<PairScoreResponseObject> callback) {
        goClubAPI.getScoreByParingId(toMap(request)).enqueue(callback);
    }

    public void ghinLookup(GhinLookupReqObject request, Callback<GhinLookupResponseObject> callback) {
        // The lookup goes out as query parameters built by toMap from the request.
        goClubAPI.ghinLookup(toMap(request)).enqueue(callback);
    }

    // Outings

    public void getAllOutings(Callback<ArrayList<OutingResponseObject>> callback) {
        // Without a request the reply is ArrayList<OutingResponseObject>; the overload below takes
        // a query from toMap and replies with List<OutingsResponseObject>, a different class.
        goClubAPI.getAllOutings().enqueue(callback);
    }

    public void getAllOutings(AllOutingsRequestObject request, Callback<List<OutingsResponseObject>> callback) {
        goClubAPI.getAllOutings(toMap(request)).enqueue(callback);
    }

    public void getAllMemberOutings(MemberOutingsRequestObject request, Callback<List<OutingsResponseObject>> callback) {
        // Same reply type as the filtered getAllOutings, so both can feed one list handler.
        goClubAPI.getOutingsByMember(toMap(request)).enqueue(callback);
    }

    public void getOutingByPairingId(OutingByPairingReqObject request, Callback<OutingByPairingResponseObject> callback) {
        goClubAPI.getOutingByPairingId(toMap(request)).enqueue(callback);
    }

    public void getTodays(Callback<TodaysResponseObject> callback) {
        // Parameterless like getSettings; it depends only on the base URL.
        goClubAPI.getTodays().enqueue(callback);
    }

    public void getItineraries(ItineraryRequestObject request, Callback<TodaysResponseObject> callback) {
        // Replies with the same TodaysResponseObject as getTodays, but takes a query built by
        // toMap from the itinerary request.
        goClubAPI.getItineraries(toMap(request)).enqueue(callback);
    }

    public void getAllRegistrantsMembers(RegistrantsRequestObject request, Callback<List<UserObject>> callback) {
        goClubAPI.getAllRegistrants(toMap(request)).enqueue(callback);
    }

    public void getRegistrationInfo(RegistrationInfoRequestObject request, Callback<RegistrationInfoResponseObject> callback) {
        goClubAPI.getRegistrationInfo(toMap(request)).enqueue(callback);
    }

    public void registerOuting(RegisterOutingRequestObject request, Callback<RegisterOutingResponseObject> callback) {
        // Passed whole; postRegistrationOrder below answers with the same
        // RegisterOutingResponseObject, so one handler type can serve both.
        goClubAPI.registerOuting(request).enqueue(callback);
    }

    public void getAllPackagesForOuting(PackageRequestObject request, Callback<List<PackageObject>> callback) {
        // The GoClubAPI method is named getAllPAckages as it stands.
        goClubAPI.getAllPAckages(toMap(request)).enqueue(callback);
    }

    public void postRegistrationOrder(RegistrationRequestObject request, Callback<RegisterOutingResponseObject> callback) {
        // The order request is passed whole, not through toMap.
        goClubAPI.postRegistrationOrder(request).enqueue(callback);
    }

    // Courses and leaderboards

    public void getCourse(CourseRequestObject request, Callback<CourseResponseObject> callback) {
        // The course request becomes query parameters; the reply is one CourseResponseObject, not
        // a list as in getCourses.
        goClubAPI.getCourseList(toMap(request)).enqueue(callback);
    }

    public void getTeeBoxList(com.renratix.outings.objects.TeeListRequestObject request,
                              Callback<com.renratix.outings.objects.TeeBoxResponseObject> callback) {
        // Uses fully qualified types instead of imports; otherwise it works like the other toMap
        // calls.
        goClubAPI.getTeeBoxList(toMap(request)).enqueue(callback);
    }

    public void getCourses(Callback<List<CourseObject>> callback) {
        // The whole course list, with no filter; getCoursesByOutingId below narrows it by a query
        // from toMap.
        goClubAPI.getAllCourses().enqueue(callback);
    }

    public void getCourseHoles(HolesRequestObject request, Callback<List<HoleObject>> callback) {
        // Holes for the course named in the request's query parameters.
        goClubAPI.getHoles(toMap(request)).enqueue(callback);
    }

    public void getCoursesByOutingId(CoursesByOutingIdRequestObject request, Callback<List<CourseObject>> callback) {
        goClubAPI.getCoursesByOutingId(toMap(request)).enqueue(callback);
    }

    public void getCurrRoundFormat(OutingIdRequestObject request, Callback<CurrentFormatResponseObject> callback) {
        // The outing id goes through toMap as a query parameter.
        goClubAPI.getCurrentRoundFormat(toMap(request)).enqueue(callback);
    }

    public void getNewLeaderBoard(LeaderBoardRequestObject request, Callback<NewLeaderBoardResponseObject> callback) {
        // Shares LeaderBoardRequestObject with getFlights, so one request object can drive both
        // the leaderboard and its flights.
        goClubAPI.getNewLeaderBoard(toMap(request)).enqueue(callback);
    }

    public void getFlights(LeaderBoardRequestObject request, Callback<List<FlightObject>> callback) {
        goClubAPI.getFlightsByOutingId(toMap(request)).enqueue(callback);
    }

    public void createSlowPlay(CreateSlowPlayRequestObject request, Callback<CreateSlowPlayResponseObject> callback) {
        // The slow-play report is passed whole.
        goClubAPI.createSlowPlay(request).enqueue(callback);
    }

    // Billing

    /** Stripe's ephemeral key as the raw JSON that Stripe's SDK reads. */
    public void createEphemeralKey(EphermelKeyRequestObject request, Callback<ResponseBody> callback) {
        // Callback<ResponseBody> skips the Gson converter, so the body stays unparsed text; it is
        // a stream that can be read once, inside the callback.
        goClubAPI.ephermelKey(request).enqueue(callback);
    }

    public void paynow(PayNowRequestObject request, Callback<PayNowResponseObject> callback) {
        // Payment details go out as query parameters through toMap, unlike the ephemeral-key
        // request above, which is passed whole.
        goClubAPI.paynow(toMap(request)).enqueue(callback);
    }

    public void getJonasUrl(JonasURLRequestObject request, Callback<JonasURLResponseObject> callback) {
        // The reply carries the URL; the request goes through toMap.
        goClubAPI.getJonasSsoUrl(toMap(request)).enqueue(callback);
    }

    public void getBillingByMonth(BillingByMonthRequestObject request, Callback<BillingByMonthResponseObject> callback) {
        goClubAPI.getBillingByMonth(toMap(request)).enqueue(callback);
    }

    public void getBillingInfoByMonth(BillingByMonthRequestObject request, Callback<BillingByMonthResponseObject> callback) {
        // Same request and reply types as getBillingByMonth, but a different GoClubAPI method.
        goClubAPI.getBillingInfoByMonth(toMap(request)).enqueue(callback);
    }

    // Pro lessons and court bookings

    public void getAllProPlayers(Callback<List<ProPlayersObject>> callback) {
        goClubAPI.getAllProPlayers().enqueue(callback);
    }

    public void getAllProPlayerSlots(SlotsRequestObject request, Callback<List<PlayersSlotObject>> callback) {
        // SlotsRequestObject also serves getAllCourtPlayerSlots and getSlotsForTeeTime, each with
        // its own reply type.
        goClubAPI.getAllProPlayerSlots(toMap(request)).enqueue(callback);
    }

    public void bookLesson(BookRequestObject request, Callback<BookResponseObject> callback) {
        // The booking is passed whole; reading and deleting lessons below go through toMap.
        goClubAPI.bookLesson(request).enqueue(callback);
    }

    public void getAllProLessons(MemberBookingRequestObject request, Callback<List<ProLessonResponseObject>> callback) {
        goClubAPI.getAllProLessons(toMap(request)).enqueue(callback);
    }

    public void deleteProLesson(MemberBookingRequestObject request, Callback<Boolean> callback) {
        // Callback<Boolean> reads the reply body as a JSON boolean.
        goClubAPI.deleteProLesson(toMap(request)).enqueue(callback);
    }

    public void getAllCourtBookingPlayers(Callback<List<CourtPlayerObject>> callback) {
        goClubAPI.getAllCourtBookingPlayers().enqueue(callback);
    }

    public void getAllCourtPlayerSlots(SlotsRequestObject request, Callback<List<CourtPlayerSlotObject>> callback) {
        // Same request type as getAllProPlayerSlots, with court slots as the reply.
        goClubAPI.getAllCourtPlayerSlots(toMap(request)).enqueue(callback);
    }

    public void bookCourt(BookCourtRequestObject request, Callback<CourtMemberBookingsResponse> callback) {
        // The reply is one CourtMemberBookingsResponse, the same class getCourtMemberBookings
        // returns a list of.
        goClubAPI.bookCourt(request).enqueue(callback);
    }

    public void getCourtMemberBookings(MemberBookingRequestObject request, Callback<ArrayList<CourtMemberBookingsResponse>> callback) {
        goClubAPI.getCourtMemberBookings(toMap(request)).enqueue(callback);
    }

    public void cancelCourtBooking(MemberBookingRequestObject request, Callback<Void> callback) {
        // Callback<Void>: only the status tells the caller whether the cancel went through.
        goClubAPI.cancelCourtBooking(toMap(request)).enqueue(callback);
    }

    // Auctions

    public void getAllAuctions(AuctionRequestObject request, Callback<List<AuctionObject>> callback) {
        // The auction query is built from the request by toMap.
        goClubAPI.getAllAuctions(toMap(request)).enqueue(callback);
    }

    public void getAuctionDetail(AuctionDetailRequestObject request, Callback<AuctionDetailResponseObject> callback) {
        goClubAPI.getAuctionDetail(toMap(request)).enqueue(callback);
    }

    public void postBid(BidItemRequestObject request, Callback<AuctionBidObject> callback) {
        // The bid is passed whole; the reply is the resulting AuctionBidObject.
        goClubAPI.postNewBid(request).enqueue(callback);
    }

    // Notifications

    public void getAllMemberNotifications(NotificationsRequestObject request, Callback<ArrayList<NotificationsResponseObject>> callback) {
        // Shares NotificationsRequestObject with getNotificationCount and readNotifications.
        goClubAPI.getAllMemberNotifications(toMap(request)).enqueue(callback);
    }

    public void updateDeviceToken(RegisterRequestObject request, Callback<RegisterResponseObject> callback) {
        // The device token request is passed whole; the pairing variant below uses its own request
        // and reply types.
        goClubAPI.updateDeviceToken(request).enqueue(callback);
    }

    public void updateDeviceTokenForPair(PairingRegisterObject request, Callback<PairingRegisterResponseObject> callback) {
        goClubAPI.updateDeviceTokenForPair(request).enqueue(callback);
    }

    public void getNotificationCount(NotificationsRequestObject request, Callback<NotificationsCountObject> callback) {
        // Returns only the count object, not the notifications themselves.
        goClubAPI.getNotificationsCount(toMap(request)).enqueue(callback);
    }

    public void readNotifications(NotificationsRequestObject request, Callback<ArrayList<NotificationsResponseObject>> callback) {
        // Same request and list reply as getAllMemberNotifications, but through a different
        // GoClubAPI method.
        goClubAPI.readNotifications(toMap(request)).enqueue(callback);
    }

    public void deleteNotification(DeleteNotificationReqObject request, Callback<NotificationsResponseObject> callback) {
        // The deletion request goes out as query parameters built by toMap.
        goClubAPI.deleteNotification(toMap(request)).enqueue(callback);
    }

    // Forms, notice board, events, galleries

    public void getAllForms(Callback<ArrayList<FormObject>> callback) {
        goClubAPI.getAllForms().enqueue(callback);
    }

    public void submitForm(SubmitFormRequestObject request, Callback<ArrayList<SubmitFormResponseObject>> callback) {
        // The form goes through toMap, so any nested answers in the request travel as JSON text
        // inside one query parameter.
        goClubAPI.submitForm(toMap(request)).enqueue(callback);
    }

    public void getNoticeBoard(NoticeBoardRequestObject request, Callback<NoticeBoardObject> callback) {
        // The notice board query comes from toMap.
        goClubAPI.getNoticeBoard(toMap(request)).enqueue(callback);
    }

    public void subscribeEvent(EventSignUpRequestObject request, Callback<EventSignUpResponseObject> callback) {
        // The sign-up is passed whole.
        goClubAPI.subscribeEvent(request).enqueue(callback);
    }

    public void getAllGalleryImages(GalleryRequestObject request, Callback<List<GalleryObject>> callback) {
        // Gallery images for the query toMap builds from the request.
        goClubAPI.getAllGalleryImages(toMap(request)).enqueue(callback);
    }

    /** Multipart upload: the photo as the "photo" file part and the gallery id as "gallery_id". */
    public void uploadGalleryPicture(File photo, GalleryUploadRequestObject request, Callback<GalleryUploadResponseObject> callback) {
        // A null gallery id makes textPart return null, so no gallery_id part goes out; the photo
        // itself must be non-null for filePart.
        goClubAPI.uploadGalleryImage(filePart("photo", photo), textPart(request.getGalleryId()))
                .enqueue(callback);
    }

    // Tee times and reservations

    public void getSlotsForTeeTime(SlotsRequestObject request, Callback<TeeTimeSlotResponseObject> callback) {
        // Reply is one TeeTimeSlotResponseObject, not a list as for the pro and court slot calls.
        goClubAPI.getSlotsForTeeTime(toMap(request)).enqueue(callback);
    }

    public void reserveTeeTime(ReserveTeeTimeRequestObject request, Callback<ReservedTeeTimeObject> callback) {
        // The reservation request is passed whole.
        goClubAPI.reserveTeeTime(request).enqueue(callback);
    }

    public void fetchTeeTimesMembersList(Callback<ArrayList<TeeTimesMemberObject>> callback) {
        // Parameterless, so it depends only on the base URL.
        goClubAPI.fetchTeeTimeMembers().enqueue(callback);
    }

    public void fetchGuestsList(GuestRequestObject request, Callback<ArrayList<GuestObject>> callback) {
        // The guest query comes from toMap.
        goClubAPI.fetchGuestsList(toMap(request)).enqueue(callback);
    }

    public void getTeeTimesListbyMember(TeeTimeRequestObject request, Callback<List<TeeTimeListResponseObject>> callback) {
        // Shares TeeTimeRequestObject with deleteTeeTimes, so the same object can list and then
        // delete.
        goClubAPI.getTeeTimesListbyMember(toMap(request)).enqueue(callback);
    }

    public void deleteTeeTimes(TeeTimeRequestObject request, Callback<JsonObject> callback) {
        // The reply stays a raw JsonObject, as in deleteReservation.
        goClubAPI.deleteTeeTimes(toMap(request)).enqueue(callback);
    }

    public void getSlotsForReservation(RoomSlotsRequestObject request, Callback<List<ReservationScheduleObject>> callback) {
        // Room slots for the query toMap builds.
        goClubAPI.getSlotsForReservation(toMap(request)).enqueue(callback);
    }

    public void makeReservation(ReservationRequestObject request, Callback<ReservationObject> callback) {
        // The reservation is passed whole; the reply is the same ReservationObject type
        // getReservations returns a list of.
        goClubAPI.makeReservation(request).enqueue(callback);
    }

    public void getAllRooms(Callback<List<RoomObject>> callback) {
        goClubAPI.getAllRooms().enqueue(callback);
    }

    public void getReservations(MemberBookingRequestObject request, Callback<List<ReservationObject>> callback) {
        // Shares MemberBookingRequestObject with the lesson and court booking calls.
        goClubAPI.getReservations(toMap(request)).enqueue(callback);
    }

    public void deleteReservation(MemberBookingRequestObject request, Callback<JsonObject> callback) {
        // Raw JsonObject reply; the request goes through toMap.
        goClubAPI.deleteReservation(toMap(request)).enqueue(callback);
    }

    // Referrals, food, partner clubs

    public void referAfriend(CreateReferRequestObject request, Callback<CreateReferResponseObject> callback) {
        // The referral is passed whole.
        goClubAPI.referAFriend(request).enqueue(callback);
    }

    public void getFoodMenu(Callback<ArrayList<FoodMenuListResponse>> callback) {
        goClubAPI.getFoodMenu().enqueue(callback);
    }

    public void getFoodMenuItemById(MenuItemRequestObject request, Callback<ArrayList<FoodMenuObject>> callback) {
        // The menu item id goes through toMap; the reply is a list even for one item.
        goClubAPI.getFoodMenuItemById(toMap(request)).enqueue(callback);
    }

    public void orderFood(OrderFoodRequestObject request, Callback<OrderFoodResponseObject> callback) {
        // The order is passed whole.
        goClubAPI.orderFood(request).enqueue(callback);
    }

    public void getAllRegions(Callback<ArrayList<PartnerClubRegionObject>> callback) {
        goClubAPI.getAllRegions().enqueue(callback);
    }

    public void getAllPartnerClubs(PartnerClubListRequestObject request, Callback<PartnerClubListObject> callback) {
        // Reply is one PartnerClubListObject, not a list type.
        goClubAPI.getAllPartnerClubs(toMap(request)).enqueue(callback);
    }

    public void getPartnerClub(PartnerClubRequestObject request, Callback<PartnerClubObject> callback) {
        // One partner club for the query built by toMap.
        goClubAPI.getPartnerClub(toMap(request)).enqueue(callback);
    }

    // Listings

    public void getAllListings(Callback<ArrayList<ListObject>> callback) {
        // Parameterless, like the other list-all calls.
        goClubAPI.getAllListings().enqueue(callback);
    }

    public void getListItem(ListItemRequestObject request, Callback<ArrayList<ListDetailObject>> callback) {
        // The listing query comes from toMap; the reply is a list of details.
        goClubAPI.getListItem(toMap(request)).enqueue(callback);
    }
}
