/*
 * Tests two rules. First, final approval is lost on a FAIL result for a suggest type 2 item, but
 * kept for an ERROR on a type 1 item and for an empty result list. Second, buildExternalUrl joins
 * an http view id and the check condition with "?", but gives empty for other view ids.
 */
package kd.fi.fcc.mservice.dto.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Optional;

import kd.fi.fcc.mservice.dto.ext.CheckExecutionResult.CheckResultWrapper;
import org.junit.Test;

public class CheckExecutionResultTest {

    /**
     * Only the suggest type is set on the item; every other detail stays at its default.
     */
    private static CheckResultWrapper result(int suggestType, ExecuteStatus status) {
        CheckItemDetail item = new CheckItemDetail();
        item.setSuggestType(suggestType);
        return new CheckResultWrapper(item, status);
    }

    @Test
    public void onlyAFailedErrorTypeItemBlocksFinalApproval() {
        assertFalse(new CheckExecutionResult(Arrays.asList(result(1, ExecuteStatus.PASS), result(2, ExecuteStatus.FAIL))).isFinalApproval());
        assertTrue(new CheckExecutionResult(Arrays.asList(result(1, ExecuteStatus.ERROR), result(2, ExecuteStatus.PASS))).isFinalApproval());
        // An empty result list counts as approved, not as blocked.
        assertTrue(new CheckExecutionResult(Collections.emptyList()).isFinalApproval());
    }

    @Test
    public void buildExternalUrlOnlyForAnHttpView() {
        CheckItemDetail item = new CheckItemDetail();
        item.setCheckCondition("org=1");
        item.setOnlineViewId("https://view.example/bills");
        assertEquals(Optional.of("https://view.example/bills?org=1"), item.buildExternalUrl());
        item.setOnlineViewId("gl_voucher");
        assertEquals(Optional.empty(), item.buildExternalUrl());
    }
}
