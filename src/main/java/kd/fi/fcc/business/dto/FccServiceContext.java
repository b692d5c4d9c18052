/*
 * Identifies one run of a check service within a closing flow. The flow id picks the
 * fcc_checkflowdetail row that the callback updates, and FccExecuteTaskLogHelper stores the flow
 * id, service id and nonce in each log row.
 */
package kd.fi.fcc.business.dto;

import java.io.Serializable;

/**
 * 算子上下文
 */
public class FccServiceContext implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 结账流水id
     */
    private Long planExecuteTaskId;

    /**
     * 算子id
     */
    private Long servicesId;

    /**
     * 执行编号
     */
    private String nonce;

    public Long getPlanExecuteTaskId() {
        return planExecuteTaskId;
    }

    public void setPlanExecuteTaskId(Long planExecuteTaskId) {
        this.planExecuteTaskId = planExecuteTaskId;
    }

    public Long getServicesId() {
        return servicesId;
    }

    public void setServicesId(Long servicesId) {
        this.servicesId = servicesId;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
}
