package com.selviro.ysframework.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.selviro.ysframework.dialog.MessageLoadingDialog
import com.selviro.ysframework.utils.DialogUtils
import com.selviro.ysframework.utils.LiveDataBus

/**
 * MVVM 页面基类：ViewBinding 布局、可选 ViewModel、LiveDataBus 加载弹窗
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mBinding: VB
    lateinit var mContext: Context
    var mViewModel: VM? = null

    private var mLoadingDialog: MessageLoadingDialog? = null

    abstract fun getViewBinding(): VB

    abstract fun getViewModel(): Class<VM>?

    abstract fun initCreate()

    abstract fun initEvent()

    /** 内容是否延伸到状态栏下方 */
    open fun isOverstepStatusBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mBinding = getViewBinding()
        setContentView(mBinding.root)
        if (isOverstepStatusBar()) BarUtils.transparentStatusBar(this)
        getViewModel()?.let { mViewModel = ViewModelProvider(this)[it] }
        LiveDataBus.loading().observe(this) { showLoading(it == true) }
        initCreate()
        initEvent()
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            if (mLoadingDialog == null) {
                mLoadingDialog = DialogUtils.createLoadingDialog(this) { mLoadingDialog = null }
                mLoadingDialog?.show()
            }
        } else {
            mLoadingDialog?.dismiss()
            mLoadingDialog = null
        }
    }
}
