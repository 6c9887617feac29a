/*
 * Mutable holder pairing a purchase order id string with a numeric product id, read and written
 * through plain getters and setters.
 */
package com.ixroren.interpreter.model;

public class GooglePlayChannelModel {

	private String orderId;  // 订单id
	private long productId; // 产品id

	public String getOrderId() {
		return orderId;
	}

	public long getProductId() {
		return productId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}
}
