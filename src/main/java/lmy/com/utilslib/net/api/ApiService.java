/*
 * Declares the server's endpoints as Retrofit methods. Each call returns a cold Observable: no
 * request goes out until HttpUtil.Builder.subscriber subscribes to it on the io scheduler, and
 * subscribing twice posts twice. Most methods take a prepared RequestBody, such as Api.postJson of
 * a Gson string built from a map. A few take a parameter bean that the Retrofit converter
 * serializes, and two take no body. The type argument of BaseHttpResult decides what the content
 * is parsed into before ProgressSubscriber checks the code and passes the content on. The paths
 * are relative, so they resolve against the base URL.
 */
package lmy.com.utilslib.net.api;

import io.reactivex.Observable;

import java.util.List;

import lmy.com.utilslib.bean.BBSNewsBean;
import lmy.com.utilslib.bean.BannerBean;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.BaseListBean;
import lmy.com.utilslib.bean.CheckCooperationListBean;
import lmy.com.utilslib.bean.ClientWillListBean;
import lmy.com.utilslib.bean.EstateListBean;
import lmy.com.utilslib.bean.FindFragmentDataBean;
import lmy.com.utilslib.bean.FindParms;
import lmy.com.utilslib.bean.ForespeakDetail;
import lmy.com.utilslib.bean.H5VersionBean;
import lmy.com.utilslib.bean.HouseBasisInfoBean;
import lmy.com.utilslib.bean.HouseForespeakBean;
import lmy.com.utilslib.bean.HouseManageListBean;
import lmy.com.utilslib.bean.HousetManageDetailBean;
import lmy.com.utilslib.bean.HtmlBean;
import lmy.com.utilslib.bean.HtmlParmsBean;
import lmy.com.utilslib.bean.LunTan.FaBiaoPingLunBean;
import lmy.com.utilslib.bean.LunTan.FaBiaoPingLunParms;
import lmy.com.utilslib.bean.LunTan.HuiFuPingLunParms;
import lmy.com.utilslib.bean.LunTan.PingLunListBean;
import lmy.com.utilslib.bean.LunTan.PingLunWaiCengParms;
import lmy.com.utilslib.bean.NeiCengHuiFuBean;
import lmy.com.utilslib.bean.OldHouseParms;
import lmy.com.utilslib.bean.SecondHouseDetailBean;
import lmy.com.utilslib.bean.SecondHouseListBean;
import lmy.com.utilslib.bean.ShareNums;
import lmy.com.utilslib.bean.XInFangParms;
import lmy.com.utilslib.bean.XinFangBean;
import lmy.com.utilslib.bean.child.AttachmentsBean;
import lmy.com.utilslib.bean.child.BalanceOBean;
import lmy.com.utilslib.bean.child.BankBean;
import lmy.com.utilslib.bean.child.BrokerageBillBean;
import lmy.com.utilslib.bean.child.BuildingBouns;
import lmy.com.utilslib.bean.child.BuildingTagBean;
import lmy.com.utilslib.bean.child.ButtManBean;
import lmy.com.utilslib.bean.child.ComPlanBean;
import lmy.com.utilslib.bean.child.ComRuleBean;
import lmy.com.utilslib.bean.child.CooperationBean;
import lmy.com.utilslib.bean.child.CouponBean;
import lmy.com.utilslib.bean.child.CouponRecordBean;
import lmy.com.utilslib.bean.child.CustomerDetailsBean;
import lmy.com.utilslib.bean.child.DynamicBean;
import lmy.com.utilslib.bean.child.FindCityMoreBean;
import lmy.com.utilslib.bean.child.FindCountyMoreBean;
import lmy.com.utilslib.bean.child.FindProvinceMoreBean;
import lmy.com.utilslib.bean.child.FindTownMoreBean;
import lmy.com.utilslib.bean.child.FriendBean;
import lmy.com.utilslib.bean.child.GoodsBean;
import lmy.com.utilslib.bean.child.HonourBean;
import lmy.com.utilslib.bean.child.HouseResultBean;
import lmy.com.utilslib.bean.child.JuBaoBean;
import lmy.com.utilslib.bean.child.LevelBean;
import lmy.com.utilslib.bean.child.LevelHonourBean;
import lmy.com.utilslib.bean.child.LoginStatusBean;
import lmy.com.utilslib.bean.child.ModelTypeBean;
import lmy.com.utilslib.bean.child.NoticeListBean;
import lmy.com.utilslib.bean.child.PosterListBean;
import lmy.com.utilslib.bean.child.PrivateWorkStaffBean;
import lmy.com.utilslib.bean.child.ProjectCommissionBean;
import lmy.com.utilslib.bean.child.RecommendCompanyBean;
import lmy.com.utilslib.bean.child.RecordListBean;
import lmy.com.utilslib.bean.child.ReplyBean;
import lmy.com.utilslib.bean.child.ReportDetailBean;
import lmy.com.utilslib.bean.child.ServiceBean;
import lmy.com.utilslib.bean.child.UsefulExpressionsBean;
import lmy.com.utilslib.bean.child.VisitListBean;
import lmy.com.utilslib.bean.child.VisitorListBean;
import lmy.com.utilslib.bean.child.WorkerBean;
import lmy.com.utilslib.bean.find.DeleteMyDynamicParms;
import lmy.com.utilslib.bean.find.FindSachaMoreBean;
import lmy.com.utilslib.bean.home.PersonBean;
import lmy.com.utilslib.bean.kotlin.chat.MessageChatBean;
import lmy.com.utilslib.bean.kotlin.chat.MessageNumBean;
import lmy.com.utilslib.bean.kotlin.details.DetailsBean;
import lmy.com.utilslib.bean.kotlin.details.DetailsMoreBean;
import lmy.com.utilslib.bean.kotlin.find.CommentBean;
import lmy.com.utilslib.bean.kotlin.find.FindDataBean;
import lmy.com.utilslib.bean.kotlin.home.ChatListBean;
import lmy.com.utilslib.bean.kotlin.home.CollectBean;
import lmy.com.utilslib.bean.kotlin.home.HelpBean;
import lmy.com.utilslib.bean.kotlin.home.HousingCityBean;
import lmy.com.utilslib.bean.kotlin.home.HousingHomeBean;
import lmy.com.utilslib.bean.kotlin.home.HousingNearyBean;
import lmy.com.utilslib.bean.kotlin.home.OnlineStoreBean;
import lmy.com.utilslib.bean.login.login.AccountBean;
import lmy.com.utilslib.bean.login.login.AllAttestationBean;
import lmy.com.utilslib.bean.login.login.PhoneRegisterBean;
import lmy.com.utilslib.bean.login.login.RegisterBean;
import lmy.com.utilslib.bean.msg.ChatSearedMessageBean;
import lmy.com.utilslib.bean.msg.SendMessageBean;
import lmy.com.utilslib.bean.rmd.RmdActivityItemBean;
import lmy.com.utilslib.bean.rmd.RmdHeadItemBean;
import lmy.com.utilslib.bean.rmd.RmdNewsDetailsBean;
import lmy.com.utilslib.bean.wallet.BalancBean;
import lmy.com.utilslib.bean.wallet.MoneyBean;
import lmy.com.utilslib.bean.wallet.OrderBean;
import lmy.com.utilslib.listener.pay.PayBean;
import lmy.com.utilslib.luntan.ChaXunPingLunHuiFuParms;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Missing from the first commit; written from its callers.
 * The server's methods as the app calls them through Api.getDefault(). Each one posts its JSON body
 * to the path named after the method, and the answer is the app's BaseHttpResult envelope; the
 * result type is the one the callers declare (a raw BaseHttpResult where they declare it so).
 */
