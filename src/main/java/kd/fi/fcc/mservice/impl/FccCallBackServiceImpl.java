/*
 * Applies the result an operator service reports back to a checkout task. The reported status
 * string is mapped to an FccExecuteStatusEnum. The task's flow status is written through
 * CheckOutTaskHelper, then a log entry keyed by task id, service id and nonce is written through
 * FccExecuteTaskLogHelper. ERROR and WARN mark the flow FAILED, PASS marks it DONE, and any other
 * status writes nothing.
 */
package kd.fi.fcc.mservice.impl;

import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.fcc.business.dto.FccServiceCallBackParam;
import kd.fi.fcc.business.dto.FccServiceContext;
import kd.fi.fcc.business.dto.FccServiceResult;
import kd.fi.fcc.business.helper.CheckOutTaskHelper;
import kd.fi.fcc.business.helper.FccExecuteTaskLogHelper;
import kd.fi.fcc.common.enums.FccExecuteStatusEnum;
import kd.fi.fcc.common.enums.TaskStatusEnum;
import kd.fi.fcc.mservice.api.FccCallBackService;

/**
 * @Description: 结账检查项结果回写服务
 */
public class FccCallBackServiceImpl implements FccCallBackService {

    private static final Log LOG = LogFactory.getLog(FccCheckItemServiceImpl.class);

    /**
     * @param fccServiceCallBackParam 算子结果参数
     * @Description: 核算服务回写 结账流水更新-核算日志
     * @return: 核算结果
     */

    public String executeServiceCallBack(FccServiceCallBackParam fccServiceCallBackParam) {
        //获取返回结果
        FccServiceResult fccServiceResult = fccServiceCallBackParam.getFccServiceResult();
        //获取上下文参数
        FccServiceContext fccServiceContext = fccServiceCallBackParam.getFccServiceContext();
        //服务回写时间
        Date resDate = new Date();
        //算子状态
        String serviceStatus = fccServiceResult.getStatus();
        //结账流水状态
        FccExecuteStatusEnum fccExecuteStatusEnum = FccExecuteStatusEnum.getCallType(serviceStatus);
        //获取结账流水id  planExecuteTaskId
        Long checkFlowDetailId = fccServiceContext.getPlanExecuteTaskId();
        //获取算子id        servicesId
        Long serviceId = fccServiceContext.getServicesId();
        //获取执行编号、version nonce
        String nonce = fccServiceContext.getNonce();

        //算子返回的消息
        String serviceMessage = fccServiceResult.getMessage();
        // If getCallType yields null, the switch throws NullPointerException before any write, and
        // the KDBizException catch does not handle it.
        try {
            //根据结果状态流水回写 回写日志写入调用方执行状态
            switch (fccExecuteStatusEnum) {
                // The enum value's type is passed twice to writeTaskLogEntry, and the same resDate
                // stamps both the flow update and the log entry.
                case ERROR:
                    //更改流水状态为失败
                    CheckOutTaskHelper.writeTaskFlowStatus(checkFlowDetailId, TaskStatusEnum.FAILED.getType(), null, resDate);
                    FccExecuteTaskLogHelper.writeTaskLogEntry(checkFlowDetailId, serviceId, nonce, fccExecuteStatusEnum.getType(), fccExecuteStatusEnum.getType(), null, resDate, serviceMessage);
                    break;
                // WARN is handled exactly like ERROR, so a warning result still leaves the flow
                // FAILED.
                case WARN:
                    //更改流水状态为失败
                    CheckOutTaskHelper.writeTaskFlowStatus(checkFlowDetailId, TaskStatusEnum.FAILED.getType(), null, resDate);
                    FccExecuteTaskLogHelper.writeTaskLogEntry(checkFlowDetailId, serviceId, nonce, fccExecuteStatusEnum.getType(), fccExecuteStatusEnum.getType(), null, resDate, serviceMessage);
                    break;
                case PASS:
                    //更改流水状态为执行完成
                    CheckOutTaskHelper.writeTaskFlowStatus(checkFlowDetailId, TaskStatusEnum.DONE.getType(), null, resDate);
                    FccExecuteTaskLogHelper.writeTaskLogEntry(checkFlowDetailId, serviceId, nonce, fccExecuteStatusEnum.getType(), fccExecuteStatusEnum.getType(), null, resDate, serviceMessage);
                // Statuses other than ERROR, WARN and PASS skip both writes, and the method still
                // returns normally.
                default:
                    break;

            }
        } catch (KDBizException e) {
            // The caught exception's message is not carried into the new one, so callers see only
            // the fixed localized callback-write error.
            throw new KDBizException(ResManager.loadKDString("服务回写错误！ ", "FccCallBackServiceImpl_0", "fi-fcc-mservice"));
        }

        // The PASS name is returned whenever no exception escapes, whatever status was written
        // above.
        return FccExecuteStatusEnum.PASS.getName();
    }
}
