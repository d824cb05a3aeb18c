/*
 * Describes the request for the logged-in user's record counts by category. The constructor copies
 * the account code and document index from the stored login info, so an instance must be created
 * after login, and the values reflect the user at that moment. The HTTP library sends the private
 * fields as request parameters to the path from getApi, and the reply fills Bean.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.other.LoginUtils;

import lombok.Getter;
import lombok.Setter;

public final class LoadRecordCountApi implements IRequestApi {

    /**
     * Fixed request code sent with every call; no constructor changes it.
     */
    private String defineid = "101101";
    private String projecttypeidaccode;//账号
    private int projecttypeiddocmentidx;


    /**
     * Uses the result of readUserInfo without a null check, so stored user info must exist when
     * this runs.
     */
    public LoadRecordCountApi() {
        UserInfoBean userInfoBean = LoginUtils.readUserInfo();
        this.projecttypeidaccode = userInfoBean.getUseraccode();
        this.projecttypeiddocmentidx = userInfoBean.getDocmentidx();
    }


    @Override
    public String getApi() {
        return "mmk/recordapi/WLGetProjectTypeID";
    }


    /**
     * One int count per record category. Lombok generates getters and setters for the private
     * block, while the public fields below it are read directly. Any count missing from the reply
     * stays 0.
     */
    public static class Bean {
        @Getter
        @Setter
        private int
                highorderurinecontrolcount,
                assessmentcount,
                rehabilitativecount,
                trainingcount,
                recoverycount,
                chestcount,
                abdomencount,
                recoverydevicescenario,
                rehabilitationdevicefreedomcount,
                rehabilitationdevicestagecount,
                urinationcount,
                emgbiofeedbackcount,
                stressbiofeedbackcount,
                freedomofpressurecount,
                stressstagetrainingcount,
                highmyoelectricordercount,
                myoelectrictriggeringcount,
                pressurefastmusclecount,
                slowpressuremusclecount,
                stressfastslowmusclecount,
                myoelectricfastmusclecount,
                myoelectricslowmusclecount,
                myoelectricfastslowmusclecount,
                thefirstorderofurinecontrolcount,
                myoelectronicurinehighordercount,
                myoelectronicurinaryfirststagecount;


        public int analgesiacount;
        public int pressurefastmuscleaecount;//压力性尿失禁-加速肌肉训练
        public int slowpressuremuscleaecount;//压力性尿失禁-慢速肌肉训练
        public int stressfastslowmuscleaecount;//压力性尿失禁-快慢速肌肉训练
        public int thefirstorderofurinecontrolaecount;//肌电误触尿失禁-一阶段 – 初阶控尿
        public int highorderurinecontrolaecount;//肌电误触尿失禁-二阶段 – 高阶控尿
        public int stressstagetrainingaecount;//盆底压力评估 - 梯度训练
        public int stressbiofeedbackaecount;//盆底压力评估 - 生物反馈
    }


}
