/*
 * Writes a new status, plus any given start or end time, onto one fcc_checkflowdetail row. It
 * loads the row by id, fails with a business exception when no row has that id, then sets the
 * fields and saves the row.
 */
package kd.fi.fcc.business.helper;

import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * @Description: 结账流水
 */
public class CheckOutTaskHelper {

    /**
     * 结账流水实体
     */
    public static final String ENTITY_TASK_FLOW = "fcc_checkflowdetail";

    /**
     * @param flowId    结账流水id
     * @param status    流水状态
     * @param beginTime 开始时间，为空时不更新
     * @param endTime   结束时间，为空时不更新
     * @Description: 回写结账流水状态
     */
    public static void writeTaskFlowStatus(Long flowId, String status, Date beginTime, Date endTime) {
        DynamicObject taskFlow = BusinessDataServiceHelper.loadSingle(flowId, ENTITY_TASK_FLOW);
        // Stops before any set call is made on a missing row.
        if (null == taskFlow) {
            throw new KDBizException(ResManager.loadKDString("结账流水%s不存在。", "CheckOutTaskHelper_0", "fi-fcc-mservice", flowId));
        }
        taskFlow.set("status", status);
        // A null time keeps the stored value, so a start time written by an earlier call survives
        // a later call that passes only the end time.
        if (null != beginTime) {
            taskFlow.set("begintime", beginTime);
        }
        if (null != endTime) {
            taskFlow.set("endtime", endTime);
        }
        SaveServiceHelper.save(new DynamicObject[]{taskFlow});
    }
}
