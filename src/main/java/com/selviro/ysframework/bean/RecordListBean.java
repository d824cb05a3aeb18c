/*
 * Holds one entry of a drill record list, built from one of three sources. The first is a kfq
 * summary with a count, drill name and stage index, plus a list of read records. The second is a
 * tjy record bean, and the third is a project's record data paired with its count. Each
 * constructor fills only its own fields and leaves the rest null or zero, so a reader has to check
 * which source is present. getName and getCount read the count bean and fall back to "" and 0 when
 * it is absent.
 */
package com.selviro.ysframework.bean;

import com.selviro.ysframework.http.api.LoadRecordListCountApi;
import com.selviro.ysframework.http.api.LoadRecordListDataByProjectCodeApi;
import com.selviro.ysframework.http.kfq.api.KfqReadRecordApi;
import com.selviro.ysframework.http.kfq.api.TjyRecordApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordListBean implements Serializable {

    private static final long serialVersionUID = 4227456129663436699L;
    private String drillType;// 设备类型
    private int kfqCount;//	Integer	数量
    private String kfqDrillName;//	String	锻炼名称
    private int kfqStageIndex;//	Integer	阶段索引
    private List<KfqReadRecordApi.Bean.Data> kfqRecordDataList;

    private String projectCode;

    /**
     * 探究员的数据
     */
    private TjyRecordApi.DataBean tjyBean;

    public TjyRecordApi.DataBean getTjyBean() {
        return tjyBean;
    }

    public void setTjyBean(TjyRecordApi.DataBean tjyBean) {
        this.tjyBean = tjyBean;
    }

    public int getKfqCount() {
        return kfqCount;
    }

    public void setKfqCount(int kfqCount) {
        this.kfqCount = kfqCount;
    }

    public String getKfqDrillName() {
        return kfqDrillName;
    }

    public void setKfqDrillName(String kfqDrillName) {
        this.kfqDrillName = kfqDrillName;
    }

    public int getKfqStageIndex() {
        return kfqStageIndex;
    }

    public void setKfqStageIndex(int kfqStageIndex) {
        this.kfqStageIndex = kfqStageIndex;
    }

    public List<KfqReadRecordApi.Bean.Data> getKfqRecordDataList() {
        // Null is replaced by a stored empty list, so additions to the returned list stay in this
        // bean.
        if (kfqRecordDataList == null) {
            kfqRecordDataList = new ArrayList<>();
        }
        return kfqRecordDataList;
    }

    public void setKfqRecordDataList(List<KfqReadRecordApi.Bean.Data> kfqRecordDataList) {
        this.kfqRecordDataList = kfqRecordDataList;
    }

    /**
     * Kfq summary entry; kfqRecordDataList stays null until it is set or first read through its
     * getter.
     */
    public RecordListBean(String drillType, String projectCode, int kfqCount, String kfqDrillName, int kfqStageIndex) {
        this.drillType = drillType;
        this.projectCode = projectCode;
        this.kfqCount = kfqCount;
        this.kfqDrillName = kfqDrillName;
        this.kfqStageIndex = kfqStageIndex;
    }

    /**
     * Leaves drillType and all kfq and record fields unset.
     */
    public RecordListBean(String projectCode, TjyRecordApi.DataBean tjyBean) {
        this.projectCode = projectCode;
        this.tjyBean = tjyBean;
    }

    /**
     * getName and getCount depend on recordCount, so passing null here makes them return "" and 0.
     */
    public RecordListBean(String drillType, String projectCode, LoadRecordListDataByProjectCodeApi.Bean recordData, LoadRecordListCountApi.Bean recordCount) {
        this.drillType = drillType;
        this.projectCode = projectCode;
        this.recordData = recordData;
        this.recordCount = recordCount;
    }

    /**
     * Defaults to false; no constructor sets it.
     */
    private boolean isNewDrillData;

    public boolean isNewDrillData() {
        return isNewDrillData;
    }

    public void setNewDrillData(boolean newDrillData) {
        isNewDrillData = newDrillData;
    }

    public List<LoadRecordListDataByProjectCodeApi.Bean> getRecordDataList() {
        // Same lazy empty list as the kfq record list, kept so callers can add to it directly.
        if (recordDataList == null) {
            recordDataList = new ArrayList<>();
        }
        return recordDataList;
    }

    public void setRecordDataList(List<LoadRecordListDataByProjectCodeApi.Bean> recordDataList) {
        this.recordDataList = recordDataList;
    }

    private List<LoadRecordListDataByProjectCodeApi.Bean> recordDataList;

    public String getDrillType() {
        return drillType;
    }

    public void setDrillType(String drillType) {
        this.drillType = drillType;
    }

    private LoadRecordListDataByProjectCodeApi.Bean recordData;
    private LoadRecordListCountApi.Bean recordCount;


    public LoadRecordListDataByProjectCodeApi.Bean getRecordData() {
        return recordData;
    }

    public void setRecordData(LoadRecordListDataByProjectCodeApi.Bean recordData) {
        this.recordData = recordData;
    }

    public LoadRecordListCountApi.Bean getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(LoadRecordListCountApi.Bean recordCount) {
        this.recordCount = recordCount;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getName() {
        // Gives "" for any entry without a count bean, such as kfq or tjy entries.
        return recordCount != null ? recordCount.tbaprojectdesc : "";
    }

    public int getCount() {
        // Gives 0 without a count bean; kfq entries keep their count in kfqCount instead.
        return recordCount != null ? recordCount.twlprojectCount : 0;
    }

}
