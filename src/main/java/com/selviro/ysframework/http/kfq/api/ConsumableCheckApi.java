/*
 * Request object that queries a consumable by barcode. Its Serializable Bean carries a name, a
 * count and a date-time string.
 */
package com.selviro.ysframework.http.kfq.api;

import com.selviro.ysframework.http.kfq.KfqHttpData;
import com.selviro.ysframework.http.kfq.KfqRequestServer;

import java.io.Serializable;

/**
 * 查询耗材
 */
public class ConsumableCheckApi extends KfqRequestServer {
	private final String barcode;
	public ConsumableCheckApi(String barcode) {
		this.barcode = barcode;
	}

	@Override
	public String getApi() {
		return "/dboapi/CheckConsumable";
	}

	public static class Bean extends KfqHttpData implements Serializable {
		public String name;
		public int count;
		public String dateTime;
	}
}
