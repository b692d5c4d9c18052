// Stand-in for the platform's app registry: reads the apps (bos_devportal_bizapp) from the store.
package kd.bos.servicehelper.devportal;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class BizAppServiceHelp {

    static DynamicObject loadApp(String property, String value) {
        DynamicObject app = BusinessDataServiceHelper.loadSingleFromCache("bos_devportal_bizapp", "id,number,bizcloud",
                new QFilter[]{new QFilter(property, "=", value)});
        if (app == null) {
            throw new KDBizException("No app with " + property + " " + value);
        }
        return app;
    }

    public static String getAppIdByAppNumber(String appNumber) {
        return loadApp("number", appNumber).getString("id");
    }

    public static String getAppNumByAppId(String appId) {
        return loadApp("id", appId).getString("number");
    }
}
