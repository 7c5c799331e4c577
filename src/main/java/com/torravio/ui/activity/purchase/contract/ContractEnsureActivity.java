/*
 * Shows a purchase contract, identified by an id in the launching intent, for the user to check
 * and submit for approval. show puts the id into the intent, init reads it back, and initData asks
 * the presenter for the contract detail while a loading view is shown. The presenter answers
 * through the ContractEnsureAtView callbacks, which switch between the loading, content and error
 * panes and fill the text views and the product list. On a successful approval a waiting dialog
 * stays up for two seconds, then a refresh event is posted and the app returns to
 * ContractListActivity. The back key is blocked, so leaving otherwise goes through the close
 * button and its confirmation dialog.
 */
package com.torravio.ui.activity.purchase.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.torravio.R;
import com.torravio.adapter.PsDetailProductAdapter;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.OrderProductBean;
import com.torravio.model.response.ContractDetailResponse;
import com.torravio.ui.presenter.ContractEnsureAtPresenter;
import com.torravio.ui.view.ContractEnsureAtView;
import com.torravio.widget.DelayShowDialog;
import com.torravio.widget.SpannableMoney;
import com.zxl.baselib.baseapp.AppManager;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.time.TimeUtil;
import com.zxl.baselib.util.ui.ResHelper;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.widget.NiceNestedScrollView;
import com.zxl.baselib.widget.TipDialog;
import com.zxl.baselib.widget.YCLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 确认采购合同页面
 */
public class ContractEnsureActivity extends BaseActivity<ContractEnsureAtView, ContractEnsureAtPresenter> implements ContractEnsureAtView {

    /**
     * Intent extra key shared by show, which writes the id, and init, which reads it.
     */
    private static final String ID = "id";

