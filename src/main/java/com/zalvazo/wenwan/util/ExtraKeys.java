/*
 * Defines string key names plus small numbered int and string values as interface constants, with
 * no behavior. Many names share a value: ITEM_1, ENTRY_1 and STATE_ON are all "1", so a stored
 * value cannot say which name produced it.
 */
package com.zalvazo.wenwan.util;

public interface ExtraKeys {

	String keyUrl = "url";

	String keyPath = "path";

	String keyIsUserIssue = "is_user_issue";
	String ITEM_1 = "1";
	String ITEM_2 = "2";
	String ITEM_3 = "3";
	String ITEM_4 = "4";
	String ITEM_5 = "5";
	String ITEM_6 = "6";
	String ITEM_7 = "7";
	String ENTRY_1 = "1";
	String ENTRY_2 = "2";
	String ENTRY_3 = "3";
	String ENTRY_4 = "4";
	String ENTRY_5 = "5";
	String ENTRY_6 = "6";
	/**
	 * Each OFF/ON pair here is the string "0" and "1", not an int, so comparing with a number
	 * needs parsing or equals on a string.
	 */
	String STATE_OFF = "0";
	String STATE_ON = "1";
	String SWITCH_OFF = "0";
	String SWITCH_ON = "1";
	String FLAG_OFF = "0";
	String FLAG_ON = "1";
	String MARK_OFF = "0";
	String MARK_ON = "1";
	String OPTION_OFF = "0";
	String OPTION_ON = "1";
	String keyId = "id";
	int MODE_3 = 3;
	int KIND_0 = 0;
	int KIND_1 = 1;
	int KIND_2 = 2;
	int KIND_3 = 3;
	int LEVEL_1 = 1;
	int LEVEL_0 = 0;
	int LEVEL_2 = 2;
	int LEVEL_3 = 3;
	int LEVEL_5 = 5;

	int STEP_1 = 1;
	int STEP_0 = 0;
	int STAGE_0 = 0;
	int STAGE_1 = 1;
	int PHASE_0 = 0;
	int PHASE_1 = 1;
	String STATUS_0 = "0";
	String keyToUserId = "to_userid";
	int SLOT_0 = 0;
	int SLOT_1 = 1;
	int ACTION_0 = 0;
	int ACTION_1 = 1;
	String keyIsJpush = "is_jpush";
	/**
	 * The value ends in _s, which the constant's name does not show.
	 */
	String keyRegisterSellerNextFinish = "register_seller_next_finish_s";

	String valueFinish = "finish";
	int CHOICE_0 = 0;
	int CHOICE_1 = 1;

	int SOURCE_0 = 0;
	int SOURCE_1 = 1;
	int SOURCE_2 = 2;
	int SOURCE_3 = 3;
	int SOURCE_4 = 4;
	int CONTENT_0 = 0;
	int CONTENT_1 = 1;
	int CONTENT_2 = 2;
	int CONTENT_3 = 3;
	int CONTENT_4 = 4;
	int CONTENT_5 = 5;

	String keyProtocolContent = "protocol_content";

	int DATA_0 = 0;
	int DATA_1 = 1;
	int DATA_2 = 2;
	int DATA_3 = 3;
	int DATA_4 = 4;
	int TAB_0 = 0;
	int TAB_1 = 1;
	/**
	 * PAGE_0 is the String "0" while PAGE_1 and PAGE_2 are ints, so PAGE_0 cannot be compared with
	 * them by == or used with them in one switch.
	 */
	String PAGE_0 = "0";
	int PAGE_1 = 1;
	int PAGE_2 = 2;
	int INDEX_1 = 1;
	int INDEX_2 = 2;
	int RANK_1 = 1;
	int RANK_2 = 2;
	String keyPosition = "position";
	String keyHtmlDetail = "html_detail";
	int ORDER_0 = 0;
	int ORDER_1 = 1;
	int ORDER_2 = 2;
	int ORDER_3 = 3;
	int ORDER_4 = 4;
	int ORDER_5 = 5;
	int ORDER_6 = 6;
	String keyBooleanData = "boolean_data";
	String keyName = "name";
	String RESULT_0 = "0";
	String RESULT_1 = "1";
	/**
	 * These three values have no underscore after is, unlike "is_user_issue" or "is_add_address",
	 * so a key typed by hand from that pattern gives a different string.
	 */
	String keyIsSearchKeyword = "issearch_keyword";
	String keyIsCenterLogin = "iscenter_login";
	String keyIsSellerLogin = "isseller_login";
	String keyIsAddAddress = "is_add_address";
	String keyIsAddShoppingCar = "is_add_shoppingcar";
	String keyIsChangeAddress = "is_change_address";
	String keyOrderNo = "order_no";

	String keyIsShopCoupons = "is_shop_coupons";
	String keyIsUserCoupons = "is_user_coupons";

	String keyTotalPrice = "total_price";
}
