/*
 * Tests executeServiceCallBack. A PASS result returns the status's display name, sets the flow row
 * to DONE and adds one log row with the call's message and nonce. An ERROR result sets FAILED, and
 * an unknown flow id fails with a business exception.
 */
package kd.fi.fcc.mservice.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.fcc.business.dto.FccServiceCallBackParam;
import kd.fi.fcc.business.dto.FccServiceContext;
import kd.fi.fcc.business.dto.FccServiceResult;
import org.junit.Test;

public class FccCallBackServiceImplTest {

    /**
     * The service id is fixed at 77, while the nonce and message carry the flow id (9001 gives
     * "nonce-9001" and "message 9001"), so each log row can be traced to the call that wrote it.
     */
    private static String callBack(long flowId, String status) {
        FccServiceContext context = new FccServiceContext();
        context.setPlanExecuteTaskId(flowId);
        context.setServicesId(77L);
        context.setNonce("nonce-" + flowId);
        FccServiceResult result = new FccServiceResult();
        result.setStatus(status);
        result.setMessage("message " + flowId);
        FccServiceCallBackParam param = new FccServiceCallBackParam();
        param.setFccServiceContext(context);
        param.setFccServiceResult(result);
        return new FccCallBackServiceImpl().executeServiceCallBack(param);
    }

    private static String flowStatus(long flowId) {
        return BusinessDataServiceHelper.loadSingle(flowId, "fcc_checkflowdetail").getString("status");
    }

    @Test
    public void passMarksTheFlowDoneAndAddsALogRow() {
        assertEquals("通过", callBack(9001L, "PASS"));
        assertEquals("DONE", flowStatus(9001L));
        // Each test uses its own flow id because the data store keeps its rows for the whole JVM
        // run and shares them with every test. Without that, rows written by another test could
        // fall under this filter and break the count of one.
        DynamicObject[] logs = BusinessDataServiceHelper.load("fcc_executetasklog", "*",
                new QFilter[]{new QFilter("taskflow", "=", 9001L)});
        assertEquals(1, logs.length);
        assertEquals("message 9001", logs[0].getString("message"));
        assertEquals("nonce-9001", logs[0].getString("nonce"));
    }

    @Test
    public void errorMarksTheFlowFailed() {
        callBack(9002L, "ERROR");
        assertEquals("FAILED", flowStatus(9002L));
    }

    @Test
    public void unknownFlowThrows() {
        KDBizException e = assertThrows(KDBizException.class, () -> callBack(404L, "PASS"));
        // The expected text, trailing space included, differs from CheckOutTaskHelper's not-found
        // message.
        assertEquals("服务回写错误！ ", e.getMessage());
    }
}
