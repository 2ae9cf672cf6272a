/*
 * Lets the user pick a recharge amount from a fixed set and shows the choice. onCreate parses six
 * preset amounts from JSON into MoneySelect items, shown in a three-column grid. The chosen amount
 * lives in the grid's view tag, which MoneySelectViewProvider is given along with this activity.
 * onMoneySelected displays whatever that tag holds, and the pay button only writes a fixed notice
 * into the amount label and passes the same text to T.show.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.MoneySelect;
import com.quasanex.app.huov7.provider.MoneySelectViewProvider;
import com.game.sdk.util.GsonUtil;
import com.liang530.log.T;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Recharge screen: pick an amount, then pay. Payment is billing, whose stand-in answers unpaid, so
 * paying never credits anything.
 */
public class GamePayActivity extends ImmerseActivity {
    /**
     * Six choices, each with a display label and a whole-yuan money value; the order here is the
     * grid order, and the first entry is the initial selection.
     */
    private static final String AMOUNTS = "[{\"content\":\"10元\",\"money\":10},{\"content\":\"30元\",\"money\":30},"
            + "{\"content\":\"50元\",\"money\":50},{\"content\":\"100元\",\"money\":100},"
            + "{\"content\":\"300元\",\"money\":300},{\"content\":\"500元\",\"money\":500}]";

    private RecyclerView rvMoney;
    private TextView tvPayMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_pay);
        ((TextView) findViewById(R.id.tv_titleName)).setText("充值");
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvPayMoney = (TextView) findViewById(R.id.tv_pay_money);
        rvMoney = (RecyclerView) findViewById(R.id.rv_money);
        // Three columns, so the six amounts form two rows.
        rvMoney.setLayoutManager(new GridLayoutManager(this, 3));
        List<MoneySelect> amounts = GsonUtil.getGson().fromJson(AMOUNTS, new TypeToken<List<MoneySelect>>() {
        }.getType());
        // The selection is stored as the RecyclerView's tag; seeding it with the first amount (10)
        // means the label shows a real value before any tap.
        rvMoney.setTag(amounts.get(0).getMoney());
        MultiTypeAdapter adapter = new MultiTypeAdapter(amounts);
        // The provider is handed the grid that holds the tag and this activity, whose public
        // onMoneySelected re-reads that tag.
        adapter.register(MoneySelect.class, new MoneySelectViewProvider(rvMoney, this));
        rvMoney.setAdapter(adapter);
        // Shows the seeded amount right away.
        onMoneySelected();
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites the amount label, so the chosen amount is not shown again until
                // onMoneySelected runs.
                tvPayMoney.setText("支付服务不可用，未支付");
                T.show(GamePayActivity.this, "支付服务不可用，未支付");
            }
        });
    }

    /**
     * Reads the tag rather than a field, so it reflects whatever was stored there last; e.g. a tag
     * of 30 shows the amount label with 30 and the yuan unit.
     */
    public void onMoneySelected() {
        tvPayMoney.setText("支付金额：" + rvMoney.getTag() + "元");
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, GamePayActivity.class));
    }
}
