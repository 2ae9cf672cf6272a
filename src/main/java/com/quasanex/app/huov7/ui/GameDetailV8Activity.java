/*
 * Shows the details of one game whose id comes from the "gameId" intent extra. It builds a pager
 * of four fragments (HotCommentsFragment, KaifuFragment, GiftListFragment, DealGameByIdFragment)
 * under a sliding tab bar. It then requests "game/detail" and, on success, fills the collapsing
 * header: icon, name, size, discount, rating, tags, screenshots, background, description and
 * message marquee. It also passes the server list to the KaifuFragment. A separate "share/detail"
 * request stores share data in shareData. onNewIntent reruns the same setup for a new game id, and
 * launch finishes a GameDetailV8Activity that AppManager reports as current.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameImageAdapter;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameDetail;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.ui.fragment.GiftListFragment;
import com.quasanex.app.huov7.ui.fragment.HotCommentsFragment;
import com.quasanex.app.huov7.util.AppBarStateChangeListener;
import com.quasanex.app.huov7.util.ImageUtil;
import com.quasanex.app.huov7.util.StringUtil;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov7.view.widget.FlowLayout;
import com.quasanex.app.huov7.view.widget.StarRatingView;
import com.quasanex.app.huov8.ui.fragment.DealGameByIdFragment;
import com.quasanex.app.huov8.ui.fragment.KaifuFragment;
import com.quasanex.app.huov8.view.widget.MarqueeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.manager.AppManager;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情页
 *
 */
public class GameDetailV8Activity extends ImmerseActivity {

