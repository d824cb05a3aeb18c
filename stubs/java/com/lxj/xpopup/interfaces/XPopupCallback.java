// Stand-in for XPopup's XPopupCallback (com.lxj.xpopup.interfaces): popup life-cycle callback.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {

    void onDismiss(BasePopupView popupView);
}
