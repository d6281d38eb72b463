/*
 * Declares the partner app's HTTP endpoints as a Retrofit service interface; Retrofit.create turns
 * it into an implementation whose methods each build one request and return a Call. Paths are
 * formed from the version and version2 constants, and requests are sent as form fields, multipart
 * parts, JSON-style bodies or query parameters, depending on each method's annotations. Replies
 * are decoded into model classes, into the ApiResponse wrapper around a model, or left as a raw
 * ResponseBody for the caller to parse. Methods share no state. Several endpoints are declared
 * more than once with different parameters or reply types.
 */
package com.taldavel.partner.network;

import com.google.gson.JsonObject;
import com.taldavel.partner.model.AddOfferResponseData;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.ApiSuccessResponse;
import com.taldavel.partner.model.AuthTokenData;
import com.taldavel.partner.model.BillsDetailData;
import com.taldavel.partner.model.BillsModel;
import com.taldavel.partner.model.BranchKaryakartaResponseData;
import com.taldavel.partner.model.CashTransactionModel;
import com.taldavel.partner.model.CategoryData;
import com.taldavel.partner.model.ChangeLangResponseData;
import com.taldavel.partner.model.CityDistData;
import com.taldavel.partner.model.CouponHistoryResponse;
import com.taldavel.partner.model.DashboardHomeResponseData;
import com.taldavel.partner.model.DeRegister;
import com.taldavel.partner.model.DeviceRegistretionResponseData;
import com.taldavel.partner.model.EditOfferResponse;
import com.taldavel.partner.model.Files;
import com.taldavel.partner.model.GalleryDetailData;
import com.taldavel.partner.model.GalleryModel;
import com.taldavel.partner.model.GalleryUpldResponeData;
import com.taldavel.partner.model.InvoiceDetailData;
import com.taldavel.partner.model.LinkRegisterData;
import com.taldavel.partner.model.LoginResponseData;
import com.taldavel.partner.model.MyKeywordsData;
import com.taldavel.partner.model.MyOffersResponseData;
import com.taldavel.partner.model.MyOutletDetailResponseData;
import com.taldavel.partner.model.OtpResponse;
import com.taldavel.partner.model.OutletsResponseData;
import com.taldavel.partner.model.PaymentInitiateResponseData;
import com.taldavel.partner.model.PendingApplicationData;
import com.taldavel.partner.model.PersonalNotificationData;
import com.taldavel.partner.model.ProfileResponseData;
import com.taldavel.partner.model.RegistrationResponseData;
import com.taldavel.partner.model.RequestCaptainResponseData;
import com.taldavel.partner.model.ReviewsDetailsResponseData;
import com.taldavel.partner.model.ReviewsResponseData;
import com.taldavel.partner.model.ScBillsResponse;
import com.taldavel.partner.model.ServiceChargeData;
import com.taldavel.partner.model.StateData;
import com.taldavel.partner.model.TdsDeductData;
import com.taldavel.partner.model.TimelineHistoryData;
import com.taldavel.partner.model.TimelineStatusResponse;
import com.taldavel.partner.model.UpdateResponseData;
import com.taldavel.partner.model.User;
import com.taldavel.partner.model.VersonCheckModel;
import com.taldavel.partner.model.WspInfoResponse;
import com.taldavel.partner.model.WspProvisionalData;
import com.taldavel.partner.model.WspSummaryData;
import com.taldavel.partner.model.cashpaydetail.CashPayConfirmModel;
import com.taldavel.partner.model.quick_onboard_model.QuickOnBoardlwrapper;
import com.taldavel.partner.model.referearn.commisionList.CommisionListModel;
import com.taldavel.partner.model.referearn.commissionDetails.CommissionDetailsModel;
import com.taldavel.partner.model.referearn.customerReferral.CustomerReferralModel;
import com.taldavel.partner.model.report.ReportModel;
import com.taldavel.partner.model.reward_model.CardProcessResponse;
import com.taldavel.partner.model.reward_model.PhysicalReward.PhysicalPrizeDetail;
import com.taldavel.partner.model.reward_model.ScratchSpinListModel;
import com.taldavel.partner.model.reward_model.WinningRewardResponse;
import com.taldavel.partner.model.reward_model.address.AddressWrapper;
import com.taldavel.partner.model.reward_model.address.UserAddressModel;
import com.taldavel.partner.model.reward_model.rewardOffers.RewardOfferDetail;
import com.taldavel.partner.model.reward_model.rewardOffers.RewardOffers;
import com.taldavel.partner.model.reward_model.rewardvoucherdetail.ScratchVoucherDetail;
import com.taldavel.partner.model.settled_model.PaymentInitiateResponseForSettlement;
import com.taldavel.partner.model.settled_model.SettledModel;
import com.taldavel.partner.model.wallet.BalanceResponse;
import com.taldavel.partner.model.wallet.BankAccountListWrapper;
import com.taldavel.partner.model.wallet.IfscResponse;
import com.taldavel.partner.model.wallet.TransactionResponse;
import com.taldavel.partner.model.wallet.WithdrawalResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * No implementation is written by hand; Retrofit builds a proxy at runtime. Each returned Call can
 * be executed or enqueued only once, and a second attempt throws IllegalStateException, so retries
 * must use clone().
 */
public interface WebServices {