public interface ApiService {

    /**
     * A raw BaseHttpResult gives the content no declared type, so a handler can rely only on the
     * code and msg. Add a type argument before reading the content as a bean.
     */
    @POST("accountRole")
    Observable<BaseHttpResult> accountRole(@Body RequestBody body);

    /**
     * The content is parsed as a String. If the content is a JSON object instead, the converter
     * fails, and ProgressSubscriber shows 数据解析错误, because Gson's syntax errors are
     * JsonParseExceptions.
     */
    @POST("addClientWill")
    Observable<BaseHttpResult<String>> addClientWill(@Body RequestBody body);

    @POST("addComment")
    Observable<BaseHttpResult> addComment(@Body RequestBody body);

    @POST("addCommunity")
    Observable<BaseHttpResult> addCommunity(@Body RequestBody body);

    @POST("addGroupTemp")
    Observable<BaseHttpResult> addGroupTemp(@Body RequestBody body);

    @POST("addLikes")
    Observable<BaseHttpResult> addLikes(@Body RequestBody body);

    @POST("addSecondHouse")
    Observable<BaseHttpResult> addSecondHouse(@Body RequestBody body);

    /**
     * With Object content, no bean is mapped, and ProgressSubscriber decides success from the
     * envelope code alone.
     */
    @POST("addShareSort")
    Observable<BaseHttpResult<Object>> addShareSort(@Body RequestBody body);

    @POST("applyfollow")
    Observable<BaseHttpResult> applyfollow(@Body RequestBody body);

    /**
     * balanceOrder and balanceOrders are separate endpoints. The first types its content as
     * Object, the second is raw.
     */
    @POST("balanceOrder")
    Observable<BaseHttpResult<Object>> balanceOrder(@Body RequestBody body);

    @POST("balanceOrders")
    Observable<BaseHttpResult> balanceOrders(@Body RequestBody body);

    /**
     * The content is parsed straight into the nested ShareNums.ContentBean, not into ShareNums.
     */
    @POST("beforeCollection")
    Observable<BaseHttpResult<ShareNums.ContentBean>> beforeCollection(@Body RequestBody body);

    /**
     * bindPhone and bindPhoneU are different paths. Only bindPhoneU's content is read into a bean.
     */
    @POST("bindPhone")
    Observable<BaseHttpResult<Object>> bindPhone(@Body RequestBody body);

    @POST("bindPhoneU")
    Observable<BaseHttpResult<PhoneRegisterBean>> bindPhoneU(@Body RequestBody body);

    @POST("bindThirdLogin")
    Observable<BaseHttpResult> bindThirdLogin(@Body RequestBody body);

    @POST("bookingBuilding")
    Observable<BaseHttpResult<Object>> bookingBuilding(@Body RequestBody body);

