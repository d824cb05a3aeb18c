/*
 * Request to mmk/tbioption/BASaveTbioption with type code 2301. It carries five option values
 * copied unchanged from the constructor: document index, type, project code, kind and parameter.
 * Nothing is read from local storage, so the request depends only on its arguments.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 保存康复处方
 */
public final class SaveRecoveryTreatmentApi implements IRequestApi {
    private String defineid = "2301";

    /**
     * 标记索引
     */
    private int optiondocmentidx;
    /**
     * 标记类型
     */
    private int optiontypeid;
    /**
     * 标记编码
     */
    private long optionprojectcode;
    /**
     * 标记分组
     */
    private String optionkind;
    /**
     * 标记参数
     */
    private String optionparam;

    public SaveRecoveryTreatmentApi(int optiondocmentidx, int optiontypeid, long optionprojectcode,
                                    String optionkind, String optionparam) {
        this.optiondocmentidx = optiondocmentidx;
        this.optiontypeid = optiontypeid;
        this.optionprojectcode = optionprojectcode;
        this.optionkind = optionkind;
        this.optionparam = optionparam;
    }

    @Override
    public String getApi() {
        return "mmk/tbioption/BASaveTbioption";
    }
}
