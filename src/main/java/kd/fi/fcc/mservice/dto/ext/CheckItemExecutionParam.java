/*
 * Serializable input for running a set of check items: their ids, the app id, the sub app code,
 * and the organization and period as resolved Long ids. This differs from FccServiceBizData, which
 * carries an org number and a yyyy-MM period name.
 */
package kd.fi.fcc.mservice.dto.ext;

import java.io.Serializable;
import java.util.List;

/**
 * 结账校验项执行参数
 */
public class CheckItemExecutionParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> checkItemIds;

    private String bizAppId;

    private String subBizAppCode;

    private Long orgId;

    private Long periodId;

    /**
     * Returns the stored list itself, which is null until set, so changes made through it reach
     * this object.
     */
    public List<Long> getCheckItemIds() {
        return checkItemIds;
    }

    public void setCheckItemIds(List<Long> checkItemIds) {
        this.checkItemIds = checkItemIds;
    }

    public String getBizAppId() {
        return bizAppId;
    }

    public void setBizAppId(String bizAppId) {
        this.bizAppId = bizAppId;
    }

    public String getSubBizAppCode() {
        return subBizAppCode;
    }

    public void setSubBizAppCode(String subBizAppCode) {
        this.subBizAppCode = subBizAppCode;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }
}
