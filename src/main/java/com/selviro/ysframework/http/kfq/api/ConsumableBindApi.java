/*
 * Request object that binds a consumable barcode to the user, sending the phone number read from
 * stored user info when the object is created.
 */
package com.selviro.ysframework.http.kfq.api;

import com.selviro.ysframework.http.kfq.KfqHttpData;
import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.other.UserSPUtils;

/**
 * 绑定耗材
 */
public class ConsumableBindApi extends KfqRequestServer {
	private final String phone = UserSPUtils.readUserInfo(false).getPersonphone();/* 手机号码 */  
	private final String barcode; /* 耗材条码 */

	public ConsumableBindApi(String barcode) {
		this.barcode = barcode;
	}

	@Override
	public String getApi() {
		return "/dboapi/AppendUserConsumable";
	}

	public static class Bean extends KfqHttpData {
	}
}