    /**
     * The content must be a JSON array. An empty array gives an empty list. A null content reaches
     * onLoadSuccess as null, because ProgressSubscriber passes content on without checking it.
     */
    @POST("bounsRecordList")
    Observable<BaseHttpResult<List<BrokerageBillBean>>> bounsRecordList(@Body RequestBody body);

    /**
     * Answers a list of CooperationBean, not a single object.
     */
    @POST("buildContractDetail")
    Observable<BaseHttpResult<List<CooperationBean>>> buildContractDetail(@Body RequestBody body);

    @POST("buildGroupFavorite")
    Observable<BaseHttpResult<Object>> buildGroupFavorite(@Body RequestBody body);

    @POST("buildingShareRecord")
    Observable<BaseHttpResult<VisitorListBean>> buildingShareRecord(@Body RequestBody body);

    @POST("buildJoinStore")
    Observable<BaseHttpResult> buildJoinStore(@Body RequestBody body);

    @POST("cancelCooperationHouse")
    Observable<BaseHttpResult<Object>> cancelCooperationHouse(@Body RequestBody body);

    /**
     * cancelFroespeak, comfirmFroespeak and completeFroespeak share String content. Retrofit sends
     * the annotation string, not the method name, so the Java method can be renamed but the quoted
     * path must keep its exact spelling.
     */
    @POST("cancelFroespeak")
    Observable<BaseHttpResult<String>> cancelFroespeak(@Body RequestBody body);

    @POST("chatSendMsn")
    Observable<BaseHttpResult<SendMessageBean>> chatSendMsn(@Body RequestBody body);

    @POST("checkLoginStatus")
    Observable<BaseHttpResult<LoginStatusBean>> checkLoginStatus(@Body RequestBody body);

    /**
     * A non-success code with no msg reaches onLoadError as 请求失败(code); for example, code 0 with a
     * null msg gives 请求失败(0).
     */
    @POST("checkPhone")
    Observable<BaseHttpResult> checkPhone(@Body RequestBody body);

    @POST("collection")
    Observable<BaseHttpResult<Object>> collection(@Body RequestBody body);

    @POST("comfirmFroespeak")
    Observable<BaseHttpResult<String>> comfirmFroespeak(@Body RequestBody body);

    @POST("companyApplication")
    Observable<BaseHttpResult> companyApplication(@Body RequestBody body);

    @POST("companyDeleteMember")
    Observable<BaseHttpResult> companyDeleteMember(@Body RequestBody body);

    /**
     * Answers a list of WorkerBean under a path unlike the other member calls; getMembers answers
     * ButtManBean instead.
     */
    @POST("companyGetMember")
    Observable<BaseHttpResult<List<WorkerBean>>> companyGetMember(@Body RequestBody body);

    @POST("companyRegister")
    Observable<BaseHttpResult> companyRegister(@Body RequestBody body);

    @POST("completeFroespeak")
    Observable<BaseHttpResult<String>> completeFroespeak(@Body RequestBody body);

    @POST("cooperationHouse")
    Observable<BaseHttpResult<Object>> cooperationHouse(@Body RequestBody body);

    @POST("couponOrder")
    Observable<BaseHttpResult> couponOrder(@Body RequestBody body);

    @POST("customerList")
    Observable<BaseHttpResult<List<PrivateWorkStaffBean>>> customerList(@Body RequestBody body);

    @POST("deleteGroupTemp")
    Observable<BaseHttpResult> deleteGroupTemp(@Body RequestBody body);

    /**
     * The body is the DeleteMyDynamicParms object itself; the Retrofit converter serializes it
     * into the request body instead of a prebuilt RequestBody.
     */
    @POST("deleteMyDynamic")
    Observable<BaseHttpResult> deleteMyDynamic(@Body DeleteMyDynamicParms deleteMyDynamicParms);

    @POST("deleteMyOrder")
    Observable<BaseHttpResult<Object>> deleteMyOrder(@Body RequestBody body);

    @POST("deleteRecord")
    Observable<BaseHttpResult> deleteRecord(@Body RequestBody body);

    @POST("deleteStore")
    Observable<BaseHttpResult> deleteStore(@Body RequestBody body);

    @POST("feedbackInsert")
    Observable<BaseHttpResult<Object>> feedbackInsert(@Body RequestBody body);

    @POST("followUp")
    Observable<BaseHttpResult> followUp(@Body RequestBody body);

    @POST("forgetPwd")
    Observable<BaseHttpResult> forgetPwd(@Body RequestBody body);

    @POST("friendInvite")
    Observable<BaseHttpResult> friendInvite(@Body RequestBody body);

    @POST("friendOperate")
    Observable<BaseHttpResult> friendOperate(@Body RequestBody body);

    @POST("friendUnbind")
    Observable<BaseHttpResult> friendUnbind(@Body RequestBody body);

    @POST("friendUnbindOperate")
    Observable<BaseHttpResult> friendUnbindOperate(@Body RequestBody body);

    @POST("getAll")
    Observable<BaseHttpResult<AllAttestationBean>> getAll(@Body RequestBody body);

    @POST("getAttachments")
    Observable<BaseHttpResult<List<AttachmentsBean>>> getAttachments(@Body RequestBody body);

    /**
     * getBalance and getBalances are separate endpoints with different content beans, BalancBean
     * and BalanceOBean.
     */
    @POST("getBalance")
    Observable<BaseHttpResult<BalancBean>> getBalance(@Body RequestBody body);

