/*
 * Shows one purchase contract, fetched by the id carried in the launching intent. show starts the
 * screen. init reads the id or closes the screen, and initView sets the title and prepares the
 * product and approval lists. initData switches to the loading panel and asks the presenter for
 * the contract; the presenter answers through getContractDetailSuccess or
 * getContractDetailFailure, both of which switch panels through setLoadingState. The contract
 * status from the response chooses the tag background, whether the approval section shows, and
 * which items the more-menu offers; that menu is built at the end of each successful load. The
 * covenant text is stored so a tap on the clause row can pass it on.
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
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.torravio.R;
import com.torravio.adapter.ContractCommentAdapter;
import com.torravio.adapter.PsDetailProductAdapter;
import com.torravio.commom.ContractStatus;
import com.torravio.commom.LoadingType;
import com.torravio.model.bean.ContractCommentBean;
import com.torravio.model.bean.OrderProductBean;
import com.torravio.model.response.ContractDetailResponse;
import com.torravio.ui.presenter.ContractDetailAtPresenter;
import com.torravio.ui.view.ContractDetailAtView;
import com.torravio.widget.SpannableMoney;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.time.TimeUtil;
import com.zxl.baselib.util.ui.ResHelper;
import com.zxl.baselib.util.ui.UIUtils;
import com.zxl.baselib.util.window.DisplayHelper;
import com.zxl.baselib.widget.NiceNestedScrollView;
import com.zxl.baselib.widget.YCLoadingView;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

public class ContractDetailActivity extends BaseActivity<ContractDetailAtView, ContractDetailAtPresenter> implements ContractDetailAtView {

    /**
     * Intent extra key for the contract id. show writes it and init reads it back.
     */
    private final static String ID = "id";

    @BindView(R.id.ivToolbarNavigation)
    ImageView ivToolbarNavigation;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvUserDept)
    TextView tvUserDept;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.userHead)
    RelativeLayout userHead;
    @BindView(R.id.tvTextSingleName)
    TextView tvTextSingleName;
    @BindView(R.id.vToolbarDivision)
    View vToolbarDivision;

    @BindView(R.id.scrollContent)
    NiceNestedScrollView scrollContent;

    @BindView(R.id.ycLoading)
    YCLoadingView ycLoading;

    @BindView(R.id.llErrorNetwork)
    LinearLayout llErrorNetwork;
    @BindView(R.id.btnNextRefresh)
    TextView btnNextRefresh;

    @BindView(R.id.tvOrderContractTitle)
    TextView tvOrderContractTitle;
    @BindView(R.id.tvOrderContract)
    TextView tvOrderContract;
    @BindView(R.id.tvBuyerNoTitle)
    TextView tvBuyerNoTitle;
    @BindView(R.id.tvBuyerNo)
    TextView tvBuyerNo;
    @BindView(R.id.tvBuyerBankTitle)
    TextView tvBuyerBankTitle;
    @BindView(R.id.tvBuyerBank)
    TextView tvBuyerBank;
    @BindView(R.id.tvBuyerTitle)
    TextView tvBuyerTitle;
    @BindView(R.id.tvBuyerName)
    TextView tvBuyerName;
    @BindView(R.id.tvSupplierNoTitle)
    TextView tvSupplierNoTitle;
    @BindView(R.id.tvSupplierNoName)
    TextView tvSupplierNoName;
    @BindView(R.id.tvSupplierBankTitle)
    TextView tvSupplierBankTitle;
    @BindView(R.id.tvSupplierBankName)
    TextView tvSupplierBankName;
    @BindView(R.id.tvSupplierTitle)
    TextView tvSupplierTitle;
    @BindView(R.id.tvSupplierName)
    TextView tvSupplierName;
    @BindView(R.id.rvOrderDetail)
    RecyclerView rvOrderDetail;
    @BindView(R.id.tvProductSum)
    TextView tvProductSum;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.llApproveTitle)
    LinearLayout llApproveTitle;
    @BindView(R.id.rvApprove)
    RecyclerView rvApprove;
    @BindView(R.id.rlApproveEmpty)
    RelativeLayout rlApproveEmpty;
    @BindView(R.id.ibToolbarMore)
    ImageButton ibToolbarMore;
    @BindView(R.id.ibAddMenu)
    ImageButton ibAddMenu;
    @BindView(R.id.rlClause)
    RelativeLayout rlClause;

    /**
     * Contract id from the intent. It is sent to the presenter query and to the edit and approve
     * screens.
     */
    private String id;

    /**
     * menu 编辑合同
     * menu 审批
     */
    private EasyPopup mEasyPopup;

    private PsDetailProductAdapter mPsDetailProductAdapter;
    private ContractCommentAdapter mContractCommentAdapter;
    /**
     * Backing list shared with the product adapter. It is refilled in place, so the adapter sees
     * changes only after notifyDataSetChanged.
     */
    private List<OrderProductBean> mOrderProductBeans = new ArrayList<>();
    /**
     * Backing list shared with the approval comment adapter, in the same way.
     */
    private List<ContractCommentBean> mOrderCommentBeans = new ArrayList<>();

    /**
     * Status of the last loaded contract. The popup's view listener reads it to decide whether the
     * approve item is shown.
     */
    private String mStatus;
    /**
     * Covenant text from the last successful load. It stays null until a load succeeds, and that
     * null is what the clause screen receives on an earlier tap.
     */
    private String clause;

    public static void show(Activity activity, String id) {
        Intent intent = new Intent(activity, ContractDetailActivity.class);
        intent.putExtra(ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        // Without an id no query can be made, so the screen closes.
        if (getIntent() != null && getIntent().hasExtra(ID)) {
            id = getIntent().getStringExtra(ID);
        } else {
            finish();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_contract_detail;
    }

    @Override
    protected ContractDetailAtPresenter createPresenter() {
        return new ContractDetailAtPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvToolbarTitle.setText("采购合同详情");
        initAdapter();
    }

    /**
     * 初始化菜单
     */
    private void initPopMenu() {
        // Builds the more-menu popup. Its view listener shows the edit item every time and hides
        // the approve item only when mStatus equals HAS_REJECT. Each item starts its screen with
        // the contract id and then dismisses the popup.
        mEasyPopup = EasyPopup.create().setContext(this)
                .setContentView(R.layout.pop_menu_contract_more_detail)//设置view
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener((view, basePopup) -> {
                    TextView tvEdit = view.findViewById(R.id.tvEdit);
                    TextView tvApprove = view.findViewById(R.id.tvApprove);
                    // The status constant is compared against mStatus, not the other way round, so
                    // a null mStatus shows the approve item instead of throwing.
                    if (!ContractStatus.HAS_REJECT.getStatus().equals(mStatus)) {
                        tvApprove.setVisibility(View.VISIBLE);
                    } else {
                        tvApprove.setVisibility(View.GONE);
                    }
                    //处理popWindow 显示内容
                    tvEdit.setOnClickListener(v -> {
                        handleEditClick();
                        mEasyPopup.dismiss();
                    });
                    tvApprove.setOnClickListener(v -> {
                        handleApproveClick();
                        mEasyPopup.dismiss();
                    });
                })
                .setFocusAndOutsideEnable(true)//获取焦点及点击外部隐藏
                .apply();
    }

    private void handleApproveClick() {
        ContractEnsureActivity.show(this, id);
    }

    private void handleEditClick() {
        ContractEditActivity.show(this, id);
    }

    /**
     * Each case sets the three panels: loading spinner, content (with the bottom bar), and network
     * error. A panel's visibility changes only when it differs from the target. For example, ERROR
     * hides the spinner, hides the content and bottom bar, and shows the error panel with its
     * retry button.
     */
    private void setLoadingState(LoadingType loadingType) {
        switch (loadingType) {
            case LOADING:
                if (ycLoading.getVisibility() == View.GONE) {
                    ycLoading.setVisibility(View.VISIBLE);
                }
                if (scrollContent.getVisibility() == View.VISIBLE) {
                    scrollContent.setVisibility(View.GONE);
                    // The bottom bar follows the content panel, so the summary bar is never
                    // visible while loading or on error.
                    bottom.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                break;

            case SUCCESS:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (scrollContent.getVisibility() == View.GONE) {
                    scrollContent.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                }
                if (llErrorNetwork.getVisibility() == View.VISIBLE) {
                    llErrorNetwork.setVisibility(View.GONE);
                }
                break;

            case ERROR:
                if (ycLoading.getVisibility() == View.VISIBLE) {
                    ycLoading.setVisibility(View.GONE);
                }
                if (scrollContent.getVisibility() == View.VISIBLE) {
                    scrollContent.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                }
                if (llErrorNetwork.getVisibility() == View.GONE) {
                    llErrorNetwork.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    @Override
    protected void initData() {
        // Switching to loading first hides the error panel, which matters when this is re-run from
        // the retry button.
        setLoadingState(LoadingType.LOADING);
        // The result comes back asynchronously through getContractDetailSuccess or
        // getContractDetailFailure.
        mPresenter.queryContractDetail(id);
    }

    @Override
    protected void initListener() {
        rlClause.setOnClickListener(v -> {
            // Passes whatever covenant the last successful load stored.
            ContractClauseActivity.show(this, clause);
        });
        ibToolbarMore.setOnClickListener(v -> {
            // showMenu uses mEasyPopup, which initPopMenu creates only at the end of a successful
            // load.
            showMenu(v);
        });
        ivToolbarNavigation.setOnClickListener(v -> {
            finish();
        });
        btnNextRefresh.setOnClickListener(v -> {
            // Retry re-runs the full load, including the switch to the loading state.
            initData();
        });
    }


    /**
     * 在更多按钮处显示菜单
     *
     * @param view
     */
    private void showMenu(View view) {
        // Horizontal offset is 20dp minus half the anchor's width. For example, if 20dp is 40px
        // and the button is 48px wide, xOff = 40 - 24 = 16. Vertical offset is half of 45dp minus
        // the anchor height; if 45dp is 90px and the height is 48px, yOff = (90 - 48) / 2 = 21.
        int xOff = DisplayHelper.dp2Px(20) - view.getWidth() / 2;
        int yOff = (DisplayHelper.dp2Px(45) - view.getHeight()) / 2;
        //显示pop
        mEasyPopup.showAtAnchorView(view, 2, 4, xOff, yOff);
    }

    private void initAdapter() {
        // Both lists sit inside the nested scroll view with nested scrolling turned off. The outer
        // view does all the scrolling, and auto-measure lets each list take the height of all its
        // rows.
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvOrderDetail.setHasFixedSize(true);
        rvOrderDetail.setNestedScrollingEnabled(false);
        rvOrderDetail.setLayoutManager(manager);
        // Draws 0.5dp lines in the border color between rows.
        rvOrderDetail.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(this, 0.5f), ContextCompat.getColor(this, R.color.borderColorBase)));
        // The adapter holds mOrderProductBeans itself, so later changes to that list must be
        // followed by a notify call.
        mPsDetailProductAdapter = new PsDetailProductAdapter(R.layout.item_order_product_detail, mOrderProductBeans);
        rvOrderDetail.setAdapter(mPsDetailProductAdapter);

        LinearLayoutManager managerComment = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        managerComment.setSmoothScrollbarEnabled(true);
        managerComment.setAutoMeasureEnabled(true);
        rvApprove.setHasFixedSize(true);
        rvApprove.setNestedScrollingEnabled(false);
        rvApprove.setLayoutManager(managerComment);
        rvApprove.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(this, 0.5f), ContextCompat.getColor(this, R.color.borderColorBase)));
        mContractCommentAdapter = new ContractCommentAdapter(R.layout.item_order_comment_detail, mOrderCommentBeans);
        rvApprove.setAdapter(mContractCommentAdapter);

    }

    @Override
    public void getContractDetailSuccess(ContractDetailResponse contractDetailResponse) {
        // Switches to the content panel even when the response is null. In that case no fields are
        // filled and no menu is built.
        setLoadingState(LoadingType.SUCCESS);

        //初始化
        if (contractDetailResponse != null) {
            tvTag.setText(contractDetailResponse.getStatusName());

            // The tag background is chosen by status: HAS_PASS, HAS_REJECT and WAIT_SUBMIT each
            // have their own drawable, and any other status gets the default one.
            if (ContractStatus.HAS_PASS.getStatus().equals(contractDetailResponse.getStatus())) {
                tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_pass));
            } else if (ContractStatus.HAS_REJECT.getStatus().equals(contractDetailResponse.getStatus())) {
                tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_reject));
            } else if (ContractStatus.WAIT_SUBMIT.getStatus().equals(contractDetailResponse.getStatus())) {
                tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_submit));
            } else {
                tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_default));
            }

            tvUserDept.setText(contractDetailResponse.getCreateName());
            // The first character of the creator's name serves as the avatar text.
            tvTextSingleName.setText(contractDetailResponse.getCreateName().substring(0, 1));
            // The creation date is formatted by TimeUtil and placed into the create-time string
            // resource.
            tvCreateTime.setText(ResHelper.getString(R.string.order_detail_create_time, TimeUtil.getDayTime(contractDetailResponse.getCreateDate())));
            tvOrderContract.setText(contractDetailResponse.getInvoiceNo());
            tvBuyerName.setText(contractDetailResponse.getPurName());
            tvBuyerNo.setText(contractDetailResponse.getPurBankno());
            tvBuyerBank.setText(contractDetailResponse.getPurBank());
            tvSupplierName.setText(contractDetailResponse.getSupName());
            tvSupplierNoName.setText(contractDetailResponse.getSupBankno());
            tvSupplierBankName.setText(contractDetailResponse.getSupBank());

            //小计部分处理
            String totalMoney = BigDecimalUtils.keep2Decimal(contractDetailResponse.getTotalMoney());
            int len = totalMoney.length();
            // A null product list counts as zero products.
            int productCount = contractDetailResponse.getProducts() == null ? 0 : contractDetailResponse.getProducts().size();
            SpannableString spannableString = new SpannableString(ResHelper.getString(R.string.down_order_sum, String.valueOf(productCount), totalMoney));
            int totalLength = spannableString.length();
            spannableString.setSpan(new SpannableMoney(this), totalLength - len - 1, totalLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvProductSum.setText(spannableString);

            // Rows are replaced only when the response has products. Otherwise the rows already in
            // the list remain.
            if (contractDetailResponse.getProducts() != null) {
                mOrderProductBeans.clear();
                mOrderProductBeans.addAll(contractDetailResponse.getProducts());
                mPsDetailProductAdapter.notifyDataSetChanged();
            }

            clause = contractDetailResponse.getCovenant();

            // While waiting for submission or approval, the whole approval section is hidden,
            // including the empty placeholder.
            if (ContractStatus.WAIT_SUBMIT.getStatus().equals(contractDetailResponse.getStatus())
                    || ContractStatus.WAIT_APPROVAL.getStatus().equals(contractDetailResponse.getStatus())) {
                //待提交、待审批状态没有审批意见
                llApproveTitle.setVisibility(View.GONE);
                rvApprove.setVisibility(View.GONE);
                rlApproveEmpty.setVisibility(View.GONE);
            } else {
                //其他状态
                llApproveTitle.setVisibility(View.VISIBLE);
                rvApprove.setVisibility(View.VISIBLE);
                // The empty placeholder shows when there are no examine entries. Otherwise the
                // entries are added to the comment list and the adapter is refreshed.
                if (contractDetailResponse.getExamines() != null && contractDetailResponse.getExamines().size() != 0) {
                    rlApproveEmpty.setVisibility(View.GONE);
                    mOrderCommentBeans.addAll(contractDetailResponse.getExamines());
                    mContractCommentAdapter.notifyDataSetChanged();
                } else {
                    rlApproveEmpty.setVisibility(View.VISIBLE);
                }
            }


            //更多处理
            mStatus = contractDetailResponse.getStatus();
            // The more button is made visible only when flag is true and the status is WAIT_SUBMIT
            // or HAS_REJECT. This method never hides it.
            if (contractDetailResponse.isFlag()) {
                if (mStatus.equals(ContractStatus.WAIT_SUBMIT.getStatus())
                        || mStatus.equals(ContractStatus.HAS_REJECT.getStatus())) {
                    //可见
                    ibToolbarMore.setVisibility(View.VISIBLE);
                }
            }
            // Runs after mStatus is set, so the popup's listener reads this load's status.
            initPopMenu();
        }
    }

    @Override
    public void getContractDetailFailure(String err) {
        // Shows the error panel with its retry button and displays the message as a toast.
        setLoadingState(LoadingType.ERROR);
        UIUtils.showToast(err);
    }

}
