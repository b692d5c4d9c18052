/*
 * Carries one account book's period type id; FccFinancialQueryServiceImpl.queryAccountBooks
 * returns a list of these, which can be empty.
 */
package kd.fi.fcc.business.dto;

import java.io.Serializable;

/**
 * 账簿信息
 */
public class FccAccountBooksRes implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 期间类型id
     */
    private Long periodTypeId;

    public Long getPeriodTypeId() {
        return periodTypeId;
    }

    public void setPeriodTypeId(Long periodTypeId) {
        this.periodTypeId = periodTypeId;
    }
}