    @POST("getBalances")
    Observable<BaseHttpResult<BalanceOBean>> getBalances(@Body RequestBody body);

    /**
     * The content is parsed into a list of the nested BannerBean.ContentBean, not into BannerBean.
     */
    @POST("getBannerList")
    Observable<BaseHttpResult<List<BannerBean.ContentBean>>> getBannerList(@Body RequestBody body);

    @POST("getBaseList")
    Observable<BaseHttpResult<List<PersonBean>>> getBaseList(@Body RequestBody body);

    /**
     * getBaseListL is a different path and content type from getBaseList; the trailing L is part
     * of the path.
     */
    @POST("getBaseListL")
    Observable<BaseHttpResult<List<BaseListBean>>> getBaseListL(@Body RequestBody body);

    /**
     * getBBSList, getChatMsnList, getCompanyMsnList and getGroupMsnList all answer
     * ChatSearedMessageBean. A handler written for one of them can take any of the others'
     * Observables.
     */
    @POST("getBBSList")
    Observable<BaseHttpResult<ChatSearedMessageBean>> getBBSList(@Body RequestBody body);

    @POST("getBBSNewsList")
    Observable<BaseHttpResult<List<BBSNewsBean>>> getBBSNewsList(@Body RequestBody body);

    /**
     * getBookingList, getContractBuildings, getFavoritesList, getHistoryList and
     * getUnContractedBuildings share the content type List<CollectBean>.
     */
    @POST("getBookingList")
    Observable<BaseHttpResult<List<CollectBean>>> getBookingList(@Body RequestBody body);

    @POST("getBounsRule")
    Observable<BaseHttpResult<ComRuleBean>> getBounsRule(@Body RequestBody body);

    @POST("getBuildingBouns")
    Observable<BaseHttpResult<ComPlanBean>> getBuildingBouns(@Body RequestBody body);

    @POST("getBuildingPosterList")
    Observable<BaseHttpResult<List<PosterListBean>>> getBuildingPosterList(@Body RequestBody body);

    /**
     * Has the same content type as getBuildingPosterList and getInvitePosterList; only the path
     * differs.
     */
    @POST("getBuildingPosterListOldAndRent")
    Observable<BaseHttpResult<List<PosterListBean>>> getBuildingPosterListOldAndRent(@Body RequestBody body);

    @POST("getBuildings")
    Observable<BaseHttpResult<List<ProjectCommissionBean>>> getBuildings(@Body RequestBody body);

    @POST("getBuildingTags")
    Observable<BaseHttpResult<List<BuildingTagBean>>> getBuildingTags(@Body RequestBody body);

    @POST("getByAccountId")
    Observable<BaseHttpResult<AccountBean>> getByAccountId(@Body RequestBody body);

    @POST("getChatList")
    Observable<BaseHttpResult<List<ChatListBean>>> getChatList(@Body RequestBody body);

    @POST("getChatMsnList")
    Observable<BaseHttpResult<ChatSearedMessageBean>> getChatMsnList(@Body RequestBody body);

    @POST("getCheckFroespeakDetail")
    Observable<BaseHttpResult<ForespeakDetail>> getCheckFroespeakDetail(@Body RequestBody body);

    /**
     * getCheckFroespeakList, getHouseList, getSameEstateList and getShareHouseList share
     * List<EstateListBean>.
     */
    @POST("getCheckFroespeakList")
    Observable<BaseHttpResult<List<EstateListBean>>> getCheckFroespeakList(@Body RequestBody body);

    @POST("getCityItemData")
    Observable<BaseHttpResult<HousingCityBean>> getCityItemData(@Body RequestBody body);

    @POST("getClientWillList")
    Observable<BaseHttpResult<List<ClientWillListBean>>> getClientWillList(@Body RequestBody body);

    @POST("getCommentPage")
    Observable<BaseHttpResult<List<CommentBean>>> getCommentPage(@Body RequestBody body);

    @POST("getCompanyList")
    Observable<BaseHttpResult<List<RecommendCompanyBean>>> getCompanyList(@Body RequestBody body);

    @POST("getCompanyMsnList")
    Observable<BaseHttpResult<ChatSearedMessageBean>> getCompanyMsnList(@Body RequestBody body);

    @POST("getConnectService")
    Observable<BaseHttpResult<ServiceBean>> getConnectService(@Body RequestBody body);

    @POST("getContractBuildings")
    Observable<BaseHttpResult<List<CollectBean>>> getContractBuildings(@Body RequestBody body);

    @POST("getCooperationList")
    Observable<BaseHttpResult<List<CheckCooperationListBean>>> getCooperationList(@Body RequestBody body);

    @POST("getCoupon")
    Observable<BaseHttpResult<Object>> getCoupon(@Body RequestBody body);

    @POST("getCouponList")
    Observable<BaseHttpResult<List<CouponBean>>> getCouponList(@Body RequestBody body);

    @POST("getCustomerDetails")
    Observable<BaseHttpResult<CustomerDetailsBean>> getCustomerDetails(@Body RequestBody body);

    /**
     * getDetail and getDetailMore answer different beans, so their handlers are not
     * interchangeable.
     */
    @POST("getDetail")
    Observable<BaseHttpResult<DetailsBean>> getDetail(@Body RequestBody body);

    @POST("getDetailMore")
    Observable<BaseHttpResult<DetailsMoreBean>> getDetailMore(@Body RequestBody body);

