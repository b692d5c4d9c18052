/*
 * Runs one checkout check item for an organization and period and reports the outcome as a status
 * and message map. executeCheck reads the biz data and check item number from the input map,
 * converts the app id, and resolves the org and, through FccFinancialQueryServiceImpl, the period.
 * checkItemExecute then looks up the item's id in the fcm_checkitem cache and builds a
 * CheckItemExecutionParam. checkExecute sends that param as JSON to a remote service, and the JSON
 * reply is parsed into a CheckExecutionResult. The first item result in that reply supplies the
 * message and a status code, which is mapped to an execute status.
 */
package kd.fi.fcc.mservice.impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.exception.KDException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.util.JSONUtils;
import kd.fi.fcc.business.dto.FccServiceBizData;
import kd.fi.fcc.common.enums.FccExecuteStatusEnum;
import kd.fi.fcc.mservice.api.FccCheckItemService;
import kd.fi.fcc.mservice.api.FccFinancialQueryService;
import kd.fi.fcc.mservice.dto.ext.CheckExecutionResult;
import kd.fi.fcc.mservice.dto.ext.CheckItemExecutionParam;
import kd.fi.fcc.mservice.helper.FccFinancialQueryServiceHelper;
import kd.fi.fcc.mservice.tools.BizTransferUtil;

/**
 * @Description: 结账检查项服务
 *
 */
public class FccCheckItemServiceImpl implements FccCheckItemService {

    /**
     * logger
     */
    private static final Log log = LogFactory.getLog(FccCheckItemServiceImpl.class);

    /**
     * 会计期间服务
     */
    private static final FccFinancialQueryService fccFinancialQueryService = new FccFinancialQueryServiceImpl();
    
    //常量 用于区分调用方业务
    public static final String SERVICE_NAME = "CheckItemExecuteCallBackService";
    /**
     * With CLOUD_ID and APP_ID, these name the remote target of checkExecute: method
     * executeCheckItems of CheckItemExecuteCallBackService in app gl of cloud fi.
     */
    public static final String SERVICE_METHOD = "executeCheckItems";
    private static final String APP_ID = "gl";
    private static final String CLOUD_ID = "fi";


    /**
     * @param fccServiceParam 校验项参数
     * @Description: 结账检查项校验方法
     * @return: 校验结果
     */

    public Map<String, Object> executeCheck(Map<String, Object> fccServiceParam) {

        // The map gets its status and message keys only when a non-null result comes back;
        // otherwise it is returned empty.
        Map<String, Object> resultMap = new HashMap<>(1);
        String msg = "";
        String status = "";
        try {
            // The input map must hold an FccServiceBizData under bizData and a String under
            // checkItem; a wrong type throws ClassCastException, which the KDException catch does
            // not handle.
            FccServiceBizData fccServiceBizData = (FccServiceBizData) fccServiceParam.get("bizData");
            String checkItem = (String) fccServiceParam.get("checkItem");

            // 组织账簿关联管控调用财务 需转换各应用ID
            String bizAppId = BizTransferUtil.trsAppNumToAppld(fccServiceBizData.getAppId());
            String subBizAppCode = fccServiceBizData.getSubAppId();
            // The org comes from the helper's lookup of the biz data's org value, and the period
            // comes from the shared static fccFinancialQueryService instance.
            Long bizOrgId = FccFinancialQueryServiceHelper.getBizOrg(fccServiceBizData.getBizOrg());
            // getPeriodId throws a KDBizException when no account book or period is found, so the
            // check does not run.
            Long periodId = fccFinancialQueryService.getPeriodId(fccServiceBizData);

            // 获取当前结账检查项执行结果 获取执行状态值 执行错误信息
            CheckExecutionResult result = checkItemExecute(bizAppId, subBizAppCode, checkItem, bizOrgId, periodId);
            // checkItemExecute starts from a new CheckExecutionResult, so a null here can come
            // only from JSONUtils.cast.
            Optional<CheckExecutionResult> optionalResult = Optional.ofNullable(result);
            if (optionalResult.isPresent()) {
                // Only the first item result is read; an empty list throws
                // IndexOutOfBoundsException here, outside the KDException catch.
                msg = result.getItemCheckResultList().get(0).getErrMsg();
                int checkItemStatus = result.getItemCheckResultList().get(0).getExecuteStatus().getCode();
                // 将检查项执行状态码转换为结账执行状态
                switch (checkItemStatus) {
                    case 0:
                        status = FccExecuteStatusEnum.ERROR.getType();
                        break;
                    case 1:
                        status = FccExecuteStatusEnum.PASS.getType();
                        break;
                    case 2:
                        status = FccExecuteStatusEnum.ERROR.getType();
                        break;
                    default:
                        break;
                }
                //存入结果resultMap 返回当前结账检查项结果中status 、message字段
                resultMap.put("status", status);
                resultMap.put("message", msg);
            }
        } catch (KDException e) {
            // 输出错误信息
            log.error("FccCheckItemServiceError: 错误:" + e.getMessage());
            // These entries are written just before the throw below, so this map is never
            // returned; only the log line and the KDBizException reach the caller.
            resultMap.put("status", FccExecuteStatusEnum.ERROR.getType());
            resultMap.put("message", String.format(ResManager.loadKDString("错误:%s", "FccCheckItemServiceImpl_0", "fi-fcc-mservice"), e.getMessage()));
            //抛出KD自定义异常
            throw new KDBizException(ResManager.loadKDString("结账项检查程序执行错误。", "FccCheckItemServiceImpl_1", "fi-fcc-mservice"));
        }

        return resultMap;
    }

