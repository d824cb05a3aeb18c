/*
 * Request object for using a consumable under a pcode, plus a static helper that sends it. When
 * MMKVTools reports that material is skipped, the helper does not touch the network and calls the
 * callback with a null Bean, so callers must accept null.
 */
package com.selviro.ysframework.http.kfq.api;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.http.kfq.KfqHttpData;
import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.other.UserSPUtils;
import com.selviro.ysframework.utils.MMKVTools;

/**
 * 使用耗材
 */
public class ConsumableUseApi extends KfqRequestServer {
	private String pcode; /* 检定id */
	private final String phone = UserSPUtils.readUserInfo(false).getPersonphone();/* 手机号码 */

	public ConsumableUseApi(String pcode) {
		this.pcode = pcode;
	}

	/**
	 * callback runs only on success or skip. On failure the error message is shown as a toast and
	 * no callback follows.
	 */
	public static void useConsumable(AppActivity appActivity, String pcode, OnUseCallback callback) {
		if (MMKVTools.INSTANCE.isSkipMaterial()) {
			if (callback != null)
				callback.onSucceed(null);
			return;
		}
		EasyHttp.post(appActivity).api(new ConsumableUseApi(pcode)).request(new HttpCallback<Bean>(appActivity) {
			@Override
			public void onSucceed(Bean result) {
				if (callback != null)
					callback.onSucceed(result);
			}

			@Override
			public void onFail(Exception e) {
				// Hides the dialog of the activity that made the request.
				ToastUtils.show(e.getMessage());
				appActivity.hideDialog();
			}
		});
	}

	@Override
	public String getApi() {
		return "/dboapi/AuditUserConsumable";
	}

	public static class Bean extends KfqHttpData {
	}

	public interface OnUseCallback {
		void onSucceed(Bean result);
	}
}
