/*
 * Shows the stages of one training plan and starts its next unfinished project as a drill or game
 * screen. The plan arrives as the "data" extra. initData fetches its stages through
 * MyPlanDetailApi, fills the adapter, shows the remaining count and time, and scrolls to the first
 * unfinished stage. The start button picks the first unfinished stage and its first unfinished
 * project and calls DrillIntervalTimeApi; only on success does startDrill build parameters and
 * dispatch on the project type id. A 2005 event then advances to the next project in the same
 * stage and starts it at once, or leaves it for onNewIntent while DrillWindow is showing.
 */
package com.selviro.ysframework.ui.drill.activity;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.bean.BaseDrillParam;
import com.selviro.ysframework.bean.EMGDrillParam;
import com.selviro.ysframework.bean.MyPlanDetailBean;
import com.selviro.ysframework.bean.ProjectParamBean;
import com.selviro.ysframework.bean.RecoveryDrillParam;
import com.selviro.ysframework.bean.StressDrillParam;
import com.selviro.ysframework.http.api.DrillIntervalTimeApi;
import com.selviro.ysframework.http.api.LoadMyPlanDetailsDrillListApi;
import com.selviro.ysframework.http.api.LoadMyPlanListApi;
import com.selviro.ysframework.http.api.MyPlanDetailApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.CommandUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.other.event.MessageEvent;
import com.selviro.ysframework.ui.drill.adapter.MyPlanDetailsAdapter;
import com.selviro.ysframework.ui.drill.base.BaseDrillEntryActivity;
import com.selviro.ysframework.ui.game.activity.BearGameActivity;
import com.selviro.ysframework.ui.game.activity.SharkGameActivity;
import com.selviro.ysframework.widget.DrillWindow;

import java.util.List;

public final  class MyPlanDetailsActivity extends BaseDrillEntryActivity {

    /**
     * The plan passed in through the "data" extra; initData reads the extra only while this is
     * null, so the plan survives the reloads done on onRestart.
     */
    private LoadMyPlanListApi.Bean mPlanBean;
    /**
     * Stage chosen by the start button; startDrill and onMessageEvent dereference it, so it must
     * be set before either runs.
     */
    private MyPlanDetailBean mCurrentStage;
    /**
     * Project that startDrill launches; set by the start button, by onMessageEvent when advancing,
     * and read again in onNewIntent.
     */
    private LoadMyPlanDetailsDrillListApi.Bean mCurrentSelectDrillProject;
    /**
     * Position of mCurrentSelectDrillProject inside mCurrentStage.dtschemestageproject;
     * getCurrentProject sets it and onMessageEvent increments it, and each launch passes it on as
     * the current project index.
     */
    private int mCurrentSelectDrillProjectIndex;
    private View layout_content;
    private TextView tv_my_plan_count;
    private TextView tv_my_plan_time;
    private RecyclerView recycler_view;
    private MyPlanDetailsAdapter mMyPlanDetailsAdapter;
    /**
     * The bean is stored with putExtra as a Serializable and read back by initData with
     * getSerializable("data"), so both sides must use the same key.
     */
    public static void start(Context context , LoadMyPlanListApi.Bean data){
        Intent intent = new Intent(context , MyPlanDetailsActivity.class);
        intent.putExtra("data" , data);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.my_plan_details_activity;
    }

