// Stand-in for the platform's cloud registry: the cloud row (bos_devportal_bizcloud) of an app.
package kd.bos.servicehelper.devportal;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class BizCloudServiceHelp {

    public static DynamicObject getBizCloudByAppID(String appId) {
        String cloudId = BizAppServiceHelp.loadApp("id", appId).getString("bizcloud");
        return BusinessDataServiceHelper.loadSingleFromCache("bos_devportal_bizcloud", "id,number",
                new QFilter[]{new QFilter("id", "=", cloudId)});
    }
}
