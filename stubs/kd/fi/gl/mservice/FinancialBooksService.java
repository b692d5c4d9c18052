// Stand-in for the gl app's account book service: the stored books (gl_accountbook) of the given orgs.
package kd.fi.gl.mservice;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class FinancialBooksService {

    public String queryAccountBooks(Map<String, Object> param) {
        JSONArray books = new JSONArray();
        for (Object orgId : (List<?>) param.get("orgIds")) {
            List<QFilter> filters = new ArrayList<>();
            filters.add(new QFilter("org", "=", orgId));
            if (param.get("bookTypeId") != null) {
                filters.add(new QFilter("bookTypeId", "=", param.get("bookTypeId")));
            }
            for (DynamicObject book : BusinessDataServiceHelper.load("gl_accountbook", "id,number,org,bookTypeId,periodTypeId",
                    filters.toArray(new QFilter[0]))) {
                JSONObject res = new JSONObject();
                for (String property : new String[]{"id", "number", "org", "bookTypeId", "periodTypeId"}) {
                    res.put(property, book.get(property));
                }
                books.add(res);
            }
        }
        return books.toJSONString();
    }
}