    @Override
    protected void initView() {
        layout_content = findViewById(R.id.layout_content);
        tv_my_plan_count = findViewById(R.id.tv_my_plan_count);
        tv_my_plan_time = findViewById(R.id.tv_my_plan_time);
        recycler_view = findViewById(R.id.recycler_view);
        mMyPlanDetailsAdapter = new MyPlanDetailsAdapter(this);
        recycler_view.setAdapter(mMyPlanDetailsAdapter);
        // Only btn_start gets the click listener, and onClick handles only that id.
        setOnClickListener(R.id.btn_start);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    protected void initData() {
        if(mPlanBean==null)
            mPlanBean = (LoadMyPlanListApi.Bean)getSerializable("data");
        // Without a plan no request is made and the title is not set.
        if(mPlanBean==null)
            return;
        setTitle(mPlanBean.getTbidocmentschemeDesc());
        // The plan code is sent as a string, e.g. code 17 becomes "17".
        EasyHttp.post(this).api(new MyPlanDetailApi(String.valueOf(mPlanBean.getTbidocmentschemeCode())))
                .request(new HttpCallback<HttpData<List<MyPlanDetailBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<MyPlanDetailBean>> result) {
                        // The adapter data must be set first, because loadCount and
                        // scrollToCurrentStage both read it back from the adapter.
                        mMyPlanDetailsAdapter.setData(result.getData());
                        loadCount();
                        // The content view is shown only after a successful response; a failed
                        // request leaves its visibility unchanged.
                        layout_content.setVisibility(View.VISIBLE);
                        scrollToCurrentStage();
                    }
                });

    }

    /**
     * Scrolls to the first unfinished stage; when every stage is complete or no data is loaded,
     * the index is -1 and nothing scrolls.
     */
    private void scrollToCurrentStage() {
        int currentStageIndex = getCurrentStageIndex();
        if(currentStageIndex>=0){
            recycler_view.smoothScrollToPosition(currentStageIndex);
        }
    }

    /**
     * Counts unfinished stages and adds up the durations, in seconds, of their unfinished
     * projects; projects inside completed stages are never counted.
     */
    private void loadCount() {
        int residualCount = 0;
        int residualTime = 0;
        List<MyPlanDetailBean> data = mMyPlanDetailsAdapter.getData();
        if(data!=null){
            for (MyPlanDetailBean e : data) {
                //当前阶段未完成
                if(!e.isCompleted()){
                    ++residualCount;
                    // For an unfinished stage the project list is iterated without a null check,
                    // so it must be non-null here.
                    for (LoadMyPlanDetailsDrillListApi.Bean dtschemestageproject : e.dtschemestageproject) {
                        if(!dtschemestageproject.isCompleted())
                            residualTime += dtschemestageproject.tbidocmentschemestageprojectLongtime;
                    }
                }
            }
        }
        // Builds "label + count + unit" with only the number coloured in the accent red.
        SpanUtils.with(tv_my_plan_count)
                .append(StringUtils.getString(R.string.my_plan_residue_count))
                .append(String.valueOf(residualCount)).setForegroundColor(ColorUtils.getColor(R.color.common_accent_red_color))
                .append(StringUtils.getString(R.string.record_count))
                .create();
        // Seconds are rounded up to whole minutes: 125 s gives 2 + 1 = 3, 120 s gives 2 + 0 = 2,
        // and 0 s gives 0.
        SpanUtils.with(tv_my_plan_time)
                .append(StringUtils.getString(R.string.my_plan_residue_time))
                .append(String.valueOf(residualTime/60 + (residualTime%60!=0?1:0)))
                .setForegroundColor(ColorUtils.getColor(R.color.common_accent_red_color))
                .append("分钟")
                .create();


    }

    /**
     *  获取当前未完成阶段
     */
    private int getCurrentStageIndex(){
        // Linear search for the first stage whose isCompleted is false; returns -1 when the data
        // is null or all stages are complete.
        if(mMyPlanDetailsAdapter.getData()!=null)
            for (int i = 0; i < mMyPlanDetailsAdapter.getData().size(); i++) {
            if(!mMyPlanDetailsAdapter.getData().get(i).isCompleted()){
                return i;
            }
        }
        return -1;
    }
    /**
     *  获取当前阶段未完成的项目
     */
    private LoadMyPlanDetailsDrillListApi.Bean getCurrentProject(MyPlanDetailBean currentStage){
        // Returns the first unfinished project of the stage, or null when the stage or its list is
        // null or every project is complete.
        if(currentStage!=null&&currentStage.dtschemestageproject!=null){
            for (int i = 0; i < currentStage.dtschemestageproject.size(); i++) {
                if(!currentStage.dtschemestageproject.get(i).isCompleted()){
                    // Side effect: keeps mCurrentSelectDrillProjectIndex in step with the returned
                    // project, which startDrill later passes on as the current index.
                    mCurrentSelectDrillProjectIndex = i;
                    return  currentStage.dtschemestageproject.get(i);
                }
            }
        }
        return null;
    }
    @SingleClick
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.btn_start){
            // With no unfinished stage left the user gets a toast and nothing is requested.
            if(getCurrentStageIndex()<0){
                toast(R.string.my_plan_stage_complete);
                return;
            } if (mMyPlanDetailsAdapter.getData() == null)
                return;
            // The stage index is searched again here rather than reused; it cannot be -1 because
            // that case returned above.
            mCurrentStage = mMyPlanDetailsAdapter.getData().get(getCurrentStageIndex());
            mCurrentSelectDrillProject = getCurrentProject(mCurrentStage);
            // A stage whose projects are all complete, or whose list is null, makes the button do
            // nothing.
            if(mCurrentSelectDrillProject==null)
                return;
            LogUtils.d("当前未完成阶段："+mCurrentStage.tbidocmentschemestageDesc , "未完成项目："+mCurrentSelectDrillProject.tbidocmentschemestageprojectDesc);
            // Sends the project's scheme code with the tag "SCHEME"; the response body is not
            // read, and success alone triggers startDrill.
            EasyHttp.post(this).api(new DrillIntervalTimeApi(mCurrentSelectDrillProject.tbidocmentschemestageprojectDocmentschemecode, "SCHEME"))
                    .request(new HttpCallback<HttpData<DrillIntervalTimeApi.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<DrillIntervalTimeApi.Bean> result) {
                            startDrill();
                        }
                    });

        }
    }


    @Override
    public void startDrill() {
        // Uses the fields set by onClick or onMessageEvent, and stops when
        // MyUtils.checkConnectFunction rejects the project type.
        if(!MyUtils.checkConnectFunction(mCurrentSelectDrillProject.getProjectTypeId()))
            return;
        // These shared parameters are used only by the EMGDrillActivity branches; the other
        // branches build their own parameter objects from the same fields.
        EMGDrillParam params = new EMGDrillParam(true);
        params.setSchemeProjectTotalCount(mCurrentStage.dtschemestageproject.size());//项目总数
        params.setSchemeProjectCurrentIndex(mCurrentSelectDrillProjectIndex);//项目当前索引
        params.setDrillName(mCurrentSelectDrillProject.tbidocmentschemestageprojectDesc);//项目名称
        params.setProjectCode(mCurrentSelectDrillProject.getProjectCode()+"");//项目code
        params.setProjectKind(mPlanBean.getTbidocmentschemeKind());//项目类型
        params.setProjectTypeId(Integer.parseInt(mCurrentSelectDrillProject.getProjectTypeId()));//项目类型Id
        params.setDrillTime(mCurrentSelectDrillProject.tbidocmentschemestageprojectLongtime);//项目时长 秒为单位
        params.setSchemeCode(mPlanBean.getTbidocmentschemeCode());//方案code
        params.setSchemeStageCode(mCurrentStage.tbidocmentschemestageCode);//方案阶段code
        params.setSchemeStageProjectCode(mCurrentSelectDrillProject.tbidocmentschemestageprojectCode);//方案阶段项目code
        params.setSchemeTcocomparitionCode(mPlanBean.getTcocomparitionCode());//方案与阶段对比code
        params.setTitle(mCurrentSelectDrillProject.tbidocmentschemestageprojectDesc);//标题
        // getCustomParams must not return null; only its first entry becomes the project
        // parameter.
        List<ProjectParamBean> projectParamBeans = mCurrentSelectDrillProject.getCustomParams();
        if (!projectParamBeans.isEmpty())
            params.setProjectParam(projectParamBeans.get(0));//项目参数
        // Both switching commands go out for every type id, including ids that end in the
        // unsupported toast.
        CommandUtils.sendSwitchMode(mCurrentSelectDrillProject.getProjectTypeId());
        CommandUtils.sendSwitchTypeProject(mCurrentSelectDrillProject.getProjectTypeId());
        ProjectParamBean paramBean = null;
        // Dispatch is on the type id string; every branch also calls Integer.parseInt on it, so
        // the id must be numeric.
        switch (mCurrentSelectDrillProject.getProjectTypeId()){
            case "1101":
                params.setDrillType(4);
                EMGDrillActivity.start(getContext(),params);
                break;
            case "1102":
                params.setDrillType(5);
                EMGDrillActivity.start(getContext(), params);
                break;
            case "2001":
            case "2101":
            case "2201":
                // The recovery types require a first custom parameter; its channel, wavemode and
                // preset are sent before the screen opens, and if it is missing only a toast is
                // shown.
                paramBean = null;
                List<ProjectParamBean> customParams = mCurrentSelectDrillProject.getCustomParams();
                if (!customParams.isEmpty())
                    paramBean = customParams.get(0);
                if(paramBean==null){
                    toast(StringUtils.getString(R.string.error_null_param));
                    return;
                }
                CommandUtils.sendSwitchProject(paramBean.channel, paramBean.wavemode, paramBean.preset);
                // Unlike the other branches, the project code here comes from
                // tbidocmentschemestageprojectProjectcode, and 0L is passed between the duration
                // and the scheme code.
                RecoveryDrillActivity.start(getContext(),mCurrentSelectDrillProject.getProjectTypeId(),new RecoveryDrillParam(true,  mCurrentStage.dtschemestageproject.size(),//项目总数
                        mCurrentSelectDrillProjectIndex, //项目当前索引
                        mCurrentSelectDrillProject.tbidocmentschemestageprojectDesc, //项目名称
                        mCurrentSelectDrillProject.tbidocmentschemestageprojectProjectcode +"",//项目code
                        mPlanBean.getTbidocmentschemeKind(),//项目类型
                        Integer.parseInt(mCurrentSelectDrillProject.getProjectTypeId()),//项目类型Id
                        mCurrentSelectDrillProject.tbidocmentschemestageprojectLongtime,//项目时长 秒为单位
                        0L,
                        mPlanBean.getTbidocmentschemeCode(),//方案code
                        mCurrentStage.tbidocmentschemestageCode,//方案阶段code
                        mCurrentSelectDrillProject.tbidocmentschemestageprojectCode,//方案阶段项目code
                        mPlanBean.getTcocomparitionCode(),//方案与阶段对比code
                        paramBean));//项目参数
                break;
            case "3103":
            case "3503":
                // Game branches pass 0L as the duration and no comparison code; 3103 and 3503 open
                // the shark game with mode 0.
                SharkGameActivity.start(getContext(), 0,new BaseDrillParam(true, mCurrentStage.dtschemestageproject.size(),//项目总数
                        mCurrentSelectDrillProjectIndex, //项目当前索引
                        mCurrentSelectDrillProject.tbidocmentschemestageprojectDesc, //项目名称
                        mCurrentSelectDrillProject.getProjectCode() + "",//项目code
                        mPlanBean.getTbidocmentschemeKind(),//项目类型
                        Integer.parseInt(mCurrentSelectDrillProject.getProjectTypeId()),//项目类型Id
                        0L,//项目时长 秒为单位
                        mPlanBean.getTbidocmentschemeCode(),//方案code
                        mCurrentStage.tbidocmentschemestageCode,//方案阶段code
                        mCurrentSelectDrillProject.tbidocmentschemestageprojectCode
                        ));//方案阶段项目code
                break;
            case "3104":
            case "3504":
                // 3104 and 3504 open the bear game with mode 2.
                BearGameActivity.start(getContext(), 2,new BaseDrillParam( true, mCurrentStage.dtschemestageproject.size(),//项目总数
                        mCurrentSelectDrillProjectIndex, //项目当前索引
                        mCurrentSelectDrillProject.tbidocmentschemestageprojectDesc, //项目名称
                        mCurrentSelectDrillProject.getProjectCode() + "",//项目code
                        mPlanBean.getTbidocmentschemeKind(),//项目类型
                        Integer.parseInt(mCurrentSelectDrillProject.getProjectTypeId()),//项目类型Id
                        0L,//项目时长 秒为单位
                        mPlanBean.getTbidocmentschemeCode(),//方案code
                        mCurrentStage.tbidocmentschemestageCode,//方案阶段code
                        mCurrentSelectDrillProject.tbidocmentschemestageprojectCode
                ));//方案阶段项目code
                break;
            case "3205":
                // 3205 opens the shark game with mode 1.
                SharkGameActivity.start(getContext(), 1,new BaseDrillParam(true, mCurrentStage.dtschemestageproject.size(),//项目总数
                        mCurrentSelectDrillProjectIndex, //项目当前索引
                        mCurrentSelectDrillProject.tbidocmentschemestageprojectDesc, //项目名称
                        mCurrentSelectDrillProject.getProjectCode() + "",//项目code
                        mPlanBean.getTbidocmentschemeKind(),//项目类型
                        Integer.parseInt(mCurrentSelectDrillProject.getProjectTypeId()),//项目类型Id
                        0L,//项目时长 秒为单位
                        mPlanBean.getTbidocmentschemeCode(),//方案code
                        mCurrentStage.tbidocmentschemestageCode,//方案阶段code
                        mCurrentSelectDrillProject.tbidocmentschemestageprojectCode
                ));//方案阶段项目code
                break;
            case "3206":
                // 3206 opens the bear game with mode 3.
                BearGameActivity.start(getContext(), 3,new BaseDrillParam( true, mCurrentStage.dtschemestageproject.size(),//项目总数
                        mCurrentSelectDrillProjectIndex, //项目当前索引
                        mCurrentSelectDrillProject.tbidocmentschemestageprojectDesc, //项目名称
                        mCurrentSelectDrillProject.getProjectCode() + "",//项目code
                        mPlanBean.getTbidocmentschemeKind(),//项目类型
                        Integer.parseInt(mCurrentSelectDrillProject.getProjectTypeId()),//项目类型Id
                        0L,//项目时长 秒为单位
                        mPlanBean.getTbidocmentschemeCode(),//方案code
                        mCurrentStage.tbidocmentschemestageCode,//方案阶段code
                        mCurrentSelectDrillProject.tbidocmentschemestageprojectCode)
                        );//方案阶段项目code
                break;
            case "3204":
                // Replaces any custom parameter with one built from 52 and the project code, then
                // falls through to drill type 1 below.
                params.setProjectParam(new ProjectParamBean(52,mCurrentSelectDrillProject.getTbidocmentschemestageprojectProjectcode()));
                // 继续执行下面的分支
            case "3201":
            case "3202":
            case "3203":
                params.setDrillType(1);
                EMGDrillActivity.start(getContext(), params);
                break;
            case "3301":
            case "3302":
                params.setDrillType(3);
                EMGDrillActivity.start(getContext(),params);
                break;
            case "3401":
                params.setDrillType(2);
                EMGDrillActivity.start(getContext(),params);
                break;
            case "1001":
            case "3101":
            case "3105":
            case "3106":
            case "3107":
            case "3108":
            case "3109":
                // Stress types get the drill type from MyUtils.getStressDrillTypeById and receive
                // the whole custom parameter list, not only its first entry.
                StressDrillActivity.start(getContext(),new StressDrillParam(true,
                        mCurrentStage.dtschemestageproject.size(),//项目总数
                        mCurrentSelectDrillProjectIndex,//项目当前索引
                        mCurrentSelectDrillProject.tbidocmentschemestageprojectDesc,//项目名称
                         mCurrentSelectDrillProject.getProjectCode()+"",//项目code
                        mPlanBean.getTbidocmentschemeKind(),//项目类型
                        Integer.parseInt(mCurrentSelectDrillProject.getProjectTypeId()),//项目类型Id
                        mCurrentSelectDrillProject.tbidocmentschemestageprojectLongtime,//项目时长 秒为单位
                        mPlanBean.getTbidocmentschemeCode(),//方案code
                        mCurrentStage.tbidocmentschemestageCode,//方案阶段code
                        mCurrentSelectDrillProject.tbidocmentschemestageprojectCode,//方案阶段项目code
                        mPlanBean.getTcocomparitionCode(),//方案与阶段对比code
                        MyUtils.getStressDrillTypeById(mCurrentSelectDrillProject.getProjectTypeId()),
                        mCurrentSelectDrillProject.getCustomParams()));
                break;
            case "1002":
            case "3501":
            case "3505":
            case "3506":
            case "3507":
            case "3508":
            case "3509":
                // Same arguments as the stress branch above, but opens StressEMGDrillActivity.
                StressEMGDrillActivity.start(getContext(),new StressDrillParam(true,
                        mCurrentStage.dtschemestageproject.size(),//项目总数
                        mCurrentSelectDrillProjectIndex,//项目当前索引
                        mCurrentSelectDrillProject.tbidocmentschemestageprojectDesc,//项目名称
                         mCurrentSelectDrillProject.getProjectCode()+"",//项目code
                        mPlanBean.getTbidocmentschemeKind(),//项目类型
                        Integer.parseInt(mCurrentSelectDrillProject.getProjectTypeId()),//项目类型Id
                        mCurrentSelectDrillProject.tbidocmentschemestageprojectLongtime,//项目时长 秒为单位
                        mPlanBean.getTbidocmentschemeCode(),//方案code
                        mCurrentStage.tbidocmentschemestageCode,//方案阶段code
                        mCurrentSelectDrillProject.tbidocmentschemestageprojectCode,//方案阶段项目code
                        mPlanBean.getTcocomparitionCode(),//方案与阶段对比code
                        MyUtils.getStressDrillTypeById(mCurrentSelectDrillProject.getProjectTypeId()),
                        mCurrentSelectDrillProject.getCustomParams()));
                break;
            default:
                // Unsupported ids show a toast containing the project name; the switching commands
                // have already been sent.
                toast(StringUtils.getString(R.string.no_support_s, mCurrentSelectDrillProject.tbidocmentschemestageprojectDesc));
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Runs a start that onMessageEvent deferred; if the device check fails the flag stays set,
        // so a later intent can try again.
        super.onNewIntent(intent);
        // 窗口关闭后，若设备已连接则自动开始下一个项目
        if(isAutoStartNextDrill){
            if(mCurrentSelectDrillProject!=null)
                if(checkConnectFunction(mCurrentSelectDrillProject.getProjectTypeId())){
                    startDrill();
                    // The flag is cleared only after a successful start, so one deferred project
                    // starts at most once.
                    isAutoStartNextDrill=false;
                }

        }
    }

    /**
     * 下一个项目是否等待窗口关闭后再自动开始
     */
    boolean isAutoStartNextDrill;
    @Override
    public void onMessageEvent(MessageEvent event) {
        // isAutoStartNextDrill, declared above, is set here and consumed in onNewIntent.
        super.onMessageEvent(event);
        // On a 2005 event carrying true, moves to the next project in the same stage without
        // checking its completion flag; past the last project nothing happens and the next stage
        // needs the start button.
        if(event.type == 2005){
            if ((boolean) event.data) {
                //条目加1
                ++mCurrentSelectDrillProjectIndex;
                if(mCurrentSelectDrillProjectIndex<mCurrentStage.dtschemestageproject.size()){
                    mCurrentSelectDrillProject = mCurrentStage.dtschemestageproject.get(mCurrentSelectDrillProjectIndex);
                    if(!DrillWindow.isShow()){
                        // 窗口未显示，稍后直接开始下一个项目
                        isAutoStartNextDrill = false;
                        // Waits 50 ms on a worker thread, then refreshes the counts and starts the
                        // drill on the UI thread; loadCount reuses the adapter data, which is not
                        // refetched here.
                        new Thread(()->{
                            SystemClock.sleep(50);
                            runOnUiThread(()->{
                                loadCount();
                                startDrill();
                            });

                        }).start();
                    }else {
                        // While DrillWindow is showing, the start waits until onNewIntent runs.
                        isAutoStartNextDrill = true;
                    }
                }
            }
        }

    }
}
