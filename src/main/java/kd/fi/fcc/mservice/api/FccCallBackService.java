/*
 * Declares the callback that records a check result on its closing flow and returns a text.
 */
package kd.fi.fcc.mservice.api;

import kd.fi.fcc.business.dto.FccServiceCallBackParam;

/**
 * @Description: 结账检查项结果回写服务
 */
public interface FccCallBackService {

    String executeServiceCallBack(FccServiceCallBackParam fccServiceCallBackParam);
}
