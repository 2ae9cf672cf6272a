/*
 * Launches the app under Robolectric with native drawing on a fixed 360dp by 640dp xhdpi screen,
 * signs in through the me tab, then clicks each bottom-bar tab in turn. After each click it waits
 * for pending replies. It then draws the whole window into a PNG under target/screens named after
 * the tab, and prints the visible texts and list sizes found under the content frame.
 */
package com.quasanex.app.huov7;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.ui.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The start command (README): the app from its launcher intent, signed in as alice, each main tab
 * opened, a screenshot of each in target/screens/ and what each showed printed. Not part of the test suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {
    /**
     * Kept in the tab bar's child order: index i both picks the child clicked and names the
     * screenshot, so reordering one without the other mislabels files.
     */
    private static final String[] TABS = {"home", "rankings", "kaifu", "trading", "invite", "me"};

    @Test
    public void start() throws Exception {
        System.out.println("server replacement: " + server.getBaseUrl());
        MainActivity main = launch();
        // signed in (through the me tab), so the invite and me tabs show a user's figures
        login(main, "alice", "123456");
        System.out.println("signed in as alice");
        File dir = new File("target/screens");
        dir.mkdirs();
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.ll_tab);
        for (int i = 0; i < TABS.length; i++) {
            bar.getChildAt(i).performClick();
            idle();
            View content = main.findViewById(R.id.fl_content);
            View root = main.getWindow().getDecorView();
            // Sized from the laid-out decor view, so the capture covers the full window and not
            // only the content frame.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(dir, TABS[i] + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // Insertion order keeps texts in tree order, and repeated texts are printed once.
            Set<String> texts = new LinkedHashSet<>();
            StringBuilder lists = new StringBuilder();
            collect(content, texts, lists);
            System.out.println("[" + TABS[i] + "] " + file + lists + "\n  " + texts);
        }
    }

    /**
     * Walks depth first; a view that is not VISIBLE prunes its whole subtree, and a list's row
     * count comes from its adapter, so rows not laid out are still counted.
     */
    private static void collect(View view, Set<String> texts, StringBuilder lists) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            lists.append(" list of ").append(((RecyclerView) view).getAdapter().getItemCount()).append(" rows;");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, lists);
            }
        }
    }
}