    /**
     * The content is the nested DynamicBean.DynamicList, while getPublicDynamics answers a whole
     * DynamicBean.
     */
    @POST("getDynamicById")
    Observable<BaseHttpResult<DynamicBean.DynamicList>> getDynamicById(@Body RequestBody body);

    @POST("getFavoritesList")
    Observable<BaseHttpResult<List<CollectBean>>> getFavoritesList(@Body RequestBody body);

    @POST("getFavoritesNewsList")
    Observable<BaseHttpResult<List<RmdHeadItemBean>>> getFavoritesNewsList(@Body RequestBody body);

    @POST("getFindData")
    Observable<BaseHttpResult<List<FindDataBean>>> getFindData(@Body RequestBody body);

    /**
     * The FindParms bean is serialized as the body, and the content is read into the nested
     * FindFragmentDataBean.ContentBean list.
     */
    @POST("getFindFragmentData")
    Observable<BaseHttpResult<List<FindFragmentDataBean.ContentBean>>> getFindFragmentData(@Body FindParms findParms);

    @POST("getGroupMsnList")
    Observable<BaseHttpResult<ChatSearedMessageBean>> getGroupMsnList(@Body RequestBody body);

    @POST("getGroupTempList")
    Observable<BaseHttpResult<List<UsefulExpressionsBean>>> getGroupTempList(@Body RequestBody body);

    @POST("getH5Version")
    Observable<BaseHttpResult<H5VersionBean.ContentBean>> getH5Version();

    @POST("getHelpList")
    Observable<BaseHttpResult<List<HelpBean>>> getHelpList(@Body RequestBody body);

    @POST("getHistoryList")
    Observable<BaseHttpResult<List<CollectBean>>> getHistoryList(@Body RequestBody body);

    @POST("getHomeData")
    Observable<BaseHttpResult<HousingHomeBean>> getHomeData(@Body RequestBody body);

    /**
     * getHomeData and getHomeNewData answer the same HousingHomeBean, so a change to that bean
     * affects both.
     */
    @POST("getHomeNewData")
    Observable<BaseHttpResult<HousingHomeBean>> getHomeNewData(@Body RequestBody body);

    /**
     * getHonours answers HonourBean, while honoursDetail answers LevelHonourBean.
     */
    @POST("getHonours")
    Observable<BaseHttpResult<HonourBean>> getHonours(@Body RequestBody body);

    /**
     * This is not the getHouseList path. getHourseList takes an OldHouseParms bean and answers
     * XinFangBean.ContentBean items, the same item type as getNewHourseList.
     */
    @POST("getHourseList")
    Observable<BaseHttpResult<List<XinFangBean.ContentBean>>> getHourseList(@Body OldHouseParms oldHouseParms);

    @POST("getHouseDetailCondition")
    Observable<BaseHttpResult<HouseBasisInfoBean>> getHouseDetailCondition(@Body RequestBody body);

    @POST("getHouseInspection")
    Observable<BaseHttpResult<HouseForespeakBean>> getHouseInspection(@Body RequestBody body);

    @POST("getHouseList")
    Observable<BaseHttpResult<List<EstateListBean>>> getHouseList(@Body RequestBody body);

    @POST("getHouseManageDetail")
    Observable<BaseHttpResult<HousetManageDetailBean>> getHouseManageDetail(@Body RequestBody body);

    @POST("getHouseManageList")
    Observable<BaseHttpResult<List<HouseManageListBean>>> getHouseManageList(@Body RequestBody body);

    /**
     * The HtmlParmsBean is serialized as the body, and only the nested HtmlBean.ContentBean is
     * read from the answer.
     */
    @POST("getHtmlContent")
    Observable<BaseHttpResult<HtmlBean.ContentBean>> getHtmlContent(@Body HtmlParmsBean htmlParmsBean);

    /**
     * getInvitePic and getSharePic both answer a String content.
     */
    @POST("getInvitePic")
    Observable<BaseHttpResult<String>> getInvitePic(@Body RequestBody body);

    @POST("getInvitePosterList")
    Observable<BaseHttpResult<List<PosterListBean>>> getInvitePosterList(@Body RequestBody body);

    /**
     * Takes no body, like getH5Version, and answers the nested JuBaoBean.ContentBean list. The
     * mixed case of the path is sent exactly as written.
     */
    @POST("getJUbaoListL")
    Observable<BaseHttpResult<List<JuBaoBean.ContentBean>>> getJUbaoListL();

    @POST("getLevelList")
    Observable<BaseHttpResult<List<LevelBean>>> getLevelList(@Body RequestBody body);

    /**
     * getList, getNewCheckFroespeakList and getReportList share List<RecordListBean>.
     */
    @POST("getList")
    Observable<BaseHttpResult<List<RecordListBean>>> getList(@Body RequestBody body);

    @POST("getMemberGoods")
    Observable<BaseHttpResult<GoodsBean>> getMemberGoods(@Body RequestBody body);

    @POST("getMembers")
    Observable<BaseHttpResult<List<ButtManBean>>> getMembers(@Body RequestBody body);

    @POST("getMessageNum")
    Observable<BaseHttpResult<MessageNumBean>> getMessageNum(@Body RequestBody body);

    @POST("getMsnList")
    Observable<BaseHttpResult<List<NoticeListBean>>> getMsnList(@Body RequestBody body);

