/*
 * Tests executeCheck with a map holding FccServiceBizData under "bizData" and an item number under
 * "checkItem". Item CI-001 for org F001 passes in 2026-12 and reports ERROR with the count of
 * leftover gl_voucher bills in 2026-11. An item number that is not stored throws a business
 * exception.
 */
package kd.fi.fcc.mservice.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.HashMap;
import java.util.Map;

import kd.bos.exception.KDBizException;
import kd.fi.fcc.business.dto.FccServiceBizData;
import org.junit.Test;

public class FccCheckItemServiceImplTest {

    /**
     * Package-visible and static so that FccFinancialQueryServiceImplTest can reuse it by static
     * import.
     */
    static FccServiceBizData bizData(String appId, String subAppId, String bizOrg, String periodName) {
        FccServiceBizData bizData = new FccServiceBizData();
        bizData.setAppId(appId);
        bizData.setSubAppId(subAppId);
        bizData.setBizOrg(bizOrg);
        bizData.setPeriodName(periodName);
        return bizData;
    }

    private static Map<String, Object> check(String periodName, String checkItem) {
        Map<String, Object> param = new HashMap<>();
        // App gl, no book type and org F001 are fixed here; only the period and the item vary.
        param.put("bizData", bizData("gl", "", "F001", periodName));
        param.put("checkItem", checkItem);
        return new FccCheckItemServiceImpl().executeCheck(param);
    }

    @Test
    public void executeCheckReportsPassAndFailOfTheItemInOrgAndPeriod() {
        assertEquals("PASS", check("2026-12", "CI-001").get("status"));

        Map<String, Object> failed = check("2026-11", "CI-001");
        assertEquals("ERROR", failed.get("status"));
        assertEquals("2 gl_voucher bill(s) left in this org and period", failed.get("message"));
    }

    @Test
    public void executeCheckOfAnItemNotStoredThrows() {
        KDBizException e = assertThrows(KDBizException.class, () -> check("2026-12", "CI-404"));
        assertEquals("结账项检查程序执行错误。", e.getMessage());
    }
}
