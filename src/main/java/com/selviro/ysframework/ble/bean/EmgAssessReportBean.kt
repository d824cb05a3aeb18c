/*
 * Holds one report as a flat set of nullable text values that Gson fills from, or writes to, a
 * JSON object keyed by dotted codes. Each property is tied to exactly one key through
 * @SerializedName, and its Kotlin name is that key lowercased with the dots removed. The class
 * does no parsing, checking or conversion of its own, so callers must turn these strings into
 * numbers or levels themselves.
 */
package com.selviro.ysframework.ble.bean

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use, and any key missing from the JSON leaves its property null. Keys match exactly and
 * case-sensitively, and JSON keys not listed here are ignored. Gson's String handling accepts a
 * JSON number for these fields as text, so 12.5 arrives as "12.5". As a data class with var
 * properties, equals, hashCode and copy cover every field, so changing one after storing the bean
 * in a hash-based collection changes its hash. Under Gson's default settings, null properties are
 * omitted when serializing.
 */
data class EmgAssessReportBean(
        @SerializedName("AP.P.S.V")
        var appsv: String? = null,
        @SerializedName("AP.C.I.V")
        var apciv: String? = null,
        @SerializedName("AP.C.II.V")
        var apciiv: String? = null,
        @SerializedName("AP.S.R.V")
        var apsrv: String? = null,
        @SerializedName("AP.S.S.V")
        var apssv: String? = null,
        @SerializedName("AP.S.A.V")
        var apsav: String? = null,
        @SerializedName("AP.CI.SS.V")
        var apcissv: String? = null,
        @SerializedName("AP.CI.ST.V")
        var apcistv: String? = null,
        @SerializedName("AP.CI.LV.V")
        var apcilvv: String? = null,
        @SerializedName("AP.CII.FS.V")
        var apciifsv: String? = null,
        @SerializedName("AP.CII.SC.V")
        var apciiscv: String? = null,
        @SerializedName("AP.CII.LV.V")
        var apciilvv: String? = null,
        @SerializedName("WB.B.AVG.V")
        var wbbavgv: String? = null,
        @SerializedName("WB.B.CV.V")
        var wbbcvv: String? = null,
        @SerializedName("FS.S.MA.V")
        var fssmav: String? = null,
        @SerializedName("FS.R.RT.V")
        var fsrrtv: String? = null,
        @SerializedName("FS.S.ST.V")
        var fssstv: String? = null,
        @SerializedName("SS.S.AVG.V")
        var sssavgv: String? = null,
        @SerializedName("SS.S.CV.V")
        var ssscvv: String? = null,
        @SerializedName("SS.R.RT.V")
        var ssrrtv: String? = null,
        @SerializedName("WA.B.AVG.V")
        var wabavgv: String? = null,
        @SerializedName("WA.B.CV.V")
        var wabcvv: String? = null,
        @SerializedName("CI.F.P.V")
        var cifpv: String? = null,
        @SerializedName("CII.F.P.V")
        var ciifpv: String? = null,
        @SerializedName("T.E.A.V")
        var teav: String? = null,
        @SerializedName("ES.E.AVG.V")
        var eseavgv: String? = null,
        @SerializedName("ES.E.CV.V")
        var esecvv: String? = null,
        @SerializedName("ES.E.OR.V")
        var eseorv: String? = null,
        @SerializedName("RRLV.WB")
        var rrlvwb: String? = null,
        @SerializedName("RRLV.FS")
        var rrlvfs: String? = null,
        @SerializedName("RRLV.SS")
        var rrlvss: String? = null,
        @SerializedName("RRLV.WA")
        var rrlvwa: String? = null,
        @SerializedName("RRLV.CI")
        var rrlvci: String? = null,
        @SerializedName("RRLV.CII")
        var rrlvcii: String? = null,
        @SerializedName("RRLV.T")
        var rrlvt: String? = null,
        @SerializedName("RRLV.ES")
        var rrlves: String? = null,
        @SerializedName("RRSCORE.WB")
        var rrscorewb: String? = null,
        @SerializedName("RRSCORE.FS")
        var rrscorefs: String? = null,
        @SerializedName("RRSCORE.SS")
        var rrscoress: String? = null,
        @SerializedName("RRSCORE.WA")
        var rrscorewa: String? = null,
        @SerializedName("RRSCORE.ES")
        var rrscorees: String? = null,
        @SerializedName("RRSCORE.CI")
        var rrscoreci: String? = null,
        @SerializedName("RRSCORE.CII")
        var rrscorecii: String? = null,
        @SerializedName("RRSCORE.T")
        var rrscoret: String? = null,
        @SerializedName("RRSCORE.PC")
        var rrscorepc: String? = null,
        @SerializedName("RRSCORE.CR")
        var rrscorecr: String? = null,
        @SerializedName("RRSCORE.TOTAL")
        var rrscoretotal: String? = null,
        @SerializedName("RRLV")
        var rrlv: String? = null,
        @SerializedName("RRTEXT")
        var rrtext: String? = null,
        @SerializedName("RRTEXTNO")
        var rrtextno: String? = null
)
