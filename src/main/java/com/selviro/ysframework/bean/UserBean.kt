/*
 * Holds a user profile as decoded by Gson. The pregnancy details are kept as a JSON string,
 * docmentparam, and documentParam maps that string to and from a typed DocumentParam. Reading
 * documentParam parses the string once and caches the result, while assigning it writes the JSON
 * back before updating the cache.
 */
package com.selviro.ysframework.bean

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName

data class UserBean(
    @SerializedName("personphone")
    var phone: String?,

    val useraccode: String?,

    @SerializedName("personsex")
    var sex: String?,

    @SerializedName("personage")
    var age: String?,

    @SerializedName("usernick")
    var nickName: String?,

    @SerializedName("userimagename")
    var photoUrl: String?,

    @SerializedName("userparam")
    var userParam: String?,

    @SerializedName("docmentidx")
    var userId: Int,

    //孕期信息
    private var docmentparam: String? = null,

    ) {

    //孕期信息
    var documentParam: DocumentParam? = null
        get() {
            // A null or empty string becomes "{}", so the first read parses an empty object
            // instead of empty input.
            if (TextUtils.isEmpty(this.docmentparam)) {
                this.docmentparam = "{}"
            }

            if (field == null) {
                field = GsonUtils.fromJson(this.docmentparam, DocumentParam::class.java)
            }

            return field
        }
        set(value) {
            // The value is serialized before it is cached, so docmentparam stays in step with each
            // assignment. Changing fields on the returned object does not update docmentparam
            // until the object is assigned again.
            this.docmentparam = GsonUtils.toJson(value)
            field = value
        }

    /**
     * Each field is a nullable string read from the docmentparam JSON, and annotated fields use
     * lowercase JSON keys.
     */
    data class DocumentParam(
        //第几胎
        var parity: String?,
        //身高
        var height: String?,
        //体重
        var weight: String?,

        //分娩方式
        @SerializedName("deliverymode")
        var deliveryMode: String?,

        //分娩日期
        @SerializedName("deliverydate")
        var deliveryDate: String?,

        //会阴侧切
        @SerializedName("lateralepisiotomy")
        var lateralEpisiotomy: String?,

        //肌肉撕裂
        @SerializedName("muscletear")
        var muscleTear: String?,

        //生日
        @SerializedName("birthdate")
        var birthday: String?,

        //是否流产
        var abortion: String?,
    )
}
