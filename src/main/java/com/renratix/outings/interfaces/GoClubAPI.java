/*
 * Declares the Retrofit service for the club back end: each method binds one relative HTTP path,
 * resolved against the Retrofit instance's base URL, to a Call whose reply the configured
 * converter parses into the declared type. GET and DELETE methods take either nothing or one
 * String map that becomes the query string. POST methods send a request object serialized by the
 * converter as the body, and three multipart methods send form parts. Nothing goes over the
 * network until a returned Call is executed or enqueued, and a Call runs once, so a retry needs
 * clone(). Some paths are declared by more than one method, so a server change to such a path
 * affects every one of them.
 */
package com.renratix.outings.interfaces;

import com.google.gson.JsonObject;
import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.AuctionDetailResponseObject;
import com.renratix.outings.objects.AuctionObject;
import com.renratix.outings.objects.BidItemRequestObject;
import com.renratix.outings.objects.BillingByMonthResponseObject;
import com.renratix.outings.objects.BookCourtRequestObject;
import com.renratix.outings.objects.BookRequestObject;
import com.renratix.outings.objects.BookResponseObject;
import com.renratix.outings.objects.ClubObject;
import com.renratix.outings.objects.CompletedRoundRequestObject;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.CourseResponseObject;
import com.renratix.outings.objects.CourtMemberBookingsResponse;
import com.renratix.outings.objects.CourtPlayerObject;
import com.renratix.outings.objects.CourtPlayerSlotObject;
import com.renratix.outings.objects.CreateLeaderBoardRequestObject;
import com.renratix.outings.objects.CreateReferRequestObject;
import com.renratix.outings.objects.CreateReferResponseObject;
import com.renratix.outings.objects.CreateSlowPlayRequestObject;
import com.renratix.outings.objects.CreateSlowPlayResponseObject;
import com.renratix.outings.objects.CurrentFormatResponseObject;
import com.renratix.outings.objects.EphermelKeyRequestObject;
import com.renratix.outings.objects.EventObject;
import com.renratix.outings.objects.EventSignUpRequestObject;
import com.renratix.outings.objects.EventSignUpResponseObject;
import com.renratix.outings.objects.ExtraInfoResponseObj;
import com.renratix.outings.objects.ExtraInfosObject;
import com.renratix.outings.objects.FlightObject;
import com.renratix.outings.objects.FoodMenuListResponse;
import com.renratix.outings.objects.FoodMenuObject;
import com.renratix.outings.objects.FormObject;
import com.renratix.outings.objects.GalleryObject;
import com.renratix.outings.objects.GalleryUploadResponseObject;
import com.renratix.outings.objects.GhinLookupResponseObject;
import com.renratix.outings.objects.GuestObject;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.JonasURLResponseObject;
import com.renratix.outings.objects.ListDetailObject;
import com.renratix.outings.objects.ListObject;
import com.renratix.outings.objects.LoginRequestObject;
import com.renratix.outings.objects.MemberShipExtraFieldsResponse;
import com.renratix.outings.objects.NewLeaderBoardResponseObject;
import com.renratix.outings.objects.NewPostScoreRequestObject;
import com.renratix.outings.objects.NewPostScoreResponseObject;
import com.renratix.outings.objects.NoticeBoardObject;
import com.renratix.outings.objects.NotificationsCountObject;
import com.renratix.outings.objects.NotificationsResponseObject;
import com.renratix.outings.objects.OrderFoodRequestObject;
import com.renratix.outings.objects.OrderFoodResponseObject;
import com.renratix.outings.objects.OutingByPairingResponseObject;
import com.renratix.outings.objects.OutingResponseObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.PackageObject;
import com.renratix.outings.objects.PairScoreResponseObject;
import com.renratix.outings.objects.PairingRegisterObject;
import com.renratix.outings.objects.PairingRegisterResponseObject;
import com.renratix.outings.objects.PartnerClubListObject;
import com.renratix.outings.objects.PartnerClubObject;
import com.renratix.outings.objects.PartnerClubRegionObject;
import com.renratix.outings.objects.PayNowResponseObject;
import com.renratix.outings.objects.PlayersSlotObject;
import com.renratix.outings.objects.PostScoreRequestObject;
import com.renratix.outings.objects.PostScoreResponseObject;
import com.renratix.outings.objects.ProLessonResponseObject;
import com.renratix.outings.objects.ProPlayersObject;
import com.renratix.outings.objects.RegisterMemberRequestObject;
import com.renratix.outings.objects.RegisterOutingRequestObject;
import com.renratix.outings.objects.RegisterOutingResponseObject;
import com.renratix.outings.objects.RegisterRequestObject;
import com.renratix.outings.objects.RegisterResponseObject;
import com.renratix.outings.objects.RegistrationInfoResponseObject;
import com.renratix.outings.objects.RegistrationRequestObject;
import com.renratix.outings.objects.ReservationObject;
import com.renratix.outings.objects.ReservationRequestObject;
import com.renratix.outings.objects.ReservationScheduleObject;
import com.renratix.outings.objects.ReserveTeeTimeRequestObject;
import com.renratix.outings.objects.ReservedTeeTimeObject;
import com.renratix.outings.objects.RoomObject;
import com.renratix.outings.objects.ScoreByHoleResponseObject;
import com.renratix.outings.objects.ScoreCardResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.SubmitFormResponseObject;
import com.renratix.outings.objects.SubmitScoreByHoleReqObject;
import com.renratix.outings.objects.SubmitScoreCardRequestObject;
import com.renratix.outings.objects.SubmitScoreCardResponseObject;
import com.renratix.outings.objects.SubmitScoreRequestObject;
import com.renratix.outings.objects.TeeBoxResponseObject;
import com.renratix.outings.objects.TeeTimeListResponseObject;
import com.renratix.outings.objects.TeeTimeSlotResponseObject;
import com.renratix.outings.objects.TeeTimesMemberObject;
import com.renratix.outings.objects.TodaysResponseObject;
import com.renratix.outings.objects.UpdateExtraInfoRequestObj;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.objects.UserUpdateRequestObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface GoClubAPI {

    /**
     * Takes no arguments, so the request carries no query string and the reply is parsed whole
     * into one SettingObject.
     */
    @GET("settings/setting")
    Call<SettingObject> getSettings();

    @GET("settings/all_clubs")
    Call<List<ClubObject>> getAllClubs();


    /**
     * Credentials go in the request body, not the URL; for a non-2xx reply Retrofit leaves body()
     * null and puts the server's text in errorBody(), so check isSuccessful() before reading the
     * UserObject.
     */
    @POST("club_members/member_login")
    Call<UserObject> login(@Body LoginRequestObject params);

    /**
     * A GET, so every map entry travels in the URL query string; a null key or value makes
     * Retrofit throw IllegalArgumentException when the request is built, before anything is sent.
     */
    @GET("club_members/reset_password")
    Call<UserObject> resetPassword(@QueryMap Map<String, String> params);

    /**
     * Typed as raw ResponseBody, so no converter runs: the caller gets the bytes exactly as sent
     * and must read and close the body to free the connection.
     */
    @POST("billings/ephemeral_keys")
    Call<ResponseBody> ephermelKey(@Body EphermelKeyRequestObject params);


    /**
     * Same path as submitHoleScore, which posts SubmitScoreByHoleReqObject and reads
     * ScoreByHoleResponseObject; the two declarations share the server route but not their request
     * or reply types.
     */
    @POST("score_sheets/submit_scores")
    Call<PostScoreResponseObject> postScores(@Body PostScoreRequestObject params);

    /**
     * Goes through the ghin_services group rather than score_sheets, with its own request and
     * response types, so it is independent of postScores.
     */
    @POST("ghin_services/post_score")
    Call<NewPostScoreResponseObject> postNewScores(@Body NewPostScoreRequestObject params);

    @GET("score_sheets/get_score_card")
    Call<ScoreCardResponseObject> getScoreCard(@QueryMap Map<String, String> params);

    /**
     * Returns Gson's untyped JsonObject, so no field mapping is fixed here; callers read members
     * by name, and get() returns null for a key the reply lacks.
     */
    @GET("score_sheets/score_card")
    Call<JsonObject> getScoreCardNew(@QueryMap Map<String, String> params);

    @GET("score_sheets/get_score_by_hole")
    Call<ScoreByHoleResponseObject> ScoreByHoleResponseObject(@QueryMap Map<String, String> params);

    @POST("outings/completed_round_by_team")
    Call<ArrayList<JSONObject>> postRoundCompleted(@Body CompletedRoundRequestObject params);

    /**
     * Void reply: any body is discarded, so success can be judged only from the HTTP status
     * through Response.isSuccessful().
     */
    @POST("outings/completed_score_by_teams")
    Call<Void> submitFinalScores(@Body SubmitScoreRequestObject params);

    /**
     * Overloaded by the map-taking getAllOutings, which calls outings/all instead; the Java
     * overload picked, by whether a map is passed, alone chooses the route.
     */
    @GET("outings/all_outing_lists")
    Call<ArrayList<OutingResponseObject>> getAllOutings();

    /**
     * Course, tee and handicap lookups all take a String map, so numeric search values must be
     * turned into strings before they are put in it.
     */
    @GET("ghin_services/get_course_list_with_club_name")
    Call<CourseResponseObject> getCourseList(@QueryMap Map<String, String> params);

    @GET("ghin_services/get_tee_list")
    Call<TeeBoxResponseObject> getTeeBoxList(@QueryMap Map<String, String> params);

    @GET("ghin_services/get_handicap_value")
    Call<GhinLookupResponseObject> ghinLookup(@QueryMap Map<String, String> params);

    /**
     * Reads back the same ScoreByHoleResponseObject type that the get_score_by_hole lookup
     * returns, so one parsing path serves both.
     */
    @POST("score_sheets/submit_scores")
    Call<ScoreByHoleResponseObject> submitHoleScore(@Body SubmitScoreByHoleReqObject params);

    @POST("score_sheets/submit_score_card")
    Call<SubmitScoreCardResponseObject> submitScoreCard(@Body SubmitScoreCardRequestObject params);


    /**
     * Parsed into the same TodaysResponseObject as getItineraries, so one screen model can show
     * either reply.
     */
    @GET("todays/today")
    Call<TodaysResponseObject> getTodays();

    /**
     * Passing any map, even an empty one, selects this route; an empty map sends the request with
     * no query parameters.
     */
    @GET("outings/all")
    Call<List<OutingsResponseObject>> getAllOutings(@QueryMap Map<String, String> params);

    @GET("outings/all_extra_fields")
    Call<List<ExtraInfosObject>> getExtraFields(@QueryMap Map<String, String> params);

    /**
     * fetchExtraFields calls the same path but parses the reply as ExtraInfoResponseObj, so the
     * same JSON is read through two different models.
     */
    @GET("club_members/extra_fields_by_member_id")
    Call<UserObject> extramemberInfoByMemberId(@QueryMap Map<String, String> params);

    /**
     * Served from membership_cards rather than club_members, so its reply is unrelated to the two
     * extra_fields_by_member_id declarations.
     */
    @GET("membership_cards/membership_field_values")
    Call<MemberShipExtraFieldsResponse> extraInfoByMemberId(@QueryMap Map<String, String> params);

    @GET("billings/pay_now")
    Call<PayNowResponseObject> paynow(@QueryMap Map<String, String> params);


    @GET("billings/jonas_sso_url")
    Call<JonasURLResponseObject> getJonasSsoUrl(@QueryMap Map<String, String> params);

    @GET("courses/all")
    Call<List<CourseObject>> getAllCourses();

    @GET("courses/holes_by_course_id")
    Call<List<HoleObject>> getHoles(@QueryMap Map<String, String> params);

    @GET("courses/courses_by_outing_id")
    Call<List<CourseObject>> getCoursesByOutingId(@QueryMap Map<String, String> params);

    @GET("leaderboards/current_round_formats")
    Call<CurrentFormatResponseObject> getCurrentRoundFormat(@QueryMap Map<String, String> params);

    @GET("leaderboards/new_leaderboard_by_outing_id")
    Call<NewLeaderBoardResponseObject> getNewLeaderBoard(@QueryMap Map<String, String> params);

    @POST("leaderboards/create_or_update_leaderboard")
    Call<JSONObject> createOrUpdateLeaderBoard(@Body CreateLeaderBoardRequestObject params);


    @GET("outings/register_members")
    Call<List<UserObject>> getAllRegistrants(@QueryMap Map<String, String> params);

    @GET("outings/flights_by_outing")
    Call<List<FlightObject>> getFlightsByOutingId(@QueryMap Map<String, String> params);

    /**
     * Pro lesson routes: this list and getAllProPlayerSlots are read-only, bookLesson posts a
     * booking, getAllProLessons lists bookings, and deleteProLesson near the end removes one.
     */
    @GET("pro_lessons/all_players")
    Call<List<ProPlayersObject>> getAllProPlayers();

    @GET("pro_lessons/member_bookings")
    Call<List<ProLessonResponseObject>> getAllProLessons(@QueryMap Map<String, String> params);

    @POST("pro_lessons/book_lesson")
    Call<BookResponseObject> bookLesson(@Body BookRequestObject params);

    @GET("pro_lessons/player_slots")
    Call<List<PlayersSlotObject>> getAllProPlayerSlots(@QueryMap Map<String, String> params);

    @GET("auctions/all_up_coming_auction_items")
    Call<List<AuctionObject>> getAllAuctions(@QueryMap Map<String, String> params);

    @GET("auctions/detail")
    Call<AuctionDetailResponseObject> getAuctionDetail(@QueryMap Map<String, String> params);



    @GET("registrations/packages")
    Call<List<PackageObject>> getAllPAckages(@QueryMap Map<String, String> params);

    /**
     * Its reply type, RegisterOutingResponseObject, is also what registerOuting returns, although
     * that method posts a different request to outings/register_to_outing.
     */
    @POST("registrations/registration")
    Call<RegisterOutingResponseObject> postRegistrationOrder(@Body RegistrationRequestObject params);

    /**
     * The same items route as getAllAuctions; a member_id in the query narrows it to that member's
     * bids, as the My Bids tab asks for them.
     */
    @GET("auctions/all_up_coming_auction_items")
    Call<List<AuctionObject>> getMyBids(@QueryMap Map<String, String> params);

    @POST("auctions/new_bid")
    Call<AuctionBidObject> postNewBid(@Body BidItemRequestObject params);

    @GET("notfications/member_notifications")
    Call<ArrayList<NotificationsResponseObject>> getAllMemberNotifications(@QueryMap Map<String, String> params);

    /**
     * Two device-token registrations: this one posts RegisterRequestObject, while
     * updateDeviceTokenForPair uses its own pairing request and response types on a separate path.
     */
    @POST("notfications/update_device_token")
    Call<RegisterResponseObject> updateDeviceToken(@Body RegisterRequestObject params);

    @POST("notfications/update_device_token_for_pair")
    Call<PairingRegisterResponseObject> updateDeviceTokenForPair(@Body PairingRegisterObject params);

    @GET("notfications/unread_notification")
    Call<NotificationsCountObject> getNotificationsCount(@QueryMap Map<String, String> params);

    /**
     * Though a GET, it answers with the same list type as getAllMemberNotifications, so a caller
     * can replace its list with this reply.
     */
    @GET("notfications/read_notification")
    Call<ArrayList<NotificationsResponseObject>> readNotifications(@QueryMap Map<String, String> params);

    @GET("forms/all")
    Call<ArrayList<FormObject>> getAllForms();

    /**
     * Form answers go out as a GET, so each entry the caller puts in the map lands in the URL;
     * long answers lengthen it and a null value makes Retrofit throw before sending.
     */
    @GET("forms/submit")
    Call<ArrayList<SubmitFormResponseObject>> submitForm(@QueryMap Map<String, String> params);

    @GET("notice_boards/notice_boards_by_date")
    Call<NoticeBoardObject> getNoticeBoard(@QueryMap Map<String, String> params);

    @POST("events/reserve_for_event")
    Call<EventSignUpResponseObject> subscribeEvent(@Body EventSignUpRequestObject params);

    @GET("galleries/all")
    Call<List<GalleryObject>> getAllGalleryImages(@QueryMap Map<String, String> params);

    /**
     * Tee sheet routes: slot lookup here, reserveTeeTime to post a reservation,
     * getTeeTimesListbyMember to list by member, and deleteTeeTimes to cancel.
     */
    @GET("tee_sheets/slots_all")
    Call<TeeTimeSlotResponseObject> getSlotsForTeeTime(@QueryMap Map<String, String> params);

    @POST("tee_sheets/reserve_spot")
    Call<ReservedTeeTimeObject> reserveTeeTime(@Body ReserveTeeTimeRequestObject params);

    @GET("club_events/all")
    Call<List<EventObject>> getAllEvents(@QueryMap Map<String, String> params);

    /**
     * No parameters, so the whole member list comes back in one reply; getAllMembers and
     * searchUser below are the map-taking member queries.
     */
    @GET("club_members/member_list")
    Call<ArrayList<TeeTimesMemberObject>> fetchTeeTimeMembers();

    @GET("tee_sheets/all_member_classes")
    Call<ArrayList<GuestObject>> fetchGuestsList(@QueryMap Map<String, String> params);

    @GET("club_members/new_all_members")
    Call<List<UserObject>> getAllMembers(@QueryMap Map<String, String> params);

    @GET("tee_sheets/tee_sheets_by_member_id")
    Call<List<TeeTimeListResponseObject>> getTeeTimesListbyMember(@QueryMap Map<String, String> params);

    @DELETE("tee_sheets/cancel_tee_sheet")
    Call<JsonObject> deleteTeeTimes(@QueryMap Map<String, String> params);

    /**
     * Unlike the list routes above, the reply is parsed as one NotificationsResponseObject, not a
     * list.
     */
    @DELETE("notfications/delete_member_notification")
    Call<NotificationsResponseObject> deleteNotification(@QueryMap Map<String, String> params);

    @POST("refers/create_refer")
    Call<CreateReferResponseObject> referAFriend(@Body CreateReferRequestObject params);

    /**
     * Food ordering uses three routes: menus with no arguments, items per menu through a map, and
     * orderFood posting an OrderFoodRequestObject.
     */
    @GET("food_deliveries/menus")
    Call<ArrayList<FoodMenuListResponse>> getFoodMenu();

    @GET("food_deliveries/menu_items_by_menu_id")
    Call<ArrayList<FoodMenuObject>> getFoodMenuItemById(@QueryMap Map<String, String> params);

    @POST("food_deliveries/order")
    Call<OrderFoodResponseObject> orderFood(@Body OrderFoodRequestObject params);

    @GET("outings/outing_by_passcode")
    Call<OutingsResponseObject> getOutingByPassCode(@QueryMap Map<String, String> params);

    @GET("outings/member_outings")
    Call<List<OutingsResponseObject>> getOutingsByMember(@QueryMap Map<String, String> params);

    @GET("listings/all")
    Call<ArrayList<ListObject>> getAllListings();

    @GET("listings/list_item_by_list_id")
    Call<ArrayList<ListDetailObject>> getListItem(@QueryMap Map<String, String> params);

    @POST("reservations/reserve_spot")
    Call<CreateSlowPlayResponseObject>createSlowPlay(@Body CreateSlowPlayRequestObject params);

    /**
     * Court booking routes mirror the pro lesson ones: players, player slots, member bookings,
     * then bookCourt and cancelCourtBooking near the end.
     */
    @GET("court_bookings/all_players")
    Call<List<CourtPlayerObject>> getAllCourtBookingPlayers();

    @GET("court_bookings/player_slots")
    Call<List<CourtPlayerSlotObject>> getAllCourtPlayerSlots(@QueryMap Map<String, String> params);

    @GET("court_bookings/member_bookings")
    Call<ArrayList<CourtMemberBookingsResponse>> getCourtMemberBookings(@QueryMap Map<String, String> params);

    /**
     * Partner clubs are read at three levels: regions here, a partner list by id through
     * getAllPartnerClubs, and one partner by id through getPartnerClub.
     */
    @GET("partner_lists/all")
    Call<ArrayList<PartnerClubRegionObject>> getAllRegions();

    @GET("partner_lists/partner_list_by_id")
    Call<PartnerClubListObject> getAllPartnerClubs(@QueryMap Map<String, String> params);

    @GET("partner_lists/partner_by_id")
    Call<PartnerClubObject> getPartnerClub(@QueryMap Map<String, String> params);

    @Multipart
    @POST("galleries/upload_gallery_photo")
    Call<GalleryUploadResponseObject> uploadGalleryImage(@Part MultipartBody.Part file,
                                                         @Part("gallery_id") RequestBody description);

    @GET("club_members/member_by_id")
    Call<UserObject> getMemberByID(@QueryMap Map<String, String> params);

    /**
     * upDateMember and updateUserInfo post different request types to the same update_member path,
     * and updateMemberWithPicture sends multipart parts there too.
     */
    @POST("club_members/update_member")
    Call<UserObject> upDateMember(@Body RegisterMemberRequestObject params);

    @POST("club_members/update_member")
    Call<UserObject> updateUserInfo(@Body UserUpdateRequestObject params);

    @POST("club_members/update_custom_fields")
    Call<UserObject> updateExtraFields(@Body UpdateExtraInfoRequestObj body);

    @GET("club_members/extra_fields_by_member_id")
    Call<ExtraInfoResponseObj> fetchExtraFields(@QueryMap Map<String, String> params);

    /**
     * Each RequestBody becomes a form part named by its annotation, not its parameter: handicap
     * goes as ghin, club_number as staff and work_phone as office_phone. Retrofit skips a null
     * part, so an omitted field is simply absent from the request.
     */
    @Multipart
    @POST("club_members/create_member")
    Call<UserObject> registerMemberWithPicture(
            @Part MultipartBody.Part file,
            @Part("title") RequestBody title,
            @Part("first_name") RequestBody firstName,
            @Part("last_name") RequestBody lastName,
            @Part("email") RequestBody email,
            @Part("password") RequestBody password,
            @Part("gender") RequestBody gender,
            @Part("ghin") RequestBody handicap,
            @Part("staff") RequestBody club_number,
            @Part("mobile_phone") RequestBody phone,
            @Part("home_phone") RequestBody home_phone,
            @Part("office_phone") RequestBody work_phone,
            @Part("address") RequestBody address,
            @Part("country") RequestBody country,
            @Part("city") RequestBody city,
            @Part("state") RequestBody state,
            @Part("player_type") RequestBody player_type,
            @Part("custom_fields") RequestBody customFields);

    /**
     * Sends fewer fields than registerMemberWithPicture, with id instead of title and without home
     * or office phone, country or player type; parts passed as null are left out.
     */
    @Multipart
    @POST("club_members/update_member")
    Call<UserObject> updateMemberWithPicture(
            @Part MultipartBody.Part file,
            @Part("id") RequestBody id,
            @Part("first_name") RequestBody firstName,
            @Part("last_name") RequestBody lastName,
            @Part("email") RequestBody email,
            @Part("password") RequestBody password,
            @Part("gender") RequestBody gender,
            @Part("ghin") RequestBody handicap,
            @Part("staff") RequestBody club_number,
            @Part("mobile_phone") RequestBody phone,
            @Part("address") RequestBody address,
            @Part("city") RequestBody city,
            @Part("state") RequestBody state);

    /**
     * Same create_member path as registerMemberWithPicture, but the whole
     * RegisterMemberRequestObject goes as one converted body instead of form parts, with no
     * picture.
     */
    @POST("club_members/create_member")
    Call<UserObject> registerMember(@Body RegisterMemberRequestObject params);

    @GET("club_members/search")
    Call<List<UserObject>> searchUser(@QueryMap Map<String, String> params);

    /**
     * getBillingInfoByMonth below declares the same path and types, so either method builds the
     * same request from the same map.
     */
    @GET("billings/billing_info_by_month")
    Call<BillingByMonthResponseObject> getBillingByMonth(@QueryMap Map<String, String> params);

    /**
     * Pairing lookups: the outing by pair id here and, through getScoreByParingId, the scores
     * under the pairs route.
     */
    @GET("outings/outing_by_pairid")
    Call<OutingByPairingResponseObject> getOutingByPairingId(@QueryMap Map<String, String> params);

    @GET("pairs/by_pair_id")
    Call<PairScoreResponseObject> getScoreByParingId(@QueryMap Map<String, String> params);

    @GET("itineraries/by_outing_id")
    Call<TodaysResponseObject> getItineraries(@QueryMap Map<String, String> params);

    /**
     * Same path and types as getOutingsByMember, so the two methods send identical requests for
     * the same map.
     */
    @GET("outings/member_outings")
    Call<List<OutingsResponseObject>> getMyOutings(@QueryMap Map<String, String> params);

    @GET("outings/registration_info")
    Call<RegistrationInfoResponseObject> getRegistrationInfo(@QueryMap Map<String, String> params);

    @POST("outings/register_to_outing")
    Call<RegisterOutingResponseObject> registerOuting(@Body RegisterOutingRequestObject params);

    /**
     * Reservation routes: room slots here, getAllRooms and getReservations for rooms and a
     * member's list, makeReservation to book, and deleteReservation to cancel.
     */
    @GET("reservations/room_slots")
    Call<List<ReservationScheduleObject>> getSlotsForReservation(@QueryMap Map<String, String> params);

    /**
     * createSlowPlay posts to this same reservations/reserve_spot path with its own request and
     * reply types.
     */
    @POST("reservations/reserve_spot")
    Call<ReservationObject> makeReservation(@Body ReservationRequestObject params);

    @GET("reservations/all_rooms")
    Call<List<RoomObject>> getAllRooms();

    @GET("reservations/member_reservations")
    Call<List<ReservationObject>> getReservations(@QueryMap Map<String, String> params);

    @DELETE("reservations/delete_reservation")
    Call<JsonObject> deleteReservation(@QueryMap Map<String, String> params);

    @GET("billings/billing_info_by_month")
    Call<BillingByMonthResponseObject> getBillingInfoByMonth(@QueryMap Map<String, String> params);

    /**
     * The reply must convert to a bare boolean; body() is null on a non-2xx reply, so unboxing the
     * Boolean directly would throw NullPointerException.
     */
    @DELETE("pro_lessons/delete_booking")
    Call<Boolean> deleteProLesson(@QueryMap Map<String, String> params);

    @POST("court_bookings/book_court")
    Call<CourtMemberBookingsResponse> bookCourt(@Body BookCourtRequestObject params);

    /**
     * Void reply: the outcome is read only from the HTTP status, as with submitFinalScores.
     */
    @DELETE("court_bookings/delete_booking")
    Call<Void> cancelCourtBooking(@QueryMap Map<String, String> params);

}