    @POST("getMyBank")
    Observable<BaseHttpResult<BankBean>> getMyBank(@Body RequestBody body);

    @POST("getMyChatList")
    Observable<BaseHttpResult<List<MessageChatBean>>> getMyChatList(@Body RequestBody body);

    /**
     * getCouponList and getMyCouponList share List<CouponBean>; getMyCouponRecord answers a single
     * CouponRecordBean.
     */
    @POST("getMyCouponList")
    Observable<BaseHttpResult<List<CouponBean>>> getMyCouponList(@Body RequestBody body);

    @POST("getMyCouponRecord")
    Observable<BaseHttpResult<CouponRecordBean>> getMyCouponRecord(@Body RequestBody body);

    @POST("getMyList")
    Observable<BaseHttpResult<MoneyBean>> getMyList(@Body RequestBody body);

    @POST("getMyOrder")
    Observable<BaseHttpResult<List<OrderBean>>> getMyOrder(@Body RequestBody body);

    @POST("getNearBuilding")
    Observable<BaseHttpResult<HousingNearyBean>> getNearBuilding(@Body RequestBody body);

    @POST("getNewCheckFroespeakList")
    Observable<BaseHttpResult<List<RecordListBean>>> getNewCheckFroespeakList(@Body RequestBody body);

    /**
     * getNewFavoritesList, getNewHistoryList and getNewHourseList answer the
     * XinFangBean.ContentBean item type, not the CollectBean items of getFavoritesList and
     * getHistoryList.
     */
    @POST("getNewFavoritesList")
    Observable<BaseHttpResult<List<XinFangBean.ContentBean>>> getNewFavoritesList(@Body RequestBody body);

    @POST("getNewHistoryList")
    Observable<BaseHttpResult<List<XinFangBean.ContentBean>>> getNewHistoryList(@Body RequestBody body);

    @POST("getNewHourseList")
    Observable<BaseHttpResult<List<XinFangBean.ContentBean>>> getNewHourseList(@Body XInFangParms xInFangParms);

    @POST("getNewsDetails")
    Observable<BaseHttpResult<RmdNewsDetailsBean>> getNewsDetails(@Body RequestBody body);

    @POST("getPhone")
    Observable<BaseHttpResult<Object>> getPhone(@Body RequestBody body);

    /**
     * The body is the ChaXunPingLunHuiFuParms bean. The content is one
     * NeiCengHuiFuBean.ContentBean, whose nested ReplyListBean is the row type that
     * LunTanNeiCengRecyclerViewAdapter takes.
     */
    @POST("getPingLunNeiCeng")
    Observable<BaseHttpResult<NeiCengHuiFuBean.ContentBean>> getPingLunNeiCeng(@Body ChaXunPingLunHuiFuParms chaXunPingLunHuiFuParms);

    /**
     * Answers the rows that LunTanWaiCengRecyclerViewAdapter draws; each
     * PingLunListBean.ContentBean is one comment row.
     */
    @POST("getPingLunWaiCeng")
    Observable<BaseHttpResult<List<PingLunListBean.ContentBean>>> getPingLunWaiCeng(@Body PingLunWaiCengParms pingLunWaiCengParms);

    @POST("getPublicDynamics")
    Observable<BaseHttpResult<DynamicBean>> getPublicDynamics(@Body RequestBody body);

    @POST("getReActivityData")
    Observable<BaseHttpResult<List<RmdActivityItemBean>>> getReActivityData(@Body RequestBody body);

    @POST("getReNewsHeadData")
    Observable<BaseHttpResult<List<RmdHeadItemBean>>> getReNewsHeadData(@Body RequestBody body);

    @POST("getReply")
    Observable<BaseHttpResult<ReplyBean>> getReply(@Body RequestBody body);

    @POST("getReportList")
    Observable<BaseHttpResult<List<RecordListBean>>> getReportList(@Body RequestBody body);

    @POST("getSameEstateList")
    Observable<BaseHttpResult<List<EstateListBean>>> getSameEstateList(@Body RequestBody body);

    /**
     * getSecondHouseDetail and getShareHouseDetail share SecondHouseDetailBean.
     */
    @POST("getSecondHouseDetail")
    Observable<BaseHttpResult<SecondHouseDetailBean>> getSecondHouseDetail(@Body RequestBody body);

    @POST("getSecondHouseList")
    Observable<BaseHttpResult<List<SecondHouseListBean>>> getSecondHouseList(@Body RequestBody body);

    @POST("getShareHouseDetail")
    Observable<BaseHttpResult<SecondHouseDetailBean>> getShareHouseDetail(@Body RequestBody body);

    @POST("getShareHouseList")
    Observable<BaseHttpResult<List<EstateListBean>>> getShareHouseList(@Body RequestBody body);

    @POST("getSharePic")
    Observable<BaseHttpResult<String>> getSharePic(@Body RequestBody body);

    @POST("getSmsCodeByKey")
    Observable<BaseHttpResult> getSmsCodeByKey(@Body RequestBody body);

    /**
     * getSupportingList shares List<PersonBean> with getBaseList.
     */
    @POST("getSupportingList")
    Observable<BaseHttpResult<List<PersonBean>>> getSupportingList(@Body RequestBody body);

