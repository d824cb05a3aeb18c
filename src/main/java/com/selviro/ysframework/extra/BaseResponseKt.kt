/*
 * These extensions map any request failure to a numeric code and a user-facing message. Network,
 * timeout, HTTP status, JSON and parse failures each get their own text.
 */
@file:JvmName("BaseResponseKt")

package com.selviro.ysframework.extra

import com.google.gson.JsonSyntaxException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

val Throwable.code: Int
    get() {
        return when (this) {
            is HttpStatusCodeException -> statusCode
            is ParseException -> errorCode.toIntOrNull()
                ?: -1
            else -> {
                -1
            }
        }
    }

val Throwable.msg: String
    get() {
        return when (this) {
            is UnknownHostException -> "网络异常，请查看你的网络设置"
            is SocketTimeoutException, is TimeoutException, is TimeoutCancellationException -> "连接超时，请稍后再试"
            is ConnectException -> "网络不给力，请稍后再试"
            is HttpStatusCodeException -> {
                // Here this.code is the extension above, which for this branch is the HTTP
                // statusCode.
                when (this.code) {
                    404 -> "访问的资源不存在"
                    500 -> "服务器异常"
                    else -> "${this.code}异常"
                }
            }
            is JsonSyntaxException -> "数据解析失败，请检查数据是否正确"
            is ParseException -> message ?: errorCode
            is RuntimeException -> message?:"请求失败，请稍后再试"
            else -> "请求失败，请稍后再试"
        }
    }
