/*
 * Carries the outcome of one closing-check run: a list of per-item results, each pairing a
 * CheckItemDetail with its ExecuteStatus, an optional error message, a trace id, an online view
 * id, and query filters that are kept out of JSON. Callers build wrappers through the constructors
 * or the error factory and collect them into the outer result. They then ask isFinalApproval
 * whether the run can be approved automatically. That decision reads each wrapper's status
 * together with its item's suggest type, so both must be set before it is called, and toString
 * calls it as well.
 */
package kd.fi.fcc.mservice.dto.ext;

import com.alibaba.fastjson.annotation.JSONField;

import java.beans.Transient;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 结账校验项执行结果
 */
public class CheckExecutionResult implements Serializable {

    /**
     * 底层序列化时用它来验证版本是否一致
     */
    private static final long serialVersionUID = 1L;

    /**
     * 本次校验的结果集合
     */
    List<CheckResultWrapper> itemCheckResultList;

    /**
     * 校验项执行结果包装
     */
    public static class CheckResultWrapper implements Serializable {

        /**
         * 底层序列化时用它来验证版本是否一致
         */
        private static final long serialVersionUID = 1L;

        private CheckItemDetail checkItem;

        /**
         * Online view target for this result, kept apart from the item's own onlineViewId; the
         * wrapper's isOnlineViewExternal reads this copy, not the item's.
         */
        private String onlineViewId;

        /**
         * With serialize = false, fastjson leaves the filters out of JSON output, so a result sent
         * as JSON carries no filters.
         */
        @JSONField(serialize = false)
        private QFilter[] billFilters;

        private ExecuteStatus executeStatus;

        private String errMsg;

        private String executionTraceId;

        public CheckResultWrapper() {
        }

        @Transient
        @Deprecated
        public final boolean isOnlineViewExternal() {
            return kd.bos.dataentity.utils.StringUtils.isNotEmpty(this.getOnlineViewId())
                    && (this.getOnlineViewId().startsWith("https://") || this.getOnlineViewId().startsWith("http://"));
        }

        public CheckResultWrapper(CheckItemDetail checkItem, ExecuteStatus executeStatus) {
            this.checkItem = checkItem;
            this.executeStatus = executeStatus;
        }

        /**
         * Chains to the two-argument constructor so item and status are set the same way, then
         * adds the message.
         */
        public CheckResultWrapper(CheckItemDetail checkItem, ExecuteStatus executeStatus, String msg) {
            this(checkItem, executeStatus);
            this.errMsg = msg;
        }

        /**
         * Same result as the three-argument constructor with ERROR; an ERROR wrapper whose item
         * has suggest type 2 makes isFinalApproval return false.
         */
        public static CheckResultWrapper error(CheckItemDetail checkItem, String msg) {
            CheckResultWrapper resultWrapper = new CheckResultWrapper(checkItem, ExecuteStatus.ERROR);
            resultWrapper.errMsg = msg;
            return resultWrapper;
        }

        public CheckItemDetail getCheckItem() {
            return checkItem;
        }

        public void setCheckItem(CheckItemDetail checkItem) {
            this.checkItem = checkItem;
        }

        public ExecuteStatus getExecuteStatus() {
            return executeStatus;
        }

        public void setExecuteStatus(ExecuteStatus executeStatus) {
            this.executeStatus = executeStatus;
        }

        public QFilter[] getBillFilters() {
            return billFilters;
        }

        public void setBillFilters(QFilter[] billFilters) {
            this.billFilters = billFilters;
        }

        public String getOnlineViewId() {
            return onlineViewId;
        }

        public void setOnlineViewId(String onlineViewId) {
            this.onlineViewId = onlineViewId;
        }

        @Override
        public String toString() {
            return "CheckResultWrapper{" +
                    "checkItem=" + checkItem +
                    ", onlineViewId='" + onlineViewId + '\'' +
                    ", billFilters=" + Arrays.toString(billFilters) +
                    ", executeStatus=" + executeStatus +
                    ", errMsg='" + errMsg + '\'' +
                    ", executionTraceId='" + executionTraceId + '\'' +
                    '}';
        }

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public String getExecutionTraceId() {
            return executionTraceId;
        }

        public void setExecutionTraceId(String executionTraceId) {
            this.executionTraceId = executionTraceId;
        }
    }


    public CheckExecutionResult() {
    }

    public CheckExecutionResult(List<CheckResultWrapper> itemCheckResultList) {
        this.itemCheckResultList = itemCheckResultList;
    }

    /**
     * 只要有报错的都不适合自动审核通过
     */
    @Transient
    @JSONField(serialize = false)
    public boolean isFinalApproval() {
        // True when the list is empty or no wrapper combines item suggest type 2
        // (SUGGEST_TYPE_ERR) with status ERROR or FAIL. Example: one wrapper with suggest type 2
        // and FAIL gives false, while the same wrapper with PASS, or one with suggest type 1 and
        // ERROR, gives true.
        return CollectionUtils.isEmpty(this.itemCheckResultList) ||
                this.itemCheckResultList.stream().noneMatch(x -> CheckItemDetail.SUGGEST_TYPE_ERR.equals(x.getCheckItem().getSuggestType()) &&
                        (ExecuteStatus.ERROR == x.executeStatus || ExecuteStatus.FAIL == x.executeStatus)
                );
    }


    public List<CheckResultWrapper> getItemCheckResultList() {
        return itemCheckResultList;
    }

    public void setItemCheckResultList(List<CheckResultWrapper> itemCheckResultList) {
        this.itemCheckResultList = itemCheckResultList;
    }

    @Override
    public String toString() {
        // Calls isFinalApproval, so it needs the same filled-in wrappers; the details part is
        // built by joining the list.
        return String.format("final decision: %s, details: %s", isFinalApproval(), StringUtils.join(itemCheckResultList));
    }
}
