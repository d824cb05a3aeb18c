/*
 * Holds one training project as a serializable bean that Gson fills from JSON, with the
 * SerializedName keys mapping the JSON fields onto these properties. Two raw JSON strings,
 * tbaprojectParam and tbaprojectParamParam, are parsed lazily into slideImage and drillParam the
 * first time their getters are read. The parsed objects are then cached in the backing fields.
 */
package com.selviro.ysframework.bean

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName
import com.selviro.ysframework.base.DrillBaseBean
import com.selviro.ysframework.data.DrillParamData
import java.io.Serializable

//训练项目bean
data class ProjectBean(

    @SerializedName("tbaprojectCode")
    var projectCode: String? = null,//项目代码

    @SerializedName("tbaprojectDesc")
    var projectName: String? = null,//项目名称

    @SerializedName("tbaprojectTypeid")
    var typeId: Int = 0,//项目类别

    @SerializedName("tbaprojectLevel")
    var level: Int = 0,//项目级别

    @SerializedName("tbaprojectKind")
    var projectKind: String? = null,

    @SerializedName("tbaprojectSeq")
    var seq: Int = 0,//项目顺序

    @SerializedName("tbaprojectSeqState")
    var state: Int = 0,//是否是系列

    var schemeCode: String? = "0",//方案代码

    var schemeStageCode: String? = "0",//阶段代码

    var schemeStageProjectCode: String? = "0",//阶段项目代码

    var relevancyCode: String? = "0",
    var cureCode: String? = "0",

    var isChecked: Boolean = false

) : Serializable {

    //JSON 字符串，解析为 slideImage
    var tbaprojectParam: String? = null
    /**
     * The first read parses tbaprojectParam, and a null or empty string is first replaced by "{}",
     * so the result is an object with default fields rather than null. Later changes to
     * tbaprojectParam are ignored once this is cached.
     */
    var slideImage: SlideImageBean? = null
        get() {
            if (field == null) {
                if (TextUtils.isEmpty(tbaprojectParam)) {
                    tbaprojectParam = "{}"
                }
                field = GsonUtils.fromJson(this@ProjectBean.tbaprojectParam, SlideImageBean::class.java)
            }
            return field
        }



    //JSON 字符串，解析为 drillParam
    private var tbaprojectParamParam: String? = null
    /**
     * Works like slideImage but parses the private tbaprojectParamParam, which Gson can still fill
     * by reflection.
     */
    var drillParam: ProjectParam? = null
        get() {
            if (field == null) {
                if (TextUtils.isEmpty(tbaprojectParamParam)) {
                    tbaprojectParamParam = "{}"
                }
                field = GsonUtils.fromJson(tbaprojectParamParam, ProjectParam::class.java)
            }
            return field
        }


    fun isCustom(): Boolean {
        // Only level 9 counts as not custom; any other level, including the default 0, is custom.
        val isC = level != 9
        return isC
    }

    fun toJson():String{
        // Gson serializes backing fields, so the cached slideImage and drillParam appear in the
        // output once they have been read.
        val json = GsonUtils.toJson(this)
        return json
    }

    data class SlideImageBean(
        @SerializedName("modeid")
        val modeId: Int,//项目类型
        @SerializedName("slideshow")
        val slideUrl: String?,//引导图地址
        @SerializedName("guideform")
        val guideForm: List<GuideForm>?,//引导图
    ) : Serializable

    data class GuideForm(
        val title: String?,
        val description: List<String>?,
        val image: String?,
    ) : Serializable


    data class ProjectParam(
        val base: DrillBaseBean? = null,
        var tens:List<ProjectParamBean>? = null,
        var chart:List<DrillParamData>? = null,
    ) : Serializable

}
