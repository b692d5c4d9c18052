/*
 * Appends one row to fcc_executetasklog per call, holding the flow and service ids, the run nonce,
 * both statuses, the times and the message. Rows are only added here, never looked up or merged,
 * so two calls with the same nonce give two rows.
 */
package kd.fi.fcc.business.helper;

import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * @Description: 结账执行日志
 */
public class FccExecuteTaskLogHelper {

    /**
     * 结账执行日志实体
     */
    public static final String ENTITY_TASK_LOG = "fcc_executetasklog";

    /**
     * @Description: 新增一条结账执行日志
     */
    public static void writeTaskLogEntry(Long flowId, Long serviceId, String nonce, String executeStatus, String callStatus,
                                         Date beginTime, Date endTime, String message) {
        DynamicObject taskLog = BusinessDataServiceHelper.newDynamicObject(ENTITY_TASK_LOG);
        taskLog.set("taskflow", flowId);
        taskLog.set("service", serviceId);
        taskLog.set("nonce", nonce);
        taskLog.set("executestatus", executeStatus);
        taskLog.set("callstatus", callStatus);
        // Null times are stored as null here, unlike CheckOutTaskHelper, which skips them.
        taskLog.set("begintime", beginTime);
        taskLog.set("endtime", endTime);
        taskLog.set("message", message);
        SaveServiceHelper.save(new DynamicObject[]{taskLog});
    }
}
