/*
 * Holds one record as decoded by Gson from JSON, with each field taken from its annotated key. The
 * run parameters come in as a JSON string, recordParam, and drillParam turns that string into a
 * DrillData object the first time it is read, then keeps it. isComplete reads the record's state.
 */
package com.selviro.ysframework.bean

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName

data class RecordBean(
    @SerializedName("tbidocmentrecordProjectdesc")
    val projectName: String?,

    @SerializedName("tbidocmentrecordDocmentidx")
    val userId: Int,

    @SerializedName("tbidocmentrecordCode")
    val recordCode: String?,

    @SerializedName("tbidocmentrecordProjectkind")
    val projectKind: String?,

    @SerializedName("tbidocmentrecordProjecttypeid")
    val typeId: Int,

    @SerializedName("tbidocmentrecordProjectcode")
    val projectCode: String?,

    @SerializedName("tbidocmentrecordPlannedtime")
    val planTime: Int,

    @SerializedName("tbidocmentrecordUsedtime")
    val realTime: Int,

    @SerializedName("tbidocmentrecordBegindate")
    val startDate: String?,

    @SerializedName("tbidocmentrecordBegintime")
    val startTime: String?,

    @SerializedName("tbidocmentrecordEnddate")
    val endDate: String?,

    @SerializedName("tbidocmentrecordEndtime")
    val endTime: String?,

    @SerializedName("tbidocmentrecordStrength")
    val strength: Int,

    @SerializedName("tbidocmentrecordState")
    val state: String?,

    @SerializedName("tbidocmentrecordDoctor")
    val doctor: String?,

    @SerializedName("tbidocmentrecordDevicemodelname")
    val deviceName: String?,
) {

    //运动参数
    var drillParam: DrillData? = null
        get() {

            // A null or empty recordParam is replaced with "{}" here, so the parse below gets an
            // empty object instead of empty input. This also changes the stored string itself.
            if (TextUtils.isEmpty(this.recordParam)) {
                this.recordParam = "{}"
            }

            // The parse runs only on the first read. Later reads return the cached object, even if
            // recordParam changes after that. Assigning drillParam replaces the cached object but
            // does not write back to recordParam.
            if (field == null) {
                field = GsonUtils.fromJson(recordParam, DrillData::class.java)
            }

            return field
        }

    @SerializedName("tbidocmentrecordParam")
    private var recordParam: String? = null

    /**
     * This is true only when state equals this exact code. A null state gives false.
     */
    val isComplete: Boolean
        get() {
            return "BIDRSTFN" == state
        }
}
