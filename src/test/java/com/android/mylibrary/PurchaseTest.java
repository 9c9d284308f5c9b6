package com.android.mylibrary;

import static com.zenratra.testing.StandInRule.await;
import static com.zenratra.testing.StandInRule.awaitUnity;
import static com.zenratra.testing.StandInRule.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenratra.iap.proto.Iap;
import com.zenratra.testing.StandInRule;
import com.zenratra.utils.http.HttpUtils;
import com.zeus.pay.api.ZeusPay;
import com.zeus.pay.api.entity.PayOrderInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Purchases as Unity makes them through MainActivity, against the stand-in IAP service. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * BUNDLE is 43 characters long, so cutting a product id after index 43 leaves the short sku:
     * GEMS gives "gems60".
     */
    private static final String BUNDLE = "com.example.standin.games.tilepuzzle.phone.";
    private static final String GEMS = BUNDLE + "gems60";
    private static final String NOADS = BUNDLE + "noads";
    private static final String CHAPTER2 = BUNDLE + "chapter2";
    /**
     * Every purchase line to Unity starts with this prefix; the two below add the buy result, 0
     * for bought and 1 for failed, and BOUGHT is completed by the product id.
     */
    private static final String IAP = "SDKHelper.SDKCallback: PL_IAP:";
    private static final String BOUGHT = IAP + "PL_BuyItem:0:";
    private static final String BUY_FAILED = IAP + "PL_BuyItem:1:";

    @Rule
    public StandInRule rule = new StandInRule();

    @After
    public void billingUnpaid() {
        ZeusPay.getInstance().setPayForTest(false);
    }

    /** The game launched, agreed, with the products of QueryAllProduct at hand. */
    private static MainActivity shop() {
        MainActivity game = Games.launchAgreed();
        game.QueryAllProduct();
        await(() -> game.allProducts != null);
        return game;
    }

    /** BuyProduct with billing made to pay; returns the order the channel reported complete. */
    private PayOrderInfo buyPaid(MainActivity game, String productId) {
        ZeusPay.getInstance().setPayForTest(true);
        // The count is taken before buying, so the order this call creates is the one at index
        // before; this relies on the server appending orders in creation order, one per
        // BuyProduct.
        int before = rule.server.iap.orders().size();
        game.BuyProduct(productId);
        await(() -> rule.server.iap.orders().size() > before);
        String orderId = rule.server.iap.orders().get(before).getOrderId();
        // The channel completes the order only after the server order exists, so this second wait
        // looks it up by that order's id until the channel lists it.
        await(() -> completed(orderId) != null);
        return completed(orderId);
    }

    private static PayOrderInfo completed(String orderId) {
        // Iterates a copy because the channel may add completed orders from another thread while
        // the loop runs; null means the order is not listed yet.
        for (PayOrderInfo info : new ArrayList<>(ZeusPay.getInstance().completed)) {
            if (orderId.equals(info.getOrderId())) {
                return info;
            }
        }
        return null;
    }

    private static int count(String line) {
        // Counts only lines equal to the whole text, so a bare prefix such as BOUGHT never
        // matches.
        return Collections.frequency(unity(), line);
    }

    @Test
    public void buyWithBillingUnpaidFailsAndLeavesAnUnpaidOrder() {
        MainActivity game = shop();
        List<String> listed = new ArrayList<>();
        for (Iap.IapProduct p : game.allProducts) {
            listed.add(p.getProductId());
        }
        // the channel's products ("taptap"), not another channel's
        assertEquals(Arrays.asList(GEMS, BUNDLE + "gems300", NOADS, CHAPTER2), listed);

        // Billing has not been switched to pay in this test, so the buy fails and Unity gets
        // BUY_FAILED.
        game.BuyProduct(GEMS);
        awaitUnity(BUY_FAILED);
        List<Iap.IapOrder> orders = rule.server.iap.orders();
        assertEquals(1, orders.size());
        assertEquals(GEMS, orders.get(0).getProductId());
        // The server keeps the order with pay status 0, and the channel never completed it.
        assertEquals(0, orders.get(0).getPayStatus());
        assertNull(completed(orders.get(0).getOrderId()));
    }

    @Test
    public void paidBuyReportsTheProductAndCompletesTheOrderWithTheChannel() {
        MainActivity game = shop();
        PayOrderInfo noads = buyPaid(game, NOADS);
        assertEquals(1, count(BOUGHT + NOADS));
        assertEquals("noads", noads.getProductId()); // the channel got the sku, after index 43

        // A consumable too is reported at once: the channel's sku never equals a listed product
        // id, so pay does not take it for a consumable and leaves consuming it to later calls.
        buyPaid(game, GEMS);
        assertEquals(1, count(BOUGHT + GEMS));
        assertTrue(game.NeedConsumeItems.isEmpty());
    }

    @Test
    public void twoPaidNonConsumablesAreRestoredPastAnUnpaidOne() {
        MainActivity game = shop();
        // An unpaid CHAPTER2 order comes first, so the restore below must still list CHAPTER2 just
        // once, from its later paid order.
        game.BuyProduct(CHAPTER2);
        awaitUnity(BUY_FAILED);
        // The channel completing an order does not mark it paid on the server; rule.server.iap.pay
        // does that for each order the restore is expected to list.
        rule.server.iap.pay(buyPaid(game, NOADS).getOrderId());
        rule.server.iap.pay(buyPaid(game, CHAPTER2).getOrderId());

        game.QueryAllPurchase("2");
        // The test passes "2" for the non-consumables; the restore line joins the product ids with
        // ':' in the order they were paid.
        awaitUnity(IAP + "PL_Restore:0:" + NOADS + ":" + CHAPTER2);
    }

    @Test
    public void queryAllPurchaseOfConsumablesDeliversAPaidOne() {
        MainActivity game = shop();
        String gems = buyPaid(game, GEMS).getOrderId();
        rule.server.iap.pay(gems);

        // With "1" the paid gems order gets delivered, which shows as its server deliver status
        // turning 1; no Unity line is checked for it.
        game.QueryAllPurchase("1");
        await(() -> rule.server.iap.order(gems).getDeliverStatus() == 1);
    }

    @Test
    public void consumePurchaseFailsForAnUnpaidOrderAndDeliversAPaidOneWithoutTellingUnity() {
        MainActivity game = shop();
        String gems = buyPaid(game, GEMS).getOrderId();

        // paid by the channel, but the server has had no payment yet
        game.ConsumePurchase(gems);
        awaitUnity(BUY_FAILED);
        // Deliver status 0 shows the refused consume delivered nothing.
        assertEquals(0, rule.server.iap.order(gems).getDeliverStatus());

        rule.server.iap.pay(gems);
        game.ConsumePurchase(gems);
        await(() -> rule.server.iap.order(gems).getDeliverStatus() == 1);
        // Only orders in NeedConsumeItems are reported, and pay recorded none (see above). A
        // second consume, refused as delivered already, lets the first one's answer arrive first.
        game.ConsumePurchase(gems);
        await(() -> count(BUY_FAILED) == 2);
        // Exactly one bought line in all, the one buyPaid produced; neither consume added another.
        assertEquals(1, unity().stream().filter(m -> m.startsWith(BOUGHT)).count());
    }

    @Test
    public void payTestCompletesAnOrderWithTheChannelOnlyWhenBillingPays() throws Exception {
        MainActivity game = Games.launchAgreed();
        // completed only grows here, so its size before is the index where the paid call's record
        // lands.
        int before = ZeusPay.getInstance().completed.size();
        Thread unpaid = new Thread(game::payTest);
        unpaid.start();
        // The unpaid call runs to its end on its own thread, so join is enough before comparing
        // counts.
        unpaid.join();
        assertEquals(before, ZeusPay.getInstance().completed.size());

        ZeusPay.getInstance().setPayForTest(true);
        Thread paid = new Thread(game::payTest); // ends in Looper.loop(): the thread is kept
        // A daemon thread does not keep the JVM alive, so the thread left in Looper.loop() does
        // not hold the run open.
        paid.setDaemon(true);
        paid.start();
        await(() -> ZeusPay.getInstance().completed.size() > before);
        PayOrderInfo info = ZeusPay.getInstance().completed.get(before);
        // payTest pays product "1" with no order id and goes to the channel only: the server gets
        // no order and Unity no IAP line.
        assertEquals("1", info.getProductId());
        assertNull(info.getOrderId());

        assertTrue(rule.server.iap.orders().isEmpty());
        assertTrue(unity().stream().noneMatch(m -> m.startsWith(IAP)));
    }

    @Test
    public void anUnreachableServerGivesGetInfo2ForProductsAndConsumables() throws Exception {
        MainActivity game = Games.launchAgreed();
        int closed;
        // Port 0 binds a free loopback port; closing the socket leaves that port with no listener,
        // so requests to it fail to connect.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = s.getLocalPort();
        }
        System.setProperty(HttpUtils.SERVER_PROPERTY, "http://127.0.0.1:" + closed);

        game.QueryAllProduct();
        awaitUnity(IAP + "PL_GetInfo:2");
        game.QueryAllPurchase("1");
        // The product query and the consumables query each answer PL_GetInfo:2 when the server
        // can't be reached, so two such lines arrive.
        await(() -> count(IAP + "PL_GetInfo:2") == 2);
    }
}
