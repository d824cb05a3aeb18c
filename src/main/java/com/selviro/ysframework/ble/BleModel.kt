/*
 * Activity-scoped view model that uploads the commands buffered in MMKVTools.commandList to the
 * record API as JSON, then runs an optional follow-up.
 */
package com.selviro.ysframework.ble

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.selviro.ysframework.base.BaseViewModel
import com.selviro.ysframework.bean.CommandUploadBean
import com.selviro.ysframework.extra.launchLoading
import com.selviro.ysframework.other.BleUtils
import com.selviro.ysframework.other.LoginUtils
import com.selviro.ysframework.utils.MMKVTools
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class BleModel : BaseViewModel() {

    companion object {
        @JvmStatic
        fun getBleModel(activity: AppCompatActivity): BleModel {
            // ViewModelProvider keyed on the activity returns the same instance for that
            // activity's lifetime, so every caller shares it.
            return ViewModelProvider(activity)[BleModel::class.java]
        }
    }

    @JvmOverloads
    fun uploadDrillCommand(recordCode: String?, runnable: Runnable? = null) {

        // The runnable runs on every path: empty list, upload disabled, or after the request
        // finishes.
        if (MMKVTools.commandList.isEmpty()) {
            runnable?.run()
            return
        }

        val list = mutableListOf<CommandUploadBean>()
        list.addAll(MMKVTools.commandList)
        // The shared list is emptied before the device check, so buffered commands are discarded
        // also when upload is skipped.
        MMKVTools.commandList.clear()

        val deviceInfo = BleUtils.getInstance().deviceInfo
        val function = deviceInfo?.function
        // Upload is skipped only when the device reports a function with isInstruct false; a
        // missing deviceInfo or function still uploads.
        if (function != null && !function.isInstruct) {
            LogUtils.d("不上传指令")
            runnable?.run()
            return
        }
        LogUtils.d("上传指令")
        // 命令上传接口
        GlobalScope.launchLoading(false) {
            RxHttp.postJson("/mmk/recordapi/BISetDocmentInStruct")
                .add("defineid", "2191")
                .add("docmentrecorddocmentidx", LoginUtils.readUserInfo().docmentidx)
                .add("docmentrecordcode", recordCode)
                .add(
                    "docmentrecordinstructparam",
                    GsonUtils.getGson("gsonEmpty").toJson(list)
                )
                .toFlow(BaseRxHttp.wrapBaseResponse<Any?>(typeOf<Any?>().javaType))
                .catch { }
                .collect()
            // The empty catch swallows request errors, so this log and the runnable also follow a
            // failed upload.
            LogUtils.d("命令上传成功")
            // 命令上传后回调
            runnable?.run()
        }
    }
}
