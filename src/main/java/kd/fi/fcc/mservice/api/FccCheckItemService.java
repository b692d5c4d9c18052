/*
 * Declares a check run that takes "bizData" and "checkItem" entries and returns "status" and
 * "message".
 */
package kd.fi.fcc.mservice.api;

import java.util.Map;

/**
 * @Description: 结账检查项服务
 */
public interface FccCheckItemService {

    Map<String, Object> executeCheck(Map<String, Object> fccServiceParam);
}
