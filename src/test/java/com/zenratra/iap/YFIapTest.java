/*
 * Runs YFIap's product query, order listing, order creation and consumption against the rule's
 * server and checks error codes from client-side checks and from the server. Each helper wraps one
 * call in an Answer future that the listener completes with "ok" and its value, or with the error
 * code and message, so a test blocks on await and then inspects the list. product() picks a
 * product from the on-sale list by id and orderId() unwraps a created order; both first assert
 * that the call succeeded.
 */
package com.zenratra.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenratra.iap.listener.ConsumeResultListener;
import com.zenratra.iap.listener.CreateOrderListener;
import com.zenratra.iap.listener.QueryOredrResultListener;
import com.zenratra.iap.listener.QuerySkuDetailsListener;
import com.zenratra.iap.proto.Iap;
import com.zenratra.testing.StandInRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class YFIapTest {
    private static final String USER = "u1";
    private static final String GEMS = "com.example.standin.games.tilepuzzle.phone.gems60";

    @Rule
    public StandInRule rule = new StandInRule();

    @Before
    public void setUp() {
        YFIap.init(RuntimeEnvironment.getApplication(), "taptap");
    }

    /** What a listener got: "ok" and the value, or the error code and message. */
    private static class Answer extends CompletableFuture<List<Object>> {
        /**
         * The first value tells success from failure: the string "ok" or an int error code;
         * consume failures put the order id second and the message third.
         */
        void answer(Object... values) {
            complete(Arrays.asList(values));
        }

        /**
         * Throws TimeoutException after 10 seconds, so a listener that never fires fails the test
         * instead of hanging it.
         */
        List<Object> await() throws Exception {
            return get(10, TimeUnit.SECONDS);
        }
    }

    private static Answer products() {
        Answer a = new Answer();
        YFIap.querySkuDetails(new QuerySkuDetailsListener() {
            @Override
            public void onCompleted(List<Iap.IapProduct> products) {
                a.answer("ok", products);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                a.answer(errorCode, errorMsg);
            }
        });
        return a;
    }

    private static Answer orders(String userId, int productType) {
        Answer a = new Answer();
        YFIap.queryOrders(userId, productType, new QueryOredrResultListener() {
            @Override
            public void onCompleted(int type, List<Iap.IapOrder> orders) {
                a.answer("ok", orders);
            }

            @Override
            public void onFailed(int type, int errorCode, String errorMsg) {
                a.answer(errorCode, errorMsg);
            }
        });
        return a;
    }

    private static Answer create(String userId, Iap.IapProduct product) {
        Answer a = new Answer();
        YFIap.createOrder(userId, product, new CreateOrderListener() {
            @Override
            public void onCreateSuccess(String orderId) {
                a.answer("ok", orderId);
            }

            @Override
            public void onCreateFailed(int errorCode, String errorMsg) {
                a.answer(errorCode, errorMsg);
            }
        });
        return a;
    }

    private static Answer consume(String userId, String orderId) {
        Answer a = new Answer();
        YFIap.consumeAsync(userId, orderId, new ConsumeResultListener() {
            @Override
            public void onConsumeSuccess(String id) {
                a.answer("ok", id);
            }

            @Override
            public void onConsumeFailed(String id, int errorCode, String errorMsg) {
                a.answer(errorCode, id, errorMsg);
            }
        });
        return a;
    }

    /**
     * The element type is chosen by the caller, e.g. YFIapTest.<Iap.IapProduct>listOf; the
     * assertion message prints the whole answer when the call failed.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> listOf(Answer a) throws Exception {
        List<Object> r = a.await();
        assertEquals(String.valueOf(r), "ok", r.get(0));
        return (List<T>) r.get(1);
    }

    /**
     * Fetches the full product list on each call and throws AssertionError when no product has the
     * id, so a test stops before creating any order.
     */
    private static Iap.IapProduct product(String productId) throws Exception {
        for (Iap.IapProduct p : YFIapTest.<Iap.IapProduct>listOf(products())) {
            if (p.getProductId().equals(productId)) {
                return p;
            }
        }
        throw new AssertionError("not on sale: " + productId);
    }

    private static String orderId(Answer created) throws Exception {
        List<Object> r = created.await();
        assertEquals(String.valueOf(r), "ok", r.get(0));
        return (String) r.get(1);
    }

    @Test
    public void theServerRefusesToDeliverAnUnknownOrUnpaidOrder() throws Exception {
        // A created but unpaid order is refused with 402 carrying the order id, and the server
        // still records deliver status 0; another user's consume and an unknown order id both get
        // 404.
        String id = orderId(create(USER, product(GEMS)));

        List<Object> unpaid = consume(USER, id).await();
        assertEquals(Arrays.asList(402, id), unpaid.subList(0, 2));
        assertEquals(0, rule.server.iap.order(id).getDeliverStatus());

        assertEquals(404, consume("u2", id).await().get(0));
        assertEquals(404, consume(USER, "nosuchorder").await().get(0));
    }

    @Test
    public void yfIapRejectsAMissingUserProductOrOrderId() throws Exception {
        Iap.IapProduct gems = product(GEMS);
        assertEquals(101, orders("", 1).await().get(0));
        assertEquals(101, create(null, gems).await().get(0));
        assertEquals(101, consume("", "o1").await().get(0));
        assertEquals(102, create(USER, null).await().get(0));
        assertEquals(102, create(USER, gems.toBuilder().setProductId("").build()).await().get(0));
        assertEquals(103, consume(USER, "").await().get(0));
        // nothing reached the server
        assertTrue(YFIapTest.<Iap.IapOrder>listOf(orders(USER, 1)).isEmpty());
    }

    @Test
    public void everyCallAnswers401WhenTheNetworkIsDown() throws Exception {
        // The product is fetched before the network is cut, because product() itself needs the
        // network.
        Iap.IapProduct gems = product(GEMS);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets a disconnected Wi-Fi connection as the active network through the Robolectric
        // shadow, after which every call answers 401.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        assertEquals(401, products().await().get(0));
        assertEquals(401, orders(USER, 1).await().get(0));
        assertEquals(401, create(USER, gems).await().get(0));
        assertEquals(401, consume(USER, "o1").await().get(0));
    }
}
