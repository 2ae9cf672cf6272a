/*
 * Points-shop item that can travel in a Bundle or Intent: writeToParcel writes seven fields, and
 * the Parcel constructor reads them back in the same order.
 */
package com.quasanex.app.huov7.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A points-shop item. is_real: 1 virtual, 2 physical. Passed between screens as a Parcelable.
 */
public class Goods implements Parcelable {
    private String goodsid;
    private String goodsname;
    private String original_img;
    private int integral;
    private int remain;
    private int is_real;
    private String goods_content;

    public Goods() {
    }

    /**
     * Must read exactly in the order writeToParcel writes, that is three strings, three ints, then
     * one string; a change to one side needs the same change to the other, or the fields shift.
     */
    protected Goods(Parcel in) {
        goodsid = in.readString();
        goodsname = in.readString();
        original_img = in.readString();
        integral = in.readInt();
        remain = in.readInt();
        is_real = in.readInt();
        goods_content = in.readString();
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild Goods objects and arrays on the
     * receiving side.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    @Override
    public int describeContents() {
        // 0, because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsid);
        dest.writeString(goodsname);
        dest.writeString(original_img);
        dest.writeInt(integral);
        dest.writeInt(remain);
        dest.writeInt(is_real);
        dest.writeString(goods_content);
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public int getIntegral() {
        return integral;
    }

    public int getRemain() {
        return remain;
    }

    public int getIs_real() {
        return is_real;
    }

    public String getGoods_content() {
        return goods_content;
    }
}
