/*
 * Screen for writing a comment with a star score about one game. start packs the initial star
 * count and game id into the intent; onCreate binds views and loadIntentData copies them into
 * score and gameId, seeding the rating view. Rating changes overwrite score through onRateChange,
 * and actionSubmit posts gameId, the trimmed text and the current score to the game/comment
 * endpoint. On a code-200 reply it posts the "refreshComment" string on EventBus and closes; any
 * other outcome only shows a toast.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.view.widget.StarRatingView;
import com.quasanex.app.huov8.model.ResultBean;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import org.greenrobot.eventbus.EventBus;

public class CommentActivity extends ImmerseActivity implements StarRatingView.OnRateChangeListener{

    @BindView(R.id.star_rating)
    StarRatingView starRating;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Current star score; starts from the "star" extra (0 if absent) and is replaced by every
     * onRateChange call.
     */
    private int score;
    /**
     * Null when the activity was started without a "gameid" extra.
     */
    private String gameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comment);
        // Must run before loadIntentData, which uses starRating.
        ButterKnife.bind(this);
        loadIntentData();
    }

    private void loadIntentData() {
        score = getIntent().getIntExtra("star", 0);
        gameId = getIntent().getStringExtra("gameid");
        starRating.setRate(score);
        starRating.setOnRateChangeListener(this);
    }
    
    /**
     * The extra keys written here must match the ones read in loadIntentData.
     */
    public static void start(Context context, int star, String gameid){
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("star", star);
        intent.putExtra("gameid", gameid);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_submit)
    public void actionSubmit(){
        // Trimmed, so whitespace-only input counts as empty and is rejected below without any
        // request.
        String comment = etComment.getText().toString().trim();
        if(TextUtils.isEmpty(comment)){
            T.showShort(mContext, "评论不能为空");
            return;
        }

        // The same path string feeds both the common params and the request URL.
        HttpParams params = AppApi.getCommonHttpParams("game/comment");
        params.put("gameid",gameId);
        params.put("content", comment);
        params.put("score", score);
        // showDialog(true) shows a loading dialog while the post is in flight.
        NetRequest.request(this).setParams(params).showDialog(true).post(AppApi.getUrl("game/comment"), new HttpJsonCallBackDialog<ResultBean>() {
            @Override
            public void onDataSuccess(ResultBean resultBean) {
                // Success needs both a parsed body and code 200; otherwise the server message, or
                // a generic failure text when the body is null, is shown and the screen stays
                // open.
                if(resultBean != null && resultBean.getCode() == 200){
                    T.showShort(CommentActivity.this.mContext, "发表成功");
                    // Subscribers to String events can reload their comments when they see this
                    // key.
                    EventBus.getDefault().post("refreshComment");
                    finish();
                }else{
                    T.showShort(CommentActivity.this.mContext, resultBean == null ? "发表失败" : resultBean.getMsg());
                }
            }

            // Both failure paths only show strMsg, leaving the typed comment in place for another
            // try.
            @Override
            public void onDataFailure(int errorNo, String strMsg, String raw) {
                T.showShort(CommentActivity.this.mContext, strMsg);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String raw) {
                T.showShort(CommentActivity.this.mContext, strMsg);
            }
        });

    }

    @OnClick(R.id.iv_titleLeft)
    public void actionBack(){
        finish();
    }

    @Override
    public void onRateChange(int score) {
        this.score = score;
    }
}
