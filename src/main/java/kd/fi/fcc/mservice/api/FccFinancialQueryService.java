/*
 * Declares the lookup of a period id from app, book type, org and period name.
 */
package kd.fi.fcc.mservice.api;

import kd.fi.fcc.business.dto.FccServiceBizData;

/**
 * @Description: 核算期间获取服务
 */
public interface FccFinancialQueryService {

    Long getPeriodId(FccServiceBizData fccServiceBizData);
}
