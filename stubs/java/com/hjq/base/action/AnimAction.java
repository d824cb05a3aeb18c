// Stand-in for the AndroidProject base module's AnimAction (com.hjq.base): window animation styles.
package com.hjq.base.action;

import com.hjq.base.R;

public interface AnimAction {

    int ANIM_DEFAULT = R.style.HjqAnimDefault;
    int ANIM_SCALE = R.style.HjqAnimScale;
    int ANIM_IOS = R.style.HjqAnimIos;
    int ANIM_TOAST = R.style.HjqAnimToast;
    int ANIM_TOP = R.style.HjqAnimTop;
    int ANIM_BOTTOM = R.style.HjqAnimBottom;
    int ANIM_LEFT = R.style.HjqAnimLeft;
    int ANIM_RIGHT = R.style.HjqAnimRight;
}
