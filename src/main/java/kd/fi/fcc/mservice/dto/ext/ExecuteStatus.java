/*
 * Outcome of running one check item; each constant carries an integer code (PASS 1, FAIL 0, ERROR
 * 2) that differs from its ordinal.
 */
package kd.fi.fcc.mservice.dto.ext;

/**
 * 执行状态
 */
public enum ExecuteStatus {

    /**
     * 校验通过
     */
    PASS(1),

    /**
     * 校验不通过
     */
    FAIL(0),

    /**
     * 错误
     */
    ERROR(2);

    private int code;

    ExecuteStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