    /**
     * Stays 0 below KitKat, so the toolbar, header and background sizes set in onCreate then add
     * no status bar space.
     */
    private int statusBarHeight;//状态栏高度
    /**
     * Background colours for tag chips, picked by tag index modulo the array length of 7.
     */
    private int[] tagColors = {R.color.class_color6, R.color.class_color7,
                R.color.class_color8, R.color.class_color9,
                R.color.class_color3, R.color.class_color4,
                R.color.class_color5};
    @BindView(R.id.iv_downManager)
    ImageView ivDownManager;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_gotoMsg)
    ImageButton ivGotoMsg;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.marque_view)
    MarqueeView marque_view;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_zekou)
    TextView tvZekou;
    @BindView(R.id.star_rating)
    StarRatingView starRatingView;
    @BindView(R.id.tv_game_size)
    TextView tvGameSize;
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.ll_headView)
    LinearLayout llHeadView;
    @BindView(R.id.rcy_game_imgs)
    RecyclerView rcyGameImgs;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.expand_collapse)
    ImageButton expandCollapse;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandTextView;
    @BindView(R.id.rl_game_introduce)
    LinearLayout rlGameIntroduce;
    @BindView(R.id.gameTagView)
    FlowLayout gameTagView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    /**
     * Set only when the share request returns data; otherwise it keeps its earlier value or null.
     */
    ShareResultBean.DateBean shareData;
    @BindView(R.id.viewpager)
    SViewPager viewpager;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.loadview)
    LoadStatusView loadview;
    @BindView(R.id.gameDetailDownView)
    GameDetailDownView gameDetailDownView;
    /**
     * Pager pages, rebuilt by each setupContent; their order must match tabTitles, because
     * VpAdapter receives both.
     */
    List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles = {"热评", "开服", "礼包", "交易"};
    private VpAdapter viewPagerAdapter;
    /**
     * The "0" default is always replaced in setupContent by the intent extra, which may be null if
     * the extra is absent.
     */
    private String gameId = "0";

    /**
     * Screenshot URLs shown by the horizontal list; refilled in place on each detail load rather
     * than replaced.
     */
    private ArrayList<String> gameImages = new ArrayList<>();
    private KaifuFragment kaifuFragment;
    private GameBean gameBean;
    /**
     * Kept so the next bindGameDetail can remove it before adding a listener bound to the new
     * game.
     */
    private AppBarStateChangeListener offsetListener;
    @BindView(R.id.fl_top)
    FrameLayout flTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail_v8);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            statusBarHeight = getStatusBarHeight();
            BaseAppUtil.setStatusBarMode(getWindow(), true);
        }
        // Toolbar grows by the status bar height and pads its content below it. For example, at 2x
        // density 50dp is 100px, so a 48px status bar gives 148px.
        toolbar.getLayoutParams().height = SizeUtil.dpToPx(this, 50) + statusBarHeight;
        toolbar.setPadding(0, statusBarHeight, 0, 0);
        // The header starts 60dp plus the status bar height down, so it sits below the taller
        // toolbar.
        rlHead.setPadding(0,SizeUtil.dpToPx(this, 60) + statusBarHeight,0,0);
        ivBg.getLayoutParams().height = SizeUtil.dpToPx(context, 180) + statusBarHeight;
        // Null makes setupContent read the activity's own launch intent.
        setupContent(null);
    }

    // 状态栏由 onCreate 自行处理，不使用父类的默认设置
    @Override
    protected void initImmerse() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() is not updated here, so the new intent is passed explicitly to read the new
        // game id.
        setupContent(intent);
    }

    private void setupContent(Intent intent) {
        // Clears the previous game's fragments before four new ones are created for the current
        // gameId.
        fragments.clear();
        if (null != intent) {
            gameId = intent.getStringExtra("gameId");
        } else {
            gameId = getIntent().getStringExtra("gameId");
        }

        fragments.add(HotCommentsFragment.newInstance(gameId));
        // Kept in a field because bindGameDetail later hands it the server list; it is the only
        // page created without the game id.
        kaifuFragment = KaifuFragment.newInstance();
        fragments.add(kaifuFragment);
        fragments.add(GiftListFragment.newInstance(gameId));
        fragments.add(DealGameByIdFragment.newInstance(gameId));

        viewPagerAdapter = new VpAdapter(getSupportFragmentManager(), fragments, tabTitles);

        // A limit of 3 with four pages keeps every page alive while the user switches tabs.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCanScroll(true);
        viewpager.setAdapter(viewPagerAdapter);
        tablayout.setViewPager(viewpager);

        // The loading state stays until bindGameDetail calls showSuccess or a failure path calls
        // showFail; refresh from the failure view retries the detail request.
        loadview.showLoading();
        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onLoadRefresh() {
                loadGameDetail();
            }
        });
        rcyGameImgs.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rcyGameImgs.setAdapter(new GameImageAdapter(gameImages));
        // Stops the screenshot strip from taking nested scroll events, so vertical scrolling stays
        // with the outer collapsing layout.
        rcyGameImgs.setNestedScrollingEnabled(false);
        loadGameDetail();
        loadShareDetail();
    }

    @OnClick({R.id.iv_titleLeft, R.id.iv_gotoMsg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.iv_gotoMsg:
                // The message button opens MakeMoneyActivity, not the marquee messages.
                MakeMoneyActivity.start(this);
                break;

            default:
                break;
        }
    }


    /**
     * 加载游戏详情信息
     */
    private void loadGameDetail() {
        HttpParams params = AppApi.getCommonHttpParams("game/detail");
        params.put("gameid", gameId + "");
        // All three outcomes end the loading state. A null body or a body without data is treated
        // like a network or data failure.
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("game/detail"),new HttpJsonCallBackDialog<GameDetail>() {

            @Override
            public void onDataSuccess(GameDetail data) {
                if (null != data && null != data.getData()) {
                    bindGameDetail(data.getData());
                } else {
                    loadview.showFail();
                }
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String t) {
                loadview.showFail();
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String t) {
                loadview.showFail();
            }
        });
    }

    /**
     * Called only from a successful detail response; it may run again after a retry or a new
     * intent, so each section resets views left by the previous game.
     */
    private void bindGameDetail(final GameBean bean) {

        gameBean = bean;

        // Re-expanding puts the header in the state where the title text is empty.
        appBarLayout.setExpanded(true);
        // The listener of an earlier load is removed, so after a new intent only the listener
        // with the current bean updates the title.
        if (offsetListener != null) {
            appBarLayout.removeOnOffsetChangedListener(offsetListener);
        }
        offsetListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    tvTitleName.setText("");
                } else if (state == State.COLLAPSED) {
                    // The game name shows in the toolbar only when the header is fully collapsed;
                    // any partial state clears it.
                    tvTitleName.setText(bean.getGamename());
                } else {
                    tvTitleName.setText("");
                }
            }
        };
        appBarLayout.addOnOffsetChangedListener(offsetListener);

        GlideDisplay.display(ivGameImg, bean.getIcon(), R.mipmap.icon_load);
        tvGameName.setText(bean.getGamename());
        tvGameSize.setText(bean.getSize());

        loadview.showSuccess();
        // The download area receives the whole bean.
        gameDetailDownView.setGameBean(bean);
        //游戏评分
        starRatingView.setRate(7);

        //消息
        if (null != bean.getMsg() && bean.getMsg().size() > 0) {

            llMsg.setVisibility(View.VISIBLE);
            List<CharSequence> msgs = new ArrayList<CharSequence>();
            // One formatted line per message title, in the same order as bean.getMsg(), so a
            // marquee click position maps back to the same message.
            for (GameBean.Msg msg : bean.getMsg()) {

                msgs.add(StringUtil.formatColorText(context, "", R.color.marquee_text, R.color.class_color9, msg.title));
            }

            if (bean.getMsg().size() > 0) {
                marque_view.startWithList(msgs);
                marque_view.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {

                        // Opens the message as a web page whose URL ends in the message id, titled
                        // with the message title.
                        WebViewActivity.start(context, bean.getMsg().get(position).title, AppApi.getUrl("news/webdetail/" + bean.getMsg().get(position).id), null);
                    }
                });
            }
        } else {
            llMsg.setVisibility(View.GONE);
        }

        // The chip shows only for rates strictly between 0 and 1; 0, 1 or above hides it.
        if (bean.getMem_rate() > 0 && bean.getMem_rate() < 1.0f) {
            //有折扣
            tvZekou.setVisibility(View.VISIBLE);
            // Scales the rate to tenths with two decimals. For example, 0.85 gives 850, then 8.5,
            // shown as "8.5折"; 0.855 gives 8.55.
            tvZekou.setText(Math.round(1000f * bean.getMem_rate()) / 100f + "折");
        } else {
            tvZekou.setVisibility(View.GONE);
        }

        // The total score is rounded to the nearest whole number for the stars, so 7.5 becomes 8.
        starRatingView.setRate(Math.round(bean.getTotal_score().getTotal_score()));

        //游戏标签
        showGameTags(bean.getType());
        //游戏截图
        // The screenshots of an earlier load (a new intent for another game) are dropped first.
        gameImages.clear();
        // A null image list hides the strip; a non-null but empty list leaves it visible with no
        // items.
        if (null == bean.getImage()) {
            rcyGameImgs.setVisibility(View.GONE);
        } else {
            gameImages.addAll(bean.getImage());
            rcyGameImgs.setVisibility(View.VISIBLE);
        }
        // The adapter is told to redraw after the shared list changes, whichever branch ran.
        rcyGameImgs.getAdapter().notifyDataSetChanged();
        //背景
        if (gameImages.size() > 0) {
            // The first screenshot doubles as the header background. With no screenshots, clear
            // drops any image left from a previous game.
            Glide.with(this).load(gameImages.get(0)).into(ivBg);
        } else {
            Glide.clear(ivBg);
        }
        // A translucent black filter darkens the background so the white header text stays
        // readable.
        ivBg.setColorFilter(0x99000000);

        //游戏介绍
        expandTextView.setText(bean.getDesc());

        // The server list goes to the KaifuFragment created in the latest setupContent.
        kaifuFragment.addServers(bean.getSerlist());
    }

    /**
     * Rebuilds the tag chips from a comma-separated string, showing at most the first four tags.
     * For example, "RPG,Card" gives two chips coloured class_color6 and class_color7. Since i
     * never reaches 7, only the first four colours are used.
     */
    private void showGameTags(String text) {
        // Clearing first stops chips from an earlier game from piling up when the detail is bound
        // again.
        gameTagView.removeAllViews();
        if (!TextUtils.isEmpty(text)) {
            String[] tags = text.split(",");
            if (tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    if (i < 4) {
                        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                        params.setMargins(SizeUtil.dpToPx(GameDetailV8Activity.this, 6), 0, SizeUtil.dpToPx(GameDetailV8Activity.this, 6), 0);

                        TextView textView = new TextView(GameDetailV8Activity.this);
                        int padding = SizeUtil.dpToPx(GameDetailV8Activity.this, 8);
                        // Vertical padding is a third of the horizontal padding, so 8dp at 2x
                        // density is 16px sideways and 5px top and bottom after integer division.
                        textView.setPadding(padding, padding / 3, padding, padding / 3);
                        textView.setTextColor(Color.parseColor("#FFFFFFFF"));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        textView.setText(tags[i]);
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                        textView.setLines(1);
                        textView.setBackgroundDrawable(ImageUtil.createRoundedDrawable(GameDetailV8Activity.this, SizeUtil.dpToPx(GameDetailV8Activity.this, 7), tagColors[i % tagColors.length]));
                        gameTagView.addView(textView, params);
                    }

                }
            }

        }

    }

    /**
     * 分享数据加载
     */
    private void loadShareDetail() {

        HttpParams params = AppApi.getCommonHttpParams("share/detail");
        // Sent with SdkConstant.HS_APPID, not the shown game's id, so the share data does not
        // change between games.
        params.put("gameid", SdkConstant.HS_APPID);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("share/detail"), new HttpJsonCallBackDialog<ShareResultBean>() {

            @Override
            public void onDataSuccess(ShareResultBean data) {
                if (null != data && null != data.getData()) {
                    shareData = data.getData();
                }
            }

            // Both failure paths do nothing, so shareData keeps whatever it held before.
            @Override
            public void onDataFailure(int errorNo, String strMsg, String t) {

            }

            @Override
            public void onFailure(int errorNo, String strMsg, String t) {

            }
        });
    }

    /**
     * 游戏详情入口
     */
    public static void launch(Context context, String gameId) {
        // Starts a fresh detail screen for the given id.
        Intent intent = new Intent(context, GameDetailV8Activity.class);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
        // While the new activity is still starting, AppManager's current activity is the caller.
        // If the caller is already a game detail screen, it is finished, so moving from one game
        // to another replaces the screen instead of stacking it.
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity instanceof GameDetailV8Activity) {
            activity.finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
