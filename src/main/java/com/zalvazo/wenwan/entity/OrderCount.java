/*
 * Holds three order counters as plain ints, so each reads zero until its setter is called; nothing
 * here computes totals or checks values.
 */
package com.zalvazo.wenwan.entity;

public class OrderCount {
	private int delivergoods;
	private int payment;
	private int comment;
	public int getDelivergoods() {
		return delivergoods;
	}
	public void setDelivergoods(int delivergoods) {
		this.delivergoods = delivergoods;
	}
	public int getPayment() {
		return payment;
	}
	public void setPayment(int payment) {
		this.payment = payment;
	}
	public int getComment() {
		return comment;
	}
	public void setComment(int comment) {
		this.comment = comment;
	}
	
}
