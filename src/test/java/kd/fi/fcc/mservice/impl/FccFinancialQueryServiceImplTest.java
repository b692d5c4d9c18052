package kd.fi.fcc.mservice.impl;

import static kd.fi.fcc.mservice.impl.FccCheckItemServiceImplTest.bizData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FccFinancialQueryServiceImplTest {

    private final FccFinancialQueryServiceImpl service = new FccFinancialQueryServiceImpl();

    @Test
    public void getPeriodIdFindsTheStoredPeriodOfTheBookType() {
        assertEquals(Long.valueOf(202612L), service.getPeriodId(bizData("gl", "", "F001", "2026-12")));
        assertEquals(Long.valueOf(802612L), service.getPeriodId(bizData("gl", "2", "F001", "2026-12")));
    }

    @Test
    public void getPeriodIdIsZeroWhenPeriodOrBooksAreMissing() {
        assertEquals(Long.valueOf(0L), service.getPeriodId(bizData("gl", "", "F001", "2027-01")));
        assertEquals(Long.valueOf(0L), service.getPeriodId(bizData("gl", "", "F003", "2026-12")));
    }

    @Test
    public void queryAccountBooksOutsideTheFiCloudIsEmpty() {
        assertTrue(service.queryAccountBooks(bizData("hrpi", "", "F001", "2026-12")).isEmpty());
    }
}
