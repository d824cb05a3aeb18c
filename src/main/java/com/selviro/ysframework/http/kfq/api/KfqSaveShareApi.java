/*
 * Describes a share-record request. The constructor captures the stored user id, stage index,
 * project code, type and a URL-encoded param. The nested Bean extends KfqHttpData with a prizecode
 * string.
 */
package com.selviro.ysframework.http.kfq.api;

import com.selviro.ysframework.http.kfq.KfqHttpData;
import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.other.UserSPUtils;

import java.io.Serializable;
import java.net.URLEncoder;

public final class KfqSaveShareApi extends KfqRequestServer {

	private int useridx;
	private int stageidx;
	private String projectcode;
	private String type;
	private String param;

	public KfqSaveShareApi(int stageidx, String projectcode, String type, String param) {
		this.useridx = UserSPUtils.readKfqUserId();
		this.stageidx = stageidx;
		this.projectcode = projectcode;
		this.type = type;
		try {
			// Encodes the param as UTF-8 form data, so "a b&c" becomes "a+b%26c". A null param
			// makes encode throw; that exception is caught and printed, and the field stays null.
			this.param = URLEncoder.encode(param, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getApi() {
		return "/kfqapi/SetShareRecord";
	}

	public static class Bean extends KfqHttpData implements Serializable {
		private String prizecode;

		public String getPrizecode() {
			return prizecode;
		}

		public void setPrizecode(String prizecode) {
			this.prizecode = prizecode;
		}
	}

}