  /**
   * Interface fields are implicitly public static final, and both must stay compile-time constants
   * because annotation values such as version + "/send-otp" must be constant expressions. Without
   * a leading slash, "v1/send-otp" is resolved relative to the base URL's path.
   */
  String version = "v1";
  /**
   * Most sr and quick-registration calls and the withdraw calls use this prefix, but several sr
   * calls stay on version, so one flow can mix prefixes: getStep1 reads v2/sr/step-1 while
   * getStep2 reads v1/sr/step-2.
   */
  String version2 = "v2";

  @FormUrlEncoded
  @POST(version + "/send-otp")
  Call<ApiResponse> requestOtp(@FieldMap Map<String, String> map);

  /**
   * Shares POST v1/vendors with getPendingApplication; only the form fields sent and the type the
   * reply is decoded into tell the two calls apart.
   */
  @FormUrlEncoded
  @POST(version + "/vendors")
  Call<ApiResponse<RegistrationResponseData>> registration(
      @FieldMap Map<String, String> map);

  /**
   * Same endpoint as registration, but the reply payload is read as a list of
   * PendingApplicationData.
   */
  @FormUrlEncoded
  @POST(version + "/vendors")
  Call<ApiResponse<ArrayList<PendingApplicationData>>> getPendingApplication(
      @FieldMap Map<String, String> map);

  /**
   * The parameter is declared as HashMap, so a value typed only as Map must be cast or copied
   * before it can be passed.
   */
  @FormUrlEncoded
  @POST(version + "/login")
  Call<ApiResponse<LoginResponseData>> login(
      @FieldMap HashMap<String, String> map);

  /**
   * The fully qualified retrofit2.Call is the same type as the imported Call used everywhere else.
   */
  @FormUrlEncoded
  @POST(version + "/refresh-token")
  retrofit2.Call<ApiResponse<AuthTokenData>> refreshToken(@FieldMap Map<String, String> map);

  /**
   * A PUT with a form-encoded body; the same FieldMap null rules apply.
   */
  @FormUrlEncoded
  @PUT(version + "/vendors")
  Call<ApiResponse> updateVendorDetails(@FieldMap Map<String, String> map);

  @FormUrlEncoded
  @POST(version + "/leads")
  Call<ApiResponse<LinkRegisterData>> vendorLeadRegistration(@FieldMap Map<String, String> map);

  @GET(version + "/categories")
  Call<ApiResponse<ArrayList<CategoryData>>> getVendorCategories();

  @GET(version + "/states")
  Call<ApiResponse<ArrayList<StateData>>> states();

  /**
   * Retrofit URL-encodes the path value, and a null stateId fails with IllegalArgumentException
   * because path values may not be null.
   */
  @GET(version + "/states/{stateId}/city-and-district")
  Call<ApiResponse<CityDistData>> getCityAndDistrict(@Path("stateId") String stateId);

  /**
   * The file part has no name in its annotation because a MultipartBody.Part carries its own name
   * and headers, and Retrofit rejects a name on such a part. A null RequestBody for type, secure
   * or document_id is left out of the request.
   */
  @Multipart
  @POST(version + "/upload-file")
  Call<ApiResponse<Files>> uploadFile(@Part MultipartBody.Part file,
      @Part("type") RequestBody type, @Part("secure") RequestBody secure,
      @Part("document_id") RequestBody documentId);


  /**
   * Same parts as uploadFile; the two methods differ only in the endpoint they post to.
   */
  @Multipart
  @POST(version + "/upload-image")
  Call<ApiResponse<Files>> uploadImage(@Part MultipartBody.Part file,
      @Part("type") RequestBody type, @Part("secure") RequestBody secure,
      @Part("document_id") RequestBody documentId);


  /**
   * GET with no parameters; deRegisterDevice2 posts form fields to the same path.
   */
  @GET(version + "/logout")
  Call<ApiResponse> logout();

  /**
   * The payload type is itself a raw ApiResponse, so the nested data is decoded with no model
   * type.
   */
  @DELETE(version + "/delete-account")
  Call<ApiResponse<ApiResponse>> deleteAccount();

  /**
   * Same endpoint as deRegisterDevice3 and deregisterFcmToken. Here the reply is decoded as a bare
   * DeRegister rather than wrapped. Object values are turned into strings by Retrofit's string
   * converter, which uses toString.
   */
  @FormUrlEncoded
  @POST(version + "/deregister-device")
  Call<DeRegister> deRegisterDevice(@FieldMap Map<String, Object> map);

  /**
   * Posts to the logout path, not deregister-device, and reads the reply as a wrapped DeRegister.
   */
  @FormUrlEncoded
  @POST(version + "/logout")
  Call<ApiResponse<DeRegister>> deRegisterDevice2(@FieldMap Map<String, Object> map);

  /**
   * Same request as deRegisterDevice; only the reply shape differs.
   */
  @FormUrlEncoded
  @POST(version + "/deregister-device")
  Call<ApiResponse<DeRegister>> deRegisterDevice3(@FieldMap Map<String, Object> map);


  /**
   * registerFcmToken posts to the same path with Object values and reads the reply as a raw
   * ApiResponse.
   */
  @FormUrlEncoded
  @POST(version + "/register-device")
  Call<ApiResponse<DeviceRegistretionResponseData>> registerToken(
      @FieldMap Map<String, String> map);