    /**
     * Stays null if the intent carries no extra under ID; it is then passed as is to both
     * presenter calls.
     */
    private String id; //合同id
    /**
     * Set only in getContractDetailSuccess, so a click on rlClause before a detail has loaded
     * passes null to ContractClauseActivity.
     */
    private String clause; //条款

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibAddMenu)
    ImageButton ibAddMenu;
    @BindView(R.id.rvOrderDetail)
    RecyclerView rvOrderDetail;
    @BindView(R.id.tvProductSum)
    TextView tvProductSum;
    @BindView(R.id.tvTitleStartTime)
    TextView tvTitleStartTime;
    @BindView(R.id.ivStartArrow)
    ImageView ivStartArrow;
    @BindView(R.id.tvSignTimeTitle)
    TextView tvSignTimeTitle;
    @BindView(R.id.tvSignTime)
    TextView tvSignTime;
    @BindView(R.id.tvOrderContractTitle)
    TextView tvOrderContractTitle;
    @BindView(R.id.tvOrderContract)
    TextView tvOrderContract;
    @BindView(R.id.tvBuyerTitle)
    TextView tvBuyerTitle;
    @BindView(R.id.tvBuyerName)
    TextView tvBuyerName;
    @BindView(R.id.tvBuyerNoTitle)
    TextView tvBuyerNoTitle;
    @BindView(R.id.tvBuyerNo)
    TextView tvBuyerNo;
    @BindView(R.id.tvBuyerBankTitle)
    TextView tvBuyerBankTitle;
    @BindView(R.id.tvBuyerBank)
    TextView tvBuyerBank;
    @BindView(R.id.tvSupplierTitle)
    TextView tvSupplierTitle;
    @BindView(R.id.tvSupplierName)
    TextView tvSupplierName;
    @BindView(R.id.tvSupplierNoTitle)
    TextView tvSupplierNoTitle;
    @BindView(R.id.tvSupplierNoName)
    TextView tvSupplierNoName;
    @BindView(R.id.tvSupplierBankTitle)
    TextView tvSupplierBankTitle;
    @BindView(R.id.tvSupplierBankName)
    TextView tvSupplierBankName;
    @BindView(R.id.rlClause)
    RelativeLayout rlClause;
    @BindView(R.id.scrollContent)
    NiceNestedScrollView scrollContent;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;
    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.ycLoading)
    YCLoadingView ycLoading;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.btnApprove)
    Button btnApprove;

    /**
     * The adapter is built on this same list instance, so refreshes clear and refill it in place
     * instead of replacing it.
     */
    private List<OrderProductBean> mOrderProductBeans = new ArrayList<>();
    private PsDetailProductAdapter mPsDetailProductAdapter;

    /**
     * Both dialogs are created on first use and reused afterwards.
     */
    private TipDialog mQuitDialog;
    private DelayShowDialog mDelayShowDialog;

    @Override
    protected void init() {
        if(getIntent() != null){
            id = getIntent().getStringExtra(ID);
        }
    }

    /**
     * Starts the screen from any activity with the contract id as its only extra.
     */
    public static void show(Activity activity, String id){
        Intent intent = new Intent(activity, ContractEnsureActivity.class);
        intent.putExtra(ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_contract_ensure;
    }

    @Override
    protected ContractEnsureAtPresenter createPresenter() {
        return new ContractEnsureAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The navigation icon is hidden and the close button shown instead; together with
        // onKeyDown this makes the quit dialog the user's way out.
        ivToolbarNavigation.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText("确认采购合同");
        ibAddMenu.setImageResource(R.mipmap.ic_toolbar_close);
        ibAddMenu.setVisibility(View.VISIBLE);

        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        rvOrderDetail.setHasFixedSize(true);
        // Nested scrolling is turned off for the list, so it does not scroll on its own and takes
        // no part in nested scroll dispatch.
        rvOrderDetail.setNestedScrollingEnabled(false);
        rvOrderDetail.setLayoutManager(layoutManager);
        // Adds a 0.5 dp line between rows in the borderColorBase colour.
        rvOrderDetail.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(this, 0.5f), ContextCompat.getColor(this, R.color.borderColorBase)));

        mPsDetailProductAdapter = new PsDetailProductAdapter(R.layout.item_order_product_detail, mOrderProductBeans);
        rvOrderDetail.setAdapter(mPsDetailProductAdapter);
    }

    @Override
    protected void initData() {
        // Also run by the retry button, so each reload hides the content and error panes before
        // the request is sent again.
        setLoadingState(LoadingType.LOADING);
        mPresenter.queryContractDetail(id);
    }

    /**
     * Switches among three panes: the loading view, the scroll content with the bottom bar, and
     * the network error pane. Each visibility change is guarded by the current state, and bottom
     * is only toggled together with scrollContent, so the two stay in step.
     */
    private void setLoadingState(LoadingType loadingType) {
        switch (loadingType) {
            case LOADING:
                if (ycLoading.getVisibility() == View.GONE) { ycLoading.setVisibility(View.VISIBLE); }

                if (scrollContent.getVisibility() == View.VISIBLE) { scrollContent.setVisibility(View.GONE); bottom.setVisibility(View.GONE); }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) { llErrorNetwork.setVisibility(View.GONE); }
                break;
            case SUCCESS:
                if (ycLoading.getVisibility() == View.VISIBLE) { ycLoading.setVisibility(View.GONE); }

                if (scrollContent.getVisibility() == View.GONE) { scrollContent.setVisibility(View.VISIBLE); bottom.setVisibility(View.VISIBLE); }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) { llErrorNetwork.setVisibility(View.GONE); }
                break;
            case ERROR:
                if (ycLoading.getVisibility() == View.VISIBLE) { ycLoading.setVisibility(View.GONE); }

                if (scrollContent.getVisibility() == View.VISIBLE) { scrollContent.setVisibility(View.GONE); bottom.setVisibility(View.GONE); }
                if (llErrorNetwork.getVisibility() == View.GONE) { llErrorNetwork.setVisibility(View.VISIBLE); }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        ibAddMenu.setOnClickListener(v -> showQuitDialog());
        btnNextRefresh.setOnClickListener(v -> initData());
        // Sends the contract id for approval; the result arrives in submitApproveSuccess or
        // submitApproveFailure.
        btnApprove.setOnClickListener(v -> mPresenter.submitApprove(id));
        rlClause.setOnClickListener(v -> ContractClauseActivity.show(this, clause));
    }

    @Override
    public void getContractDetailSuccess(ContractDetailResponse contractDetailResponse) {
        setLoadingState(LoadingType.SUCCESS);

        // The contract time is formatted as a day by TimeUtil before display.
        tvSignTime.setText(TimeUtil.getDayTime(contractDetailResponse.getContractTime()));
        tvOrderContract.setText(contractDetailResponse.getInvoiceNo());
        tvBuyerName.setText(contractDetailResponse.getPurName());
        tvBuyerNo.setText(contractDetailResponse.getPurBankno());
        tvBuyerBank.setText(contractDetailResponse.getPurBank());
        tvSupplierName.setText(contractDetailResponse.getSupName());
        tvSupplierNoName.setText(contractDetailResponse.getSupBankno());
        tvSupplierBankName.setText(contractDetailResponse.getSupBank());

        // The total is formatted to two decimals and its length kept to place the money span.
        String money = BigDecimalUtils.keep2Decimal(contractDetailResponse.getTotalMoney());
        int moneyLength = money.length();
        // A null product list counts as 0 items.
        int productCount = contractDetailResponse.getProducts() == null ? 0 : contractDetailResponse.getProducts().size();
        String total = ResHelper.getString(R.string.down_order_sum, String.valueOf(productCount), money);
        SpannableString ss = new SpannableString(total);
        int length = ss.length();
        // The span covers the last moneyLength + 1 characters, so the formatted text must end with
        // the amount, and the one character before it is styled too. For example, a 20-character
        // total with money "1234.50" (7 characters) gets the span over indices 12 to 20.
        ss.setSpan(new SpannableMoney(this), length - moneyLength - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProductSum.setText(ss);

        // With a null product list the rows from any earlier load are left unchanged.
        if(contractDetailResponse.getProducts() != null){
            mOrderProductBeans.clear();
            mOrderProductBeans.addAll(contractDetailResponse.getProducts());
            mPsDetailProductAdapter.notifyDataSetChanged();
        }

        clause = contractDetailResponse.getCovenant();
    }

    /**
     * 等待两秒后数据返回
     */
    private void showSecondsBack() {
        // The dialog is shown first, and the delayed task hides it after 2000 ms before leaving
        // the screen.
        showDelayDialog();
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                hideDelayDialog();
                //重新刷新数据
                reBackToListAndRefresh();
            }
        }, 2000);
    }

    /**
     * Posts true under ContractListActivity.REFRESH_CONTRACT_LIST through mRxManager before
     * returning to the list; the quit path returns without posting it.
     */
    private void reBackToListAndRefresh() {
        //发送刷新消息
        mRxManager.post(ContractListActivity.REFRESH_CONTRACT_LIST, true);
        reBackToList();
    }

    private void showDelayDialog() {
        if(mDelayShowDialog == null){
            mDelayShowDialog = new DelayShowDialog(this);
        }
        mDelayShowDialog.show();
    }

    private void hideDelayDialog() {
        // Only reached from showSecondsBack after showDelayDialog, so the dialog has already been
        // created here.
        mDelayShowDialog.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for the back key without calling super skips the activity's default back
        // handling, so a back press does not close this screen.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showQuitDialog(){
        if(mQuitDialog == null){
            // Confirming dismisses the dialog and returns to the list without submitting or
            // posting a refresh; cancelling leaves the screen as it was.
            mQuitDialog = new TipDialog
                    .Builder(this)
                    .setMessage("合同暂未提交,确定退出？")
                    .setEnsureClickListener(new TipDialog.EnsureClickListener() {
                        @Override
                        public void onEnsureClick(TipDialog tipDialog) {
                            tipDialog.dismiss();
                            reBackToList();
                        }
                    })
                    .build();
        }
        mQuitDialog.show();
    }

    private void reBackToList(){
        // Hands the return to ContractListActivity over to the base library's AppManager.
        AppManager.getAppManager().returnToActivity(ContractListActivity.class);
    }

    @Override
    public void getContractDetailFailure(String err) {
        // Shows the error pane, whose retry button calls initData again, and toasts the
        // presenter's message.
        setLoadingState(LoadingType.ERROR);
        UIUtils.showToast(err);
    }

    @Override
    public void submitApproveSuccess() {
        showSecondsBack();
    }

    @Override
    public void submitApproveFailure(String err) {
        // Only the message is shown; the screen stays open, so the user can press approve again.
        UIUtils.showToast(err);
    }
}
