/*
 * Exposes the app's business endpoints through a MyApi proxy built on the client from
 * WithHeadClient. The endpoints cover version check, account updates, messages, mail, daily plans,
 * purchase orders, contracts, goods applications and records. Most wrappers serialize a request
 * object to a JSON body with getRequestBody, and several fill in the employee or company id from
 * UserCache at call time. A few fill in fixed values or an EmptyRequest body themselves. The
 * instance is a volatile singleton created on demand by getInstance, and resetHead drops it so the
 * next getInstance builds a new Retrofit and MyApi. Every wrapper returns MyApi's Observable
 * unchanged.
 */
package com.torravio.base;

import android.util.Log;

import com.google.gson.Gson;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.DailyPlanBean;
import com.torravio.model.bean.GoodsApplyBean;
import com.torravio.model.bean.LookLinkWorkBean;
import com.torravio.model.bean.NormalPageBean;
import com.torravio.model.bean.OrderDetailBean;
import com.torravio.model.bean.POrderCntListBean;
import com.torravio.model.bean.PassApproveBean;
import com.torravio.model.bean.ProductExtractBean;
import com.torravio.model.bean.RecordEmailBean;
import com.torravio.model.bean.Version;
import com.torravio.model.bean.WareHouseBean;
import com.torravio.model.bean.WorkItemBean;
import com.torravio.model.cache.UserCache;
import com.torravio.model.request.ApproveListRequest;
import com.torravio.model.request.CntListRequest;
import com.torravio.model.request.ContractListRequest;
import com.torravio.model.request.CreateContractRequest;
import com.torravio.model.request.CreateOrderRequest;
import com.torravio.model.request.DailyPlansRequest;
import com.torravio.model.request.DelayPlanRequest;
import com.torravio.model.request.EditContractRequest;
import com.torravio.model.request.EditOrderRequest;
import com.torravio.model.request.EmptyRequest;
import com.torravio.model.request.FinishPlanRequest;
import com.torravio.model.request.GoodsApplyRequest;
import com.torravio.model.request.MailListrequest;
import com.torravio.model.request.MakeDailyPlanRequest;
import com.torravio.model.request.MakeDailyPlanRequestPlus;
import com.torravio.model.request.MakePlanManRequest;
import com.torravio.model.request.MakePlanWorkRequest;
import com.torravio.model.request.MsgCntRequest;
import com.torravio.model.request.PlanHistoryRequest;
import com.torravio.model.request.PsListRequest;
import com.torravio.model.request.PutRecordRequest;
import com.torravio.model.request.QueryLinkManRequest;
import com.torravio.model.request.RecordDetailRequest;
import com.torravio.model.request.RecordListRequest;
import com.torravio.model.request.RejectRecordRequest;
import com.torravio.model.request.SaveDraftRequest;
import com.torravio.model.request.SendMailRequest;
import com.torravio.model.request.SendTotalMailRequest;
import com.torravio.model.request.SubmitApplyRequest;
import com.torravio.model.request.UpRecordRequest;
import com.torravio.model.request.UpdateIDsRequest;
import com.torravio.model.request.UpdatePhoneRequest;
import com.torravio.model.request.UpdatePwdRequest;
import com.torravio.model.request.WorksRequest;
import com.torravio.model.response.AllLinkManResponse;
import com.torravio.model.response.ClauseEditResponse;
import com.torravio.model.response.CntListResponse;
import com.torravio.model.response.ContractDetailResponse;
import com.torravio.model.response.ContractListResponse;
import com.torravio.model.response.CreateContractResponse;
import com.torravio.model.response.CreateOrderResponse;
import com.torravio.model.response.EditContractResponse;
import com.torravio.model.response.EditOrderResponse;
import com.torravio.model.response.GoodsApplyResponse;
import com.torravio.model.response.GoodsApproveResponse;
import com.torravio.model.response.HomeBannerResponse;
import com.torravio.model.response.MailDetailResponse;
import com.torravio.model.response.MailListResponse;
import com.torravio.model.response.MailUnreadResponse;
import com.torravio.model.response.MenuResponse;
import com.torravio.model.response.MgDailyListResponse;
import com.torravio.model.response.MsgContentResponse;
import com.torravio.model.response.OperateBookResponse;
import com.torravio.model.response.PlanDetailResponse;
import com.torravio.model.response.PsListResponse;
import com.torravio.model.response.RecordDetailResponse;
import com.torravio.model.response.RecordListResponse;
import com.torravio.model.response.RelatedManResponse;
import com.torravio.model.response.SupplierListResponse;
import com.torravio.model.response.UpdateRecordResponse;
import com.torravio.model.response.WaitDoneResponse;
import com.torravio.model.response.WorkItemDetailResponse;
import com.zxl.baselib.bean.response.BaseListResponse;
import com.zxl.baselib.bean.response.BasePageListResponse;
import com.zxl.baselib.bean.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * desc : 初始化retrofit
 */