  /**
   * PUT with only a path value; Retrofit sends an empty body for methods that allow one.
   */
  @PUT(version + "/gallery/{imageId}/set-as-profile-picture")
  Call<ApiResponse> setProfilePicture(@Path("imageId") long imageId);

  /**
   * The multipart rules of uploadFile apply; only a type part goes with the file.
   */
  @Multipart
  @POST(version + "/gallery/upload-image")
  Call<ApiResponse<GalleryUpldResponeData>> uploadGalleryImage(@Part MultipartBody.Part file,
      @Part("type") RequestBody type);

  @GET(version + "/gallery/uploaded-images")
  Call<ApiResponse<ArrayList<GalleryModel.Datum>>> getGalleryImages();

  /**
   * The placeholder spelled gallary_id must match the annotation's path text exactly, or Retrofit
   * fails when the method is first parsed.
   */
  @GET(version + "/gallery/{gallary_id}/details")
  Call<ApiResponse<GalleryDetailData>> getGalleryDetail(@Path("gallary_id") long id);

  @GET(version + "/branch-karyakarta")
  Call<ApiResponse<BranchKaryakartaResponseData>> getBranchKaryakartaDetail();

  @DELETE(version + "/gallery/{deleteId}")
  Call<ApiResponse> deleteGalleryPicture(@Path("deleteId") long deleteId);

  @GET(version + "/bill-search")
  Call<ApiResponse<ArrayList<String>>> searchBill(@Query("suggest") String billNumber);

  @GET(version + "/partners/dashboard")
  Call<ApiResponse<DashboardHomeResponseData>> getDashboardData();

  @GET(version + "/info")
  Call<ApiResponse<WspInfoResponse>> getCouponInfo();

  @GET(version + "/coupon-history")
  Call<ApiResponse<ArrayList<CouponHistoryResponse>>> getWspHistory();

  /**
   * Decoded straight into WspProvisionalData, without the ApiResponse wrapper. The int page is
   * always sent, for example page=1.
   */
  @GET(version + "/pending-summary")
  Call<WspProvisionalData> getWspProvisionaldata(@Query("page") int page);

  /**
   * Like getWspProvisionaldata, the reply is not wrapped in ApiResponse.
   */
  @GET(version + "/summary")
  Call<WspSummaryData> getWspSummarydata(@Query("page") int page);

  @GET(version + "/profile")
  Call<ApiResponse<ProfileResponseData>> getUserProfile();

  @GET(version + "/notifications")
  Call<ApiResponse<PersonalNotificationData>> getPersonalNotifications();

  /**
   * Partner-scoped OTP request; the reply is decoded into OtpResponse rather than ApiResponse.
   */
  @FormUrlEncoded
  @POST(version + "/partners/send-otp")
  Call<OtpResponse> sendOtp(@FieldMap Map<String, Object> map);

  /**
   * Overloaded with the next method. A HashMap<String, Object> argument selects this one; a
   * HashMap<String, String> is not a HashMap<String, Object>, so it selects the Map<String,
   * String> overload and goes to v1/verify-otp.
   */
  @FormUrlEncoded
  @POST(version + "/partners/verify-otp")
  Call<ApiSuccessResponse> verifyOtp(@FieldMap HashMap<String, Object> map);

  /**
   * Unscoped OTP check whose payload is decoded as a User.
   */
  @FormUrlEncoded
  @POST(version + "/verify-otp")
  Call<ApiResponse<User>> verifyOtp(@FieldMap Map<String, String> map);

  @FormUrlEncoded
  @POST(version + "/notification/mark-read")
  Call<ApiResponse> markNotificationRead(@FieldMap Map<String, Object> map);

  /**
   * Object values in the map are sent as their toString form.
   */
  @FormUrlEncoded
  @POST(version + "/offers")
  Call<ApiResponse<AddOfferResponseData>> addOffer(@FieldMap Map<String, Object> map);

  /**
   * Edits through POST on the same path that getEditDetails reads with GET; the path value
   * identifies the offer, and the map carries the changes.
   */
  @FormUrlEncoded
  @POST(version + "/offers/{offer_id}")
  Call<ApiResponse> saveEditOffer(@Path("offer_id") long offerId, @FieldMap Map<String, Object> map);

  @GET(version + "/offers/{offer_id}")
  Call<ApiResponse<EditOfferResponse>> getEditDetails(@Path("offer_id") long offerId);

  /**
   * The int page is always sent; there is no way to leave it out.
   */
  @GET(version + "/offers")
  Call<ApiResponse<MyOffersResponseData>> getOffers(@Query("page") int page);

  @GET(version + "/outlets")
  Call<ApiResponse<OutletsResponseData>> getOutlets(@Query("page") int page);

  @GET(version + "/outlets/{outletId}")
  Call<ApiResponse<MyOutletDetailResponseData>> getOutletDetails(@Path("outletId") long outletId);

  @GET(version + "/reviews/details")
  Call<ApiResponse<ReviewsDetailsResponseData>> getReviewsDetials();

  @GET(version + "/reviews")
  Call<ApiResponse<ReviewsResponseData>> getReviews(@Query("page") int page);

  @GET(version + "/get-bill-details/{billId}")
  Call<ApiResponse<BillsDetailData>> getBillDetails(@Path("billId") long billId);

