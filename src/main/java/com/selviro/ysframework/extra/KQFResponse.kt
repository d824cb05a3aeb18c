/*
 * This parser handles services that signal success with code 0. It reads the body once, logs it
 * and decodes a BaseKQFResponse envelope. It then decodes the same text as types[0].
 */
package com.selviro.ysframework.extra

import com.blankj.utilcode.util.GsonUtils
import com.i56s.ktlib.utils.LogUtils
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser

/**
 * 解析 code 为 0 表示成功的响应，成功时按 types[0] 转换整段 json
 */
open class KQFResponse<T> : TypeParser<T> {

	protected constructor() : super()
	constructor(type: Type) : super(type)

	@Throws(IOException::class)
	override fun onParse(response: Response): T? {
		// A 404 is rejected before the body is read.
		if (response.code == 404) {
			throw ParseException(response.code.toString(),"访问的资源不存在",response)
		}
		val body = response.body
		val json = body?.string()
		LogUtils.d("地址：" + response.request.url + "\n响应的数据：" + json)
		val tResponse = GsonUtils.fromJson(json, BaseKQFResponse::class.java)
		// The call fails if either the HTTP status is not 200 or the envelope code is non-zero.
		if (response.code != 200 || tResponse.code != 0) {
			throw ParseException(tResponse.code.toString(),tResponse.message,response)
		}
		// When T is String, the raw json text is returned without a second decode.
		return if (types[0] == String::class.java) {
			json as T
		} else {
			GsonUtils.fromJson(json, types[0])
		}
	}
}