public class HeadApiRetrofit extends WithHeadClient {

    /**
     * Volatile so that a thread reading a non-null value in getInstance's unlocked check also sees
     * the fields the constructor set. resetHead writes null here, and getInstance fills it again.
     */
    private static volatile HeadApiRetrofit mHeadApiRetrofit = null;
    /**
     * Set once per instance by the constructor. After resetHead, callers still holding the old
     * instance keep using its old proxy.
     */
    public MyApi mApi;

    private HeadApiRetrofit() {

        // Each new instance, including one created after resetHead, runs this builder again with
        // getClient() from the new object, so the new proxy uses whatever client that call returns
        // at that time.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConstant.SERVER_URL)
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        mApi = retrofit.create(MyApi.class);
    }

    /**
     * 单例模式,创建一个静态HeadApiRetrofit
     */
    private static class ApiRetrofitHolder {
        private static final HeadApiRetrofit M_INSTANCE = new HeadApiRetrofit();
    }

    /**
     * 返回一个HeadApiRetrofit实例
     */
    public static HeadApiRetrofit getInstance() {
        // The first check skips the lock once an instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (mHeadApiRetrofit == null) {
            synchronized (HeadApiRetrofit.class) {
                if (mHeadApiRetrofit == null) {
                    mHeadApiRetrofit = new HeadApiRetrofit();
                }
            }
        }

