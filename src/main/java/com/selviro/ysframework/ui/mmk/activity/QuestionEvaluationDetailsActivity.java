/*
 * Runs a questionnaire one question at a time and submits all answers at the end. newIntent
 * carries the title and the code; the code selects the questionnaire in the load request and is
 * sent again with the answers. Tapping an answer stores its position on the current item, and the
 * button moves forward only when an answer is chosen. On the last question the button posts all
 * items as JSON. Success switches the list to read-only results and sets RESULT_OK, and the next
 * tap closes the screen. mItems, mIndex and mSubmitted carry this state between calls.
 */
package com.selviro.ysframework.ui.mmk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.app.AppAdapter;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.databinding.QuestionEvaluationDetailsActivityBinding;
import com.selviro.ysframework.databinding.QuestionEvaluationDetailsAnswerItemBinding;
import com.selviro.ysframework.databinding.QuestionEvaluationDetailsItemBinding;
import com.selviro.ysframework.http.api.LoadQuestionDetailsApi;
import com.selviro.ysframework.http.api.SaveQuestionDetailsApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.LoginUtils;

import java.util.List;

/**
 * 问卷作答：一次一题，答完提交后显示全部题目和所选答案
 */
public final class QuestionEvaluationDetailsActivity extends AppActivity {

    /**
     * The "name" and "code" keys are read back with getString and getLong in initData and onClick.
     */
    public static Intent newIntent(Context context, String name, long code) {
        return new Intent(context, QuestionEvaluationDetailsActivity.class)
                .putExtra("name", name)
                .putExtra("code", code);
    }

