/*
 * End states of a closing flow row; the tests expect DONE after a PASS callback and FAILED after
 * ERROR.
 */
package kd.fi.fcc.common.enums;

/**
 * 结账流水状态
 */
public enum TaskStatusEnum {

    /**
     * 执行失败
     */
    FAILED("FAILED"),

    /**
     * 执行完成
     */
    DONE("DONE");

    private final String type;

    TaskStatusEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
