// Stand-in for ShareSDK's SinaWeibo platform (third-party share service, not rebuilt): its name.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
