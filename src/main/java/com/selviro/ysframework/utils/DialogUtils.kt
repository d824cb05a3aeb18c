/*
 * Builds XPopup dialogs from the framework's dialog views and registers a dismiss listener that
 * passes the same dialog instance back to the caller. The loading variant is attached to a popup
 * builder and returned unshown, so the caller must show it; the tips variant is shown at once.
 */
package com.selviro.ysframework.utils

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.selviro.ysframework.dialog.MessageLoadingDialog
import com.selviro.ysframework.dialog.TipsDialog

object DialogUtils {
    fun createLoadingDialog(
        context: Context, dismissCallback: (MessageLoadingDialog) -> Unit
    ): MessageLoadingDialog {
        val dialog = MessageLoadingDialog(context)
        // Touching outside never dismisses the loading dialog; call show on the returned instance
        // after this method.
        XPopup.Builder(context).dismissOnTouchOutside(false).setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    dismissCallback(dialog)
                }
            }).asCustom(dialog)
        return dialog
    }

    @JvmOverloads
    fun showTipsDialog(
        context: Context,
        content: CharSequence?,
        title: String? = null,
        isTouchOutsideDismiss: Boolean = false,
        dismissCallback: ((TipsDialog) -> Unit)? = null
    ): TipsDialog {
        val dialog = TipsDialog(context, title, content)
        // One flag controls both outside-touch and back-press dismissal, so with the default false
        // neither gesture closes the dialog.
        XPopup.Builder(context).dismissOnTouchOutside(isTouchOutsideDismiss)
            .dismissOnBackPressed(isTouchOutsideDismiss).setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    dismissCallback?.invoke(dialog)
                }
            }).asCustom(dialog).show()
        return dialog
    }
}
