/*
 * Static helpers that send the app's requests through EasyHttp, each bound to an AppActivity.
 * Login comes in async and blocking forms for two accounts. Both forms read a cached user id from
 * UserSPUtils first and only go to the network when that id is not positive; they then store the
 * returned id, so request objects created later that read the id at construction see it. The other
 * helpers either unwrap the response into an OnResultListener, each choosing what to report on
 * failure, or hand a caller's OnHttpListener straight to EasyHttp.
 */
package com.selviro.ysframework.http.kfq;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.ResponseClass;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.http.kfq.api.KfqCancelStageApi;
import com.selviro.ysframework.http.kfq.api.KfqLoginApi;
import com.selviro.ysframework.http.kfq.api.KfqReadDrillCountApi;
import com.selviro.ysframework.http.kfq.api.KfqReadRecordApi;
import com.selviro.ysframework.http.kfq.api.KfqReadRecordDateApi;
import com.selviro.ysframework.http.kfq.api.KfqReadShareApi;
import com.selviro.ysframework.http.kfq.api.KfqReadStageApi;
import com.selviro.ysframework.http.kfq.api.KfqSaveRecordApi;
import com.selviro.ysframework.http.kfq.api.KfqSaveScoreApi;
import com.selviro.ysframework.http.kfq.api.KfqSaveShareApi;
import com.selviro.ysframework.http.kfq.api.KfqSaveStageApi;
import com.selviro.ysframework.http.kfq.api.TjyLoginApi;
import com.selviro.ysframework.other.UserSPUtils;

import okhttp3.Call;

public class KfqHttpUtils {

	/**
	 * Reports the kfq user id to listener in one of three ways: the cached id at once if it is
	 * positive, otherwise the id returned by KfqLoginApi after it has been saved, or 0 when the
	 * request fails. With a null listener the request still runs and saves the id, but
	 * HttpCallback's default start, end and failure handling are all skipped.
	 */
	public static void login(AppActivity appActivity, OnResultListener<Integer> listener) {
		int userId = UserSPUtils.readKfqUserId();
		if (userId > 0) {
			if (listener != null)
				listener.onResult(userId);
			return;
		}
		EasyHttp.post(appActivity).api(new KfqLoginApi()).request(new HttpCallback<KfqLoginApi.Bean>(appActivity) {
			@Override
			public void onStart(Call call) {
				if (listener != null) {
					super.onStart(call);
				}
			}

			@Override
			public void onSucceed(KfqLoginApi.Bean result) {
				UserSPUtils.saveKfqUserId(result.getUseridx());
				if (listener != null) {
					listener.onResult(result.getUseridx());
				}
			}

			@Override
			public void onFail(Exception e) {
				if (listener != null) {
					super.onFail(e);
					// 0 marks failure; a real id is never 0, because an id reaches the listener
					// early only when it is above 0.
					listener.onResult(0);
				}
			}

			@Override
			public void onEnd(Call call) {
				if (listener != null) {
					super.onEnd(call);
				}
			}
		});
	}

	/**
	 * Blocking form of login that runs on the calling thread. Any exception from execute
	 * propagates to the caller, and in that case nothing is saved.
	 */
	public static int loginSync(AppActivity appActivity) throws Exception {
		int userId = UserSPUtils.readKfqUserId();
		if (userId > 0) {
			return userId;
		}
		// The empty anonymous subclass keeps the generic type at runtime so the response can be
		// parsed as KfqLoginApi.Bean.
		KfqLoginApi.Bean bean = EasyHttp.post(appActivity).api(new KfqLoginApi()).execute(new ResponseClass<KfqLoginApi.Bean>() {
		});
		UserSPUtils.saveKfqUserId(bean.getUseridx());
		return bean.getUseridx();
	}

	/**
	 * Same cache-first flow as login, for the tjy account, but reporting through OnLoginCallback.
	 * It shows and hides the activity's dialog itself instead of calling HttpCallback's defaults,
	 * so the dialog appears even when listener is null.
	 */
	public static void loginTjy(AppActivity appActivity, OnLoginCallback listener) {
		int userId = UserSPUtils.readTjyUserId();
		if (userId > 0) {
			if (listener != null)
				listener.onSuccess();
			return;
		}
		EasyHttp.post(appActivity).api(new TjyLoginApi()).request(new HttpCallback<TjyLoginApi.Bean>(appActivity) {
			@Override
			public void onStart(Call call) {
				appActivity.showDialog();
			}

			@Override
			public void onSucceed(TjyLoginApi.Bean result) {
				UserSPUtils.saveTjyUserId(result.useridx);
				if (listener != null) {
					listener.onSuccess();
				}
			}

			@Override
			public void onFail(Exception e) {
				if (listener != null) {
					// e.getMessage() may be null, so implementations of onFail must accept a null
					// message.
					listener.onFail(e.getMessage());
				}
			}

			@Override
			public void onEnd(Call call) {
				appActivity.hideDialog();
			}
		});
	}

	public static int loginTjySync(AppActivity appActivity) throws Exception {
		int userId = UserSPUtils.readTjyUserId();
		if (userId > 0) {
			return userId;
		}
		TjyLoginApi.Bean bean = EasyHttp.post(appActivity).api(new TjyLoginApi()).execute(new ResponseClass<TjyLoginApi.Bean>() {
		});
		UserSPUtils.saveTjyUserId(bean.useridx);
		return bean.useridx;
	}