  /**
   * Null sort or search values are left out of the query, while page and status, being ints, are
   * always sent.
   */
  @GET(version + "/get-partner-bills")
  Call<ApiResponse<BillsModel>> getCompletePartnerBills(@Query("page") int page, @Query("status") int status, @Query("sort") String sort, @Query("search") String search);

  /**
   * Same endpoint as getCompletePartnerBills plus an is_online flag, for example is_online=1 added
   * to the other four parameters.
   */
  @GET(version + "/get-partner-bills")
  Call<ApiResponse<BillsModel>> getCompletePartnerOnlineBills(@Query("page") int page, @Query("status") int status, @Query("sort") String sort, @Query("search") String search, @Query("is_online") int isonline);


  /**
   * Unlike the bills calls, status here is a String, so a null status is left out of the query.
   */
  @GET(version + "/invoices")
  Call<ApiResponse<ServiceChargeData>> getServiceCharge(@Query("status") String status, @Query("page") int page, @Query("sort") String sort, @Query("search") String search);

  /**
   * Adds is_online to the getServiceCharge query on the same endpoint.
   */
  @GET(version + "/invoices")
  Call<ApiResponse<ServiceChargeData>> getServiceChargeOnline(@Query("status") String status, @Query("page") int page, @Query("sort") String sort, @Query("search") String search, @Query("is_online") int isonline);

  @GET(version + "/invoices/{invoiceId}")
  Call<ApiResponse<InvoiceDetailData>> getInvoiceDetail(@Path("invoiceId") long invoice);

  /**
   * Pages through the bills under one invoice; the invoice id goes in the path and the page in the
   * query.
   */
  @GET(version + "/invoices/{id}/bills")
  Call<ApiResponse<ScBillsResponse>> getScBills(@Path("id") long invoice, @Query("page") int page);


  /**
   * Raw ResponseBody: the caller parses the bytes itself and must close the body, as OkHttp
   * requires.
   */
  @GET(version + "/activated-application-status")
  Call<ResponseBody> getPartnerStatus();

  @GET(version + "/application-status")
  Call<ApiResponse<TimelineStatusResponse>> getTimeline();

  @GET(version + "/application-history")
  Call<ApiResponse<ArrayList<TimelineHistoryData>>> getTimelineHistory();

  /**
   * A null settled_status is left out, so only page filters the list.
   */
  @GET(version + "/get-partner-settlements")
  Call<ApiResponse<SettledModel>> getSettelmentlist(@Query("page") int page,
                                                    @Query("settled_status") String status);
  /**
   * The date strings are sent exactly as the caller formats them; a null date is left out of the
   * query.
   */
  @GET(version + "/get-partner-settlements-details")
  Call<ApiResponse<ReportModel>> getReportlist(@Query("page") int page,
                                               @Query("limit") int limit,
                                               @Query("from_date") String from_date,
                                               @Query("to_date") String to_date);

  /**
   * The int flag is sent as-is, for example tds_deduction=1 or tds_deduction=0.
   */
  @GET(version + "/invoice/{id}/payable")
  Call<ApiResponse<TdsDeductData>> deductTds(@Path("id") long invoice, @Query("tds_deduction") int isCheck);

  /**
   * initiatePayment, processPayment and paymentFailed share the invoices/{id} prefix, and each
   * sends its own form map.
   */
  @FormUrlEncoded
  @POST(version + "/invoices/{id}/initiate-payment")
  Call<ApiResponse<PaymentInitiateResponseData>> initiatePayment(@Path("id") int id, @FieldMap Map<String, Object> map);

  /**
   * Takes a long invoice id in the path, while initiatePayment and processPayment take an int.
   */
  @FormUrlEncoded
  @POST(version + "/invoices/{invoiceId}/payment-failed")
  Call<ApiResponse> paymentFailed(@Path("invoiceId") long invoiceNumber, @FieldMap HashMap<String, Object> map);

  @FormUrlEncoded
  @POST(version + "/invoices/{id}/process-payment")
  Call<ApiResponse> processPayment(@Path("id") int id, @FieldMap Map<String, Object> map);

  @FormUrlEncoded
  @POST(version + "/invoices/request-captain-collection/{id}")
  Call<ApiResponse<RequestCaptainResponseData>> requestCaptain(@Path("id") int id, @FieldMap Map<String, Object> map);

  /**
   * No path id here; which settlement is meant travels only in the form fields.
   */
  @FormUrlEncoded
  @POST(version + "/settlements/initiate-unsettled-payment")
  Call<ApiResponse<PaymentInitiateResponseForSettlement>> initiatePaymentSettelment(@FieldMap Map<String, Object> map);

  /**
   * Shares this POST path with paymentFailedSettlement; the form fields decide how the server
   * treats the call.
   */
  @FormUrlEncoded
  @POST(version + "/settlements/{settlement_payment_id}/fulfill-unsettled-payment")
  Call<ApiResponse> processPaymentforSettlement(@Path("settlement_payment_id") int id, @FieldMap Map<String, Object> map);

  /**
   * Same endpoint as processPaymentforSettlement; only the declared map type differs.
   */
  @FormUrlEncoded
  @POST(version + "/settlements/{settlement_payment_id}/fulfill-unsettled-payment")
  Call<ApiResponse> paymentFailedSettlement(@Path("settlement_payment_id") int id, @FieldMap HashMap<String, Object> map);

