/*
 * Keeps one shared MultiTypePool, filled on first use with the split-line item type, for page
 * adapters to pull in.
 */
package com.quasanex.app.huov7.base;

import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.provider.SplitLineViewProvider;

import me.drakeet.multitype.Linker;
import me.drakeet.multitype.MultiTypePool;

/**
 * 全局共用的 item 类型，页面的 adapter 用 registerAll(getPool()) 引入。
 */
public class MultiTypeInstaller {
    private static final MultiTypePool pool = new MultiTypePool();

    public static synchronized void install() {
        // A non-empty pool means registration already ran; without this check, repeat calls would
        // register SplitLine again.
        if (pool.size() > 0) {
            return;
        }
        pool.register(SplitLine.class, new SplitLineViewProvider(), new Linker<SplitLine>() {
            @Override
            public int index(int position, SplitLine splitLine) {
                return 0;
            }
        });
    }

    public static MultiTypePool getPool() {
        install();
        return pool;
    }
}
