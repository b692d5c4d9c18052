/*
 * Holds the business keys of one closing check: the app number, an optional book type id, the
 * organization number and the period name. Callers either put it under "bizData" for
 * FccCheckItemServiceImpl.executeCheck or pass it directly to
 * FccFinancialQueryServiceImpl.getPeriodId.
 */
package kd.fi.fcc.business.dto;

import java.io.Serializable;

/**
 * 结账服务业务参数
 */
public class FccServiceBizData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 应用编码，如gl
     */
    private String appId;

    /**
     * 账簿类型id，可为空
     */
    private String subAppId;

    /**
     * 业务组织编码
     */
    private String bizOrg;

    /**
     * 期间名称(格式为yyyy-MM)
     */
    private String periodName;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Callers with no book type pass an empty string rather than null. In the tests, "" and "2"
     * for the same org and month resolve to different period ids.
     */
    public String getSubAppId() {
        return subAppId;
    }

    public void setSubAppId(String subAppId) {
        this.subAppId = subAppId;
    }

    public String getBizOrg() {
        return bizOrg;
    }

    public void setBizOrg(String bizOrg) {
        this.bizOrg = bizOrg;
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }
}
