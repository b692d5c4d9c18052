// Stand-in for the gl app's check item service: runs each stored check item (fcm_checkitem) by
// counting the stored bills of its check bill entity in the org and period.
package kd.fi.gl.mservice;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.fcc.mservice.dto.ext.CheckExecutionResult;
import kd.fi.fcc.mservice.dto.ext.CheckExecutionResult.CheckResultWrapper;
import kd.fi.fcc.mservice.dto.ext.CheckItemDetail;
import kd.fi.fcc.mservice.dto.ext.CheckItemExecutionParam;
import kd.fi.fcc.mservice.dto.ext.ExecuteStatus;

public class CheckItemExecuteCallBackService {

    public String executeCheckItems(String executionParamJson) {
        CheckItemExecutionParam param = JSON.parseObject(executionParamJson, CheckItemExecutionParam.class);
        List<CheckResultWrapper> results = new ArrayList<>();
        for (Long checkItemId : param.getCheckItemIds()) {
            DynamicObject item = BusinessDataServiceHelper.loadSingle(checkItemId, "fcm_checkitem");
            CheckItemDetail detail = new CheckItemDetail();
            detail.setId(item.getLong("id"));
            detail.setNumber(item.getString("number"));
            detail.setName(item.getString("name"));
            detail.setSuggestType((int) item.getLong("suggesttype"));
            String billEntity = item.getString("checkbill");
            detail.setCheckBillId(billEntity);
            if (billEntity == null || billEntity.isEmpty()) {
                results.add(CheckResultWrapper.error(detail, "Check item " + detail.getNumber() + " names no bill entity"));
                continue;
            }
            int count = BusinessDataServiceHelper.load(billEntity, "id", new QFilter[]{
                    new QFilter("org", "=", param.getOrgId()), new QFilter("period", "=", param.getPeriodId())}).length;
            results.add(count == 0 ? new CheckResultWrapper(detail, ExecuteStatus.PASS)
                    : new CheckResultWrapper(detail, ExecuteStatus.FAIL, count + " " + billEntity + " bill(s) left in this org and period"));
        }
        return JSON.toJSONString(new CheckExecutionResult(results));
    }
}
