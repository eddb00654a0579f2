/*
 * A plain holder for two public strings, a pay status and azjBuy, which its constructor sets.
 */
package com.belvalix.wolf.dtrelax.event;

/**
 * 支付返回
 */
public class PayReturnEvent {
    public String payStatus;
    public String azjBuy;

    public PayReturnEvent(String payStatus, String azjBuy) {
        this.payStatus = payStatus;
        this.azjBuy = azjBuy;
    }
}