    /**
     * getGroupTempList and getSystemTempList share List<UsefulExpressionsBean>.
     */
    @POST("getSystemTempList")
    Observable<BaseHttpResult<List<UsefulExpressionsBean>>> getSystemTempList(@Body RequestBody body);

    @POST("getUnContractedBuildings")
    Observable<BaseHttpResult<List<CollectBean>>> getUnContractedBuildings(@Body RequestBody body);

    @POST("giveCoupon")
    Observable<BaseHttpResult> giveCoupon(@Body RequestBody body);

    @POST("homePageSecondHouseData")
    Observable<BaseHttpResult> homePageSecondHouseData(@Body RequestBody body);

    @POST("homePageSecondHousedelete")
    Observable<BaseHttpResult> homePageSecondHousedelete(@Body RequestBody body);

    @POST("honoursDetail")
    Observable<BaseHttpResult<LevelHonourBean>> honoursDetail(@Body RequestBody body);

    @POST("houseManageRelease")
    Observable<BaseHttpResult> houseManageRelease(@Body RequestBody body);

    @POST("insertCustomer")
    Observable<BaseHttpResult> insertCustomer(@Body RequestBody body);

    @POST("insertLog")
    Observable<BaseHttpResult> insertLog(@Body RequestBody body);

    @POST("insertMember")
    Observable<BaseHttpResult> insertMember(@Body RequestBody body);

    @POST("joinCompany")
    Observable<BaseHttpResult> joinCompany(@Body RequestBody body);

    @POST("joinService")
    Observable<BaseHttpResult> joinService(@Body RequestBody body);

    @POST("jubao")
    Observable<BaseHttpResult<Object>> jubao(@Body RequestBody body);

    @POST("listModelType")
    Observable<BaseHttpResult<List<ModelTypeBean>>> listModelType(@Body RequestBody body);

    /**
     * loginByPwd, loginByVerifi, register and bindPhoneU share PhoneRegisterBean, while thirdLogin
     * answers RegisterBean.
     */
    @POST("loginByPwd")
    Observable<BaseHttpResult<PhoneRegisterBean>> loginByPwd(@Body RequestBody body);

    @POST("loginByVerifi")
    Observable<BaseHttpResult<PhoneRegisterBean>> loginByVerifi(@Body RequestBody body);

    @POST("modifyPwd")
    Observable<BaseHttpResult> modifyPwd(@Body RequestBody body);

    /**
     * Each more...List path has its own bean type, and moreConditions shares FindSachaMoreBean
     * with secondHouseScreenInfo.
     */
    @POST("moreCityList")
    Observable<BaseHttpResult<List<FindCityMoreBean>>> moreCityList(@Body RequestBody body);

    @POST("moreConditions")
    Observable<BaseHttpResult<List<FindSachaMoreBean>>> moreConditions(@Body RequestBody body);

    @POST("moreCountyList")
    Observable<BaseHttpResult<List<FindCountyMoreBean>>> moreCountyList(@Body RequestBody body);

    @POST("moreProvinceList")
    Observable<BaseHttpResult<List<FindProvinceMoreBean>>> moreProvinceList(@Body RequestBody body);

    @POST("moreTownList")
    Observable<BaseHttpResult<List<FindTownMoreBean>>> moreTownList(@Body RequestBody body);

    /**
     * LunTanWaiCengRecyclerViewAdapter.giveALike posts accountId, targetId and targetType "1" here
     * and compares the String content with "1". "1" marks the comment liked and adds one to
     * likeNum. Any other value marks it unliked and subtracts one, floored at zero. For example,
     * likeNum 0 with the answer "0" stays 0.
     */
    @POST("newAddLikes")
    Observable<BaseHttpResult<String>> newAddLikes(@Body RequestBody body);

    @POST("newbuildGroupFavorite")
    Observable<BaseHttpResult<String>> newbuildGroupFavorite(@Body RequestBody body);

    @POST("publishDynamic")
    Observable<BaseHttpResult> publishDynamic(@Body RequestBody body);

    @POST("publishVideoDynamic")
    Observable<BaseHttpResult> publishVideoDynamic(@Body RequestBody body);

    @POST("queryUser")
    Observable<BaseHttpResult<List<FriendBean>>> queryUser(@Body RequestBody body);

    @POST("readMsn")
    Observable<BaseHttpResult> readMsn(@Body RequestBody body);

    /**
     * The content is an Integer. A JSON null gives null, and unboxing that into an int throws
     * NullPointerException.
     */
    @POST("recharge")
    Observable<BaseHttpResult<Integer>> recharge(@Body RequestBody body);

    @POST("refreshHouse")
    Observable<BaseHttpResult<Object>> refreshHouse(@Body RequestBody body);

    @POST("register")
    Observable<BaseHttpResult<PhoneRegisterBean>> register(@Body RequestBody body);

    /**
     * The HuiFuPingLunParms bean is serialized as the body, and the answer's content is a String.
     */
    @POST("replyCommentnew")
    Observable<BaseHttpResult<String>> replyCommentnew(@Body HuiFuPingLunParms huiFuPingLunParms);

    @POST("reportDetail")
    Observable<BaseHttpResult<ReportDetailBean>> reportDetail(@Body RequestBody body);

    @POST("searchRecordHouse")
    Observable<BaseHttpResult<List<HouseResultBean>>> searchRecordHouse(@Body RequestBody body);

