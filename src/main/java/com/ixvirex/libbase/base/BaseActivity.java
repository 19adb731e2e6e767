/*
 * Base screen that puts each subclass layout inside a shared frame holding a toolbar. It also
 * offers helpers for that toolbar, a loading dialog, an empty-state view and click throttling.
 * onCreate installs activity_base, then inflates the layout from getLayoutId and adds it into
 * base_view through the overridden setContentView. That override also binds the toolbar's child
 * views into a ToolbarController, and most toolbar helpers do nothing until that binding exists.
 * initView, initData and initListener run, in that order, only through init(), which doAfterAgree
 * calls. The page counters sit in static PageStats fields shared by every instance and advance
 * only while remember is set.
 */
package com.ixvirex.libbase.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import stats.PageStats;
import app.clicks.NullSafeClickListener;
import app.clicks.WrappedClickListener;
import app.clicks.DebouncedClickListener;
import app.clicks.ToolbarController;

import com.ddu.security.R;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.view.C_LoadingDialog;

public abstract class BaseActivity extends C_GlobalActivity {
    /**
     * Set to this in onCreate.
     */
    public Context mContext;
    /**
     * Cleared by resetLoad and onDestroy; nothing in this class sets it to true.
     */
    public boolean isLoad = false;
    public Toolbar mToolbar;
    /**
     * Stays null until initToolbar finds R.id.toolbar; the helpers check it before use.
     */
    private ToolbarController mTitleBar;
    private LinearLayout baseView;
    private C_LoadingDialog mProgressDialog;
    private ConstraintLayout clEmpty;
    private TextView tvEmpty;
    private ImageView imgEmpty;

    /**
     * Time in ms of the last click that was let through, shared by both isFastDoubleClick
     * overloads so they throttle together.
     */
    private long lastClickTime = 0;

    public long getStartTime() {
        return PageStats.startTime;
    }

    /**
     * Stored only while remember is on; otherwise the call has no effect.
     */
    public void setStartTime(long startTime) {
        if (PageStats.remember) {
            PageStats.startTime = startTime;
        }
    }

    public int getPageCount() {
        return PageStats.pageCount;
    }

    public void setStartRemeber(boolean remeber) {
        PageStats.remember = remeber;
    }

    /**
     * 计算页面统计数
     */
    private void pageCount() {
        // Runs once per created screen; pageClean puts the count back to 1.
        if (PageStats.remember) {
            PageStats.pageCount++;
        }
    }

    public void pageClean() {
        // Resets the shared counters and turns remembering off, so nothing counts until
        // setStartRemeber(true) is called again.
        PageStats.startTime = -1;
        PageStats.pageCount = 1;
        PageStats.remember = false;
    }

