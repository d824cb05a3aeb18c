/*
 * Shows a centered popup with an optional title, content text and up to two buttons whose labels
 * and handlers are stored by chainable setters. onCreate reads these once to fill the views, so
 * the setters must run before the popup is created.
 */
package com.selviro.ysframework.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.i56s.ktlib.orders.gone
import com.i56s.ktlib.orders.setOnSingleClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.selviro.ysframework.R
import com.selviro.ysframework.databinding.DialogHTipsBinding

class TipsDialog(
    context: Context,
    private val title: String?,
    private val content: CharSequence?
) : CenterPopupView(context) {

    private val mBinding: DialogHTipsBinding by lazy { DialogHTipsBinding.bind(contentView) }

    private var cancelText: String? = "否"
    private var confirmText: String? = "是"
    /**
     * The default handler returns true, so confirm is shown and closes the popup until replaced,
     * while cancel stays hidden until given a handler.
     */
    private var mConfirmListener: (() -> Boolean)? = { true }
    private var mCancelListener: (() -> Boolean)? = null

    override fun onCreate() {
        // 透明背景
        centerPopupContainer.setBackgroundColor(Color.TRANSPARENT)
        (parent as View).setBackgroundColor(Color.TRANSPARENT)
        ((parent as View).parent as View).setBackgroundColor(Color.TRANSPARENT)

        mBinding.tipsOk.text = confirmText
        mBinding.tipsCancel.text = cancelText

        // A null or empty title hides the title view instead of showing blank text.
        if (TextUtils.isEmpty(title)) {
            mBinding.tipsTitle.gone()
        } else {
            mBinding.tipsTitle.text = title
        }

        mBinding.tipsContent.text = content

        mBinding.tipsCancel.setOnSingleClickListener {
            // Dismisses only when the handler returns true; returning false keeps the popup open.
            if (mCancelListener == null || (mCancelListener?.invoke() == true)) dismiss()
        }

        mBinding.tipsOk.setOnSingleClickListener {
            if (mConfirmListener == null || (mConfirmListener?.invoke() == true)) dismiss()
        }

        // A null listener hides its button, so passing null to a setter removes that button.
        if (mCancelListener == null) mBinding.tipsCancel.gone()
        if (mConfirmListener == null) mBinding.tipsOk.gone()
    }

    override fun getMaxWidth(): Int {
        // Width is capped at 80% of the shorter screen side, e.g. 1080x2340 gives 864 px.
        val scal = 0.8f
        return (Math.min(
            XPopupUtils.getScreenWidth(context),
            XPopupUtils.getScreenHeight(context)
        ) * scal).toInt()
    }

    override fun getMinimumHeight(): Int =
        (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()

    override fun getImplLayoutId() = R.layout.dialog_h_tips


    /**
     * The default argument reads the current label, so calling with only a handler keeps the text;
     * returns this for chaining.
     */
    fun setOnCancelListener(text: String? = cancelText, listener: (() -> Boolean)?): TipsDialog {
        cancelText = text
        mCancelListener = listener
        return this
    }

    fun setOnConfirmListener(text: String? = confirmText, listener: (() -> Boolean)?): TipsDialog {
        confirmText = text
        mConfirmListener = listener
        return this
    }

    /**
     * Writes directly to the bound view, so it can change text after showing; before creation,
     * onCreate would overwrite it with the constructor content.
     */
    fun setContentText(contentText: CharSequence?) {
        mBinding.tipsContent.text = contentText
    }
}
