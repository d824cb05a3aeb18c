// Stand-in for XPopup's XPopup (com.lxj.xpopup): builder that configures and returns a custom popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Builder settings go straight onto the popup's public fields here, not into the PopupInfo object
 * XPopup hands to the popup.
 */
public class XPopup {

    public static class Builder {

        private boolean mDismissOnTouchOutside = true;
        private boolean mDismissOnBackPressed = true;
        private XPopupCallback mCallback;

        public Builder(Context context) {
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            mDismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            mDismissOnBackPressed = dismiss;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            mCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.dismissOnTouchOutside = mDismissOnTouchOutside;
            popupView.dismissOnBackPressed = mDismissOnBackPressed;
            popupView.popupCallback = mCallback;
            return popupView;
        }
    }
}