    private void getNotification() {
        Intent intent = getIntent();
        if (intent != null) {
            // Whatever this extra holds, even when it is absent, any non-null intent reaches the
            // statistics event below.
            String notification = intent.getStringExtra("NOTIFICATION");
            if ("action.start.guardHome".equals(notification)) {
            } else if ("action.start.cleanScanner".equals(notification)) {
            } else if ("action.start.virusScanner".equals(notification)) {

            } else if ("action.start.appManager".equals(notification)) {

            } else if ("action.start.oneOptimization".equals(notification)) {

            } else if ("action.start.setting".equals(notification)) {

            }
            DataStatisticsManager.onEventObject(this, "SecurityNotificationClickCountEvent", "SecurityNotificationClickCount", "open_install_page");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls super directly so the frame becomes the real content view; the override below
        // would look for base_view, which does not exist yet, and drop it.
        super.setContentView(R.layout.activity_base);
        mContext = this;
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //计算本页面统计数
        pageCount();
        getNotification();
        int layoutId = getLayoutId();
        // A subclass that returns 0 or less keeps only the frame from activity_base.
        if (layoutId <= 0) {
            return;
        }
        // Goes through the override, which inflates the layout and appends it into base_view.
        setContentView(layoutId);
    }

    public void init() {
        // Views must exist before data fills them and before listeners are attached to them.
        initView();
        initData();
        initListener();
    }

    @Override
    public void doAfterAgree() {
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //初始化View
    public abstract void initView();

    //初始化Data
    public abstract void initData();

    //初始化监听器
    public abstract void initListener();

    //初始化第一向
    public abstract void initFirst();

    //获取布局文件
    public abstract int getLayoutId();

    public void initToolbar() {
        // Searched in the whole window, so a toolbar from either the frame or the subclass layout
        // is found.
        mToolbar = findViewById(R.id.toolbar);
        if (null != mToolbar) {
            mTitleBar = new ToolbarController();
            mTitleBar.rootLayout = mToolbar.findViewById(R.id.rl_toolbar_left);
            mTitleBar.closeButton = mToolbar.findViewById(R.id.ibtn_toolbar_left);
            mTitleBar.actionButton = mToolbar.findViewById(R.id.btn_toolbar_left);
            mTitleBar.titleText = mToolbar.findViewById(R.id.tv_toolbar_title);
            mTitleBar.bannerContainer = mToolbar.findViewById(R.id.rl_toolbar_right);
            mTitleBar.bannerCloseButton = mToolbar.findViewById(R.id.ibtn_toolbar_right);
            mTitleBar.bannerText = mToolbar.findViewById(R.id.btn_toolbar_right);
            mTitleBar.divider = mToolbar.findViewById(R.id.view_toobar_divide);
            mTitleBar.subtitleText = mToolbar.findViewById(R.id.tv_toolbar_lefttitle);
            // Makes the toolbar the action bar, which is how the home item reaches
            // onOptionsItemSelected.
            setSupportActionBar(mToolbar);
        }
    }

    public void resetLoad() {
        isLoad = false;
    }


    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent drops the root's layout params; setContentView(View)
        // supplies MATCH_PARENT for both sides instead.
        View view = View.inflate(this, layoutResID, null);
        setContentView(view);
    }


    /**
     * 显示右侧蓝色按钮
     *
     * @param rightBtn
     * @param rightOnClickListener
     */
    public void setRightBlueBtn(String rightBtn, View.OnClickListener rightOnClickListener) {
        if (null != mTitleBar) {
            mTitleBar.showBanner(rightBtn, rightOnClickListener);
            // Applied after showBanner so that blue is the final text colour.
            int color = getColor(R.color.blue_color);
            if (mTitleBar.bannerContainer != null && mTitleBar.bannerText != null) {
                mTitleBar.bannerText.setTextColor(color);
            }
        }
    }

    public void setRightBtnVisibility(int visibility) {
        mTitleBar.bannerCloseButton.setVisibility(visibility);
    }

    /**
     * 显示右侧按钮
     *
     * @param id
     * @param leftOnClickListener
     */
    public void setRightBtn(int id, View.OnClickListener leftOnClickListener) {
        if (null != mTitleBar) {
            // An id of 0 or less counts as "no icon" and leaves the right side as it was.
            if (mTitleBar.bannerContainer != null && mTitleBar.bannerCloseButton != null && id > 0) {
                mTitleBar.bannerContainer.setVisibility(View.VISIBLE);
                mTitleBar.bannerCloseButton.setVisibility(View.VISIBLE);
                mTitleBar.bannerCloseButton.setImageResource(id);
                mTitleBar.bannerCloseButton.setOnClickListener(new DebouncedClickListener(mTitleBar, leftOnClickListener));
            }
        }

    }

    /**
     * 显示右侧按钮
     *
     * @param rightBtn
     * @param rightOnClickListener
     */
    public void setRightBtn(String rightBtn, View.OnClickListener rightOnClickListener) {
        if (null != mTitleBar) {
            mTitleBar.showBanner(rightBtn, rightOnClickListener);
        }
    }


    /**
     * 设置右侧按钮icon
     */
    public void setRightBtnIcon(int id) {
        if (null != mTitleBar) {
            if (mTitleBar.bannerContainer != null && mTitleBar.bannerCloseButton != null && id > 0) {
                mTitleBar.bannerContainer.setVisibility(View.VISIBLE);
                mTitleBar.bannerCloseButton.setVisibility(View.VISIBLE);
                mTitleBar.bannerCloseButton.setImageResource(id);
            }
        }
    }

    public void setRightBtnBlueText(String text) {
        if (null != mTitleBar) {
            // A null text keeps the current label but still turns it blue.
            if (mTitleBar.bannerContainer != null && mTitleBar.bannerText != null && text != null) {
                mTitleBar.bannerText.setText(text);
            }
            int color = getColor(R.color.blue_color);
            if (mTitleBar.bannerContainer != null && mTitleBar.bannerText != null) {
                mTitleBar.bannerText.setTextColor(color);
            }
        }
    }

    public void setRightBtnColor(int color) {
        if (null != mTitleBar) {
            if (mTitleBar.bannerContainer != null && mTitleBar.bannerText != null) {
                mTitleBar.bannerText.setTextColor(color);
            }
        }
    }

    public void setLeftBtnColor(int color) {
        if (null != mTitleBar) {
            if (mTitleBar.rootLayout != null && mTitleBar.actionButton != null) {
                mTitleBar.actionButton.setTextColor(color);
            }
        }
    }


    /**
     * addBackIcon: 添加返回按钮.
     * <p>
     * - 查看内部实现，查看是否显示对应的左边layout
     * - 单击返回键，实现退出当前Activity
     * </p>
     */
    public void addBackIcon() {
        if (null != mTitleBar) {
            // Routes the back icon to the same path as the system back key.
            View.OnClickListener backListener = view -> onBackPressed();
            if (mTitleBar.rootLayout != null && mTitleBar.closeButton != null) {
                mTitleBar.rootLayout.setVisibility(View.VISIBLE);
                mTitleBar.closeButton.setVisibility(View.VISIBLE);
                mTitleBar.closeButton.setOnClickListener(new NullSafeClickListener(backListener));
            }
        }
    }

    public void setDivideHide() {
        if (null != mTitleBar) {
            if (mTitleBar.divider != null) {
                mTitleBar.divider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置Toolbar的标题2
     *
     * @param subTitle
     */
    public void setLeftTitle(int subTitle) {
        if (null != mTitleBar) {
            if (mTitleBar.subtitleText != null && subTitle > 0) {
                mTitleBar.subtitleText.setText(subTitle);
            }
            // Centres and empties the main title; because the text is empty, setCenterTitle leaves
            // the subtitle alone. Example: setLeftTitle("Files") shows "Files" on the left and a
            // blank centre.
            setCenterTitle("");
        }
    }

    public void setLeftTitle(String subTitle) {
        if (null != mTitleBar) {
            if (mTitleBar.subtitleText != null && subTitle != null) {
                mTitleBar.subtitleText.setText(subTitle);
            }
            setCenterTitle("");
        }
    }

    /**
     * 设置Toolbar的标题
     *
     * @param id
     */
    @Override
    public void setTitle(int id) {
        if (null != mTitleBar) {
            if (mTitleBar.titleText != null) {
                mTitleBar.titleText.setText(id);
            }
        }
    }

    /**
     * 设置Toolbar的标题
     *
     * @param title
     */
    @Override
    public void setTitle(CharSequence title) {
        if (null != mTitleBar) {
            if (mTitleBar.titleText != null) {
                mTitleBar.titleText.setText(title);
            }
        }
    }

    //设置文字
    public void setLeftBtn(String leftBtn, View.OnClickListener onClickListener) {
        if (null != mTitleBar) {
            // Null or empty text leaves the left side unchanged.
            if (mTitleBar.rootLayout != null && mTitleBar.actionButton != null && !TextUtils.isEmpty(leftBtn)) {
                mTitleBar.rootLayout.setVisibility(View.VISIBLE);
                mTitleBar.actionButton.setVisibility(View.VISIBLE);
                mTitleBar.actionButton.setText(leftBtn);
                mTitleBar.actionButton.setOnClickListener(new WrappedClickListener(onClickListener));
            }
        }
    }

    /**
     * 设置左側按鈕
     *
     * @param id
     */
    public void setLeftBtn(int id, View.OnClickListener onClickListener) {
        if (null != mTitleBar) {
            if (mTitleBar.rootLayout != null && mTitleBar.closeButton != null && id > 0) {
                mTitleBar.rootLayout.setVisibility(View.VISIBLE);
                mTitleBar.closeButton.setVisibility(View.VISIBLE);
                mTitleBar.closeButton.setImageResource(id);
                mTitleBar.closeButton.setOnClickListener(new WrappedClickListener(onClickListener));
            }
        }
    }

    //标题居中
    public void setTitleCenter() {
        if (null != mTitleBar) {
            mTitleBar.centerTitle();
        }
    }

    public void setCenterTitle(int id) {
        if (null != mTitleBar) {
            // Unlike the String overload, this always clears the subtitle.
            mTitleBar.centerTitle();
            if (mTitleBar.titleText != null) {
                mTitleBar.titleText.setText(id);
            }
            if (mTitleBar.subtitleText != null) {
                mTitleBar.subtitleText.setText("");
            }
        }
    }

    public void setCenterTitle(String title) {
        if (null != mTitleBar) {
            mTitleBar.centerTitle();
            if (mTitleBar.titleText != null) {
                mTitleBar.titleText.setText(title);
            }
            // An empty title leaves the subtitle intact, which lets setLeftTitle call this with ""
            // without erasing its own text.
            if (!TextUtils.isEmpty(title)) {
                if (mTitleBar.subtitleText != null) {
                    mTitleBar.subtitleText.setText("");
                }
            }
        }
    }

    public void setTitleTextColor(int color) {
        if (null != mTitleBar) {
            if (mTitleBar.titleText != null) {
                mTitleBar.titleText.setTextColor(color);
            }
        }
    }

    /**
     * 不显示Toolbar
     */
    public void setToolbarHide() {
        if (null != mToolbar) {
            mToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * 显示Toolbar
     */
    public void setToolbarShow() {
        if (null != mToolbar) {
            mToolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 不可见，但占位
     */
    public void setToolbarInvisible() {
        if (null != mToolbar) {
            mToolbar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * set toolbar background color
     *
     * @param color
     */
    public void setToolbarBackgroundColor(int color) {
        if (null != mToolbar) {
            mToolbar.setBackgroundColor(color);
        }
    }

    /**
     * 销毁进度框
     */
    public void dismissProgressDialog() {
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 显示进度框
     */
    public void showProgressDialog(Context context, int msgId) {
        // The first dialog is reused on later calls, so the context argument matters only the
        // first time.
        if (null != mProgressDialog) {
            mProgressDialog.show();
            return;
        }
        mProgressDialog = new C_LoadingDialog(context);
        // Not cancelable, so the back key cannot close it; only dismissProgressDialog does.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    @Override
    public void setContentView(View view) {
        baseView = findViewById(R.id.base_view);
        // Before onCreate installs the frame, base_view is missing and the view is silently
        // dropped.
        if (baseView == null) {
            return;
        }
        baseView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs after every added view so that a toolbar in the subclass layout is picked up and
        // mTitleBar is rebuilt.
        initToolbar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isLoad = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes the screen but still passes the item to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 防止连续点击
     *
     * @return
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example: if the last click let through was at 1000 ms, a call at 1500 gives 500 < 700
        // and returns true without moving lastClickTime; a call at 1800 gives 800 and becomes the
        // new reference. A difference of 0 or less, such as the same ms or a clock set back, never
        // counts as a double click.
        if (0 < timeD && timeD < 700) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public boolean isFastDoubleClick(int intevalTime) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Same rule with the caller's interval; an interval of 0 or less never reports a double
        // click.
        if (0 < timeD && timeD < intevalTime) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    //show empty
    public View setEmptyView(int emptyStrID, int emptyImgID) {
        // Any failure, such as a missing lv_empty or a bad resource id, is caught and gives null.
        try {
            clEmpty = findViewById(R.id.lv_empty);
            tvEmpty = clEmpty.findViewById(R.id.tv_empty);
            imgEmpty = clEmpty.findViewById(R.id.img_empty);
            tvEmpty.setText(getResources().getString(emptyStrID));
            imgEmpty.setImageResource(emptyImgID);
            // Returns the container without changing its visibility; showing it is left to the
            // caller.
            return clEmpty;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
