/*
 * Tests FccFinancialQueryServiceImpl on the stored data. getPeriodId gives org F001's 2026-12
 * period, returns a different one for book type 2, and throws a business exception when the period
 * or the books are missing. queryAccountBooks gives an empty list for an app outside the FI cloud.
 */
package kd.fi.fcc.mservice.impl;

import static kd.fi.fcc.mservice.impl.FccCheckItemServiceImplTest.bizData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kd.bos.exception.KDBizException;
import org.junit.Test;

public class FccFinancialQueryServiceImplTest {

    private final FccFinancialQueryServiceImpl service = new FccFinancialQueryServiceImpl();

    @Test
    public void getPeriodIdFindsTheStoredPeriodOfTheBookType() {
        assertEquals(Long.valueOf(202612L), service.getPeriodId(bizData("gl", "", "F001", "2026-12")));
        assertEquals(Long.valueOf(802612L), service.getPeriodId(bizData("gl", "2", "F001", "2026-12")));
    }

    @Test
    public void getPeriodIdThrowsWhenPeriodOrBooksAreMissing() {
        assertThrows(KDBizException.class, () -> service.getPeriodId(bizData("gl", "", "F001", "2027-01")));
        // Org F003 has no books, which gives this message, trailing space included.
        KDBizException e = assertThrows(KDBizException.class, () -> service.getPeriodId(bizData("gl", "", "F003", "2026-12")));
        assertEquals("获取账簿对应期间为空，请检查账簿配置。 ", e.getMessage());
    }

    @Test
    public void queryAccountBooksOutsideTheFiCloudIsEmpty() {
        assertTrue(service.queryAccountBooks(bizData("hrpi", "", "F001", "2026-12")).isEmpty());
    }
}
