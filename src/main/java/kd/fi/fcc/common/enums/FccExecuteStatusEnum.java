/*
 * Maps each closing check status code to a display name. getCallType finds a constant by exact,
 * case-sensitive code, so "WARN" gives WARN, while "warn", null or an unknown code gives null,
 * which callers must handle.
 */
package kd.fi.fcc.common.enums;

/**
 * 结账执行状态
 */
public enum FccExecuteStatusEnum {

    /**
     * 通过
     */
    PASS("PASS", "通过"),

    /**
     * 错误
     */
    ERROR("ERROR", "错误"),

    /**
     * 警告
     */
    WARN("WARN", "警告");

    private final String type;

    private final String name;

    FccExecuteStatusEnum(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * @param type 状态值
     * @return 该状态值对应的枚举，未找到时为null
     */
    public static FccExecuteStatusEnum getCallType(String type) {
        for (FccExecuteStatusEnum value : values()) {
            if (value.type.equals(type)) {
                return value;
            }
        }
        return null;
    }
}
