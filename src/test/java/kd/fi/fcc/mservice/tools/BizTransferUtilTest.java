/*
 * Tests BizTransferUtil. The app number gl survives the round trip through an app id and maps to
 * cloud FI, and trsBizDate reads yyyy-MM-dd but throws a business exception for other formats such
 * as "17.12.2026".
 */
package kd.fi.fcc.mservice.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.text.SimpleDateFormat;

import kd.bos.exception.KDBizException;
import org.junit.Test;

public class BizTransferUtilTest {

    @Test
    public void convertsAppNumberAppIdAndCloud() {
        String appId = BizTransferUtil.trsAppNumToAppld("gl");
        assertEquals("gl", BizTransferUtil.trsAppldToAppNum(appId));
        assertEquals("FI", BizTransferUtil.trsAppIdToCloud(appId));
    }

    @Test
    public void trsBizDateParsesOrThrows() {
        assertEquals("2026-12-17", new SimpleDateFormat("yyyy-MM-dd").format(BizTransferUtil.trsBizDate("2026-12-17")));
        assertThrows(KDBizException.class, () -> BizTransferUtil.trsBizDate("17.12.2026"));
    }
}