  @POST(version + "/accept-paynow")
  Call<ResponseBody> acceptTerms(@Body Map<String, Object> params);

  /**
   * Sent as a converted body like acceptTerms; the reply is read raw.
   */
  @POST(version + "/bill-approve-reject")
  Call<ResponseBody> setRefundStatusApproveReject(@Body Map<String, Object> params);

  @FormUrlEncoded
  @PUT(version + "/update-captain-details")
  Call<ResponseBody> updateCaptionDetail(@Field("captain_code") String captainCode);

  /**
   * v1 lookup of a captain code; validateCaptainDetail queries the v2 sr path with the same shape.
   */
  @GET(version + "/sr/captain/{captainId}")
  Call<ResponseBody> getCaptainDetail(@Path("captainId") String captainCode);

  /**
   * Same endpoint as getBillDetails, but the reply is decoded unwrapped into CashPayConfirmModel.
   */
  @GET(version + "/get-bill-details/{billId}")
  Call<CashPayConfirmModel> getPaymentDetail(@Path("billId") long billId);

  /**
   * A null status, sort or search is left out of the query; page and is_pay_cash are always sent.
   */
  @GET(version + "/get-partner-cash-bills")
  Call<ApiResponse<CashTransactionModel>> getPartnerCashTransactions(@Query("page") int page, @Query("status") String status, @Query("sort") String sort, @Query("search") String search, @Query("is_pay_cash") int isPayCash);

  /**
   * Both values go in the query string, so the PUT carries an empty body.
   */
  @PUT(version + "/update-cash-pay-status")
  Call<ApiResponse> updatecashstatus(@Query("status") int status, @Query("bill_id") long billId);

  /**
   * The payload is read as a list of untyped objects.
   */
  @FormUrlEncoded
  @POST(version + "/bill-status")
  Call<ApiResponse<ArrayList<Object>>> setBillStatusApproved(@FieldMap Map<String, Object> map);

  @FormUrlEncoded
  @POST(version + "/attach-qrcode")
  Call<ResponseBody> qrCreate(@Field("qr_id") String qrId);

  /**
   * Overloaded by fileUpload at version2: this one sends type as a multipart part, and the other
   * sends it in the query.
   */
  @Multipart
  @POST(version + "/sr/file-upload")
  Call<ResponseBody> fileUpload(@Part MultipartBody.Part file, @Part("type") RequestBody type);


  /**
   * Each verify-* call posts one form field and returns the raw body for the caller to parse.
   */
  @FormUrlEncoded
  @POST(version + "/verify-gst")
  Call<ResponseBody> validateGSTNumber(@Field("gst_number") String gstNumber);

  @FormUrlEncoded
  @POST(version + "/verify-pan")
  Call<ResponseBody> validatePANNumber(@Field("pan_number") String panNumber);

  @FormUrlEncoded
  @POST(version + "/verify-aadhar")
  Call<ResponseBody> validateAddharNumber(@Field("aadhar_no") String aadhar_number);

  @FormUrlEncoded
  @POST(version + "/verify-ifsc")
  Call<ResponseBody> VerifyIfscCode(@Field("ifsc_code") String ifsc_code);

  /**
   * Identical request to VerifyAccountNumberRegister; the two methods differ in name only.
   */
  @POST(version + "/verify-bank-account")
  Call<ResponseBody> VerifyAccountNumber(@Body Map<String, Object> params);

  @POST(version + "/verify-bank-account")
  Call<ResponseBody> VerifyAccountNumberRegister(@Body Map<String, Object> params);

  /**
   * Decoded into IfscResponse, unlike the raw replies from VerifyIfscCode.
   */
  @FormUrlEncoded
  @POST(version + "/validate-ifsc")
  Call<IfscResponse> getValidateIFSC(@Field("ifsc") String ifsc);

  @FormUrlEncoded
  @PUT(version + "/profile/email")
  Call<ResponseBody> updateEmail(@Field("email") String email);

  /**
   * Only the GST number is sent in this KYC update.
   */
  @FormUrlEncoded
  @PUT(version + "/profile/kyc-detail")
  Call<ResponseBody> updateKYC(@Field("gst_number") String gst_number);

  @FormUrlEncoded
  @PUT(version + "/profile/nominee-detail")
  Call<ResponseBody> updateNominee(@FieldMap Map<String, String> map);

  /**
   * Shares this path with updateIFSC, which sends a single ifsc field instead of a map.
   */
  @FormUrlEncoded
  @POST(version + "/profile/bank-detail")
  Call<ResponseBody> updateBankDetail(@FieldMap Map<String, String> map);

  @FormUrlEncoded
  @POST(version + "/profile/bank-detail")
  Call<ResponseBody> updateIFSC(@Field("ifsc") String ifsc);

  /**
   * POST with no parameters, so Retrofit sends an empty body.
   */
  @POST(version + "/location-request")
  Call<ResponseBody> Requestforlocationupdate();

  @FormUrlEncoded
  @PUT(version + "/location")
  Call<ApiResponse> putLocation(@FieldMap Map<String, Object> map);

  @FormUrlEncoded
  @POST(version + "/change-password")
  Call<ApiResponse> changePassword(@FieldMap Map<String, String> map);