        // If resetHead runs between the lock and this return, this method can return null, because
        // it re-reads the volatile field.
        return mHeadApiRetrofit;
    }

    /**
     * 重置单例，下次获取时重新生成单例对象
     */
    public static void resetHead() {
        Log.e("全局", "resetHead: ===============");
        // Only clears the reference, and nothing is closed or cancelled. In-flight Observables and
        // held references to the old instance keep working, and the next getInstance builds a
        // fresh instance.
        mHeadApiRetrofit = null;
    }

    /**
     * 检查更新
     *
     * @return
     */
    public Observable<BaseResponse<Version>> checkVersionUpdate() {
        return mApi.checkUpdate();
    }

    /**
     * 修改密码
     *
     * @param id
     * @param newPswd
     * @return
     */
    public Observable<BaseResponse> updatePwd(long id, String newPswd) {

        UpdatePwdRequest updatePwdRequest = new UpdatePwdRequest(id, newPswd);
        // The id and new password go out together as one JSON object in the body.
        return mApi.updatePassword(getRequestBody(updatePwdRequest));
    }

    /**
     * 修改手机号
     *
     * @param id
     * @param newMobile
     * @param sms
     * @return
     */
    public Observable<BaseResponse> updateMobile(long id, String newMobile, String sms) {
        UpdatePhoneRequest updatePhoneRequest = new UpdatePhoneRequest(id,newMobile,sms);
        return mApi.updateMobile(getRequestBody(updatePhoneRequest));
    }

    /**
     * 查询首页模板
     *
     * @return
     */
    public Observable<HomeBannerResponse> queryBanner() {
        return mApi.queryBanner();
    }

    /**
     * 查询待办
     *
     * @return
     */
    public Observable<WaitDoneResponse> queryWaitDoneList() {
        return mApi.queryWaitDoneList();
    }

    public Observable<MenuResponse> queryMenuLists() {
        // The employee id is read from UserCache on each call, so the call reflects whoever is
        // cached when the request is built, not when this singleton was created.
        return mApi.queryMenuLists(UserCache.getEmployeeId());
    }

    /**
     * 查询邮箱是否绑定
     *
     * @param empId
     * @return
     */
    public Observable<BaseResponse<Integer>> defIsBound(long empId) {
        return mApi.defIsBound(empId);
    }


    /**
     * @param operType 消息类型
     * @param currPage 当前页数
     * @return
     */
    public Observable<MsgContentResponse> queryMessageList(Integer operType, int currPage) {
        // The page size is always AppConstant.ONE_PAGE_SIZE, so callers only choose the type and
        // page. For example, currPage 2 requests the second page of that fixed size.
        MsgCntRequest msgCntRequest = new MsgCntRequest(operType, currPage, AppConstant.ONE_PAGE_SIZE);
        return mApi.queryMessageList(getRequestBody(msgCntRequest));
    }

    /**
     * 设置消息已读
     *
     * @param mMsgList
     * @return
     */
    public Observable<BaseResponse> setReadedMessageList(List<Long> mMsgList) {

        // The ids are wrapped in an UpdateIDsRequest, so the body is that object's JSON rather
        // than a bare array.
        UpdateIDsRequest updateIDsRequest =new UpdateIDsRequest(mMsgList);

        return mApi.setReadedMessageList(getRequestBody(updateIDsRequest));
    }

    /**
     * 获取邮件列表
     *
     * @param netMailType
     * @param currentPage
     * @param keywords
     * @return
     */
    public Observable<MailListResponse> queryMailListInfo(String netMailType, int currentPage, String keywords) {
        MailListrequest mailListrequest = new MailListrequest(currentPage, keywords);
        // The mail type goes to MyApi as its own argument, while the page and keywords travel in
        // the JSON body.
        return mApi.queryMailListInfo(netMailType, getRequestBody(mailListrequest));
    }

    /**
     * 获取邮件详情
     *
     * @param mailId
     * @return
     */
    public Observable<MailDetailResponse> queryMailDetailInfo(long mailId) {
        return mApi.queryMailDetailInfo(mailId);
    }

    public Observable<BaseResponse> setMailSeenState(int seenType, List<Long> mSelectLists) {
        // The list is handed to MyApi as is, without getRequestBody, so its encoding depends on
        // the MyApi declaration and the Gson converter registered in the constructor. The same
        // holds for moveMailsToTargetMails and actualDeleteMail below.
        return mApi.setMailSeenState(seenType, mSelectLists);
    }

    public Observable<BaseResponse> moveMailsToTargetMails(String netMailType, List<Long> mSelectLists) {
        return mApi.moveMailsToTargetMails(netMailType, mSelectLists);
    }

    /**
     * 邮箱未读数量
     *
     * @return
     */
    public Observable<MailUnreadResponse> getUnReadCount() {
        return mApi.getUnReadCount();
    }

    /**
     * 删除到垃圾箱
     *
     * @param mSelectLists
     * @return
     */
    public Observable<BaseResponse> actualDeleteMail(List<Long> mSelectLists) {
        return mApi.actualDeleteMail(mSelectLists);
    }

    /**
     * 发送邮件
     *
     * @param sendMailRequest
     * @return
     */
    public Observable<BaseResponse> sendMail(SendMailRequest sendMailRequest) {

        // The caller builds the whole request, and this method only serializes it.
        return mApi.sendMail(getRequestBody(sendMailRequest));
    }

    /**
     * 发送邮件
     *
     * @param sendTotalMailRequest
     * @return
     */
    public Observable<BaseResponse> sendTotalMail(SendTotalMailRequest sendTotalMailRequest) {
        return mApi.sendTotalMail(getRequestBody(sendTotalMailRequest));
    }

    /**
     * 保存草稿的接口
     *
     * @param saveDraftRequest
     * @return
     */
    public Observable<BaseResponse> saveMailToDraft(SaveDraftRequest saveDraftRequest) {
        return mApi.saveMailToDraft(getRequestBody(saveDraftRequest));
    }

    /**
     * 获取联系人
     *
     * @return
     */
    public Observable<CntListResponse> queryMailContacts() {
        // Uses the cached company id, unlike queryMenuLists, which uses the employee id.
        return mApi.queryMailContacts(UserCache.getCompanyId());
    }

    public Observable<MgDailyListResponse> queryDailyPlanLists() {
        // The employee id goes as its own argument, and an EmptyRequest is serialized to fill the
        // body.
        return mApi.queryDailyPlanLists(UserCache.getEmployeeId(), getRequestBody(new EmptyRequest()));
    }

    /**
     * 开始工作计划
     *
     * @param id
     * @return
     */
    public Observable<BaseResponse> startWorkPlan(int id) {
        return mApi.startWorkPlan(id);
    }

    /**
     * 无法完成工作计划
     *
     * @param id
     * @return
     */
    public Observable<BaseResponse> cancelWorkPlan(int id) {
        return mApi.cancelWorkPlan(id);
    }

    /**
     * @param id
     * @param delayPlanRequest
     * @return
     */
    public Observable<BaseResponse> delayWorkPlan(int id, DelayPlanRequest delayPlanRequest) {
        return mApi.delayWorkPlan(id, getRequestBody(delayPlanRequest));
    }

    /**
     * @param psListRequest
     * @return
     */
    public Observable<PsListResponse> queryPurchaseList(PsListRequest psListRequest) {
        // The company id is read at call time, so the list follows the currently cached company.
        long eid = UserCache.getCompanyId();
        return mApi.queryPurchaseList(eid, getRequestBody(psListRequest));
    }


    /**
     * 查询企业合同列表
     *
     * @return
     */
    public Observable<BaseListResponse<POrderCntListBean>> queryCmyContractList(String keywords) {
        long eid = UserCache.getCompanyId();
        // Only the keywords come from the caller, wrapped in a CntListRequest.
        return mApi.queryCmyContractList(eid, getRequestBody(new CntListRequest(keywords)));
    }


    /**
     * 查询占位采购合同下得产品
     *
     * @param contractId
     * @return
     */
    public Observable<BaseListResponse<ProductExtractBean>> queryProductExtractList(String contractId) {
        // The contract id is the only input, and an EmptyRequest supplies the body.
        return mApi.queryProductExtractList(contractId, getRequestBody(new EmptyRequest()));
    }


    /**
     * 查询供应商的产品列表
     *
     * @param supplierID
     * @return
     */
    public Observable<BaseListResponse<ProductExtractBean>> querySupplierProductList(String supplierID) {
        return mApi.querySupplierProductList(supplierID, getRequestBody(new EmptyRequest()));
    }

    /**
     * 根据通过orderID查询详细的订单
     *
     * @param orderId
     * @return
     */
    public Observable<BaseResponse<OrderDetailBean>> getPurchaseOrderDetail(String orderId) {
        return mApi.getPurchaseOrderDetail(orderId);
    }

    /**
     * 删除草稿
     *
     * @param id
     * @return
     */
    public Observable<BaseResponse> deleteOrderById(String id) {
        return mApi.deleteOrderById(id);
    }

    public Observable<EditOrderResponse> putEditOrder(EditOrderRequest editOrderRequest) {
        return mApi.putEditOrder(getRequestBody(editOrderRequest));
    }

    public Observable<BaseResponse> submitApprovalOrderByID(String id) {
        return mApi.submitApprovalOrderByID(id);
    }

    public Observable<CreateOrderResponse> createOrder(CreateOrderRequest createOrderRequest) {
        return mApi.createOrder(getRequestBody(createOrderRequest));
    }

    public Observable<BaseListResponse<WareHouseBean>> queryAllWareHouse() {
        return mApi.queryAllWareHouse();
    }

    public Observable<SupplierListResponse> querySupperLists() {
        long eid = UserCache.getCompanyId();
        // The paging bean is fixed to an empty string and two zeros, so callers cannot page or
        // filter this list.
        return mApi.querySupperLists(eid, getRequestBody(new NormalPageBean("", 0, 0)));
    }

    public Observable<ContractListResponse> queryContractsList(ContractListRequest contractListRequest) {
        long eid = UserCache.getCompanyId();
        return mApi.queryContractsList(eid, getRequestBody(contractListRequest));
    }

    public Observable<BaseResponse<ContractDetailResponse>> getContractDetail(String contractId) {
        return mApi.getContractDetail(contractId);
    }

    public Observable<ClauseEditResponse> queryDefaultClause() {
        return mApi.queryDefaultClause();
    }

    public Observable<CreateContractResponse> createContract(CreateContractRequest createContractRequest) {
        return mApi.createContract(getRequestBody(createContractRequest));
    }

    public Observable<EditContractResponse> editContract(EditContractRequest editContractRequest) {
        return mApi.editContract(getRequestBody(editContractRequest));
    }

    public Observable<BaseResponse> submitApprovalContractByID(String contractID) {
        return mApi.submitApprovalContractByID(contractID);
    }

    public Observable<GoodsApplyResponse> queryApplyGoodsList(int currPage, int isThirdFlag) {
        long eid = UserCache.getCompanyId();
        // Only currPage and isThirdFlag come from the caller; the company id comes from UserCache.
        return mApi.queryApplyGoodsList(eid, getRequestBody(new GoodsApplyRequest(currPage, isThirdFlag)));
    }

    public Observable<BaseResponse<GoodsApplyBean>> queryApplyDetail(String id, int operType) {
        return mApi.queryApplyDetail(id, operType);
    }

    public Observable<BaseResponse> submitGoodsApply(List<SubmitApplyRequest> applyRequest) {
        // The list of SubmitApplyRequest goes to MyApi unserialized, so its conversion is left to
        // MyApi and the registered Gson converter.
        return mApi.submitGoodsApply(applyRequest);
    }

    public Observable<RecordListResponse> queryRecordList(RecordListRequest recordListRequest) {
        return mApi.queryRecordList(getRequestBody(recordListRequest));
    }


    public Observable<BaseResponse<RecordDetailResponse>> queryRecordDetailByItemId(long id) {
        // Only the item id varies, and the body is always a RecordDetailRequest built from two
        // zeros.
        return mApi.queryRecordDetail(id, getRequestBody(new RecordDetailRequest(0, 0)));
    }

    public Observable<GoodsApproveResponse> queryApproveList(ApproveListRequest approveListRequest) {
        return mApi.queryApproveList(getRequestBody(approveListRequest));
    }

    public Observable<BaseResponse<PassApproveBean>> queryAvDetailByOrderId(String approveOId) {
        return mApi.queryAvDetailByOrderId(approveOId);
    }

    public Observable<UpdateRecordResponse> updateRecordProduct(UpRecordRequest upRecordRequest) {
        return mApi.updateRecordProduct(getRequestBody(upRecordRequest));
    }

    public Observable<BaseResponse> deleteRecordByID(long itemID) {
        return mApi.deleteRecordByID(itemID);
    }

    public Observable<BaseResponse> submitRecordByID(long recordId) {
        // The body is always a PutRecordRequest built from zero, and only recordId comes from the
        // caller.
        return mApi.submitRecordByID(recordId, getRequestBody(new PutRecordRequest(0)));
    }

    public Observable<BaseResponse> rejectRecord(RejectRecordRequest rejectRecordRequest) {
        return mApi.rejectRecord(getRequestBody(rejectRecordRequest));
    }

    public Observable<BaseResponse> passRecord(long id) {
        return mApi.passRecord(id);
    }

    public Observable<BaseListResponse<RecordEmailBean>> queryMailContent(long id) {
        return mApi.queryMailContent(id);
    }

    public Observable<BaseResponse<OperateBookResponse>> getOperateDetail(long itemID) {
        return mApi.getOperateDetail(itemID);
    }

    public Observable<BaseResponse> putStartPlan(long id) {
        return mApi.putStartPlan(id);
    }

    public Observable<BaseResponse> putFinishPlan(long id, FinishPlanRequest finishPlanRequest) {
        // The same FinishPlanRequest type is used to finish a plan, to mark it not finishable, and
        // to update a finished plan. Only the MyApi method differs.
        return mApi.putFinishPlan(id, getRequestBody(finishPlanRequest));
    }

    public Observable<BaseResponse> putCannotFinishPlan(long id, FinishPlanRequest finishPlanRequest) {
        return mApi.putCannotFinishPlan(id, getRequestBody(finishPlanRequest));
    }

    public Observable<BaseResponse> putUpdateFinishPlan(long id, FinishPlanRequest finishPlanRequest) {
        return mApi.putUpdateFinishPlan(id, getRequestBody(finishPlanRequest));
    }

    public Observable<BasePageListResponse<WorkItemBean>> postQueryWorkItemList(WorksRequest worksRequest) {
        return mApi.postQueryWorkItemList(getRequestBody(worksRequest));
    }


    public Observable<BaseResponse<WorkItemDetailResponse>> getQueryWorkItemDetail(long itemID) {
        return mApi.getQueryWorkItemDetail(itemID);
    }

    public Observable<BaseResponse> postMakeDailyPlan(List<MakeDailyPlanRequest> recordMan) {
        // The list is wrapped in a MakeDailyPlanRequestPlus before serializing, so the body is the
        // wrapper's JSON, not the list itself.
        return mApi.postMakeDailyPlan(getRequestBody(new MakeDailyPlanRequestPlus(recordMan)));
    }

    public Observable<BaseResponse> postMakePlanFromMan(MakePlanManRequest manRequest) {
        return mApi.postMakePlanFromMan(getRequestBody(manRequest));
    }

    public Observable<BaseResponse> postMakePlanFromWork(MakePlanWorkRequest makePlanWorkRequest) {
        return mApi.postMakePlanFromWork(getRequestBody(makePlanWorkRequest));
    }

    public Observable<BaseResponse<PlanDetailResponse>> getQueryPlanDetail(long planId) {
        return mApi.getQueryPlanDetail(planId);
    }

    public Observable<BasePageListResponse<DailyPlanBean>> postQueryHistoryPlans(PlanHistoryRequest planHistoryRequest) {
        return mApi.postQueryHistoryPlans(getRequestBody(planHistoryRequest));
    }

    public Observable<BasePageListResponse<DailyPlanBean>> postQueryDailyPlans(DailyPlansRequest dailyPlansRequest) {
        return mApi.postQueryDailyPlans(getRequestBody(dailyPlansRequest));
    }

    public Observable<BaseListResponse<RelatedManResponse>> getQueryLookMan(long planId) {
        return mApi.getQueryLookMan(planId);
    }

    public Observable<BaseListResponse<LookLinkWorkBean>> getQueryLookWorkItem(long planId) {
        // The body is a DailyPlansRequest built from two zeros, and only planId comes from the
        // caller.
        return mApi.getQueryLookWorkItem(planId, getRequestBody(new DailyPlansRequest(0, 0)));
    }

    public Observable<BaseListResponse<AllLinkManResponse>> getQueryAllLinkMan(QueryLinkManRequest queryLinkManRequest) {
        return mApi.getQueryAllLinkMan(getRequestBody(queryLinkManRequest));
    }

    /**
     * Java对象转成json格式提交post的RequestBody
     *
     * @param obj
     * @return
     */
    private RequestBody getRequestBody(Object obj) {
        // A new Gson is created on each call with default settings, so by Gson's default, fields
        // that are null are left out of the JSON.
        String json = new Gson().toJson(obj);
        // The content type declares UTF-8, so OkHttp encodes the JSON string in that charset when
        // writing the body.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
