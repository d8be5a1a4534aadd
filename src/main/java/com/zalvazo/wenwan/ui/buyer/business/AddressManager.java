/*
 * Singleton that makes address requests through AddressApi and keeps the loaded list and a
 * selected address in static fields. Each request posts 0 to the UI handler and passes the
 * AddressHandler callback with a reply code. The handle methods then update that state and post
 * 101, 103, 105, 107 or 108. The handler field starts null, so setHandler must be called before
 * any request.
 */
package com.zalvazo.wenwan.ui.buyer.business;

import android.os.Handler;

import com.zalvazo.wenwan.entity.Address;
import com.zalvazo.wenwan.entity.data.AddAddressData;
import com.zalvazo.wenwan.entity.data.AddressData;
import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.query.user.AddressAddQuery;
import com.zalvazo.wenwan.entity.query.user.AddressDeleteQuery;
import com.zalvazo.wenwan.entity.query.user.AddressQuery;
import com.zalvazo.wenwan.service.api.AddressApi;
import com.zalvazo.wenwan.service.api.AddressApiImpl;
import com.zalvazo.wenwan.ui.state.UserSession;

import java.util.ArrayList;
import java.util.List;

public class AddressManager {
	
	private static AddressManager instance;
	private static AddressApi service;
	
	private static List<Address> addresses;
	private static Address selectedAddress;
	
	Handler handler;
	
	/**
	 * Passed to every service call, so that replies return through AddressHandler to this
	 * instance.
	 */
	private Handler callback = new AddressHandler(this);
	
	/**
	 * The service, the list and the selected address are created only on the first call, and later
	 * calls reuse them.
	 */
	public static AddressManager getInstance(){
		if(instance == null){
			instance = new AddressManager();
			service = new AddressApiImpl();
			addresses = new ArrayList<Address>();
			selectedAddress = new Address();
		}
		return instance;
	}
	
	public AddressManager setHandler(Handler handler) {
		this.handler = handler;
		return instance;
	}
	
	/**
	 * 加载地址信息
	 */
	public void loadAddresses() {
		handler.sendMessage(handler.obtainMessage(0));
		
		String userId = UserSession.getInstance().getUserId();
		// The second AddressQuery argument is 2 here and 4 in loadSelectableAddresses, and the
		// reply arrives as code 100.
		service.getAddress(callback, 100, new AddressQuery(userId, 2));
	}
	
	/**
	 * 添加地址信息
	 * @param query
	 */
	public void addAddress(AddressAddQuery query){
		handler.sendMessage(handler.obtainMessage(0));
		
		service.addAddress(callback, 102, query);
	}
	
	/**
	 * 删除地址
	 * @param isDefault
	 * @param addressId
	 */
	public void deleteAddress(String isDefault, String addressId){
		handler.sendMessage(handler.obtainMessage(0));
		
		String userId = UserSession.getInstance().getUserId();
		service.deleteAddress(callback, 104, new AddressDeleteQuery(userId, isDefault, addressId));
	}
	
	/**
	 * 获取地址信息
	 */
	public void loadSelectableAddresses() {
		handler.sendMessage(handler.obtainMessage(0));
		
		String userId = UserSession.getInstance().getUserId();
		// Reply code 106 is routed to handleAddResult, so this request's result replaces the
		// selected address.
		service.listAddresses(callback, 106, new AddressQuery(userId, 4));
	}
	
	/**
	 * 地址列表请求结果
	 * @param data
	 */
	void handleAddressList(AddressData data){
		// A null, failed or data-less reply keeps the old list and posts nothing beyond
		// AddressHandler's message 1.
		if(data != null && data.isFlag() && data.getData() != null){
			addresses = data.getData();
			handler.sendMessage(handler.obtainMessage(101));
		}
	}
	
	/**
	 * 获取地址返回
	 * @param data
	 */
	void handleAddResult(AddAddressData data){
		if(data == null || !data.isFlag() || data.getData() == null){
			handler.sendMessage(handler.obtainMessage(107));
		}else{
			// A returned address with a null or empty address string is treated as failure (107).
			// Otherwise it becomes the selected address (108).
			if(data.getData().getAddress() == null || data.getData().getAddress().length() == 0){
				handler.sendMessage(handler.obtainMessage(107));
			}else{
				selectedAddress = data.getData(); 
				handler.sendMessage(handler.obtainMessage(108));
			}
		}
	}
	
	/**
	 * 添加地址返回
	 * @param data
	 */
	final void handleAddedAddress(AddAddressData data){
		if(data != null && data.isFlag() && data.getData() != null){
			selectedAddress = data.getData(); 
			// Inserted at index 0, so the new address comes first in the list returned by
			// getAddresses.
			addresses.add(0, selectedAddress);
			handler.sendMessage(handler.obtainMessage(103));
		}
	}
	
	/**
	 * 删除地址返回
	 * @param data
	 */
	void handleDeleteResult(BaseData data){
		if(data != null && data.isFlag()){
			handler.sendMessage(handler.obtainMessage(105));
		}
	}
	
	/**
	 * 获取地址列表
	 * @return
	 */
	public List<Address> getAddresses() {
		return addresses;
	}
	
	/**
	 * 清除地址
	 */
	public void clearAddresses(){
		addresses = new ArrayList<Address>();
	}
	
	/**
	 * 获取选中的地址
	 * @return
	 */
	public Address getSelectedAddress(){
		return selectedAddress;
	}
	
	/**
	 * 设置选中地址
	 * @param address
	 */
	public void setSelectedAddress(Address address){
		this.selectedAddress = address;
	}
}
