/*
 * Finds the accounting period id for a checkout request in two steps. It first queries the account
 * books for the request's app and organization from queryAccountBooks of FinancialBooksService in
 * the fi cloud's gl app. It then asks FccFinancialQueryServiceHelper for the period that matches
 * the requested name within the first book's period type. getPeriodId drives both steps and is
 * what FccCheckItemServiceImpl calls.
 */
package kd.fi.fcc.mservice.impl;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.bos.util.StringUtils;
import kd.fi.fcc.business.dto.FccAccountBooksRes;
import kd.fi.fcc.business.dto.FccServiceBizData;
import kd.fi.fcc.mservice.api.FccFinancialQueryService;
import kd.fi.fcc.mservice.helper.FccFinancialQueryServiceHelper;
import kd.fi.fcc.mservice.tools.BizTransferUtil;

/**
 * @Description: 核算期间获取服务
 *
 */
public class FccFinancialQueryServiceImpl implements FccFinancialQueryService {

    /**
     * logger
     */
    private static final Log log = LogFactory.getLog(FccFinancialQueryServiceImpl.class);

    // 核算  云ID固定为fi，应用ID固定为gl
    private static final String CLOUD_ID = "fi";
    private static final String APP_ID = "gl";
    private static final String SERVICE_NAME = "FinancialBooksService";
    private static final String SERVICE_METHOD = "queryAccountBooks";

    /**
     * @param fccServiceBizData 查询账簿信息参数
     * @Description: 查询账簿信息
     * @return: 账簿信息列表
     */

    public List<FccAccountBooksRes> queryAccountBooks(FccServiceBizData fccServiceBizData) {
        // The list starts empty, so an app outside the FI cloud gets an empty list back rather
        // than null.
        List<FccAccountBooksRes> list = new ArrayList<>(1);

        Map<String, Object> paramMaps = new HashMap<>(1);
        String appNum = fccServiceBizData.getAppId();
        // The app number is converted to an app id and then to a cloud number, and only that cloud
        // number decides whether books are queried.
        String appId = BizTransferUtil.trsAppNumToAppld(appNum);
        String cloudNum = BizTransferUtil.trsAppIdToCloud(appId);
        log.info("查询会计期间：" + fccServiceBizData + appNum + appId + cloudNum);
        // Only apps whose cloud is FI (case-insensitive) are queried. Any other app gets an empty
        // list, which getPeriodId turns into a logged business error.
        if ("FI".equalsIgnoreCase(cloudNum)) {
            paramMaps.put("appNum", appNum);
            // The request carries a single-element org id list that holds the resolved business
            // org.
            List<Long> orgIds = new ArrayList<>(1);
            Long orgId = FccFinancialQueryServiceHelper.getBizOrg(fccServiceBizData.getBizOrg());
            orgIds.add(orgId);
            paramMaps.put("orgIds", orgIds);
            // A non-empty sub-app id is sent as the book type and must parse as a long; a
            // non-numeric value throws NumberFormatException.
            if (!StringUtils.isEmpty(fccServiceBizData.getSubAppId())) {
                paramMaps.put("bookTypeId", Long.valueOf(fccServiceBizData.getSubAppId()));
            }
            String result = (String) DispatchServiceHelper.invokeBizService(CLOUD_ID, APP_ID, SERVICE_NAME, SERVICE_METHOD, new Object[]{paramMaps});
            // The remote reply is a JSON array string, which fastjson parses into
            // FccAccountBooksRes objects in place of the empty default list.
            list = JSON.parseArray(result, FccAccountBooksRes.class);
        }
        return list;
    }

    /**
     * @param fccServiceBizData 查询期间值参数
     * @Description: 获取期间Id
     * @return: 期间id
     */

    @Override
    public Long getPeriodId(FccServiceBizData fccServiceBizData) {
        String periodName = fccServiceBizData.getPeriodName();
        FccAccountBooksRes fccAccountBooksRes = new FccAccountBooksRes();
        // When no books come back or the helper throws KDBizException, the error is logged and
        // thrown on to the caller.
        Long periodId = 0L;
        try {
            //获取期间
            List<FccAccountBooksRes> list = queryAccountBooks(fccServiceBizData);
            // A book list that isNotEmpty rejects raises a business error asking to check the book
            // configuration, which the catch below logs and rethrows.
            if (!CollectionUtils.isNotEmpty(list)) {
                throw new KDBizException(ResManager.loadKDString("获取账簿对应期间为空，请检查账簿配置。 ", "FccFinancialQueryServiceImpl_0",
                        "fi-fcc-mservice"));
            } else {
                // When several books come back, only the first one's period type is used, and the
                // period is matched by name within that type.
                fccAccountBooksRes = list.get(0);
                periodId = FccFinancialQueryServiceHelper.getPeriodId(fccAccountBooksRes.getPeriodTypeId(), periodName);
            }
        } catch (KDBizException e) {
            log.error("FccFinancialQueryService-getPeriodIdError：" + e.getMessage());
            // The same exception object is rethrown after logging, so callers still see its
            // localized message.
            throw e;
        }
        return periodId;
    }
}
