/*
 * Describes a score-saving request. The constructor captures the stored user id along with the
 * project code, stage index and score value, and getApi returns the fixed path "/kfqapi/SetScore".
 */
package com.selviro.ysframework.http.kfq.api;

import com.selviro.ysframework.http.kfq.KfqHttpData;
import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.other.UserSPUtils;

import java.io.Serializable;

public final class KfqSaveScoreApi extends KfqRequestServer {

	private int useridx;
	private String projectcode;
	private int stageindex;
	private int value;

	public KfqSaveScoreApi(String projectcode,int stageindex, int value) {
		// The id is read once here, so later changes to the stored id do not affect a request
		// already built.
		this.useridx = UserSPUtils.readKfqUserId();
		this.projectcode = projectcode;
		this.stageindex = stageindex;
		this.value = value;
	}

	@Override
	public String getApi() {
		return "/kfqapi/SetScore";
	}

	/**
	 * Adds no fields to KfqHttpData.
	 */
	public static class Bean extends KfqHttpData implements Serializable {


	}

}
