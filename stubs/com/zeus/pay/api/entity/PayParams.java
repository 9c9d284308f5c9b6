/*
 * Stand-in for the Zeus channel SDK's payment parameters.
 */
package com.zeus.pay.api.entity;

public class PayParams {
    public enum UNIT { RMB_FEN, RMB_YUAN }

    private int price;
    private UNIT unit;
    private String productId;
    private String productName;
    private String productDesc;
    private String orderId;
    private String productCategory;

    public void setPrice(int price) { this.price = price; }

    public void setUnit(UNIT unit) { this.unit = unit; }

    public void setProductId(String productId) { this.productId = productId; }

    public void setProductName(String productName) { this.productName = productName; }

    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }

    public void setOrderId(String orderId) { this.orderId = orderId; }

    public void setProductCategory(String productCategory) { this.productCategory = productCategory; }

    public String getProductId() { return productId; }

    public String getOrderId() { return orderId; }
}
