/*
 * Runs the mail home screen. A bottom radio bar switches one frame between a mail list fragment
 * and a contact fragment, and a separate button opens the write-mail screen. initView first
 * removes any fragments the manager already holds and then shows the list tab. After that, each
 * tab change hides every created fragment and then adds or shows the chosen one, so each fragment
 * is built only once. An edit mode, set from outside through showHiddenButton, hides the bottom
 * bar, and the back key leaves that mode instead of closing the screen.
 */
package com.torravio.ui.activity.mail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.torravio.R;
import com.torravio.ui.fragment.mail.MailContactFragment;
import com.torravio.ui.fragment.mail.MailListFragment;
import com.torravio.ui.presenter.MailHomeAtPresenter;
import com.torravio.ui.view.MailHomeAtView;
import com.zxl.baselib.ui.base.BaseActivity;
import com.zxl.baselib.util.PerfectClickListener;
import com.zxl.baselib.util.window.DisplayHelper;

import java.util.List;

/**
 * Registers itself as the view type, but createPresenter returns null, so none of this class's
 * code goes through mPresenter.
 */
public class MailHomeActivity extends BaseActivity<MailHomeAtView, MailHomeAtPresenter> implements MailHomeAtView {


    @BindView(R.id.mailHomeFrame)
    FrameLayout mailHomeFrame;
    @BindView(R.id.rbMailList)
    RadioButton rbMailList;
    @BindView(R.id.rbContact)
    RadioButton rbContact;
    @BindView(R.id.rpMailHome)
    RadioGroup rpMailHome;
    @BindView(R.id.linearBottom)
    LinearLayout linearBottom;
    @BindView(R.id.rlWriteMail)
    RelativeLayout rlWriteMail;

    /**
     * Created on the first showWhichFragment(0) call; it stays null until then, and init sets it
     * back to null.
     */
    private MailListFragment mMailListFragment;

    private MailContactFragment mMailContactFragment;

    /**
     * True while the list is in edit mode; showHiddenButton sets it and the back key clears it.
     */
    private boolean isEditNow=false;

    /**
     * Fetched once in clearOldFragment; initView calls that method before showWhichFragment, which
     * relies on this field being set.
     */
    private FragmentManager mSupportFragmentManager;

    public static void show(Activity activity){
        Intent intent=new Intent(activity,MailHomeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        // Forgets both fragment references, so the first visit to each tab creates and adds a new
        // fragment.
        mMailContactFragment=null;
        mMailListFragment=null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mail_home;
    }

    @Override
    protected MailHomeAtPresenter createPresenter() { return null; }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRadioButton();
        // 清空可能存在的旧的Fragment
        clearOldFragment();

        // Marks the list button checked so the bar matches the fragment shown on the next line.
        rbMailList.setChecked(true);
        showWhichFragment(0);
    }

    /**
     * Gives both radio buttons a 25 dp square top icon; setCompoundDrawables draws with the bounds
     * as given, so setBounds must run first or the icons have no size.
     */
    private void initRadioButton() {
        Drawable dbHome=getResources().getDrawable(R.drawable.selector_bottom_mail_mail);
        dbHome.setBounds(0,0,DisplayHelper.dp2Px(25.0F),DisplayHelper.dp2Px(25.0F));
        rbMailList.setCompoundDrawables(null,dbHome,null,null);

        Drawable dbPond=getResources().getDrawable(R.drawable.selector_bottom_mail_contact);
        dbPond.setBounds(0,0,DisplayHelper.dp2Px(25.0F),DisplayHelper.dp2Px(25.0F));
        rbContact.setCompoundDrawables(null,dbPond,null,null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Maps the checked button to a tab index: the list button gives 0 and the contact button
        // gives 1, and any other id is ignored.
        rpMailHome.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbMailList:
                    showWhichFragment(0);
                    break;
                case R.id.rbContact:
                    showWhichFragment(1);
                    break;
                default:
                    break;
            }
        });

        rlWriteMail.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                MailWriteActivity.show((MailHomeActivity) mContext);
            }
        });
    }

    /**
     * Records the edit state and sets the bottom bar to GONE while editing, so it takes no space,
     * or to VISIBLE otherwise.
     */
    public void showHiddenButton(boolean isEditType){
        isEditNow=isEditType;
        if(isEditType){
            linearBottom.setVisibility(View.GONE);
        }else{
            linearBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 编辑状态下按返回键时退出编辑状态
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean is_call=false;
        // In edit mode the back key never reaches super, so the screen stays open and false is
        // returned; if the list fragment was never created, nothing changes and edit mode stays
        // on.
        if(keyCode==KeyEvent.KEYCODE_BACK && isEditNow){
            if(mMailListFragment!=null){
                isEditNow=false;
                linearBottom.setVisibility(View.VISIBLE);
                // Asks the list fragment to leave edit mode, keeping it in step with the bar shown
                // on the line above.
                mMailListFragment.setLookState();
            }
        } else {
            is_call=super.onKeyDown(keyCode, event);
        }
        return is_call;
    }

    /**
     * Removes every non-null fragment the manager already holds, such as ones Android restores
     * after the activity is recreated; otherwise showWhichFragment would add a second copy into
     * the same frame.
     */
    private void clearOldFragment() {
        if(mSupportFragmentManager == null) {
            mSupportFragmentManager = getSupportFragmentManager();
        }

        FragmentTransaction transaction = mSupportFragmentManager.beginTransaction();

        List<Fragment> fragments = mSupportFragmentManager.getFragments();

        // Does nothing when the manager holds no fragments; doCommit also avoids an empty commit
        // when the list contains only nulls.
        if (transaction != null && (fragments != null && fragments.size() != 0)) {
            boolean doCommit = false;
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    transaction.remove(fragment);
                    doCommit = true;
                }
            }

            if (doCommit)
                transaction.commitNow(); // 必须加上 否则执行add操作时,Fragment还未移除
        }
    }

    /**
     * 根据position显示不同的fragment
     * @param position
     */
    private void showWhichFragment(int position) {
        FragmentTransaction fragmentTransaction = mSupportFragmentManager.beginTransaction();

        // Hides everything before choosing, so only one tab is visible. For example, going 0 then
        // 1 then 0 first adds the list, then hides the list and adds contacts, then hides both and
        // shows the list.
        hideAllFragment(fragmentTransaction);
        switch (position) {

            case 0:
                if (mMailListFragment == null) {
                    mMailListFragment = new MailListFragment();
                    fragmentTransaction.add(R.id.mailHomeFrame, mMailListFragment);
                } else {
                    fragmentTransaction.show(mMailListFragment);
                }
                break;

            case 1:
                if (mMailContactFragment == null) {
                    mMailContactFragment = new MailContactFragment();
                    fragmentTransaction.add(R.id.mailHomeFrame, mMailContactFragment);
                } else {
                    fragmentTransaction.show(mMailContactFragment);
                }
                break;
            default:
                break;
        }
        // Unlike clearOldFragment, a plain asynchronous commit is enough here because nothing
        // later in this method depends on the change having run.
        fragmentTransaction.commit();
    }

    /**
     * 隐藏所有的fragment
     * @param fragmentTransaction
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        // Only fragments already created are hidden; a null one was never added to the frame.
        if (mMailListFragment != null) {
            fragmentTransaction.hide(mMailListFragment);
        }
        if (mMailContactFragment != null) {
            fragmentTransaction.hide(mMailContactFragment);
        }
    }
}