	/**
	 * listener is called without a null check on both paths. On failure it gets a new empty Bean,
	 * so it always receives a non-null result.
	 */
	public static void readStageSetting(AppActivity appActivity, OnResultListener<KfqReadStageApi.Bean> listener) {
		EasyHttp.post(appActivity)
				.api(new KfqReadStageApi())
				.request(new HttpCallback<KfqReadStageApi.Bean>(appActivity) {
					@Override
					public void onSucceed(KfqReadStageApi.Bean result) {
						listener.onResult(result);
					}

					@Override
					public void onFail(Exception e) {
						listener.onResult(new KfqReadStageApi.Bean());
					}
				});
	}

	/**
	 * On success the listener gets a Bean built locally from projectCode and the totalday held by
	 * the request object, not from the server response. On failure the listener is not called.
	 */
	public static void saveStageSetting(AppActivity appActivity, String projectCode, OnResultListener<KfqReadStageApi.Bean> listener) {
		KfqSaveStageApi kfqSaveStageApi = new KfqSaveStageApi(projectCode);
		EasyHttp.post(appActivity)
				.api(kfqSaveStageApi)
				.request(new HttpCallback<KfqSaveStageApi.Bean>(appActivity) {
					@Override
					public void onSucceed(KfqSaveStageApi.Bean result) {
						KfqReadStageApi.Bean bean = new KfqReadStageApi.Bean();
						bean.setProjectcode(projectCode);
						bean.setTotalday(kfqSaveStageApi.getTotalday());
						listener.onResult(bean);
					}
				});
	}

	/**
	 * Only success reaches listener; failures go to HttpCallback's default handling.
	 */
	public static void cancelStageSetting(AppActivity appActivity, OnResultListener<KfqCancelStageApi.Bean> listener) {
		EasyHttp.post(appActivity)
				.api(new KfqCancelStageApi())
				.request(new HttpCallback<KfqCancelStageApi.Bean>(appActivity) {
					@Override
					public void onSucceed(KfqCancelStageApi.Bean result) {
						listener.onResult(result);
					}
				});
	}

	/**
	 * The empty onFail replaces HttpCallback's failure handling, so a failed request is silent and
	 * listener is not called.
	 */
	public static void readDrillCount(AppActivity appActivity, OnResultListener<KfqReadDrillCountApi.Bean> listener) {
		EasyHttp.post(appActivity).api(new KfqReadDrillCountApi()).request(new HttpCallback<KfqReadDrillCountApi.Bean>(appActivity) {
			@Override
			public void onSucceed(KfqReadDrillCountApi.Bean result) {
				listener.onResult(result);
			}

			@Override
			public void onFail(Exception e) {
			}
		});
	}

	/**
	 * Blocking version; exceptions from execute reach the caller.
	 */
	public static KfqReadDrillCountApi.Bean readDrillCountSync(AppActivity appActivity) throws Exception {
		return EasyHttp.post(appActivity).api(new KfqReadDrillCountApi()).execute(new ResponseClass<KfqReadDrillCountApi.Bean>() {
		});
	}

	/**
	 * Passes the arguments to KfqSaveRecordApi in the same order and hands the response to
	 * onHttpListener unchanged. isComplete becomes the record's F or T state.
	 */
	public static void saveDrillRecord(AppActivity appActivity, int projectParam, long beginDate, long beginTime, String projectKind, String projectCode, String projectDesc, long longTime, long trainTime, int stageIndex, int ballIndex, long endDate, long endTime, boolean isComplete, OnHttpListener<?> onHttpListener) {
		EasyHttp.post(appActivity)
				.api(new KfqSaveRecordApi(projectParam, beginDate, beginTime, projectKind, projectCode, projectDesc, longTime, trainTime, stageIndex, ballIndex, endDate, endTime, isComplete))
				.request(onHttpListener);
	}

	public static void readDrillRecord(AppActivity appActivity, long dateFrom, long dateTo, String projectKind, String projectCode, int stageIndex, OnHttpListener<?> onHttpListener) {
		EasyHttp.post(appActivity).api(new KfqReadRecordApi(dateFrom, dateTo, projectKind, projectCode, stageIndex)).request(onHttpListener);
	}

	public static void readDrillRecordDate(AppActivity appActivity, int year, int month, OnHttpListener<?> onHttpListener) {
		EasyHttp.post(appActivity).api(new KfqReadRecordDateApi(year, month)).request(onHttpListener);
	}

	public static void saveDrillScore(AppActivity appActivity, String projectCode, int score, int time, OnHttpListener<?> onHttpListener) {
		EasyHttp.post(appActivity).api(new KfqSaveScoreApi(projectCode, score, time)).request(onHttpListener);
	}

	public static void readShareRecord(AppActivity appActivity, OnHttpListener<?> onHttpListener) {
		EasyHttp.post(appActivity).api(new KfqReadShareApi()).request(onHttpListener);
	}

	public static void saveShareRecord(AppActivity appActivity, int billnums, String productid, String username, String userphone, OnResultListener<KfqSaveShareApi.Bean> listener) {
		EasyHttp.post(appActivity).api(new KfqSaveShareApi(billnums, productid, username, userphone))
				.request(new HttpCallback<KfqSaveShareApi.Bean>(appActivity) {
					@Override
					public void onSucceed(KfqSaveShareApi.Bean result) {
						listener.onResult(result);
					}
				});
	}

	/**
	 * Single-method callback used by the helpers that unwrap a response; what it receives on
	 * failure differs per helper.
	 */
	public interface OnResultListener<T> {

		/**
		 * 结果回调
		 */
		void onResult(T result);
	}

	public interface OnLoginCallback {
		void onSuccess();

		void onFail(String message);
	}
}
