/*
 * Carries either a text message or a pair of integer counts, depending on which constructor builds
 * it. Fields the chosen constructor skips keep Java defaults: null for newMsg and 0 for both ints.
 */
package com.quasanex.app.huov7.model;

public class MessageEvent{
    private String newMsg;
    private int sys_newmsg;
    private int act_newmsg;
    public MessageEvent(int sys_newmsg, int act_newmsg) {
        this.sys_newmsg = sys_newmsg;
        this.act_newmsg = act_newmsg;

    }
    public MessageEvent(String newMsg) {
        this.newMsg = newMsg;
    }

    public String getNewMsg() {
        return newMsg;
    }

    public void setNewMsg(String newMsg) {
        this.newMsg = newMsg;
    }

    public int getSys_newmsg() {
        return sys_newmsg;
    }

    public void setSys_newmsg(int sys_newmsg) {
        this.sys_newmsg = sys_newmsg;
    }

    public int getAct_newmsg() {
        return act_newmsg;
    }

    public void setAct_newmsg(int act_newmsg) {
        this.act_newmsg = act_newmsg;
    }
}
