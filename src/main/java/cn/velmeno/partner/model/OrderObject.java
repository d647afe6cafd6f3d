/*
 * Carries an order's serial number and id together with two int values, jumpTo and from, as one
 * Serializable object built in a single constructor call.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;

public class OrderObject implements Serializable{
	private static final long serialVersionUID = 1L;
	private String orderSn;
	private String orderId;
	private int jumpTo;
	private int from;
	/**
	 * The constructor takes every field at once and stores each as given, with no checks, so null
	 * ids and any int values are kept.
	 */
	public OrderObject(String orderSn,String orderId,int jumpTo,int from){
		this.orderSn = orderSn;
		this.orderId = orderId;
		this.jumpTo = jumpTo;
		this.from = from;
		
	}
	public String getOrderSn() {
		return orderSn;
	}
	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public int getJumpTo() {
		return jumpTo;
	}
	public void setJumpTo(int jumpTo) {
		this.jumpTo = jumpTo;
	}
	public int getFrom() {
		return from;
	}
	public void setFrom(int from) {
		this.from = from;
	}
	
	
}
