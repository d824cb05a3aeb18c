/*
 * Request object for /dboapi/GetAssessResultLv. It sends a templet chosen from a platform flag and
 * fourteen string values under dotted parameter names. Its Bean maps dotted response keys through
 * Gson and, unlike the other Bean classes here, does not extend KfqHttpData.
 */
package com.selviro.ysframework.http.kfq.api;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.annotation.HttpRename;
import com.selviro.ysframework.http.kfq.KfqRequestServer;

public class KfqLoadJdpgReportLevelApi extends KfqRequestServer {

	private final String templet;/* 1表示TEMPLET_ASSESS_1，其他为TEMPLET_ASSESS_2 */

	/**
	 * The constructor does not set these public fields, so callers assign them after construction
	 * and before sending; HttpRename gives each field the name it is sent under.
	 */
	@HttpRename("CI.F.P.V")
	public String cifpv;
	@HttpRename("CII.F.P.V")
	public String ciifpv;
	@HttpRename("ES.E.CV.V")
	public String esecvv;
	@HttpRename("ES.E.AVG.V")
	public String eseavgv;
	@HttpRename("FS.R.RT.V")
	public String fsrrtv;
	@HttpRename("FS.S.MA.V")
	public String fssmav;
	@HttpRename("SS.R.RT.V")
	public String ssrrtv;
	@HttpRename("SS.S.AVG.V")
	public String sssavgv;
	@HttpRename("SS.S.CV.V")
	public String ssscvv;
	@HttpRename("T.E.A.V")
	public String teav;
	@HttpRename("WA.B.AVG.V")
	public String wabavgv;
	@HttpRename("WA.B.CV.V")
	public String wabcvv;
	@HttpRename("WB.B.AVG.V")
	public String wbbavgv;
	@HttpRename("WB.B.CV.V")
	public String wbbcvv;

	/**
	 * Only 1 selects the first template; 0, 2 or any other value selects the second.
	 */
	public KfqLoadJdpgReportLevelApi(int mobilePlatform) {
		this.templet = mobilePlatform == 1 ? "TEMPLET_ASSESS_1" : "TEMPLET_ASSESS_2";
	}

	@Override
	public String getApi() {
		return "/dboapi/GetAssessResultLv";
	}

	/**
	 * SerializedName lets Gson fill these fields from keys that contain dots, which are not valid
	 * Java names.
	 */
	public static class Bean {

		@SerializedName("RRLV.CI")
		public String rrlvci;
		@SerializedName("RRLV.CII")
		public String rrlvcii;
		@SerializedName("RRLV.ES")
		public String rrlves;
		@SerializedName("RRLV.FS")
		public String rrlvfs;
		@SerializedName("RRLV.SS")
		public String rrlvss;
		@SerializedName("RRLV.WA")
		public String rrlvwa;
		@SerializedName("RRLV.WB")
		public String rrlvwb;
		@SerializedName("RRLV.T")
		public String rrlvt;
		@SerializedName("RRTEXT")
		public String rrtext;
		@SerializedName("RRLV")
		public String rrlv;
	}
}
