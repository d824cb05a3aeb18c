/*
 * A view model whose suspend methods each send a JSON POST through RxHttp to a project or record
 * endpoint and suspend until the parsed response arrives. Each request carries a "defineid" code,
 * plus fields read from MMKVTools at call time, such as the user's phone or userId and the device
 * type. If no user is stored, those fields go out as null. The methods keep no state of their own,
 * so they can be called in any order from a coroutine.
 */
package com.selviro.ysframework.vm

import com.selviro.ysframework.base.BaseViewModel
import com.selviro.ysframework.bean.ProjectBean
import com.selviro.ysframework.utils.MMKVTools
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 * The opt-in allows typeOf(...).javaType, which turns each Kotlin result type into the Java Type
 * that wrapBaseResponse needs.
 */
@OptIn(ExperimentalStdlibApi::class)
class ProjectModel : BaseViewModel() {

    /**
     * 获取项目列表
     */
    suspend fun getProjectList(typeId: Int) = RxHttp.postJson("/mmk/tbaprojectapi/BALoadProject")
        .add("defineid", "3011")
        .add("projectaccode", MMKVTools.userInfo.value?.phone)
        .add("projecttypeid", "$typeId")
        .add("projectkind", null)
        .add("devicemodel", MMKVTools.deviceType)
        .add("softname", "memek_android")
        .add("projectlevel", null)
        .add("projectkind", null)
        .toAwait(BaseRxHttp.wrapBaseResponse<List<ProjectBean>>(typeOf<List<ProjectBean>?>().javaType)).await()

    /**
     * 获取当前用户 RECOVERY 类型的文档进度
     */
    suspend fun getProjectInterval() =
        RxHttp.postJson("/mmk/recordapi/BILoadDocmentSchedule")
            .add("defineid", "2181")
            .add("docmentrecorddocmentidx", MMKVTools.userInfo.value?.userId)
            .add("docmentrecordschemecode", 0)
            .add("docmentscheduletype", "RECOVERY")
            .toAwait(BaseRxHttp.wrapBaseResponse<Any>(typeOf<Any?>().javaType)).await()

    /**
     * The defineid depends on the inputs: a non-empty projectCode gives "3021", otherwise a
     * nonzero typeId gives "3022", and otherwise "3023". For example, a null code with typeId 5
     * sends "3022". Both fields are always sent.
     */
    suspend fun getProjectParam(projectCode: String?, typeId: Int) =
        RxHttp.postJson("/mmk/tbaprojectapi/BALoadProjectParam")
            .add(
                "defineid",
                if (projectCode.isNullOrEmpty().not()) "3021" else if (typeId != 0) "3022" else "3023"
            )
            .add("projectparamprojectcode", projectCode)
            .add("projecttypeid", typeId)
            .toAwait(BaseRxHttp.wrapBaseResponse<Any>(typeOf<Any?>().javaType)).await()

    /**
     * Sends the given projectCode together with the current user's phone. A null code is still
     * posted as null.
     */
    suspend fun deleteProject(projectCode: String?) =
        RxHttp.postJson("/mmk/tbaprojectapi/BADeleteProject")
            .add("defineid", "3091")
            .add("projectaccode", MMKVTools.userInfo.value?.phone)
            .add("projectcode", projectCode)
            .toAwait(BaseRxHttp.wrapBaseResponse<Any>(typeOf<Any?>().javaType)).await()

    /**
     * A null or empty projectCode selects "3001", and any other code selects "3002". The type id
     * 501, level 0 and kind are fixed, whatever the caller passes.
     */
    suspend fun saveProject(
        modeId: Int,
        projectCode: String?,
        projectName: String?,
        paramJson: String?
    ) = RxHttp.postJson("/mmk/tbaprojectapi/BASaveProject")
        .add("defineid", if (projectCode.isNullOrEmpty()) "3001" else "3002")
        .add("devicemodel", MMKVTools.deviceType)
        .add("projectaccode", MMKVTools.userInfo.value?.phone)
        .add("projectcode", projectCode)
        .add("projectdesc", projectName)
        .add("projecttypeid", 501)
        .add("projectlevel", 0)
        .add("projectkind", "BAPJKDTN")
        .apply {
            // 1000 与 2000 对应服务端的两种项目模式，其余不传模式
            add(
                "projectmode",
                when (modeId) {
                    1000 -> "BIPJMDLS"
                    2000 -> "BIPJMDLT"
                    else -> null
                }
            )
            // paramJson is posted as one string value under this key.
            add("projectparamparam", paramJson)
        }
        .toAwait(BaseRxHttp.wrapBaseResponse<Any>(typeOf<Any?>().javaType)).await()

}
