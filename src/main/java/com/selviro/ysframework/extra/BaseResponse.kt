/*
 * Parses an HTTP response into an envelope of code, msg and data and returns only data. Code 200
 * returns data, while 6003 and 6029 return null. Codes 6043 and 6044 post a tips dialog to the
 * main thread and then throw. Every other code ends in a ParseException that carries the code.
 */
package com.selviro.ysframework.extra

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ActivityUtils
import com.i56s.ktlib.utils.LogUtils
import com.selviro.ysframework.utils.DialogUtils
import java.io.IOException
import java.lang.reflect.Type
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo
import okhttp3.Response

/**
 * 按业务状态码解析响应，code 为 200 时返回 data，部分状态码直接返回 null 或弹窗提示
 */
open class BaseResponse<T> : TypeParser<T> {
	var code = 0
	var msg: String? = null
	var data: T? = null
	/**
	 * The handler is bound to the main looper, so the dialog work runs on the UI thread whichever
	 * thread onParse is called on.
	 */
	private val mHandler = Handler(Looper.getMainLooper())

	protected constructor() : super()
	constructor(type: Type) : super(type)

	@Throws(IOException::class)
	override fun onParse(response: Response): T? {
		// The body is converted into this same envelope type, with the parser's types as type
		// arguments, so that data is decoded as T.
		val tResponse: BaseResponse<T> =
			response.convertTo(BaseResponse::class, *types) as BaseResponse<T>
		val data = tResponse.data
		when (tResponse.code) {
			//echo 找不到数据
			6003 -> {
				LogUtils.w("回调", "找不到该数据"); return null
			}
			//echo token失效
			6005 -> LogUtils.w("回调", "token失效")
			//echo 操作过快
			6029 -> {
				LogUtils.w("回调", "操作过快"); return null
			}
			//echo 验签错误
			6030 -> LogUtils.w("回调", "验签错误")
			// Like 6005 and 6030, this code is only logged and then falls through to the non-200
			// check below, so it still throws.
			6042 -> LogUtils.w("回调", "未找到该机构账号")
			6043 -> {
				mHandler.post {
					val activity = ActivityUtils.getTopActivity()
					DialogUtils.showTipsDialog(activity,tResponse.msg)
						.setOnConfirmListener("好的") {
							return@setOnConfirmListener true
						}
				}
				// The exception is thrown right after posting, so the caller fails at once and the
				// dialog appears later.
				throw ParseException(tResponse.code.toString(), "", response)
			}
			6044 -> {
				mHandler.post {
					val activity = ActivityUtils.getTopActivity()
					DialogUtils.showTipsDialog(activity,tResponse.msg)
						.setOnConfirmListener("取消") {
							return@setOnConfirmListener true
						}
						.setOnCancelListener("切换账号") {
							// The switch-account button calls the static loginOut on this class by
							// reflection. It then finishes the activity that was on top when the
							// dialog was built.
							val clazz = Class.forName("com.selviro.ysframework.other.LoginUtils")
							val loginOut = clazz.getMethod("loginOut")
							loginOut.invoke(null)
							activity.finish()
							return@setOnCancelListener true
						}

				}
				throw ParseException(tResponse.code.toString(), "", response)
			}
			else -> {}
		}
		if (tResponse.code != 200) {
			throw ParseException(
				tResponse.code.toString(),
				(if (tResponse.msg == null) "" else tResponse.msg) as String,
				response
			)
		}
		// For example, code 200 with null data returns null.
		return data
	}
}
