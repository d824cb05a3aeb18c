/*
 * Holds one report as a flat set of nullable text values that Gson fills from, or writes to, a
 * JSON object whose keys are the dotted names in the annotations. No logic runs here: callers read
 * or set the properties directly, and any numeric or coded value stays a string that they must
 * parse themselves.
 */
package com.selviro.ysframework.bean

import com.google.gson.annotations.SerializedName

data class ReportBean(

	@field:SerializedName("AP.P.S.V")
	var appsv: String? = null,

	@field:SerializedName("AP.C.I.V")
	var apciv: String? = null,

	@field:SerializedName("AP.C.II.V")
	var apciiv: String? = null,

	@field:SerializedName("AP.S.R.V")
	var apsrv: String? = null,

	@field:SerializedName("AP.S.S.V")
	var apssv: String? = null,

	@field:SerializedName("AP.S.A.V")
	var apsav: String? = null,

	@field:SerializedName("AP.CI.SS.V")
	var apcissv: String? = null,

	@field:SerializedName("AP.CI.ST.V")
	var apcistv: String? = null,

	@field:SerializedName("AP.CI.LV.V")
	var apcilvv: String? = null,

	@field:SerializedName("AP.CII.FS.V")
	var apciifsv: String? = null,

	@field:SerializedName("AP.CII.SC.V")
	var apciiscv: String? = null,

	@field:SerializedName("AP.CII.LV.V")
	var apciilvv: String? = null,

	@field:SerializedName("WB.B.AVG.V")
	var wbbavgv: String? = null,

	@field:SerializedName("WB.B.CV.V")
	var wbbcvv: String? = null,

	@field:SerializedName("FS.S.MA.V")
	var fssmav: String? = null,

	@field:SerializedName("FS.R.RT.V")
	var fsrrtv: String? = null,

	@field:SerializedName("FS.S.ST.V")
	var fssstv: String? = null,

	@field:SerializedName("SS.S.AVG.V")
	var sssavgv: String? = null,

	@field:SerializedName("SS.S.CV.V")
	var ssscvv: String? = null,

	@field:SerializedName("SS.R.RT.V")
	var ssrrtv: String? = null,

	@field:SerializedName("WA.B.AVG.V")
	var wabavgv: String? = null,

	@field:SerializedName("WA.B.CV.V")
	var wabcvv: String? = null,

	@field:SerializedName("CI.F.P.V")
	var cifpv: String? = null,

	@field:SerializedName("CII.F.P.V")
	var ciifpv: String? = null,

	@field:SerializedName("T.E.A.V")
	var teav: String? = null,

	@field:SerializedName("ES.E.AVG.V")
	var eseavgv: String? = null,

	@field:SerializedName("ES.E.CV.V")
	var esecvv: String? = null,

	@field:SerializedName("ES.E.OR.V")
	var eseorv: String? = null,

	@field:SerializedName("RRLV.WB")
	var rrlvwb: String? = null,

	@field:SerializedName("RRLV.FS")
	var rrlvfs: String? = null,

	@field:SerializedName("RRLV.SS")
	var rrlvss: String? = null,

	@field:SerializedName("RRLV.WA")
	var rrlvwa: String? = null,

	@field:SerializedName("RRLV.CI")
	var rrlvci: String? = null,

	@field:SerializedName("RRLV.CII")
	var rrlvcii: String? = null,

	@field:SerializedName("RRLV.T")
	var rrlvt: String? = null,

	@field:SerializedName("RRLV.ES")
	var rrlves: String? = null,

	@field:SerializedName("RRSCORE.WB")
	var rrscorewb: String? = null,

	@field:SerializedName("RRSCORE.FS")
	var rrscorefs: String? = null,

	@field:SerializedName("RRSCORE.SS")
	var rrscoress: String? = null,

	@field:SerializedName("RRSCORE.WA")
	var rrscorewa: String? = null,

	@field:SerializedName("RRSCORE.ES")
	var rrscorees: String? = null,

	@field:SerializedName("RRSCORE.CI")
	var rrscoreci: String? = null,

	@field:SerializedName("RRSCORE.CII")
	var rrscorecii: String? = null,

	@field:SerializedName("RRSCORE.T")
	var rrscoret: String? = null,

	@field:SerializedName("RRSCORE.PC")
	var rrscorepc: String? = null,

	@field:SerializedName("RRSCORE.CR")
	var rrscorecr: String? = null,

	@field:SerializedName("RRSCORE.TOTAL")
	var rrscoretotal: String? = null,

	@field:SerializedName("RRLV")
	var rrlv: String? = null,

	@field:SerializedName("RRTEXT")
	var rrtext: String? = null,

	@field:SerializedName("RRTEXTNO")
	var rrtextno: String? = null,

	var byteData:String? = null

)
