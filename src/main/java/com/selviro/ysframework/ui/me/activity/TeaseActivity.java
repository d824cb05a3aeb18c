/*
 * Lets a user submit feedback text with optional contact details. An empty trimmed entry gets a
 * shake and a toast; otherwise content plus a contact/email description is sent for checking, and
 * the feedback request is built inside that request's success callback using the saved login's
 * user fields. When the second request succeeds, a confirmation dialog is shown and the screen
 * closes through it.
 */
package com.selviro.ysframework.ui.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.http.api.CheckTextApi;
import com.selviro.ysframework.http.api.TeaseApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.manager.InputTextManager;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.other.LoginUtils;

public final class TeaseActivity  extends AppActivity {

    EditText edit_content ;
    EditText edit_contact_way ;
    EditText edit_email ;
    Button btn_submit  ;

    @Override
    protected int getLayoutId() {
        return R.layout.tease_activity;
    }

    @Override
    protected void initData() {
    }



    @Override
    protected void initView() {
        edit_content = findViewById(R.id.edit_content);
        edit_contact_way = findViewById(R.id.edit_contact_way);
        edit_email = findViewById(R.id.edit_email);
        btn_submit = findViewById(R.id.btn_submit);
        setOnClickListener(btn_submit);
        InputTextManager.with(this).addView(edit_content).setMain(btn_submit).build();
    }


    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == btn_submit) {
            // Trimming makes whitespace-only input count as empty, so it takes the shake-and-toast
            // branch.
            String content = edit_content.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                edit_content.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_tease_input_hint);
            } else {
                // Builds label:value pairs joined by a comma, and labels appear even when fields
                // are empty. Contact is not trimmed but email is, so contact "12 " and email "
                // a@b" give "<contact label>:12 ,<email label>:a@b".
                String des = StringUtils.getString(R.string.contact_way) + ":" + edit_contact_way.getText().toString() + "," + StringUtils.getString(R.string.email) + ":" + edit_email.getText().toString().trim();
                // The checked text is content joined directly to des with no separator between
                // them.
                CheckTextApi checkTextApi = new CheckTextApi(content + des);
                // The text is checked first; the feedback is only submitted once the check succeeds
                EasyHttp.post(this)
                        .api(checkTextApi)
                        .request(new HttpCallback<HttpData<Void>>(this) {

                            @Override
                            public void onSucceed(HttpData<Void> data) {
                                // User fields are read from the saved login only once the check
                                // has succeeded.
                                UserInfoBean bean = LoginUtils.readUserInfo();
                                // Gson encodes content as a JSON string and the brackets wrap it,
                                // so hi becomes ["hi"], a one-element JSON array.
                                TeaseApi teaseApi = new TeaseApi("[" + new Gson().toJson(content) + "]", des, bean.getDocmentidx(), bean.getPersonphone());
                                ((PostRequest) EasyHttp.post(TeaseActivity.this).api(teaseApi)).request(new HttpCallback<HttpData<Void>>(TeaseActivity.this) {

                                    @Override
                                    public void onSucceed(HttpData<Void> data) {
                                        // finish is passed as the dialog's callback, so the screen
                                        // closes when DialogUtils invokes it rather than right
                                        // away.
                                        DialogUtils.showOK(getActivity(),R.string.submit_ok,dialog -> finish());
                                    }
                                });
                            }
                        });
            }
        }
    }
}