  /**
   * A GET that carries the mobile number in the query string.
   */
  @GET(version + "/password-reset")
  Call<ApiResponse> forgotPassword(@Query("mobile") String mobile);

  @FormUrlEncoded
  @POST(version + "/set-password")
  Call<ApiResponse> setPassword(@FieldMap Map<String, String> map);

  @FormUrlEncoded
  @POST(version + "/keywords")
  Call<ApiResponse> addKeyword(@FieldMap Map<String, Object> map);

  @GET(version + "/keywords")
  Call<ApiResponse<MyKeywordsData>> getKeywords(@Query("page") int page);

  /**
   * DELETE with its id in the query string, for example keyword_id=7.
   */
  @DELETE(version + "/keywords")
  Call<ApiResponse> deleteKeyword(@Query("keyword_id") int keywordId);

  /**
   * A null lang is left out of the query.
   */
  @GET(version + "/language")
  Call<ApiResponse<ChangeLangResponseData>> changeLang(@Query("lang") String lang);

  /**
   * The parameter appVersion supplies the version query value; the path takes the interface
   * constant version.
   */
  @GET(version + "/version-check")
  Call<ApiResponse<UpdateResponseData>> forceUpdate(@Query("os") String os,
      @Query("version") String appVersion, @Query("application") String application);

  /**
   * Both values are optional on the wire: a null platform or version is left out.
   */
  @GET(version + "/partner/app-updates")
  Call<ApiResponse<VersonCheckModel>> getversionCheck(@Query("platform") String platform,
      @Query("version") String appVersion);

  @POST(version + "/pan-verification")
  @FormUrlEncoded
  Call<ApiResponse> verifyPan(@FieldMap HashMap<String, Object> params);

  /**
   * Same path as deRegisterDevice; the reply is read as a raw ApiResponse.
   */
  @FormUrlEncoded
  @POST(version + "/deregister-device")
  Call<ApiResponse> deregisterFcmToken(@FieldMap HashMap<String, Object> params);

  @FormUrlEncoded
  @POST(version + "/register-device")
  Call<ApiResponse> registerFcmToken(@FieldMap HashMap<String, Object> map);

  @FormUrlEncoded
  @POST(version + "/partner/update-tan")
  Call<ApiResponse> updateTanNumber(@FieldMap HashMap<String, Object> map);

  @GET(version + "/invoice/{id}/download")
  Call<ResponseBody> downloadInvoice(@Path("id") long invoiceId);

  /**
   * The path placeholder is id while the Java parameter is invoiceId; only the annotation name
   * matters to Retrofit.
   */
  @GET(version + "/partner/winnings/{id}/reward")
  Call<WinningRewardResponse> getWinningReward(@Path("id") int invoiceId);

  /**
   * Withdraws to a saved account by id; getWithdrawalNew posts to the same path with full bank
   * details instead.
   */
  @FormUrlEncoded
  @POST(version2 + "/withdraw")
  Call<WithdrawalResponse> getWithdrawalSave(@Field("amount") String amount, @Field("bank_account_id") String account_id, @Field("otp") String otp);

  /**
   * Each null field is dropped from the form, so only the bank details supplied reach the server.
   */
  @FormUrlEncoded
  @POST(version2 + "/withdraw")
  Call<WithdrawalResponse> getWithdrawalNew(@Field("amount") String amount, @Field("bank_account_name") String bank_account_name,
                                            @Field("bank_account_number") String bank_account_number, @Field("bank_ifsc") String bank_ifsc,
                                            @Field("bank_name") String bank_name, @Field("bank_branch") String bank_branch,
                                            @Field("bank_state") String bank_state, @Field("bank_city") String bank_city,
                                            @Field("pan") String pan, @Field("otp") String otp);

  @GET(version + "/wallet")
  Call<BalanceResponse> getWalletBalance();

  @GET(version + "/transactions")
  Call<TransactionResponse> getWalletTransactions(@Query("type") String type, @Query("limit") String limit);

  @GET(version + "/bank-accounts")
  Call<BankAccountListWrapper> getWalletSaveAccount();

  /**
   * DELETE with only a path id and the reply read raw.
   */
  @DELETE (version  + "/bank-accounts/{account_id}")
  Call<ResponseBody> GetDeleteAccount(@Path("account_id") int id);

  @GET(version + "/partner/offers")
  Call<RewardOffers> getRewardOffers();

  @GET(version + "/partner/offers/{offer_id}")
  Call<RewardOfferDetail> getRewardOfferDetails(@Path("offer_id") long id);

  @GET(version + "/partner/winnings/{claim_id}/reward")
  Call<ScratchVoucherDetail> getRewardVoucherDetails(@Path("claim_id") long id);

  // Leading slash: resolved against the host root, not the base URL path
  @GET("/" + version + "/partner/claims/{claim_id}")
  Call<PhysicalPrizeDetail> getPhysicalPrizeDetails(@Path("claim_id") int id);

  /**
   * Rooted at the host in the same way as getPhysicalPrizeDetails. The int address_id is always
   * sent with the claim.
   */
  @FormUrlEncoded
  @POST("/" + version + "/partner/winnings/{id}/claim")
  Call<PhysicalPrizeDetail> claimPrize(@Path("id") long claim_id, @Field("address_id") int address_id);

