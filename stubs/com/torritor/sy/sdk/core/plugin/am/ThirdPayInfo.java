// Host SDK replacement: the order the host hands a plug-in; totalFee is in fen.
package com.torritor.sy.sdk.core.plugin.am;

public class ThirdPayInfo {
    private String product;
    private String productId;
    private String orderSn;
    private long totalFee;

    public String getProduct() { return product; }
    public ThirdPayInfo setProduct(String product) { this.product = product; return this; }
    public String getProductId() { return productId; }
    public ThirdPayInfo setProductId(String productId) { this.productId = productId; return this; }
    public String getOrderSn() { return orderSn; }
    public ThirdPayInfo setOrderSn(String orderSn) { this.orderSn = orderSn; return this; }
    public long getTotalFee() { return totalFee; }
    public ThirdPayInfo setTotalFee(long totalFee) { this.totalFee = totalFee; return this; }
}