    private QuestionEvaluationDetailsActivityBinding mBinding;
    /**
     * Stays null until loading succeeds; onClick ignores taps until then.
     */
    private List<LoadQuestionDetailsApi.Bean.Item> mItems;
    /**
     * Index into mItems of the question on screen; it only moves forward.
     */
    private int mIndex;
    /**
     * Set once submission succeeds; from then on the button closes the screen.
     */
    private boolean mSubmitted;
    private AnswerAdapter mAnswerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.question_evaluation_details_activity;
    }

    @Override
    protected void initView() {
        // Binds to the first child of the content view, the inflated activity root.
        mBinding = QuestionEvaluationDetailsActivityBinding.bind(getContentView().getChildAt(0));
        mBinding.ivImage.setVisibility(View.GONE);
        mAnswerAdapter = new AnswerAdapter(this, true);
        // Single choice: the tapped position replaces the item's selection, and the full redraw
        // unchecks the old box. Tapping answer 2 and then answer 0 leaves only 0 checked.
        mAnswerAdapter.setOnChildClickListener(R.id.checkbox_answer, (recyclerView, childView, position) -> {
            mItems.get(mIndex).setSelectPosition(position);
            mAnswerAdapter.notifyDataSetChanged();
        });
        mBinding.recyclerView.setAdapter(mAnswerAdapter);
        setOnClickListener(mBinding.btnSubmit);
    }

    @Override
    protected void initData() {
        setTitle(getString("name"));
        // The code goes out as a decimal string here but as a long in the save request.
        EasyHttp.post(this)
                .api(new LoadQuestionDetailsApi(String.valueOf(getLong("code"))))
                .request(new HttpCallback<HttpData<LoadQuestionDetailsApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<LoadQuestionDetailsApi.Bean> result) {
                        // A missing body or empty question list ends the screen, since
                        // showQuestion needs at least one item.
                        mItems = result.getData() == null ? null : result.getData().getTbiquestionreleaseContent();
                        if (mItems == null || mItems.isEmpty()) {
                            toast(R.string.no_data);
                            finish();
                            return;
                        }
                        showQuestion(0);
                    }
                });
    }

    private void showQuestion(int index) {
        mIndex = index;
        LoadQuestionDetailsApi.Bean.Item item = mItems.get(index);
        // The step display is 1-based: index 2 of 5 questions shows "3/5".
        mBinding.stepView.show(false, index + 1, mItems.size());
        mBinding.tvStep.setText((index + 1) + "/" + mItems.size());
        mBinding.tvContent.setText(questionText(item));
        // mItem must be set before setData, because binding reads the selection from it.
        mAnswerAdapter.mItem = item;
        mAnswerAdapter.setData(item.getTbaquestiontopicAnswer());
        // Only the last question's button says submit; every earlier one says next.
        mBinding.btnSubmit.setText(index == mItems.size() - 1 ? R.string.question_submit : R.string.question_next);
    }

    /**
     * When a subhead exists it goes on its own line above the description; otherwise only the
     * description is shown.
     */
    private static String questionText(LoadQuestionDetailsApi.Bean.Item item) {
        return TextUtils.isEmpty(item.getTbaquestiontopicSubhead()) ? item.getTbaquestiontopicDesc()
                : item.getTbaquestiontopicSubhead() + "\n" + item.getTbaquestiontopicDesc();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view != mBinding.btnSubmit || mItems == null) {
            return;
        }
        if (mSubmitted) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
        // A negative selection counts as unanswered and blocks moving on.
        if (mItems.get(mIndex).getSelectPosition() < 0) {
            toast(R.string.question_select_answer);
            return;
        }
        if (mIndex < mItems.size() - 1) {
            showQuestion(mIndex + 1);
            return;
        }
        // If the request fails, mSubmitted stays false, so tapping again retries the submission.
        UserInfoBean userInfo = LoginUtils.readUserInfo();
        // The whole item list, on which the chosen answers were stored, is sent with the user's
        // document index and phone number.
        EasyHttp.post(this)
                .api(new SaveQuestionDetailsApi(GsonUtils.toJson(mItems), userInfo.getDocmentidx(), userInfo.getPersonphone(), getLong("code")))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        toast(R.string.submit_ok);
                        showResult();
                    }
                });
    }

    /**
     * 提交后的结果：逐题列出题目和所选答案
     */
    private void showResult() {
        // Marks the questionnaire as submitted, then replaces the answer list with a read-only
        // list of every question.
        mSubmitted = true;
        mBinding.tvStep.setText(R.string.question_result);
        // Hides the single-question text, since every question now appears in the result list.
        mBinding.tvContent.setVisibility(View.GONE);
        ResultAdapter adapter = new ResultAdapter(this);
        adapter.setData(mItems);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.btnSubmit.setText(R.string.question_finish);
        // Set here as well, so leaving with back after submitting still makes the list screen
        // reload.
        setResult(Activity.RESULT_OK);
    }

    /**
     * Lists one question's answers as checkboxes and checks the one at the item's selected
     * position; results mode passes false to disable them.
     */
    private static final class AnswerAdapter extends AppAdapter<String> {

        private final boolean mEditable;
        /**
         * The item whose selection is shown; it must be set before setData, or binding
         * dereferences null.
         */
        private LoadQuestionDetailsApi.Bean.Item mItem;

        private AnswerAdapter(Context context, boolean editable) {
            super(context);
            mEditable = editable;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        private final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private final QuestionEvaluationDetailsAnswerItemBinding mBinding;

            private ViewHolder() {
                super(R.layout.question_evaluation_details_answer_item);
                mBinding = QuestionEvaluationDetailsAnswerItemBinding.bind(getItemView());
                // With editing off, the checkboxes only show the choice and cannot change it.
                mBinding.checkboxAnswer.setEnabled(mEditable);
            }

            @Override
            public void onBindView(int position) {
                mBinding.checkboxAnswer.setText(getItem(position));
                // Exactly the selected position is checked; a negative selection leaves all boxes
                // unchecked.
                mBinding.checkboxAnswer.setChecked(mItem.getSelectPosition() == position);
            }
        }
    }

    /**
     * Shows each question with its own read-only answer list.
     */
    private static final class ResultAdapter extends AppAdapter<LoadQuestionDetailsApi.Bean.Item> {

        private ResultAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        private final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private final QuestionEvaluationDetailsItemBinding mBinding;
            /**
             * Each row holder owns one nested answer adapter, given a new item whenever the holder
             * is rebound.
             */
            private final AnswerAdapter mAnswers;

            private ViewHolder() {
                super(R.layout.question_evaluation_details_item);
                mBinding = QuestionEvaluationDetailsItemBinding.bind(getItemView());
                mAnswers = new AnswerAdapter(getContext(), false);
                mBinding.recyclerView.setAdapter(mAnswers);
            }

            @Override
            public void onBindView(int position) {
                LoadQuestionDetailsApi.Bean.Item item = getItem(position);
                boolean noSubhead = TextUtils.isEmpty(item.getTbaquestiontopicSubhead());
                // Numbering is 1-based. With subhead "A", row 0 reads "1. A" and the description
                // appears below; without a subhead it reads "1. " plus the description, and the
                // content view is hidden.
                mBinding.tvTitle.setText((position + 1) + ". " + (noSubhead ? item.getTbaquestiontopicDesc() : item.getTbaquestiontopicSubhead()));
                mBinding.tvContent.setText(item.getTbaquestiontopicDesc());
                mBinding.tvContent.setVisibility(noSubhead ? View.GONE : View.VISIBLE);
                // The last row's divider is INVISIBLE rather than GONE, so it still takes up its
                // space.
                mBinding.viewLine.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
                // Set before setData, so the nested rows read this question's selection.
                mAnswers.mItem = item;
                mAnswers.setData(item.getTbaquestiontopicAnswer());
            }
        }
    }
}
