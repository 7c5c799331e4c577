/*
 * Declares the server's HTTP endpoints as a Retrofit service interface. Retrofit turns each
 * annotated method into a request whose relative path is resolved against BASE_URL, and fills
 * every {name} placeholder from the matching @Path argument. Each method returns an RxJava
 * Observable, so no request is sent until a caller subscribes, and each new subscription sends it
 * again. Most calls take a prebuilt RequestBody, so the caller decides the body's shape. A few
 * take typed lists, which the Retrofit instance's converter must serialize. BASE_WEB_URL is a
 * separate root that none of these endpoints use.
 */
package com.torravio.base;

import com.torravio.model.bean.DailyPlanBean;
import com.torravio.model.bean.GoodsApplyBean;
import com.torravio.model.bean.LookLinkWorkBean;
import com.torravio.model.bean.OrderDetailBean;
import com.torravio.model.bean.POrderCntListBean;
import com.torravio.model.bean.PassApproveBean;
import com.torravio.model.bean.ProductExtractBean;
import com.torravio.model.bean.RecordEmailBean;
import com.torravio.model.bean.Version;
import com.torravio.model.bean.WareHouseBean;
import com.torravio.model.bean.WorkItemBean;
import com.torravio.model.request.SubmitApplyRequest;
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
import com.torravio.model.response.LoginResponse;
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

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface MyApi {

    /**
     * Keep the trailing '/': Retrofit rejects a base URL whose path does not end in '/'. None of
     * the relative paths above starts with '/', so each is appended directly after it.
     */
    String BASE_URL = "https://oa.company.example:8100/";

    /**
     * Ends in a '#' fragment marker, so any route appended to it lands in the URL fragment, which
     * browsers never send to the web server, unlike a path.
     */
    String BASE_WEB_URL = "https://app.company.example/#";


    /**
     * 1. 注册
     */
    @POST("register")
    Observable<BaseResponse> requestRegister(@Body RequestBody requestBody);

    /**
     * 2. 登录
     */
    @GET("login/a/{account}/{password}")
    Observable<LoginResponse> requestLogin(@Path("account") String account, @Path("password") String pwd);


    /**
     * 3.1. 获取验证码
     */
    @POST("sms")
    Observable<BaseResponse> querySmsCode(@Body RequestBody requestBody);

    /**
     * 3.2. 绑定解绑
     */
    @GET("base/company/3rdCompanyAndEmployee/isLegal/{id}")
    Observable<BaseResponse<Integer>> defIsBound(@Path("id") long companyId);

    /**
     * 3.3. 忘记密码
     */
    @PUT("forgetPassword")
    Observable<BaseResponse> forgetPassword(@Body RequestBody requestBody);

    /**
     * 4.1. 获取登录用户信息
     */
    @GET("base/employee/getAuthorityMobile/{id}")
    Observable<MenuResponse> queryMenuLists(@Path("id") long id);

    /**
     * 4.1.1 获取待办事项
     */
    @GET("base/user/getFirstPageCountMobile")
    Observable<WaitDoneResponse> queryWaitDoneList();

    /**
     * 4.2. 修改用户密码
     */
    @PUT("base/user/updatePassword")
    Observable<BaseResponse> updatePassword(@Body RequestBody requestBody);


    /**
     * 4.3. 修改用户手机
     */
    @PUT("base/user/updateMobile")
    Observable<BaseResponse> updateMobile(@Body RequestBody requestBody);

    /**
     * 4.4  获取信息列表
     */
    @POST("base/message/getMessageList")
    Observable<MsgContentResponse> queryMessageList(@Body RequestBody requestBody);

    /**
     * 4.5 信息消息已读
     */
    @POST("base/message/updateBatchMessage")
    Observable<BaseResponse> setReadedMessageList(@Body RequestBody requestBody);


    //-------------------------------------采购单-----------------------------------------------------------------------

    /**
     * 1. 获取采购单列表
     */
    @POST("purchase/order/byCompany/{companyId}")
    Observable<PsListResponse> queryPurchaseList(@Path("companyId") long cmyId, @Body RequestBody requestBody);

    /**
     * 2. 获取采购单明细
     */
    @GET("purchase/order/{orderId}")
    Observable<BaseResponse<OrderDetailBean>> getPurchaseOrderDetail(@Path("orderId") String orderId);


    /**
     * 3. 根据公司ID查询关联公司合同列表
     */
    @POST("purchase/contract/available/byCompany/{companyId}")
    Observable<BaseListResponse<POrderCntListBean>> queryCmyContractList(@Path("companyId") long companyId, @Body RequestBody requestBody);

    /**
     * 4. 创建采购单
     */
    @POST("purchase/order/generate")
    Observable<CreateOrderResponse> createOrder(@Body RequestBody requestBody);

    /**
     * 5. 删除采购单
     */
    @DELETE("purchase/order/{orderId}")
    Observable<BaseResponse> deleteOrderById(@Path("orderId") String orderId);

    /**
     * 5. 编辑采购单
     */
    @PUT("purchase/order")
    Observable<EditOrderResponse> putEditOrder(@Body RequestBody requestBody);

    /**
     * 6. 提交采购单
     */
    @POST("purchase/order/{orderId}/submission")
    Observable<BaseResponse> submitApprovalOrderByID(@Path("orderId") String orderId);


    //-------------------------------------合同-----------------------------------------------------------------------
    /**
     * 1. 获取合同列表
     */
    @POST("purchase/contract/byCompany/{companyId}")
    Observable<ContractListResponse> queryContractsList(@Path("companyId") long companyId, @Body RequestBody requestBody);

    /**
     * 2. 获取合同明细
     */
    @GET("purchase/contract/{id}")
    Observable<BaseResponse<ContractDetailResponse>> getContractDetail(@Path("id") String id);

    /**
     * 3. 根据供应商ID查询货物信息
     */
    @POST("purchase/product/bySupplyCo/{supplierId}")
    Observable<BaseListResponse<ProductExtractBean>> querySupplierProductList(@Path("supplierId") String id, @Body RequestBody requestBody);

    /**
     * 4. 根据合同ID查询货物合同详情
     */
    @POST("purchase/contract/product/{contractId}")
    Observable<BaseListResponse<ProductExtractBean>> queryProductExtractList(@Path("contractId") String id, @Body RequestBody requestBody);

    /**
     * 5. 创建合同
     */
    @POST("purchase/contract/generate")
    Observable<CreateContractResponse> createContract(@Body RequestBody requestBody);

    /**
     * 6. 编辑合同
     */
    @PUT("purchase/contract")
    Observable<EditContractResponse> editContract(@Body RequestBody requestBody);

    /**
     * 7. 提交合同
     */
    @POST("purchase/contract/{contractId}/submission")
    Observable<BaseResponse> submitApprovalContractByID(@Path("contractId") String contractId);

    /**
     * 8. 查询默认的合同条款
     */
    @GET("purchase/contract/clause")
    Observable<ClauseEditResponse> queryDefaultClause();


    //-------------------------------------审批管理-----------------------------------------------------------------------
    /**
     * 1. 获取申请列表
     */
    @POST("purchase/record/getRecordList")
    Observable<RecordListResponse> queryRecordList(@Body RequestBody requestBody);

    /**
     * 2. 根据id查询申请单
     */
    @POST("purchase/record/getRecordById/{id}")
    Observable<BaseResponse<RecordDetailResponse>> queryRecordDetail(@Path("id") long id, @Body RequestBody requestBody);

    /**
     * 3.通过申请审核
     */
    @GET("purchase/record/adoptRecord/{id}")
    Observable<BaseResponse> passRecord(@Path("id") long id);

    /**
     * 4.拒绝申请
     */
    @POST("purchase/record/rejectRecord")
    Observable<BaseResponse> rejectRecord(@Body RequestBody requestBody);

    /**
     * 5.删除申请
     */
    @DELETE("purchase/record/deleteRecord/{id}")
    Observable<BaseResponse> deleteRecordByID(@Path("id") long id);

    /**
     * 6. 提交申请记录
     */
    @PUT("purchase/record/updateRecordStatus/{id}")
    Observable<BaseResponse> submitRecordByID(@Path("id") long id, @Body RequestBody requestBody);

    /**
     * 7.修改申请记录
     */
    @PUT("purchase/record/updateRecord")
    Observable<UpdateRecordResponse> updateRecordProduct(@Body RequestBody requestBody);

    /**
     * 8.获取邮件内容
     */
    @GET("purchase/record/getMailContent/{id}")
    Observable<BaseListResponse<RecordEmailBean>> queryMailContent(@Path("id") long id);


    //-------------------------------------申请与审批-----------------------------------------------------------------------
    /**
     * 1. 申购列表
     */
    @POST("purchase/product/byCompany/{companyId}")
    Observable<GoodsApplyResponse> queryApplyGoodsList(@Path("companyId") long id, @Body RequestBody requestBody);

    /**
     * 2. 申请明细
     */
    @GET("purchase/product/getDetail/{id}/{isThirdFlag}")
    Observable<BaseResponse<GoodsApplyBean>> queryApplyDetail(@Path("id") String orderId, @Path("isThirdFlag") int isThirdFlag);


    /**
     * 3. 提交申请单
     */
    @POST("purchase/record/saveRecord")
    Observable<BaseResponse> submitGoodsApply(@Body List<SubmitApplyRequest> requestBody);


    /**
     * 4. 申请审批列表
     */
    @POST("purchase/record/getExamineRecordList")
    Observable<GoodsApproveResponse> queryApproveList(@Body RequestBody requestBody);

    /**
     * 5. 审批明细
     */
    @GET("purchase/record/getOrders/{orderId}")
    Observable<BaseResponse<PassApproveBean>> queryAvDetailByOrderId(@Path("orderId") String orderId);

    /**
     * 6. 获取仓库列表
     */
    @POST("purchase/order/3rdCompany/warehouse")
    Observable<BaseListResponse<WareHouseBean>> queryAllWareHouse();

    //-------------------------------------信息-----------------------------------------------------------------------
    /**
     * 1. 获取邮件列表
     */
    @POST("mail/info/{mailType}")
    Observable<MailListResponse> queryMailListInfo(@Path("mailType") String mailType, @Body RequestBody requestBody);

    /**
     * 2.获取邮件详情
     */
    @GET("mail/info/{mailID}")
    Observable<MailDetailResponse> queryMailDetailInfo(@Path("mailID") long mailID);

    /**
     * 3.移动多个邮件
     */
    @PUT("mail/info/shift/{mailType}")
    Observable<BaseResponse> moveMailsToTargetMails(@Path("mailType") String mailType, @Body List<Long> mailIds);

    /**
     * 4.保存草稿邮件
     */
    @POST("mail/info/storage")
    Observable<BaseResponse> saveMailToDraft(@Body RequestBody requestBody);

    /**
     * 5.发布邮件
     */
    @POST("mail/info/dispatch")
    Observable<BaseResponse> sendMail(@Body RequestBody requestBody);
    /**
     * 5.发布邮件
     */
    @POST("mail/info/dispatch")
    Observable<BaseResponse> sendTotalMail(@Body RequestBody requestBody);

    /**
     * 6.获取通讯信息
     */
    @GET("base/company/getStructureAndAddressBook/{companyId}")
    Observable<CntListResponse> queryMailContacts(@Path("companyId") long companyId);

    /**
     * 7.设置邮箱删除真实状态
     */
    @HTTP(method = "DELETE", path = "mail/info/mails", hasBody = true)
    Observable<BaseResponse> actualDeleteMail(@Body List<Long> mailIds);

    /**
     * 8.设置邮箱已读未读状态
     */
    @PUT("mail/info/seen/{mailSeen}")
    Observable<BaseResponse> setMailSeenState(@Path("mailSeen") long seen, @Body List<Long> mailIds);

    /**
     * 9. 查询未读信息
     */
    @GET("mail/info/counts")
    Observable<MailUnreadResponse> getUnReadCount();

    //-------------------------------------接口-----------------------------------------------------------------------
    /**
     * 1.获取Banner
     */
    @GET("base/chart/getChartList")
    Observable<HomeBannerResponse> queryBanner();

    /**
     * 2. 获取供应商列表
     */
    @POST("purchase/supplyCo/byCompany/{companyId}")
    Observable<SupplierListResponse> querySupperLists(@Path("companyId") long id, @Body RequestBody requestBody);

    /**
     * 3. 获取日常计划列表
     */
    @POST("plan/work/getPersonalWorkList/{employeeId}")
    Observable<MgDailyListResponse> queryDailyPlanLists(@Path("employeeId") long id, @Body RequestBody requestBody);


    //-------------------------------------工作流-----------------------------------------------------------------------
    /**
     * 1. 获取工作流列表
     */
    @POST("manage/app/workItem/getMyWorkItemList")
    Observable<BasePageListResponse<WorkItemBean>> postQueryWorkItemList(@Body RequestBody requestBody);

    /**
     * 2. 查看其他人工作流
     */
    @POST("manage/app/workItem/getRelatedWorkItemList/{id}")
    Observable<BaseListResponse<LookLinkWorkBean>> getQueryLookWorkItem(@Path("id") long id, @Body RequestBody requestBody);

    /**
     * 4. 获取工作流详情
     */
    @GET("manage/app/workItem/getWorkItemById/{id}")
    Observable<BaseResponse<WorkItemDetailResponse>> getQueryWorkItemDetail(@Path("id") long id);

    /**
     * 5. 获取方案详情信息
     */
    @GET("manage/app/schedule/getScheduleById/{id}")
    Observable<BaseResponse<PlanDetailResponse>> getQueryPlanDetail(@Path("id") long id);

    /**
     * 6. 获取相关人列表
     */
    @POST("manage/app/workItem/getRelatedEmployeeListForApp")
    Observable<BaseListResponse<AllLinkManResponse>> getQueryAllLinkMan(@Body RequestBody requestBody);

    /**
     * 7. 查看相关人
     */
    @GET("manage/app/workItem/getRelatedEmployeeList/{id}")
    Observable<BaseListResponse<RelatedManResponse>> getQueryLookMan(@Path("id") long id);

    /**
     * 8. 获取日常计划
     */
    @POST("manage/app/schedule/getTodayScheduleList")
    Observable<BasePageListResponse<DailyPlanBean>> postQueryDailyPlans(@Body RequestBody requestBody);

    /**
     * 9. 获取历史计划
     */
    @POST("manage/app/schedule/getHistoryScheduleListVersion2")
    Observable<BasePageListResponse<DailyPlanBean>> postQueryHistoryPlans(@Body RequestBody requestBody);

    /**
     * 10. 制定总方案
     */
    @POST("manage/app/schedule/addTodaySchedule")
    Observable<BaseResponse> postMakeDailyPlan(@Body RequestBody requestBody);

    /**
     * 11.制定方案1
     */
    @POST("manage/app/schedule/addTodayScheduleForRelatedEmployeeOne")
    Observable<BaseResponse> postMakePlanFromMan(@Body RequestBody requestBody);

    /**
     * 12.制定方案2
     */
    @POST("manage/app/schedule/addTodayScheduleForRelatedEmployeeTwo")
    Observable<BaseResponse> postMakePlanFromWork(@Body RequestBody requestBody);

    /**
     * 13.开始
     */
    @PUT("manage/app/schedule/startScheduleById/{id}")
    Observable<BaseResponse> putStartPlan(@Path("id") long id);

    /**
     * 14.完成
     */
    @PUT("manage/app/schedule/finishScheduleById/{id}")
    Observable<BaseResponse> putFinishPlan(@Path("id") long id, @Body RequestBody requestBody);

    /**
     * 15.推迟
     */
    @PUT("manage/app/schedule/incompleteScheduleById/{id}")
    Observable<BaseResponse> putCannotFinishPlan(@Path("id") long id, @Body RequestBody requestBody);

    /**
     * 16.编辑完成
     */
    @PUT("manage/app/schedule/updateSchedule/{id}")
    Observable<BaseResponse> putUpdateFinishPlan(@Path("id") long id, @Body RequestBody requestBody);

    /**
     * 17.获取方案详情
     */
    @GET("manage/app/schedule/getOperationByScheduleId/{id}")
    Observable<BaseResponse<OperateBookResponse>> getOperateDetail(@Path("id") long id);

    /**
     * 每日计划开始
     */
    @GET("plan/work/startWork/{planId}")
    Observable<BaseResponse> startWorkPlan(@Path("planId") int planId);

    /**
     * 每日计划延期
     */
    @POST("plan/work/delayWork/{planId}")
    Observable<BaseResponse> delayWorkPlan(@Path("planId") int planId, @Body RequestBody requestBody);

    /**
     * 每日计划取消
     */
    @GET("plan/work/cancelWork/{planId}")
    Observable<BaseResponse> cancelWorkPlan(@Path("planId") int planId);

    /**
     * 获取版本信息
     */
    @GET("base/terminal/selectLastVersion/1")
    Observable<BaseResponse<Version>> checkUpdate();

}