    @POST("searchRecordInsert")
    Observable<BaseHttpResult> searchRecordInsert(@Body RequestBody body);

    @POST("secondHouseScreenInfo")
    Observable<BaseHttpResult<List<FindSachaMoreBean>>> secondHouseScreenInfo(@Body RequestBody body);

    @POST("setPayPwd")
    Observable<BaseHttpResult<Object>> setPayPwd(@Body RequestBody body);

    /**
     * The FaBiaoPingLunParms bean is serialized as the body, and the content is read into the
     * nested FaBiaoPingLunBean.ContentBean.
     */
    @POST("sendComment")
    Observable<BaseHttpResult<FaBiaoPingLunBean.ContentBean>> sendComment(@Body FaBiaoPingLunParms faBiaoPingLunParms);

    /**
     * settled and unsettled share BuildingBouns, so one handler can show either answer.
     */
    @POST("settled")
    Observable<BaseHttpResult<BuildingBouns>> settled(@Body RequestBody body);

    @POST("shopBuildingList")
    Observable<BaseHttpResult<OnlineStoreBean>> shopBuildingList(@Body RequestBody body);

    @POST("simplifyCompanyApplication")
    Observable<BaseHttpResult> simplifyCompanyApplication(@Body RequestBody body);

    /**
     * thirdLogin answers RegisterBean, not the PhoneRegisterBean of the other login calls.
     */
    @POST("thirdLogin")
    Observable<BaseHttpResult<RegisterBean>> thirdLogin(@Body RequestBody body);

    @POST("unbinding")
    Observable<BaseHttpResult> unbinding(@Body RequestBody body);

    @POST("unbindPhone")
    Observable<BaseHttpResult> unbindPhone(@Body RequestBody body);

    @POST("unsettled")
    Observable<BaseHttpResult<BuildingBouns>> unsettled(@Body RequestBody body);

    @POST("upDataSecondHouse")
    Observable<BaseHttpResult> upDataSecondHouse(@Body RequestBody body);

    @POST("updateClientWill")
    Observable<BaseHttpResult<String>> updateClientWill(@Body RequestBody body);

    @POST("updateCompanyApplication")
    Observable<BaseHttpResult> updateCompanyApplication(@Body RequestBody body);

    @POST("updateCustomer")
    Observable<BaseHttpResult> updateCustomer(@Body RequestBody body);

    @POST("updateGroupTemp")
    Observable<BaseHttpResult> updateGroupTemp(@Body RequestBody body);

    @POST("updateHouseDetail")
    Observable<BaseHttpResult> updateHouseDetail(@Body RequestBody body);

    @POST("updateMyBank")
    Observable<BaseHttpResult> updateMyBank(@Body RequestBody body);

    @POST("updateReport")
    Observable<BaseHttpResult> updateReport(@Body RequestBody body);

    @POST("updateSimplifyCompanyApplication")
    Observable<BaseHttpResult> updateSimplifyCompanyApplication(@Body RequestBody body);

    @POST("updateUser")
    Observable<BaseHttpResult> updateUser(@Body RequestBody body);

    @POST("updateUserApplication")
    Observable<BaseHttpResult> updateUserApplication(@Body RequestBody body);

    @POST("uploadAttachment")
    Observable<BaseHttpResult> uploadAttachment(@Body RequestBody body);

    @POST("uploadContract")
    Observable<BaseHttpResult> uploadContract(@Body RequestBody body);

    @POST("uploadFollowRecords")
    Observable<BaseHttpResult> uploadFollowRecords(@Body RequestBody body);

    /**
     * uploadFollowRecords1 is a separate endpoint from uploadFollowRecords; both are raw.
     */
    @POST("uploadFollowRecords1")
    Observable<BaseHttpResult> uploadFollowRecords1(@Body RequestBody body);

    @POST("useCoupon")
    Observable<BaseHttpResult> useCoupon(@Body RequestBody body);

    @POST("userApplication")
    Observable<BaseHttpResult> userApplication(@Body RequestBody body);

    @POST("verifyPwd")
    Observable<BaseHttpResult<Object>> verifyPwd(@Body RequestBody body);

    @POST("visitList")
    Observable<BaseHttpResult<List<VisitListBean>>> visitList(@Body RequestBody body);

    /**
     * wxOrderQuery and zfbOrderQuery both answer an Integer content and carry the same null caveat
     * as recharge.
     */
    @POST("wxOrderQuery")
    Observable<BaseHttpResult<Integer>> wxOrderQuery(@Body RequestBody body);

    /**
     * wxUnifiedorder and zfbUnifiedorder parse into the same PayBean class, so a change to its
     * fields affects both payment paths.
     */
    @POST("wxUnifiedorder")
    Observable<BaseHttpResult<PayBean>> wxUnifiedorder(@Body RequestBody body);

    @POST("zfbOrderQuery")
    Observable<BaseHttpResult<Integer>> zfbOrderQuery(@Body RequestBody body);

    @POST("zfbUnifiedorder")
    Observable<BaseHttpResult<PayBean>> zfbUnifiedorder(@Body RequestBody body);

    /**
     * The content is typed Object, so only the envelope code tells success from failure.
     */
    @POST("zfbWithdraw")
    Observable<BaseHttpResult<Object>> zfbWithdraw(@Body RequestBody body);
}
