/*
 * Shows one of two paged record lists, chosen by the type argument: type 0 loads score records
 * from discount_account/score_record_list, and any other value loads exchange records from
 * user/goods/list. onCreate reads type from the arguments, and onCreateViewLazy builds the list
 * with a MultiTypeAdapter that has a provider for both record item classes. onFirstVisible then
 * starts the refresh that makes the helper call loadPage. Both branches send the same page and
 * offset, and feed their results into the shared items list with a page total rounded up from the
 * count.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.ExchangeRecordData;
import com.quasanex.app.huov8.model.RecordRequestBean;
import com.quasanex.app.huov8.model.ScoreRecordBean;
import com.quasanex.app.huov8.model.ScoreRecordData;
import com.quasanex.app.huov8.provider.GoodsExchangeRecordViewProvider;
import com.quasanex.app.huov8.provider.ScoreRecordViewProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ScoreRecordFragmentYY extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseRefreshLayout refreshHelper;

    private MultiTypeAdapter adapter;

    /**
     * The adapter's data and the target of every resultLoadData call in both branches.
     */
    private Items items = new Items();

    /**
     * Read in onCreate, before the view exists; 0 selects the score-record request, and every
     * other value selects the exchange-record request.
     */
    private int type;

    // 0 积分记录 1兑换记录
    public static ScoreRecordFragmentYY newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE",type);
        ScoreRecordFragmentYY fragment = new ScoreRecordFragmentYY();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Requires arguments as set by newInstance; without them getArguments() returns null and
        // this line throws.
        type = bundle.getInt("TYPE");
    }

    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentLayout(R.layout.fragment_common);
        initList();
    }

    private void initList(){
        refreshHelper = new MVCSwipeRefreshHelper(swRefresh);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider));

        adapter = new MultiTypeAdapter(items);
        adapter.register(ScoreRecordBean.class, new ScoreRecordViewProvider());
        adapter.register(ExchangeRecordData.ListBean.class, new GoodsExchangeRecordViewProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);

    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The first load runs in onFirstVisible rather than in initList, so refreshHelper must already
        // have been set up by onCreateViewLazy.
        refreshHelper.refresh();
    }
    @Override
    public void loadPage(final int page) {
        RecordRequestBean recordRequestBean = new RecordRequestBean();
        // Twenty items per page; both showData methods divide the count by the same 20, so these
        // values must change together.
        recordRequestBean.setOffset(20);
        recordRequestBean.setPage(page);

        if(type == 0) {
            // Only this branch sets a type, and since type is 0 here it is always 1; the exchange
            // branch leaves the bean's type unset.
            recordRequestBean.setType(type + 1);
            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(recordRequestBean));
            HttpCallbackDecode<ScoreRecordData> callback = new HttpCallbackDecode<ScoreRecordData>(getActivity(),
                    httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(ScoreRecordData data) {
                    showData(data);
                }

                public void showData(ScoreRecordData data) {
                    // An empty list is handled like a missing one, so a page with no records
                    // reports a null page total instead of one computed from count.
                    if (data != null && data.getList() != null && data.getList().size() > 0) {
                        // Rounds up: a count of 41 gives 41 / 20.0 = 2.05, so 3 pages.
                        int totalPage = (int) Math.ceil(data.getCount() / 20.0);
                        refreshHelper.resultLoadData(items, data.getList(), totalPage);
                    } else {
                        refreshHelper.resultLoadData(items, new ArrayList(), null);
                    }
                }

                @Override
                public void onFailure(String code, String strMsg) {
                    // Failure passes the same arguments as an empty reply: an empty list and a
                    // null page total.
                    refreshHelper.resultLoadData(items, new ArrayList(), null);
                }
            };
            callback.setShowTs(true);
            callback.setLoadingCancel(false);
            callback.setShowLoading(false);
            RxVolley.post(AppApi.getUrl("discount_account/score_record_list"),
                    httpParamsBuild.getHttpParams(),
                    callback);
        }else{
            // Built from the same bean, with only page and offset set.
            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(recordRequestBean));
            HttpCallbackDecode<ExchangeRecordData> callback = new HttpCallbackDecode<ExchangeRecordData>(getActivity(),
                    httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(ExchangeRecordData data) {
                    showData(data);
                }

                public void showData(ExchangeRecordData data) {
                    // Same empty-or-missing rule and round-up page total as the score branch,
                    // applied to the exchange data.
                    if (data != null && data.getList() != null && data.getList().size() > 0) {
                        int totalPage = (int) Math.ceil(data.getCount() / 20.0);
                        refreshHelper.resultLoadData(items, data.getList(), totalPage);
                    } else {
                        refreshHelper.resultLoadData(items, new ArrayList(), null);
                    }
                }

                @Override
                public void onFailure(String code, String strMsg) {
                    refreshHelper.resultLoadData(items, new ArrayList(), null);
                }
            };
            callback.setShowTs(true);
            callback.setLoadingCancel(false);
            callback.setShowLoading(false);
            RxVolley.post(AppApi.getUrl("user/goods/list"),
                    httpParamsBuild.getHttpParams(),
                    callback);
        }
    }

}
