/*
 * Gives permission requests one shared denial toast; subclasses still supply the grant callback.
 */
package com.selviro.ysframework.other;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.toast.ToastUtils;

import java.util.List;

/**
 * 权限申请回调，被拒绝时提示用户
 */
public abstract class PermissionCallback implements OnPermissionCallback {

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // never means the system will not ask again.
        ToastUtils.show(never ? "权限已被永久拒绝，请在系统设置中手动授予" : "授予权限失败，请手动授予权限");
    }
}
