/*
 * Lists questionnaires from LoadQuestionListApi and opens one for answering. A tapped row starts
 * the details screen with its description and code. When that screen returns RESULT_OK, initData
 * fetches the list again, so the evaluated status is refreshed. An empty or missing result shows a
 * no-data toast.
 */
package com.selviro.ysframework.ui.mmk.activity;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.app.AppAdapter;
import com.selviro.ysframework.databinding.QuestionEvaluationItemBinding;
import com.selviro.ysframework.http.api.LoadQuestionListApi;
import com.selviro.ysframework.http.model.HttpData;

import java.util.List;

/**
 * 问卷评估列表
 */
public final class QuestionEvaluationActivity extends AppActivity {

    /**
     * Created in initView, which runs before initData sets its data.
     */
    private QuestionAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.question_evaluation_activity;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new QuestionAdapter(this);
        mAdapter.setOnItemClickListener((view, itemView, position) -> {
            // The row is read at click time, so the intent uses whatever item sits at that
            // position then.
            LoadQuestionListApi.Bean bean = mAdapter.getItem(position);
            // 答完一份问卷后刷新列表的评估状态
            startActivityForResult(QuestionEvaluationDetailsActivity.newIntent(this, bean.getTbiquestionreleaseDesc(), bean.getTbiquestionreleaseCode()),
                    (resultCode, data) -> {
                        // The details screen sets RESULT_OK once its answers are submitted, so
                        // leaving before submitting triggers no reload.
                        if (resultCode == Activity.RESULT_OK) {
                            initData();
                        }
                    });
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        EasyHttp.post(this)
                .api(new LoadQuestionListApi())
                .request(new HttpCallback<HttpData<List<LoadQuestionListApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<LoadQuestionListApi.Bean>> result) {
                        // Data is set before the empty check, so an empty reload still replaces
                        // the old rows.
                        mAdapter.setData(result.getData());
                        if (result.getData() == null || result.getData().isEmpty()) {
                            toast(R.string.no_data);
                        }
                    }
                });
    }

    private static final class QuestionAdapter extends AppAdapter<LoadQuestionListApi.Bean> {

        private QuestionAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        private final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private final QuestionEvaluationItemBinding mBinding;

            private ViewHolder() {
                super(R.layout.question_evaluation_item);
                mBinding = QuestionEvaluationItemBinding.bind(getItemView());
            }

            @Override
            public void onBindView(int position) {
                LoadQuestionListApi.Bean bean = getItem(position);
                mBinding.tvTitle.setText(bean.getTbiquestionreleaseDesc());
                // A true state value shows the evaluated label; false shows not evaluated.
                mBinding.tvStatus.setText(bean.getTbiquestionreleaseStateid() ? R.string.question_evaluated : R.string.question_not_evaluated);
            }
        }
    }
}
