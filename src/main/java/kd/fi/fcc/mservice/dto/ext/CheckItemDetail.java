/*
 * Describes one closing-check item as a serializable bean: its identity, the application it
 * belongs to, the bill, period and organization properties it checks, a condition string, a
 * suggest type, an online view target and plugin settings. SUGGEST_TYPE_ERR is the suggest type
 * that CheckExecutionResult.isFinalApproval treats as blocking. Beyond getters and setters, the
 * only logic is in isOnlineViewExternal and buildExternalUrl. Together they turn an http or https
 * onlineViewId plus the condition into a link, and toString prints every field.
 */
package kd.fi.fcc.mservice.dto.ext;

import java.beans.Transient;
import java.io.Serializable;
import java.util.Map;
import java.util.Optional;

import kd.bos.dataentity.utils.StringUtils;

public class CheckItemDetail implements Serializable {

    //校验结果建议类型：报错
    public static final Integer SUGGEST_TYPE_ERR = 2;

    private Long id;

    private String number;

    private String name;

    private String bizAppId;

    private String subBizAppId;

    private String method;

    private String checkBillId;

    private String periodPropName;

    private String orgPropValue;

    /**
     * Appended unchanged as the query part by buildExternalUrl.
     */
    private String checkCondition;

    /**
     * Compared by value with SUGGEST_TYPE_ERR; any other value, including null, does not block
     * approval.
     */
    private Integer suggestType;

    private String onlineViewId;

    /**
     * 校验项插件别名
     */
    private String pluginAlias = null;

    /**
     * 校验项插件全限定名
     */
    private String pluginQualifiedName = null;

    /**
     * 校验项插件自定义参数
     */
    private Map<String, Object> pluginDefineParams;

    /**
     * The boolean flags use getIs/setIs accessors, so bean introspection names their properties
     * isSysPreset, isEnableChange and isEffective rather than sysPreset, enableChange and
     * effective.
     */
    private boolean isSysPreset;

    private boolean isEnableChange;

    private boolean isEffective;

    private String customizeIcon;

    @Transient
    @Deprecated
    public final boolean isOnlineViewExternal() {
        return StringUtils.isNotEmpty(this.getOnlineViewId())
                && (this.getOnlineViewId().startsWith("https://") || this.getOnlineViewId().startsWith("http://"));
    }

    @Transient
    @Deprecated
    public final Optional<String> buildExternalUrl() {
        if (isOnlineViewExternal()) {
            return Optional.of(String.format("%s?%s", getOnlineViewId(), this.getCheckCondition()));
        }
        return Optional.empty();
    }

    @Override
    public String toString() {
        // Prints every field, with the plugin parameter map rendered by its own toString;
        // CheckResultWrapper.toString uses this for its checkItem part.
        return "CheckItemDetail{" +
                "id=" + id +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", bizAppId='" + bizAppId + '\'' +
                ", subBizAppId='" + subBizAppId + '\'' +
                ", method='" + method + '\'' +
                ", checkBillId='" + checkBillId + '\'' +
                ", periodPropName='" + periodPropName + '\'' +
                ", orgPropValue='" + orgPropValue + '\'' +
                ", checkCondition='" + checkCondition + '\'' +
                ", suggestType=" + suggestType +
                ", onlineViewId='" + onlineViewId + '\'' +
                ", pluginAlias='" + pluginAlias + '\'' +
                ", pluginQualifiedName='" + pluginQualifiedName + '\'' +
                ", pluginDefineParams=" + pluginDefineParams +
                ", isSysPreset=" + isSysPreset +
                ", isEnableChange=" + isEnableChange +
                ", isEffective=" + isEffective +
                ", customizeIcon='" + customizeIcon + '\'' +
                '}';
    }

    /**
     * Null until set, since the field is a boxed Long.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBizAppId() {
        return bizAppId;
    }

    public void setBizAppId(String bizAppId) {
        this.bizAppId = bizAppId;
    }

    public String getSubBizAppId() {
        return subBizAppId;
    }

    public void setSubBizAppId(String subBizAppId) {
        this.subBizAppId = subBizAppId;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getCheckBillId() {
        return checkBillId;
    }

    public void setCheckBillId(String checkBillId) {
        this.checkBillId = checkBillId;
    }

    public String getCheckCondition() {
        return checkCondition;
    }

    public void setCheckCondition(String checkCondition) {
        this.checkCondition = checkCondition;
    }

    public Integer getSuggestType() {
        return suggestType;
    }

    public void setSuggestType(Integer suggestType) {
        this.suggestType = suggestType;
    }

    public String getOnlineViewId() {
        return onlineViewId;
    }

    /**
     * Changing this value switches the results of isOnlineViewExternal and buildExternalUrl at
     * once.
     */
    public void setOnlineViewId(String onlineViewId) {
        this.onlineViewId = onlineViewId;
    }

    public boolean getIsSysPreset() {
        return isSysPreset;
    }

    public void setIsSysPreset(boolean sysPreset) {
        isSysPreset = sysPreset;
    }

    public boolean getIsEnableChange() {
        return isEnableChange;
    }

    public void setIsEnableChange(boolean enableChange) {
        isEnableChange = enableChange;
    }

    public boolean getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(boolean effective) {
        isEffective = effective;
    }

    public String getPeriodPropName() {
        return periodPropName;
    }

    public void setPeriodPropName(String periodPropName) {
        this.periodPropName = periodPropName;
    }

    public String getOrgPropValue() {
        return orgPropValue;
    }

    public void setOrgPropValue(String orgPropValue) {
        this.orgPropValue = orgPropValue;
    }

    public String getPluginAlias() {
        return pluginAlias;
    }

    public void setPluginAlias(String pluginAlias) {
        this.pluginAlias = pluginAlias;
    }

    public String getPluginQualifiedName() {
        return pluginQualifiedName;
    }

    public void setPluginQualifiedName(String pluginQualifiedName) {
        this.pluginQualifiedName = pluginQualifiedName;
    }

    public String getCustomizeIcon() {
        return customizeIcon;
    }

    public void setCustomizeIcon(String customizeIcon) {
        this.customizeIcon = customizeIcon;
    }

    /**
     * Returns the stored map itself, so changes made through it affect this item.
     */
    public Map<String, Object> getPluginDefineParams() {
        return pluginDefineParams;
    }

    /**
     * Stores the caller's map by reference, not a copy.
     */
    public void setPluginDefineParams(Map<String, Object> pluginDefineParams) {
        this.pluginDefineParams = pluginDefineParams;
    }
}
