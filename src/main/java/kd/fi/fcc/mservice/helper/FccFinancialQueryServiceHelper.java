/*
 * Static lookups that turn business keys into database ids. An organization number becomes its
 * bos_org id through a cached single-record load. A yyyy-MM period name together with a period
 * type id becomes a period id through PeriodUtil. Each method either returns the id or throws
 * KDBizException with a localized message.
 */
package kd.fi.fcc.mservice.helper;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.ext.fi.util.PeriodUtil;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * @描述: 财务云通用查询类
 */
public class FccFinancialQueryServiceHelper {
    private static final Log log = LogFactory.getLog(FccFinancialQueryServiceHelper.class);

    /**
     * 根据业务组织number查询业务组织ID
     *
     * @param orgnum 业务组织number
     * @return 业务组织ID
     */
    public static Long getBizOrg(String orgnum) {
        Long bizOrgId = 0L;
        QFilter[] qFilters = {new QFilter("number", "=", orgnum)};
        // Loads only the id field of the record whose number equals orgnum; no match throws, so
        // the 0L start value is never returned.
        DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingleFromCache("bos_org", "id", qFilters);
        if (null == dynamicObject) {
            throw new KDBizException(ResManager.loadKDString("数据为空", "FccFinancialQueryServiceHelper_3", "fi-fcc-mservice"));
        } else {
            bizOrgId = dynamicObject.getLong("id");
        }
        return bizOrgId;
    }


    /**
     * 根据会计期间类型Id和期间名称查询期间Id
     *
     * @param accountPeriodTypeId 期间类型ID
     * @param periodName          期间名称(格式为yyyy-MM)
     * @return 期间ID
     */
    public static Long getPeriodId(Long accountPeriodTypeId, String periodName) throws KDBizException {
        // The parser is strict and must read the whole name: "2024-13" and "2024-05-20" are rejected.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        sdf.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        int year = 0;
        int periodNum = 0;
        Long periodId = 0L;
        Date date;

        try {
            date = sdf.parse(periodName, position);
            // The ParsePosition overload returns null on failure instead of throwing, and leaves
            // its index short of the end when text follows the month, so both cases are turned
            // into a ParseException here.
            if (null == date || position.getIndex() != periodName.length()) {
                throw new ParseException(periodName, position.getIndex());
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, hence the +1: 2024-05 gives year 2024 and periodNum
            // 5.
            periodNum = calendar.get(Calendar.MONTH) + 1;
            // Checked after parsing, so a malformed name is reported before a missing type id.
            if (null == accountPeriodTypeId) {
                throw new KDBizException(ResManager.loadKDString("期间查询转换错误，期间“%s”类型Id为空。", "FccFinancialQueryServiceHelper_2", "fi-fcc-mservice", periodName));
            }
            // The type id is narrowed to int for the lookup.
            periodId = PeriodUtil.getPkId(accountPeriodTypeId.intValue(), year, periodNum, false);
        } catch (ParseException e) {
            // A parse failure reaches the caller with this message naming periodName; the type id
            // check above and the lookup keep their own messages.
            throw new KDBizException(ResManager.loadKDString("期间查询转换错误 %s ", "FccFinancialQueryServiceHelper_1", "fi-fcc-mservice", periodName));
        }
        return periodId;
    }
}
