// Stand-in for the platform's period helper: looks the period (bd_period) up in the store.
package kd.bos.ext.fi.util;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class PeriodUtil {

    public static long getPkId(int periodTypeId, int year, int periodNumber, boolean isAdjust) {
        DynamicObject period = BusinessDataServiceHelper.loadSingleFromCache("bd_period", "id", new QFilter[]{
                new QFilter("periodtype", "=", periodTypeId),
                new QFilter("periodyear", "=", year),
                new QFilter("periodnumber", "=", periodNumber)});
        if (period == null) {
            throw new KDBizException(String.format("No period %d-%d of period type %d", year, periodNumber, periodTypeId));
        }
        return period.getLong("id");
    }
}
