/*
 * Stand-in for the studio's IAP service (com.zenratra.iap.api.IapApi's server), part of
 * StandInServer. It sells the products of iap_products.tsv to the request's channel, records the
 * orders the app creates, unpaid, and delivers paid ones. Nothing pays an order here but a test's
 * own call to pay(orderId): the channel's billing is a stand-in too.
 */
package com.zenratra.stub;

import com.zenratra.iap.proto.Iap;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IapService {
    private static final int PAID = 1;
    private static final int DELIVERED = 1;
    private static final int CONSUMABLE = 1;

    /** An order and what the request that created it named besides. */
    private static class Order {
        final String bundleId;
        final String userId;
        final int productType;
        Iap.IapOrder order;

        Order(String bundleId, String userId, int productType, Iap.IapOrder order) {
            this.bundleId = bundleId;
            this.userId = userId;
            this.productType = productType;
            this.order = order;
        }
    }

    /** channel -> products on sale there */
    private final Map<String, List<Iap.IapProduct>> products = new LinkedHashMap<>();
    /** orderId -> order, in the order they were created */
    private final Map<String, Order> orders = new LinkedHashMap<>();

    public IapService(StandInServer server) throws IOException {
        for (String line : StandInServer.dataLines("iap_products.tsv")) {
            String[] f = line.split("\t");
            products.computeIfAbsent(f[0], k -> new ArrayList<>()).add(Iap.IapProduct.newBuilder()
                    .setProductType(Integer.parseInt(f[1]))
                    .setProductId(f[2])
                    .setProductName(f[3])
                    .setAmount(Long.parseLong(f[4]))
                    .setCurrency(f[5])
                    .build());
        }
        server.route("/iap/queryproduct", (ex, body) -> queryProduct(Iap.IapProductQueryRequest.parseFrom(body)));
        server.route("/iap/createorder", (ex, body) -> createOrder(Iap.IapOrderCreateRequest.parseFrom(body)));
        server.route("/iap/queryorder", (ex, body) -> queryOrder(Iap.IapOrderQueryRequest.parseFrom(body)));
        server.route("/iap/deliverorder", (ex, body) -> deliverOrder(Iap.IapOrderDeliverRequest.parseFrom(body)));
    }

    /** For tests: the payment of the order arrives (as the channel's notice would bring it). */
    public synchronized void pay(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        o.order = o.order.toBuilder().setPayStatus(PAID).setOccurTime(now()).build();
    }

    /** For tests: the order as the service holds it, or null. */
    public synchronized Iap.IapOrder order(String orderId) {
        Order o = orders.get(orderId);
        return o == null ? null : o.order;
    }

    /** For tests: all orders as the service holds them, in the order they were created. */
    public synchronized List<Iap.IapOrder> orders() {
        List<Iap.IapOrder> all = new ArrayList<>();
        for (Order o : orders.values()) {
            all.add(o.order);
        }
        return all;
    }

    private synchronized byte[] queryProduct(Iap.IapProductQueryRequest request) {
        List<Iap.IapProduct> sold = products.getOrDefault(request.getChannel(), new ArrayList<>());
        return Iap.IapProductQueryResponse.newBuilder().addAllList(sold).build().toByteArray();
    }

    private synchronized byte[] createOrder(Iap.IapOrderCreateRequest request) throws StandInServer.Refused {
        if (orders.containsKey(request.getOrderId())) {
            throw new StandInServer.Refused(409, "order exists: " + request.getOrderId());
        }
        Iap.IapOrder order = Iap.IapOrder.newBuilder()
                .setOrderId(request.getOrderId())
                .setProductId(request.getProductId())
                .setProductName(request.getProductName())
                .setPayAmount(request.getPayAmount())
                .setCurrency(request.getCurrency())
                .setCreateTime(now())
                .build();
        orders.put(order.getOrderId(), new Order(request.getBundleId(), request.getUserId(), request.getProductType(), order));
        return order.toByteArray();
    }

    private synchronized byte[] queryOrder(Iap.IapOrderQueryRequest request) {
        Iap.IapOrderQueryResponse.Builder answer = Iap.IapOrderQueryResponse.newBuilder();
        for (Order o : orders.values()) {
            if (o.bundleId.equals(request.getBundleId()) && o.userId.equals(request.getUserId())
                    && o.productType == request.getProductType()
                    && !(o.productType == CONSUMABLE && o.order.getDeliverStatus() == DELIVERED)) {
                answer.addList(o.order);
            }
        }
        return answer.build().toByteArray();
    }

    private synchronized byte[] deliverOrder(Iap.IapOrderDeliverRequest request) throws StandInServer.Refused {
        Order o = orders.get(request.getOrderId());
        if (o == null || !o.bundleId.equals(request.getBundleId()) || !o.userId.equals(request.getUserId())) {
            throw new StandInServer.Refused(404, "no such order: " + request.getOrderId());
        }
        if (o.order.getPayStatus() != PAID) {
            throw new StandInServer.Refused(402, "order not paid: " + request.getOrderId());
        }
        if (o.order.getDeliverStatus() == DELIVERED) {
            throw new StandInServer.Refused(409, "order already delivered: " + request.getOrderId());
        }
        o.order = o.order.toBuilder().setDeliverStatus(DELIVERED).setDeliverTime(now()).build();
        return o.order.toByteArray();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
