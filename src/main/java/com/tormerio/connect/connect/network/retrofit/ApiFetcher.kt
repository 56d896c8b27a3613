/*
 * Declares the Retrofit endpoints the app calls on its main service. Each method maps a path, an
 * HTTP verb and a request shape to an RxJava Observable of the decoded response. Retrofit
 * generates the implementation, and each subscription to a returned Observable sends one request,
 * so nothing goes out until a caller subscribes. Most request objects travel as @Body and are
 * serialized by the converter the Retrofit instance was built with; a few calls send form fields,
 * query parameters or path segments instead. Methods taking @Url send to a caller-built address
 * instead of a fixed path.
 */
package com.tormerio.connect.connect.network.retrofit

import com.tormerio.connect.connect.fragments.pitchbook.PitchcardRequest
import com.tormerio.connect.connect.fragments.search.ConnectSuggestion
import com.tormerio.connect.connect.fragments.search.SuggestionRequestContext
import com.tormerio.connect.connect.models.AuthorizationResult
import com.tormerio.connect.connect.models.IPadResult
import com.tormerio.connect.connect.models.SimpleResponse
import com.tormerio.connect.connect.models.databrowser.DataBrowserFiltersResponse
import com.tormerio.connect.connect.models.databrowser.DataBrowserResultsResponse
import com.tormerio.connect.connect.models.document.AnalystDetailsData
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.DocumentContainerResult
import com.tormerio.connect.connect.models.document.DocumentListResult
import com.tormerio.connect.connect.models.document.TableauUrlRequest
import com.tormerio.connect.connect.models.document.TableauUrlResponse
import com.tormerio.connect.connect.models.email_subscriptions.AlertSubscription
import com.tormerio.connect.connect.models.email_subscriptions.AlertSubscriptionUpdate
import com.tormerio.connect.connect.models.email_subscriptions.SubscriptionScope
import com.tormerio.connect.connect.models.feedback.FeedbackSurveyModel
import com.tormerio.connect.connect.models.map.MapLayers
import com.tormerio.connect.connect.models.map.RiskProfileResponse
import com.tormerio.connect.connect.models.menu.MenuSmartphoneConfig
import com.tormerio.connect.connect.models.mysaved.MyConnectAddItemContext
import com.tormerio.connect.connect.models.mysaved.MyConnectAddItemResponse
import com.tormerio.connect.connect.models.mysaved.MyConnectFolders
import com.tormerio.connect.connect.models.mysaved.MyConnectItems
import com.tormerio.connect.connect.models.mysaved.MyConnectOpenSearchDocumentsContext
import com.tormerio.connect.connect.models.mysaved.MyConnectRemoveItemContext
import com.tormerio.connect.connect.models.pitchbook.PitchbookElevatorPitchData
import com.tormerio.connect.connect.models.pitchbook.PitchbookHomeData
import com.tormerio.connect.connect.models.pitchbook.PitchbookSearchResultData
import com.tormerio.connect.connect.models.pitchbook.PitchcardData
import com.tormerio.connect.connect.models.pitchbook.PitchcardDocument
import com.tormerio.connect.connect.models.requests.DocumentContainerRequest
import com.tormerio.connect.connect.models.requests.DocumentListRequest
import com.tormerio.connect.connect.models.requests.NotificationsTokenRequest
import com.tormerio.connect.connect.models.requests.PitchbookFeedbackRequest
import com.tormerio.connect.connect.models.requests.PitchbookSearchRequest
import com.tormerio.connect.connect.models.requests.RiskRatingsRequest
import com.tormerio.connect.connect.models.requests.SendACopyContext
import com.tormerio.connect.connect.models.risk_tool.RiskCountriesGroup
import com.tormerio.connect.connect.models.risks.RiskRatingsTab
import com.tormerio.connect.connect.models.risks.RiskSnapshot
import com.tormerio.connect.connect.models.risks.SmartphoneRiskRequest
import com.tormerio.connect.connect.models.saved_query.SavedQueryResponse
import com.tormerio.connect.connect.models.saved_query.SavedQueryResults

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiFetcher {
    /**
     * Sends the query as a single form field named json, with its value URL-encoded into the body,
     * so the body reads json=<encoded text>. Retrofit leaves a null json out of the form.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("DataBrowser/GetSeries")
    @FormUrlEncoded
    fun getDataBrowserResults(@Field("json") json: String?): Observable<DataBrowserResultsResponse>

    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("DataBrowser/Filters")
    fun getDataBrowserFilters(@Body dataSetName: String?): Observable<DataBrowserFiltersResponse>

    /**
     * This call and getFeedbackSurvey share the verb, the header and the response type, and they
     * differ only in path. Neither one sends any parameters.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("Feedback/GetFeedbackSurveyIfEnabled")
    fun getFeedbackSurveyIfEnabled(): Observable<FeedbackSurveyModel>

    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("Feedback/GetFeedbackSurvey")
    fun getFeedbackSurvey(): Observable<FeedbackSurveyModel>

    /**
     * The reply is decoded as a plain String rather than into a model, so callers get the
     * service's text as it comes.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("Feedback/SendFeedbackResponse")
    fun sendFeedbackResponse(@Body string: String?): Observable<String>

    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("Feedback/DisableAfterNoThanks")
    fun disableAfterNoThanks(): Observable<String>

    @GET("Authorization")
    fun authorization(): Observable<AuthorizationResult>

    @POST("UserInfo/IsChinaUser")
    fun isChinaUser(): Observable<Boolean>

    @POST("DocumentSmartphone/GetDocuments")
    fun getDocumentsList(@Body documentsRequest: DocumentListRequest?): Observable<DocumentListResult>

    /**
     * Takes the same request and result types as getDocumentsList, but sends them to a
     * caller-built URL. A relative url resolves against the base URL, and an absolute one replaces
     * it.
     */
    @POST
    fun getAllHeadlineAnalysis(@Url url: String?, @Body documentsRequest: DocumentListRequest?): Observable<DocumentListResult>

    @POST("DocumentSmartphone/GetDocumentContainer")
    fun getDocumentContainer(@Body documentContainerRequest: DocumentContainerRequest?): Observable<DocumentContainerResult>

    /**
     * Decoded straight into a list of Document, with no wrapper result around it.
     */
    @GET("Notifications/GetNotificationsSentForUser")
    fun getNotificationsDocuments(): Observable<List<Document>>

    @POST("NotificationsToken/SaveToken")
    fun sendNotificationToken(@Body notificationsTokenRequest: NotificationsTokenRequest?): Observable<IPadResult>

    /**
     * The body is a map from name to a list of records, each record being a map of field name to
     * value. The converter serializes it as given, so callers decide the whole shape of the usage
     * report.
     */
    @POST("Usage/ReportContentAccessPackage")
    fun sendConnectUsage(@Body data: HashMap<String?, List<HashMap<String?, Any?>?>?>?): Observable<IPadResult>

    @POST("MenuSmartphone/GetMenu")
    fun getMenu(): Observable<MenuSmartphoneConfig?>

    /**
     * This call and the next two GET a caller-supplied URL, so the path, host and query all come
     * from the argument.
     */
    @GET
    fun getMapFilters(@Url url: String?): Observable<MapLayers>

    @GET
    fun getRiskProfileScore(@Url url: String?): Observable<RiskProfileResponse?>

    @GET
    fun getHtmlArticleContent(@Url url: String?): Observable<String?>?

    @GET("MyConnect/GetFolders")
    fun getFolders(): Observable<MyConnectFolders?>

    /**
     * folderId is a non-null Int, so it is always sent. A null type is dropped from the query; for
     * example, folderId 3 with type null requests MyConnect/GetItems?folderId=3.
     */
    @GET("MyConnect/GetItems")
    fun getMyConnectItems(@Query("folderId") folderId: Int, @Query("type") type: String?): Observable<MyConnectItems?>

    @POST("MyConnect/AddItem")
    fun addToMyConnect(@Body context: MyConnectAddItemContext?): Observable<MyConnectAddItemResponse?>

    @POST("MyConnect/RemoveItem")
    fun removeFromMyConnect(@Body context: MyConnectRemoveItemContext?): Observable<IPadResult?>

    @POST("DocumentSmartphone/SendACopy")
    fun sendACopy(@Body sendACopyContext: SendACopyContext?): Observable<SimpleResponse?>?

    @GET("Analysts/GetAnalystDetails/{id}")
    fun getAnalystDetailsData(@Path("id") id: String?): Observable<AnalystDetailsData?>

    /**
     * Unlike most bodies in this interface, the request parameter is non-null, so callers must
     * always build one.
     */
    @POST("DocumentSmartphone/GetTableauUrl")
    fun getTableauUrl(@Body tableauUrlRequest: TableauUrlRequest): Observable<TableauUrlResponse?>

    /**
     * Uses the same path as getSavedQuery, but POSTs the query as a json form field. getSavedQuery
     * instead GETs the saved query by its queryId.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("DataBrowser/GetSavedQuerySeries")
    @FormUrlEncoded
    fun getSavedQueryResults(@Field("json") json: String): Observable<SavedQueryResults?>

    @GET("DataBrowser/GetSavedQuerySeries")
    fun getSavedQuery(@Query("queryId") queryId: String): Observable<SavedQueryResponse?>

    @POST("Risk/GetRiskCountries")
    fun getRiskCountries(): Observable<ArrayList<RiskCountriesGroup?>?>

    @POST("Pitchbook/Search")
    fun getPitchbookSearchResultData(@Body pitchbookSearchRequest: PitchbookSearchRequest): Observable<ArrayList<PitchbookSearchResultData>>

    @POST("Pitchbook/GetPitchcard")
    fun getPitchcardData(@Body pitchcardRequest: PitchcardRequest): Observable<PitchcardData>

    /**
     * Posts the feedback request as the body; the reply is decoded as a String.
     */
    @POST("Pitchbook/SendFeedback")
    fun getPitchbookFeedbackRequest(@Body pitchbookFeedbackRequest: PitchbookFeedbackRequest): Observable<String>

    @GET("Pitchbook/GetElevatorPitch")
    fun getPitchbookElevatorPitchData(): Observable<PitchbookElevatorPitchData>

    @GET("Pitchbook/GetPitchbookMap")
    fun getPitchbookHomeData(): Observable<PitchbookHomeData>

    @GET("Pitchbook/GetRecentlyUpdated")
    fun getPitchbookRecentlyUpdatedData(): Observable<List<PitchcardDocument>>

    /**
     * Returns the suggestions as a mutable ArrayList, decoded from a JSON array.
     */
    @POST("Autocomplete/GetSuggestions")
    fun getSuggestions(@Body context: SuggestionRequestContext): Observable<ArrayList<ConnectSuggestion>>

    @POST("Risk/GetAvailableRisks")
    fun getAvailableRisks(@Body riskRatingsRequest: RiskRatingsRequest): Observable<ArrayList<RiskRatingsTab>>

    @POST("Risk/GetRiskSnapshot")
    fun getRiskSnapshot(@Body smartphoneRiskRequest: SmartphoneRiskRequest): Observable<RiskSnapshot>

    @POST("MyConnect/GetSearchDocuments")
    fun getSavedSearchDocuments(@Body context: MyConnectOpenSearchDocumentsContext): Observable<DocumentListResult>

    /**
     * Retrofit turns scope into query text through its string conversion, which falls back to
     * toString(). For example, onlySubscribed false adds onlySubscribed=false to the query.
     */
    @GET("EmailAlertsSubscriptions")
    fun getEmailAlertsSubscriptions(@Query("onlySubscribed") onlySubscribed: Boolean, @Query("scope") scope: SubscriptionScope): Observable<ArrayList<AlertSubscription>>

    /**
     * Shares its path with getEmailAlertsSubscriptions but uses PATCH with the update as the body.
     * The service answers with a Boolean.
     */
    @PATCH("EmailAlertsSubscriptions")
    fun updateEmailAlertsSubscriptions(@Body alertSubscriptionUpdate: AlertSubscriptionUpdate): Observable<Boolean>

    /**
     * The reset is reported in operationResult of the answer.
     */
    @POST("Account/ResetPassword")
    @FormUrlEncoded
    fun resetPassword(@Field("email") email: String): Observable<IPadResult>
}
