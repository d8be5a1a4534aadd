/*
 * Holds seller statistics: totals and current-month figures for orders, traffic and sales, plus a
 * success flag. It does not extend BaseData. Fields ending in 1 carry the monthly values and the
 * others the overall ones, and all are primitives that default to 0 when absent.
 */
package com.zalvazo.wenwan.entity.seller.data;

/** 网络数据 */
public class StatisticsData {
	/**
	 * Defaults to false, so a missing flag reads as failure.
	 */
	private boolean flag;
	
	/** 总订单数量 */
	private int orderCount;
	
	/** 总流量数量 */
	private int accessCount;
	
	/** 总销售额量 */
	private double salPrice;
	
	/** 本月销售额量 */
	private double salPrice1;	
	
	/** 本月总流量数量 */
	private int accessCount1;
	
	/** 本月总订单数量 */
	private int orderCount1;
	
	public int getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}

	public int getOrderCount1() {
		return orderCount1;
	}

	public void setOrderCount1(int orderCount1) {
		this.orderCount1 = orderCount1;
	}

	public double getSalPrice() {
		return salPrice;
	}

	public void setSalPrice(double salPrice) {
		this.salPrice = salPrice;
	}

	public double getSalPrice1() {
		return salPrice1;
	}

	public void setSalPrice1(double salPrice1) {
		this.salPrice1 = salPrice1;
	}

	public int getAccessCount() {
		return accessCount;
	}

	public void setAccessCount(int accessCount) {
		this.accessCount = accessCount;
	}
	
	public int getAccessCount1() {
		return accessCount1;
	}

	public void setAccessCount1(int accessCount1) {
		this.accessCount1 = accessCount1;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	
}
