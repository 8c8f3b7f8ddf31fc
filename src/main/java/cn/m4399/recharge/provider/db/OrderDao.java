/*
 * Keeps orders in one SQLite table whose rows mirror OrderInfo, through a single helper that
 * getInstance reopens whenever RechargeCenter's context changes.
 */
package cn.m4399.recharge.provider.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.m4399.recharge.RechargeCenter;
import cn.m4399.recharge.model.order.OrderInfo;

/** Stores the orders in SQLite. */
public class OrderDao extends SQLiteOpenHelper {
    private static OrderDao instance;
    private final Context context;

    private OrderDao(Context context) {
        super(context, "m4399_recharge.db", null, 1);
        this.context = context;
    }

    public static synchronized OrderDao getInstance() {
        // Makes a new helper when none exists or init stored a different context, so the database
        // opens on the current one.
        if (instance == null || instance.context != RechargeCenter.getContext()) {
            instance = new OrderDao(RechargeCenter.getContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created at version 1.
        db.execSQL("CREATE TABLE orders (order_no TEXT, channel TEXT, money TEXT, subject TEXT, state INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(OrderInfo order) {
        // The statement names no columns, so the values must follow the table's column order:
        // order_no, channel, money, subject, state.
        getWritableDatabase().execSQL("INSERT INTO orders VALUES (?, ?, ?, ?, ?)",
                new Object[] {order.orderNo, order.channel, order.money, order.subject, order.state});
    }

    public void delete(String orderNo) {
        // Removes every row with that number, so duplicates go together; an unknown number removes
        // nothing.
        getWritableDatabase().delete("orders", "order_no = ?", new String[] {orderNo});
    }
}
