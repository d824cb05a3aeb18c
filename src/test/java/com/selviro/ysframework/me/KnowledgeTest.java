/*
 * Logs in, opens a knowledge row and checks the browser page and its URL, then checks the toast of
 * a closed row. It then answers the three-question questionnaire, checking that submitting without
 * an answer is refused, that progress is shown, and that the questionnaire list flips to
 * evaluated.
 */
package com.selviro.ysframework.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.selviro.ysframework.Host;
import com.selviro.ysframework.ui.common.activity.BrowserActivity;
import com.selviro.ysframework.ui.mmk.activity.QuestionEvaluationActivity;
import com.selviro.ysframework.ui.mmk.activity.QuestionEvaluationDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A knowledge row opens its page, the closed row says so; the questionnaire is answered and marked done. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {

    /**
     * JUnit creates a new instance per test method, so each test gets its own Host.
     */
    private final Host host = new Host(18510, null);

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void knowledgeRowOpensItsPageAndQuestionnaireIsAnswered() {
        host.loginAs("13800000044", "abc123").tap("homeMmk").tap("rl_mmk_pdjkfy").waitFor(3);
        assertTrue(host.top() instanceof BrowserActivity);
        assertTrue(host.texts(), host.texts().contains("盆底肌康复仪"));
        WebView web = (WebView) host.top().findViewById(com.selviro.ysframework.R.id.wv_browser_view);
        // Robolectric's WebView shadow records the last URL passed to a load, so no page is
        // actually fetched.
        assertTrue(String.valueOf(shadowOf(web).getLastLoadedUrl()), shadowOf(web).getLastLoadedUrl().endsWith("/knowledge/26.html"));
        host.back().tap("tv_menalgia");
        assertEquals("此功能未开放", host.toast());

        // Waits for the status text, because the list status comes from the server.
        host.tap("tv_questionnaire_evaluation").waitForText("未评估");
        assertTrue(host.top() instanceof QuestionEvaluationActivity);
        assertTrue(host.texts(), host.texts().contains("盆底功能自评问卷\n未评估"));
        host.tap("盆底功能自评问卷").waitForText("1/3");
        assertTrue(host.top() instanceof QuestionEvaluationDetailsActivity);
        host.tap("btn_submit");
        assertEquals("请选择答案", host.toast());
        // Each pass answers one question. Pass 0 waits for "2/3", pass 1 for "3/3", and pass 2 for
        // the success text.
        for (int i = 0; i < 3; i++) {
            host.tap("偶尔").tap("btn_submit").waitForText(i < 2 ? (i + 2) + "/3" : "提交成功");
        }
        assertEquals("提交成功", host.toast());
        assertTrue(host.texts(), host.texts().contains("评估结果") && host.texts().contains("2. 是否有尿频、尿急？"));
        // The list shows the new status only after finishing, which returns to the questionnaire
        // list.
        host.tap("完成").waitForText("已评估");
        assertTrue(host.top() instanceof QuestionEvaluationActivity);
        assertTrue(host.texts(), host.texts().contains("盆底功能自评问卷\n已评估"));
    }
}
