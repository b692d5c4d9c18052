// Stand-in for the platform's part in calling the services: builds their arguments from
// command-line words, calls the real service classes and prints what they return.
package host;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.fcc.business.dto.FccAccountBooksRes;
import kd.fi.fcc.business.dto.FccServiceBizData;
import kd.fi.fcc.business.dto.FccServiceCallBackParam;
import kd.fi.fcc.business.dto.FccServiceContext;
import kd.fi.fcc.business.dto.FccServiceResult;
import kd.fi.fcc.business.helper.CheckOutTaskHelper;
import kd.fi.fcc.business.helper.FccExecuteTaskLogHelper;
import kd.fi.fcc.mservice.impl.FccCallBackServiceImpl;
import kd.fi.fcc.mservice.impl.FccCheckItemServiceImpl;
import kd.fi.fcc.mservice.impl.FccFinancialQueryServiceImpl;

public class ServiceHost {

    private static final String USAGE = "usage:\n"
            + "  check APP_NUMBER SUB_APP_ID|- ORG_NUMBER yyyy-MM CHECK_ITEM_NUMBER\n"
            + "  period APP_NUMBER SUB_APP_ID|- ORG_NUMBER yyyy-MM\n"
            + "  callback FLOW_ID SERVICE_ID NONCE STATUS MESSAGE";

    public static void main(String[] args) {
        String command = args.length > 0 ? args[0] : "";
        try {
            if ("check".equals(command) && args.length == 6) {
                Map<String, Object> param = new HashMap<>();
                param.put("bizData", bizData(args));
                param.put("checkItem", args[5]);
                System.out.println(new FccCheckItemServiceImpl().executeCheck(param));
            } else if ("period".equals(command) && args.length == 5) {
                FccFinancialQueryServiceImpl service = new FccFinancialQueryServiceImpl();
                System.out.println("period id: " + service.getPeriodId(bizData(args)));
                List<FccAccountBooksRes> books = service.queryAccountBooks(bizData(args));
                System.out.println("account books' period type ids: "
                        + books.stream().map(FccAccountBooksRes::getPeriodTypeId).collect(Collectors.toList()));
            } else if ("callback".equals(command) && args.length == 6) {
                Long flowId = Long.valueOf(args[1]);
                FccServiceContext context = new FccServiceContext();
                context.setPlanExecuteTaskId(flowId);
                context.setServicesId(Long.valueOf(args[2]));
                context.setNonce(args[3]);
                FccServiceResult result = new FccServiceResult();
                result.setStatus(args[4]);
                result.setMessage(args[5]);
                FccServiceCallBackParam param = new FccServiceCallBackParam();
                param.setFccServiceContext(context);
                param.setFccServiceResult(result);
                System.out.println(new FccCallBackServiceImpl().executeServiceCallBack(param));
                System.out.println(BusinessDataServiceHelper.loadSingle(flowId, CheckOutTaskHelper.ENTITY_TASK_FLOW));
                QFilter[] byFlow = {new QFilter("taskflow", "=", flowId)};
                for (Object log : BusinessDataServiceHelper.load(FccExecuteTaskLogHelper.ENTITY_TASK_LOG, "*", byFlow)) {
                    System.out.println(log);
                }
            } else {
                System.err.println(USAGE);
                System.exit(2);
            }
        } catch (KDBizException e) {
            System.out.println(e.getMessage());
            System.exit(1);
        }
    }

    private static FccServiceBizData bizData(String[] args) {
        FccServiceBizData bizData = new FccServiceBizData();
        bizData.setAppId(args[1]);
        bizData.setSubAppId("-".equals(args[2]) ? "" : args[2]);
        bizData.setBizOrg(args[3]);
        bizData.setPeriodName(args[4]);
        return bizData;
    }
}
