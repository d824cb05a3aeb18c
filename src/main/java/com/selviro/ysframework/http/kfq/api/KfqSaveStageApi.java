/*
 * Describes a project-stage request. The constructor stores the user id and project code and
 * derives totalday from the code, which getTotalday returns.
 */
package com.selviro.ysframework.http.kfq.api;

import com.selviro.ysframework.http.kfq.KfqHttpData;
import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.other.UserSPUtils;

import java.io.Serializable;

public final class KfqSaveStageApi extends KfqRequestServer {

	private int useridx;
	private String projectcode;
	private int totalday;

	public int getTotalday() {
		return totalday;
	}

	public KfqSaveStageApi(String projectcode) {
		this.useridx = UserSPUtils.readKfqUserId();
		this.projectcode = projectcode;
		// Maps known codes to a day count: "B4" gives 28, "B5" gives 38, "B6" gives 48, and any
		// other code gives 0. A null projectcode throws NullPointerException because equals is
		// called on it.
		totalday = projectcode.equals("B4")?28:projectcode.equals("B5")?38:
					projectcode.equals("B6")?48:0;

	}

	@Override
	public String getApi() {
		return "/kfqapi/SetProjectStage";
	}

	public static class Bean extends KfqHttpData implements Serializable {
	}

}
