/*
 * Builds a request for one questionnaire by its release code and declares the reply record. Bean
 * stores the questionnaire content as a JSON string, and getTbiquestionreleaseContent parses it
 * into Item objects on every call. Each Item keeps the chosen answer index in selectPosition, and
 * getSelectAnswer turns that index into the answer text.
 */
package com.selviro.ysframework.http.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.config.IRequestApi;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 问卷详情
 */
public final class LoadQuestionDetailsApi implements IRequestApi {

    private String defineid = "4621";

    /* 问卷编号 */
    private String questionreleasecode;


    public LoadQuestionDetailsApi(String questionreleasecode) {
        this.questionreleasecode = questionreleasecode;
    }

    @Override
    public String getApi() {
        return "mmk/tbiquestionreleaseapi/BIGetQuestionRelease";
    }

    public static class Bean {

        private long tbiquestionreleaseQuestioncode;
        private String tbiquestionreleaseContent;

        public long getTbiquestionreleaseQuestioncode() {
            return tbiquestionreleaseQuestioncode;
        }

        public void setTbiquestionreleaseQuestioncode(long tbiquestionreleaseQuestioncode) {
            this.tbiquestionreleaseQuestioncode = tbiquestionreleaseQuestioncode;
        }

        public List<Item> getTbiquestionreleaseContent() {
            // Parsing runs on every call and returns new Item objects, so a selectPosition set on
            // items from an earlier call is absent from the next call's list; keep and reuse one
            // result. A null content string gives null, and malformed JSON throws
            // JsonSyntaxException.
            Type type = new TypeToken<List<Item>>() {}.getType();
            return new Gson().fromJson(tbiquestionreleaseContent, type);
        }

        public void setTbiquestionreleaseContent(String tbiquestionreleaseContent) {
            this.tbiquestionreleaseContent = tbiquestionreleaseContent;
        }

        public static class Item {
            private String tbaquestiontopicSubhead;
            private String tbaquestiontopicDesc;
            private List<String> tbaquestiontopicAnswer;

            /**
             * -1 means nothing is chosen; any value at or above 0 is treated as an index into
             * tbaquestiontopicAnswer.
             */
            private int selectPosition = -1;
            public String getSelectAnswer() {
                // With answers ["A","B","C"] and selectPosition 1 this returns "B", and with -1 it
                // returns an empty string. An index of 3 or more throws IndexOutOfBoundsException,
                // and a null answer list throws NullPointerException.
                if (selectPosition >= 0) {
                    return (String) getTbaquestiontopicAnswer().get(selectPosition);
                }
                return "";
            }
            public int getSelectPosition() {
                return selectPosition;
            }

            public void setSelectPosition(int selectPosition) {
                // No bound check here; a bad index only surfaces when getSelectAnswer reads it.
                this.selectPosition = selectPosition;
            }

            public String getTbaquestiontopicSubhead() {
                return tbaquestiontopicSubhead;
            }

            public void setTbaquestiontopicSubhead(String tbaquestiontopicSubhead) {
                this.tbaquestiontopicSubhead = tbaquestiontopicSubhead;
            }

            public String getTbaquestiontopicDesc() {
                return tbaquestiontopicDesc;
            }

            public void setTbaquestiontopicDesc(String tbaquestiontopicDesc) {
                this.tbaquestiontopicDesc = tbaquestiontopicDesc;
            }

            public List<String> getTbaquestiontopicAnswer() {
                return tbaquestiontopicAnswer;
            }

            public void setTbaquestiontopicAnswer(List<String> tbaquestiontopicAnswer) {
                this.tbaquestiontopicAnswer = tbaquestiontopicAnswer;
            }
        }
    }
}
