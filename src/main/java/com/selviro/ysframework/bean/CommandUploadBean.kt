package com.selviro.ysframework.bean

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 指令上传bean
 */
data class CommandUploadBean(
    //指令类型
    val t: String? = null,
    //app端返回设备数据
    val r: String? = null,
    //错误类型，app异常，命令超时，硬件未回应
    val et: String? = null,
    //错误原因
    val er: String? = null,
    //详情
    val e: String? = null,
) {
    //创建时间
    private val d:String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(System.currentTimeMillis())
}