  /**
   * POST with only a path value, sent with an empty body.
   */
  @POST(version + "/partner/cards/{claim_id}/activate")
  Call<CardProcessResponse> processScratchCard(@Path("claim_id") long id);

  /**
   * The page is a String here, so a null page is left out.
   */
  @GET(version+"/partner/cards")
  Call<ScratchSpinListModel> getRewardwinList(@Query("page") String page);
  @GET(version+"/partner/addresses")
  Call<AddressWrapper> getSavedAddressList();

  /**
   * Every field is optional on the wire: for example, a null landmark is left out and the other
   * nine are sent.
   */
  @FormUrlEncoded
  @POST(version+"/partner/addresses")
  Call<UserAddressModel> getWindsSaveAddress(@Field("full_name") String fullName,@Field("mobile") String mobile,
                                             @Field("house_details") String houseDetails,@Field("street") String street,
                                             @Field("landmark")  String landmark,@Field("area") String area,@Field("city") String city,
                                             @Field("state") String state,@Field("pincode") String pincode,@Field("type") String type);

  /**
   * An Integer id may be null at compile time, but a null path value fails with
   * IllegalArgumentException. The reply is read as a Gson JsonObject tree.
   */
  @DELETE(version+"/partner/addresses/{addressesId}")
  Call<JsonObject> deleteWindsAddress(@Path("addressesId") Integer id);

  @GET(version + "/customer-referrals")
  Call<CustomerReferralModel> getCustomerReferral();

  @GET(version + "/customer-commission")
  Call<CommisionListModel> getCommissionList();

  /**
   * The three commission-details methods share one endpoint. Because null queries are dropped,
   * getCommissionDetails(null, null, d) sends the same request as getCommissionDetailsEmpty(d).
   */
  @GET(version + "/customer-commission-details")
  Call<CommissionDetailsModel> getCommissionDetailsEmpty(@Query("commission_date") String commission_date);

  /**
   * Adds a service filter to the date-only variant.
   */
  @GET(version + "/customer-commission-details")
  Call<CommissionDetailsModel> getCommissionDetailsService(@Query("service") String service,@Query("commission_date") String commission_date);

  @GET(version + "/customer-commission-details")
  Call<CommissionDetailsModel> getCommissionDetails(@Query("service") String service,
                                                    @Query("is_confirmed") String is_confirmed,
                                                    @Query("commission_date") String commission_date);

  // SR Flow

  @GET(version2 + "/sr/status")
  Call<ResponseBody> getStatus();

  /**
   * The sr step reads for steps 2 to 5 use version, while getStep1 uses version2.
   */
  @GET(version + "/sr/step-2")
  Call<ResponseBody> getStep2();

  @GET(version + "/sr/step-3")
  Call<ResponseBody> getStep3();

  @GET(version + "/sr/step-4")
  Call<ResponseBody> getStep4();

  @GET(version + "/sr/step-5")
  Call<ResponseBody> getStep5();

  /**
   * Object values in the map are sent as their toString form.
   */
  @FormUrlEncoded
  @POST(version + "/sr/step-2")
  Call<ResponseBody> step2post(@FieldMap Map<String, Object> map);

  @FormUrlEncoded
  @POST(version + "/sr/step-3")
  Call<ResponseBody> step3post(@FieldMap Map<String, Object> map);

  /**
   * Unlike the other step posts, this one takes a String-valued map.
   */
  @FormUrlEncoded
  @POST(version + "/sr/step-4")
  Call<ResponseBody> step4post(@FieldMap Map<String, String> map);

  @FormUrlEncoded
  @POST(version + "/sr/step-5")
  Call<ResponseBody> step5post(@FieldMap Map<String, Object> map);

  /**
   * The v2 read of step 1; step1post writes it.
   */
  @GET(version2 + "/sr/step-1")
  Call<ResponseBody> getStep1();

  @GET(version + "/sr/agencies")
  Call<ResponseBody> getAgency();

  @GET(version2 + "/sr/business-categories")
  Call<ResponseBody> getCategory();

  @GET(version2 + "/sr/states")
  Call<ResponseBody> getState();

  /**
   * An int state id is placed into the path, for example v2/sr/states/12/cities.
   */
  @GET(version2 + "/sr/states/{stateId}/cities")
  Call<ResponseBody> getCityAsPerState(@Path("stateId") int id);

  /**
   * The v2 counterpart of getCaptainDetail, with the same captain code in the path.
   */
  @GET(version2 + "/sr/captain/{captain_id}")
  Call<ResponseBody> validateCaptainDetail(@Path("captain_id") String captainCode);

  @FormUrlEncoded
  @POST(version2 + "/sr/step-1")
  Call<ResponseBody> step1post(@FieldMap Map<String, Object> map);

  // QuickOnBoard

  @FormUrlEncoded
  @POST(version + "/register/send-otp")
  Call<ResponseBody> quickonBoadSendOtp(@FieldMap HashMap<String, String> params);

  /**
   * Verifies the OTP sent by quickonBoadSendOtp; both post String-valued maps.
   */
  @FormUrlEncoded
  @POST(version + "/register/verify-otp")
  Call<ResponseBody> quickOnBoardRegverifyOtp(@FieldMap HashMap<String, String> params);

  /**
   * Decoded into QuickOnBoardlwrapper rather than read raw.
   */
  @GET(version + "/quick-login/status")
  Call<QuickOnBoardlwrapper> getQuickOnBoardStatus();

