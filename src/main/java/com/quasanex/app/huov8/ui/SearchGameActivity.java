/*
 * Runs a keyword search whose endpoint, page size and response type depend on the "type" extra,
 * and keeps a per-type history in SharedPreferences. Before any search, the scroll view shows hot
 * game tags, history tags and, for account search only, game-type tags. A search from the
 * keyboard, the search button or a hot or history tag hides that view and shows the swipe list.
 * search saves the keyword and history and refreshes the MVCSwipeRefreshHelper, which loads pages
 * through loadPage. Both endpoints' results go through showResult into one adapter that has a
 * provider for each row type.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.gujun.android.taggroup.TagGroup;

/**
 * Keyword search: type "game" searches games (game/list), "gameAccount" accounts for sale
 * (deal/account/list). Before a search it shows hot games (most searched) and this type's history.
 */
public class SearchGameActivity extends ImmerseActivity implements AdvRefreshListener, TagGroup.OnTagClickListener {
    /**
     * Cap on stored history entries, applied in saveHistory.
     */
    private static final int MAX_HISTORY = 10;

    @BindView(R.id.et_keyword)
    EditText etSearch;
    @BindView(R.id.tag_type)
    TagGroup tagType;
    @BindView(R.id.tag_hot)
    TagGroup tag_hot;
    @BindView(R.id.tag_group_history)
    TagGroup tagGroupHistory;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R.id.scv_search_game)
    ScrollView scvSearchGame;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    private String type;
    private String keyword;
    private final Items items = new Items();
    private BaseRefreshLayout refreshHelper;
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_game);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // One preferences file serves both types; the type string itself is the history key.
        preferences = getSharedPreferences("search_history", MODE_PRIVATE);
        // Stays hidden unless loadTypeTags returns at least one type.
        tagType.setVisibility(View.GONE);
        if ("gameAccount".equals(type)) {
            loadTypeTags();
        }
        // The activity is the listener for both hot and history tags, so tapping either runs a
        // search for the tag's text.
        tag_hot.setOnTagClickListener(this);
        tagGroupHistory.setOnTagClickListener(this);
        tagGroupHistory.setTags(getHistory());
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search. Returning false leaves other
                // actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(GameBean.class, new GameItemViewProvider());
        adapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleItemViewProvider(false));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        loadHotTags();
    }

    /**
     * Hot tags: the names of the most searched games.
     */
    private void loadHotTags() {
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        params.put("head_type", 3);
        params.put("page", 1);
        // Only the first page of 8 is requested, so at most 8 hot tags show.
        params.put("offset", 8);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
            @Override
            public void onDataSuccess(GameBeanList listBean) {
                if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null) {
                    List<String> names = new ArrayList<>();
                    for (GameBean game : listBean.getData().getList()) {
                        names.add(game.getGamename());
                    }
                    // A failed or empty response leaves the hot tags as they were.
                    tag_hot.setTags(names);
                }
            }
        });
    }

    /**
     * Account search only: the game types (from deal/account/game_list); a type opens its games.
     */
    private void loadTypeTags() {
        HttpParams params = AppApi.getCommonHttpParams("deal/account/game_list");
        params.put("page", 1);
        params.put("offset", 100);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("deal/account/game_list"), new HttpJsonCallBackDialog<MyGameBean>() {
            @Override
            public void onDataSuccess(MyGameBean bean) {
                // Keyed by type name in arrival order, so games of the same type collapse into one
                // tag. For a repeated name, the last game's type id is kept.
                final Map<String, String> types = new LinkedHashMap<>();
                if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                    for (MyGameBean.DataBean.ListBean game : bean.getData().getList()) {
                        types.put(game.getTypename(), game.getTypeid());
                    }
                }
                // Set even when empty, which clears any earlier type tags.
                tagType.setTags(new ArrayList<>(types.keySet()));
                tagType.setVisibility(types.isEmpty() ? View.GONE : View.VISIBLE);
                // Type tags open GameAccountListActivity with the tag's name and id instead of
                // running a search.
                tagType.setOnTagClickListener(new TagGroup.OnTagClickListener() {
                    @Override
                    public void onTagClick(String tag) {
                        GameAccountListActivity.start(SearchGameActivity.this, tag, types.get(tag));
                    }
                });
            }
        });
    }

    @Override
    public void onTagClick(String tag) {
        search(tag);
    }

    private void search(String key) {
        // Empty input (the callers trim it first) stops here, before the keyword or the history
        // change.
        if (TextUtils.isEmpty(key)) {
            T.show(this, "请输入搜索内容");
            return;
        }
        keyword = key;
        // Writes the keyword back into the box, so a tag search shows what was searched, with the
        // cursor at its end.
        etSearch.setText(key);
        etSearch.setSelection(key.length());
        saveHistory(key);
        scvSearchGame.setVisibility(View.GONE);
        swrefresh.setVisibility(View.VISIBLE);
        // Reloads the list for the new keyword through the helper.
        refreshHelper.refresh();
    }

    @Override
    public void loadPage(final int page) {
        final boolean accounts = "gameAccount".equals(type);
        // Accounts come 10 per page and games 20. The same offset goes to showResult, so the page
        // total uses the matching size.
        final int offset = accounts ? 10 : 20;
        String path = accounts ? "deal/account/list" : "game/list";
        HttpParams params = AppApi.getCommonHttpParams(path);
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("offset", offset);
        // Two branches because the response types differ. Both reduce to a list and a count for
        // showResult.
        if (accounts) {
            NetRequest.request(this).setParams(params).send(AppApi.getUrl(path), new HttpJsonCallBackDialog<ShopListBean>() {
                @Override
                public void onDataSuccess(ShopListBean data) {
                    // A body without data passes a null list, which showResult treats as having no
                    // more pages.
                    boolean ok = data != null && data.getData() != null;
                    showResult(page, ok ? data.getData().getList() : null, ok ? data.getData().getCount() : 0, offset);
                }

                @Override
                public void onDataFailure(int code, String msg, String raw) {
                    super.onDataFailure(code, msg, raw);
                    refreshHelper.resultLoadData(items, null, null);
                }

                @Override
                public void onFailure(int errorNo, String msg, String raw) {
                    refreshHelper.resultLoadData(items, null, null);
                }
            });
        } else {
            NetRequest.request(this).setParams(params).send(AppApi.getUrl(path), new HttpJsonCallBackDialog<GameBeanList>() {
                @Override
                public void onDataSuccess(GameBeanList data) {
                    boolean ok = data != null && data.getData() != null;
                    showResult(page, ok ? data.getData().getList() : null, ok ? data.getData().getCount() : 0, offset);
                }

                @Override
                public void onDataFailure(int code, String msg, String raw) {
                    super.onDataFailure(code, msg, raw);
                    refreshHelper.resultLoadData(items, null, null);
                }

                @Override
                public void onFailure(int errorNo, String msg, String raw) {
                    refreshHelper.resultLoadData(items, null, null);
                }
            });
        }
    }

    private void showResult(int page, List<?> list, int count, int offset) {
        if (list == null) {
            // A null list hands over an empty list with page - 1 as the page total; for example,
            // page 4 caps the total at 3.
            refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
            return;
        }
        if (count == 0) {
            // A count of 0 with a list still loads normally, giving ceil(0) = 0 pages; the toast
            // only informs the user.
            T.show(this, "没有找到相关内容");
        }
        // A count of 35 gives ceil(1.75) = 2 pages at 20 per page, or 4 at 10 per page.
        refreshHelper.resultLoadData(items, list, (int) Math.ceil(count / (double) offset));
    }

    /**
     * Newest first, without repeats, at most MAX_HISTORY; kept per search type.
     */
    private List<String> getHistory() {
        // History is stored as one newline-joined string under the type key. A missing or empty
        // value gives an empty list.
        String saved = preferences.getString(type, "");
        List<String> history = new ArrayList<>();
        if (!TextUtils.isEmpty(saved)) {
            // Wrapped in an ArrayList because the fixed-size Arrays.asList view would reject the
            // remove and insert in saveHistory.
            history.addAll(Arrays.asList(saved.split("\n")));
        }
        return history;
    }

    private void saveHistory(String key) {
        List<String> history = getHistory();
        // Removing first moves a repeated keyword to the front instead of listing it twice; for
        // example, [b, a] plus a search for a gives [a, b].
        history.remove(key);
        history.add(0, key);
        if (history.size() > MAX_HISTORY) {
            // Keeps the ten newest entries and drops the oldest.
            history = history.subList(0, MAX_HISTORY);
        }
        // apply writes in the background, while the tags update at once from the in-memory list.
        preferences.edit().putString(type, TextUtils.join("\n", history)).apply();
        tagGroupHistory.setTags(history);
    }

    @OnClick({R.id.tv_clear_history, R.id.fl_search, R.id.iv_back})
    public void actionClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_history:
                // Removes only this search type's history; the other type's entries stay.
                preferences.edit().remove(type).apply();
                tagGroupHistory.setTags(new ArrayList<String>());
                break;
            case R.id.fl_search:
                search(etSearch.getText().toString().trim());
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * type: "game" or "gameAccount".
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, SearchGameActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
