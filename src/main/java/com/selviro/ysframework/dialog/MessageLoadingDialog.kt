/*
 * Shows a centered popup from the loading layout, turning the popup container and its two
 * enclosing views transparent. It has no close control of its own, so whoever shows it must
 * dismiss it.
 */
package com.selviro.ysframework.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.selviro.ysframework.R
import com.selviro.ysframework.databinding.DialogMessageLoadingBinding

/**
 * <p>加载弹窗,需要再关闭</p>
 *
 */
class MessageLoadingDialog(
    context: Context,
) : CenterPopupView(context) {

    // viewbinding
    private val mBinding: DialogMessageLoadingBinding by lazy { DialogMessageLoadingBinding.bind(contentView) }

    /**
     * The two parent casts assume the content sits two View levels inside the popup host; the
     * empty click handler on the mask consumes taps so they do not reach views underneath.
     */
    override fun onCreate() {
        // 透明背景
        centerPopupContainer.setBackgroundColor(Color.TRANSPARENT)
        (parent as View).setBackgroundColor(Color.TRANSPARENT)
        ((parent as View).parent as View).setBackgroundColor(Color.TRANSPARENT)

        // 防屏事件
        mBinding.msgMask.setOnSingleClickListener {
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_message_loading


}
