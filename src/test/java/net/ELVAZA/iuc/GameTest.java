/*
 * Robolectric tests that drive the game's entry activity through launch and purchases, with the
 * recharge screen answering paid only when a test sets RechargeActivity.paid, and that check what
 * the player sees, the Unity and OrderSync log lines, and what the database and pay history keep.
 */
package net.ELVAZA.iuc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.List;

import cn.m4399.operate.RechargeActivity;
import cn.m4399.recharge.*;
import cn.m4399.recharge.control.pay.base.BasePayController;
import cn.m4399.recharge.provider.*;
import cn.m4399.recharge.provider.db.OrderDao;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private Unity4399Entry entry;

    @Before
    public void startGame() {
        // Static state outlives a test, so paid is reset before each one; setup creates, starts
        // and resumes the entry activity.
        RechargeActivity.paid = false;
        entry = Robolectric.buildActivity(Unity4399Entry.class).setup().get();
    }

    @Test
    public void launchShowsSplashThenStartsGame() throws InterruptedException {
        long start = System.currentTimeMillis();
        Preload preload = Robolectric.buildActivity(Preload.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) preload.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(((BitmapDrawable) ((ImageView) layout.getChildAt(0)).getDrawable()).getBitmap());
        Intent next = null;
        // Polls the main looper every 100 ms, giving up after 20 s, until the splash activity
        // starts its next activity.
        while (next == null && System.currentTimeMillis() - start < 20000) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            next = shadowOf(preload).getNextStartedActivity();
        }
        // The splash must stay for at least 4 s and clear its layout before it finishes.
        assertTrue(System.currentTimeMillis() - start >= 4000);
        assertEquals(0, layout.getChildCount());
        assertTrue(preload.isFinishing());
        // Clears the flag so the check below shows that launching the entry sets it again.
        RechargeSettings.getSettings().setConsoleGame(false);
        Robolectric.buildActivity(Unity4399Entry.class, next).setup().destroy();
        assertTrue(RechargeSettings.getSettings().isConsoleGame());
        assertNull(Unity4399Entry.mmOpeCenter);
    }

    private String buy(String price, String productId) {
        // The product name is "Hero's " plus the id, and Shop and OnPurchased name the Unity
        // object and method that get the callback.
        Unity4399Entry.Pay(entry, price, "Hero's " + productId, "Shop", "OnPurchased", productId);
        ViewGroup content = Robolectric.buildActivity(RechargeActivity.class, shadowOf(entry).getNextStartedActivity())
                .setup().get().findViewById(android.R.id.content);
        // Null means no fragment was shown; otherwise returns the text of the first child of the
        // view placed in the content area.
        return content.getChildCount() == 0 ? null
                : ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    private static List<String> logs(String tag) {
        // Drops a trailing space and number, e.g. "upload money=6 state=2 123" becomes "upload
        // money=6 state=2", since the order number changes on every run.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg.replaceAll(" \\d+$", "")).toList();
    }

    private static void assertStored(long orders, int history) {
        // Counts the rows in the orders table and the keys in the pay history file.
        assertEquals(orders, DatabaseUtils.queryNumEntries(OrderDao.getInstance().getReadableDatabase(), "orders"));
        assertEquals(history, RechargeCenter.getContext().getSharedPreferences(PayHistory.PREFS, 0).getAll().size());
    }

    @Test
    public void unpaidPurchaseReportsFailureAndKeepsOrder() {
        assertEquals("支付未完成", buy("6", "sword"));
        assertEquals(List.of("Shop.OnPurchaseFaild(sword)"), logs("Unity"));
        assertEquals(List.of("upload money=6 state=2"), logs("OrderSync"));
        // An unpaid order stays stored and marked: one row and one history key.
        assertStored(1, 1);
    }

    @Test
    public void paidPurchasesDeliverEachProduct() {
        RechargeActivity.paid = true;
        assertEquals("支付成功，物品即将到账", buy("6", "sword"));
        buy("12", "shield");
        assertEquals(List.of("Shop.OnPurchased(sword)", "Shop.OnPurchased(shield)"), logs("Unity"));
        // Only the first two lines, for the sword order, are checked here.
        assertEquals(List.of("query money=6 state=0", "upload money=6 state=1"), logs("OrderSync").subList(0, 2));
        // Paid orders leave neither a row nor a history key.
        assertStored(0, 0);

        RechargeSettings.getSettings().setConsoleGame(false);
        // Outside console mode the success message is shorter.
        assertEquals("支付成功", buy("6", "gem"));
        assertEquals("Shop.OnPurchased(gem)", logs("Unity").get(2));
        assertEquals(4, logs("OrderSync").size());
    }

    @Test
    public void startRefusesDisabledChannelAndBadPrices() {
        // Turns the channel off through the shared config, so no fragment shows and a dialog gives
        // the tip registered at init.
        ChannelConfigProvider.getConfig(RechargeActivity.CHANNEL).disabled = true;
        assertNull(buy("6", "shield"));
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(List.of("支付渠道提示", "该支付渠道暂停服务"), List.of(dialog.getTitle(), dialog.getMessage()));
        ChannelConfigProvider.getConfig(RechargeActivity.CHANNEL).disabled = false;
        // Each price fails the PayStrategy check; the toast appends the price in full-width
        // brackets unless it is empty, e.g. 订单信息有误（1.5）.
        for (String price : new String[] {"", "0", "1.5"}) {
            assertNull(buy(price, "shield"));
            assertEquals("订单信息有误" + (price.isEmpty() ? "" : "（" + price + "）"), ShadowToast.getTextOfLatestToast());
        }
        // Refused orders leave nothing stored.
        assertStored(0, 0);
        // A null activity is enough to test canPayWith, which accepts only the registered alias
        // "stub".
        BasePayController controller = RechargeActivity.factory.create(null, RechargeActivity.CHANNEL);
        assertTrue(controller.canPayWith("stub") && !controller.canPayWith("other"));
    }
}
