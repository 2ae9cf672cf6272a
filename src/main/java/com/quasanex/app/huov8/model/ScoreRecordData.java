/*
 * Pairs an int count with a list of ScoreRecordBean entries, both exposed through getters only.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

public class ScoreRecordData {

    private int count;
    private List<ScoreRecordBean> list;

    public int getCount() {
        return count;
    }

    public List<ScoreRecordBean> getList() {
        return list;
    }

}