    /**
     * @param appId        应用id
     * @param subBizAppId  子业务应用编码
     * @param checkItemNum 结账检查项编码
     * @param orgId        组织id
     * @param periodId     期间id
     * @Description: 执行结账检查项
     * @return: 检查执行结果
     */

    private CheckExecutionResult checkItemExecute(String appId, String subBizAppId, String checkItemNum, Long orgId, Long periodId) {
        CheckExecutionResult result = new CheckExecutionResult();
        // 根据结账检查项编号从fcm_checkitem缓存中找到检查项对应id
        CheckItemExecutionParam executionParam = new CheckItemExecutionParam();
        // The check item is matched by its number, and only the id field is loaded from the
        // platform cache.
        QFilter checkItemFilter = new QFilter("number", "=", checkItemNum);
        QFilter[] filters = {checkItemFilter};
        DynamicObject object = BusinessDataServiceHelper.loadSingleFromCache("fcm_checkitem", "id", filters);
        // A number with no matching check item stops the run with a business error before any
        // remote call.
        if (null == object) {
            throw new KDBizException(ResManager.loadKDString("结账检查项未找到。", "FccCheckItemServiceImpl_2", "fi-fcc-mservice"));
        }
        Long checkItemId = object.getLong("id");
        // The list always holds exactly one id, which matches executeCheck reading only the first
        // item result.
        List<Long> checkItemIds = new ArrayList<>(1);
        checkItemIds.add(checkItemId);
        //设置参数
        executionParam.setCheckItemIds(checkItemIds);
        executionParam.setBizAppId(appId);
        executionParam.setSubBizAppCode(subBizAppId);
        executionParam.setOrgId(orgId);
        executionParam.setPeriodId(periodId);
        //设置完参数后 开始服务调用
        try {
            // The param is sent as a JSON string, and the JSON reply is cast back to
            // CheckExecutionResult; the serialize and cast steps are what can throw IOException.
            String executionParamJson = JSONUtils.toString(executionParam);
            String resultStr = checkExecute(executionParamJson);
            result = JSONUtils.cast(resultStr, CheckExecutionResult.class);
        } catch (IOException e) {
            // An IOException is logged and thrown on as a business error.
            log.error("checkItemExecute: 微服务调用错误:" + e.getMessage());
            throw new KDBizException(ResManager.loadKDString("微服务调用错误:%s", "FccCheckItemServiceImpl_3", "fi-fcc-mservice", e.getMessage()));
        }
        return result;
    }

    /**
     * @param executionParamJson 执行参数
     * @Description: 结账检查服务对接微服务调用
     * @return: 检查执行结果Json
     */

    private String checkExecute(String executionParamJson) {
        // The reply is cast to String, so the remote method has to return its result already
        // serialized as JSON.
        return (String) DispatchServiceHelper.invokeBizService(CLOUD_ID, APP_ID, SERVICE_NAME, SERVICE_METHOD, new Object[]{executionParamJson});
    }
}
