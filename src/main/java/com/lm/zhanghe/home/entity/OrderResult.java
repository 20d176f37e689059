/*
 * Carries the server-computed temporary order to the confirm screen as a Parcelable: id, price,
 * use time and phone. It has no public constructor, so it is made only by reflective parsing or
 * from a Parcel.
 */
package com.lm.zhanghe.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 下单结果：服务端算出的临时订单，带到确认订单页。
 */
public class OrderResult implements Parcelable {
    private String temporary_id;
    private String money;
    private String use_time;
    private String mobile;

    /**
     * Reads must follow the order of writeToParcel exactly: id, money, use_time, mobile.
     */
    protected OrderResult(Parcel in) {
        temporary_id = in.readString();
        money = in.readString();
        use_time = in.readString();
        mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(temporary_id);
        dest.writeString(money);
        dest.writeString(use_time);
        dest.writeString(mobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds the rebuild factory by this exact name, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<OrderResult> CREATOR = new Creator<OrderResult>() {
        @Override
        public OrderResult createFromParcel(Parcel in) {
            return new OrderResult(in);
        }

        @Override
        public OrderResult[] newArray(int size) {
            return new OrderResult[size];
        }
    };

    public String getTemporary_id() {
        return temporary_id;
    }

    public String getMoney() {
        return money;
    }

    public String getUse_time() {
        return use_time;
    }

    public String getMobile() {
        return mobile;
    }
}