  /**
   * type goes in the query string and only the file travels as a multipart part.
   */
  @Multipart
  @POST(version + "/quick-login/file-upload")
  Call<ResponseBody> quickOnBoardFileUpload(@Query("type") String type, @Part MultipartBody.Part file);

  /**
   * Both values are in the query, so the POST body is empty.
   */
  @POST(version + "/quick-login/file-delete")
  Call<ResponseBody> quickOnBoardFileDelete(@Query("type") String type, @Query("id") int id);

  @FormUrlEncoded
  @POST(version + "/quick-login/save")
  Call<ResponseBody> quickOnboardRegister(@FieldMap HashMap<String, String> params);

  /**
   * Same name as the v1 fileUpload; Java picks the overload by argument types, so (String, Part)
   * calls this one.
   */
  @Multipart
  @POST(version2 + "/sr/file-upload")
  Call<ResponseBody> fileUpload(@Query("type") String type, @Part MultipartBody.Part file);

  /**
   * Removes an uploaded sr file by type and id, both sent in the query.
   */
  @POST(version2 + "/sr/file-upload/delete")
  Call<ResponseBody> fileDelete(@Query("type") String type, @Query("id") int id);

  /**
   * The four sr auth calls cover sending, verifying and resending an OTP and registering, all
   * under v2/sr/auth.
   */
  @FormUrlEncoded
  @POST(version2 + "/sr/auth/otp")
  Call<ResponseBody> RegsendOtp(@FieldMap HashMap<String, String> params);

  @FormUrlEncoded
  @POST(version2 + "/sr/auth/otp/verify")
  Call<ResponseBody> regverifyOtp(@FieldMap HashMap<String, String> params);

  @FormUrlEncoded
  @POST(version2 + "/sr/auth/register")
  Call<ResponseBody> register(@FieldMap HashMap<String, String> params);

  @FormUrlEncoded
  @POST(version2 + "/sr/auth/otp/resend")
  Call<ResponseBody> resendOtp(@FieldMap HashMap<String, String> params);

  /**
   * The quick-registration auth calls repeat the sr auth shapes under v2/quick-registration/auth.
   */
  @FormUrlEncoded
  @POST(version2 + "/quick-registration/auth/otp")
  Call<ResponseBody> quickSendOtp(@FieldMap HashMap<String, String> params);

  @FormUrlEncoded
  @POST(version2 + "/quick-registration/auth/otp/verify")
  Call<ResponseBody> quickRegverifyOtp(@FieldMap HashMap<String, String> params);

  @FormUrlEncoded
  @POST(version2 + "/quick-registration/auth/register")
  Call<ResponseBody> quickRegister(@FieldMap HashMap<String, String> params);

  @FormUrlEncoded
  @POST(version2 + "/quick-registration/auth/otp/resend")
  Call<ResponseBody> quickResendOtp(@FieldMap HashMap<String, String> params);

  /**
   * Same shape as the v2 sr fileUpload: type in the query and the file as the only part.
   */
  @Multipart
  @POST(version2 + "/quick-registration/file-upload")
  Call<ResponseBody> quickFileUpload(@Query("type") String type, @Part MultipartBody.Part file);

  @POST(version2 + "/quick-registration/file-upload/delete")
  Call<ResponseBody> quickFileDelete(@Query("type") String type, @Query("id") int id);

  @FormUrlEncoded
  @POST(version2 + "/quick-registration/step-1")
  Call<ResponseBody> quickStep1post(@FieldMap Map<String, Object> map);

  @FormUrlEncoded
  @POST(version2 + "/quick-registration/step-2")
  Call<ResponseBody> quickStep2post(@FieldMap Map<String, Object> map);

  @GET(version2 + "/quick-registration/step-2")
  Call<ResponseBody> getQuickStep2();

  /**
   * Switches from quick to complete registration with an empty POST body; quickReg moves in the
   * other direction.
   */
  @POST(version2 + "/quick-registration/switch-to-complete-registration")
  Call<ResponseBody> seffReg();


  /**
   * Empty-body POST under the sr path.
   */
  @POST(version2 + "/sr/switch-to-quick-registration")
  Call<ResponseBody> quickReg();

  @GET(version2 + "/quick-registration/status")
  Call<ResponseBody> getQuickStatus();

  @GET(version2 + "/quick-registration/step-1")
  Call<ResponseBody> getQuickStep1();


  /**
   * The three update-mobile calls post String maps under v2/sr/update-mobile.
   */
  @FormUrlEncoded
  @POST(version2 + "/sr/update-mobile")
  Call<ResponseBody> updatemobile(@FieldMap HashMap<String, String> params);

  @FormUrlEncoded
  @POST(version2 + "/sr/update-mobile/otp/resend")
  Call<ResponseBody> updatemobileResendOTP(@FieldMap HashMap<String, String> params);

  @FormUrlEncoded
  @POST(version2 + "/sr/update-mobile/otp")
  Call<ResponseBody> updatemobilesendOTP(@FieldMap HashMap<String, String> params);

  /**
   * Empty-body POST under the withdraw path used by getWithdrawalSave and getWithdrawalNew, both
   * of which carry an otp field.
   */
  @POST(version2 + "/withdraw/send-otp")
  Call<ResponseBody> getWalletOTP();

}
