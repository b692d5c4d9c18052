/*
 * Pairs a check's outcome with the context naming the closing flow, service and run it belongs to.
 * FccCallBackServiceImpl.executeServiceCallBack takes this pair to update the flow row and add a
 * log row.
 */
package kd.fi.fcc.business.dto;

import java.io.Serializable;

/**
 * 算子回写参数
 */
public class FccServiceCallBackParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private FccServiceResult fccServiceResult;

    private FccServiceContext fccServiceContext;

    public FccServiceResult getFccServiceResult() {
        return fccServiceResult;
    }

    public void setFccServiceResult(FccServiceResult fccServiceResult) {
        this.fccServiceResult = fccServiceResult;
    }

    public FccServiceContext getFccServiceContext() {
        return fccServiceContext;
    }

    public void setFccServiceContext(FccServiceContext fccServiceContext) {
        this.fccServiceContext = fccServiceContext;
    }
}
