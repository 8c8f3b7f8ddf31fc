/*
 * Carries one payment outcome (an order id, a result code and a message) and can cross between
 * components as a Parcelable.
 */
package cn.m4399.recharge.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import cn.m4399.recharge.utils.common.FtnnRes;

public class PayResult implements Parcelable {
    private final int id;
    private final int code;
    private String msg;

    public PayResult(int id, int code, String msg) {
        this.id = id;
        this.code = code;
        this.msg = msg;
    }

    public boolean isSuccess() {
        // Only codes 9000 and 5003 count as success; any other, such as 6001, is a failure.
        return code == 9000 || code == 5003;
    }

    public int getId() {
        return id;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static String getMessage(Context context, int code) {
        // Looks up the string resource named m4399_rec_result_ followed by the code, e.g.
        // m4399_rec_result_6001.
        return FtnnRes.RStringStr("m4399_rec_result_" + code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(code);
        dest.writeString(msg);
    }

    public static final Creator<PayResult> CREATOR = new Creator<PayResult>() {
        @Override
        public PayResult createFromParcel(Parcel in) {
            // Reads in the order writeToParcel wrote; Java evaluates arguments left to right, so
            // the first int becomes id and the second becomes code.
            return new PayResult(in.readInt(), in.readInt(), in.readString());
        }

        @Override
        public PayResult[] newArray(int size) {
            return new PayResult[size];
        }
    };
}
