/*
 * Shows a guide screen for a training stage: a header titled from the stage, and a list of guide
 * entries that TrainIllustrateAdapter draws. Callers build the launch Intent with startIntent,
 * which carries the stage as JSON. initCreate parses that JSON and fills the list, and initEvent
 * wires the two buttons. Only the start button returns RESULT_OK, so a caller that launched this
 * screen for a result can tell starting apart from backing out.
 */
package com.selviro.ysframework.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.i56s.ktlib.I56sLib
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.selviro.ysframework.adapter.TrainIllustrateAdapter
import com.selviro.ysframework.base.BaseActivity
import com.selviro.ysframework.bean.ProjectBean
import com.selviro.ysframework.databinding.ActivityTrainIllustrateBinding
import com.selviro.ysframework.vm.ProjectModel

class TrainIllustrateActivity : BaseActivity<ActivityTrainIllustrateBinding, ProjectModel>() {
    companion object {
        /**
         * Builds the launch Intent but does not start it. A null bean stores a null stageBean
         * extra, which initCreate reads as an empty stage.
         */
        @JvmStatic
        fun startIntent(context: Context, typeId: Int, bean: ProjectBean?, title: String?) =
            Intent(context, TrainIllustrateActivity::class.java).apply {
                putExtra("typeId", typeId)
                putExtra("stageBean", bean?.toJson())
                putExtra("title", title)
            }
    }

    override fun getViewBinding() = ActivityTrainIllustrateBinding.inflate(layoutInflater)

    override fun isOverstepStatusBar() = true
    override fun getViewModel() = ProjectModel::class.java

    /**
     * A missing extra reads as 0. Only the value 11 changes behavior: it stops initCreate from
     * filling the guide list.
     */
    private val mTypeId: Int by lazy { intent.getIntExtra("typeId", 0) }

    private val mList = mutableListOf<ProjectBean.GuideForm>()
    private val mAdapter by lazy { TrainIllustrateAdapter(mContext, mList) }

    override fun initCreate() {
        BarUtils.setStatusBarLightMode(window, true)

        val gsonStr =
            intent.getStringExtra("stageBean").orEmpty().let { if (it.isEmpty()) "{}" else it }
        val stageBean = GsonUtils.fromJson<ProjectBean>(gsonStr, ProjectBean::class.java)

        mBinding.illustrateTitle.setTitle(stageBean?.projectName ?: intent.getStringExtra("title"))
        // Sets the top padding to the status bar height, which keeps the title row's content below
        // the status bar area.
        mBinding.illustrateTitle.setPadding(
            mBinding.illustrateTitle.paddingLeft,
            I56sLib.getStatusBarHeight(),
            mBinding.illustrateTitle.paddingRight,
            mBinding.illustrateTitle.paddingBottom
        )

        mBinding.illustrateList.adapter = mAdapter
        // With type 11 the list stays empty. Otherwise the stage's guide entries replace mList's
        // contents, and the adapter is told to redraw. A null anywhere in the chain skips the
        // update.
        if (mTypeId != 11) stageBean?.slideImage?.guideForm?.let {
            mList.clear()
            mList.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initEvent() {
        mBinding.illustrateTitle.leftView.setOnSingleClickListener { finish() }
        mBinding.illustrateStart.setOnSingleClickListener {
            // Only this path sets RESULT_OK. The back arrow finishes with the default
            // RESULT_CANCELED.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
