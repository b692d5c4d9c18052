package kd.fi.fcc.mservice.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.devportal.BizAppServiceHelp;
import kd.bos.servicehelper.devportal.BizCloudServiceHelp;
import kd.bos.util.StringUtils;

public class BizTransferUtil {

    /**
     * Get cloudNum from appId.
     *
     * @param appId appId
     * @return cloudNum
     */
    public static String trsAppIdToCloud(String appId) {
        return BizCloudServiceHelp.getBizCloudByAppID(appId).getString("number");
    }

    /**
     * Get appNumber from appId.
     *
     * @param appId appId
     * @return appNumber
     */
    public static String trsAppldToAppNum(String appId) {
        return BizAppServiceHelp.getAppNumByAppId(appId);
    }

    /**
     * Get appId from appNumber
     *
     * @param appNum appNumber
     * @return appId
     */
    public static String trsAppNumToAppld(String appNum) {
        return BizAppServiceHelp.getAppIdByAppNumber(appNum);
    }

    /**
     * Get bizDate from reqBizDate
     *
     * @param reqBizDate requested bizDate
     * @return bizDate
     */
    public static Date trsBizDate(String reqBizDate) {
        // Blank or null input falls back to the current moment with time of day, while parsed
        // input yields local midnight.
        Date bizDate = new Date();
        if (!StringUtils.isBlank(reqBizDate)) {
            // A new formatter per call, since SimpleDateFormat is not thread-safe. Parsing is
            // lenient and ignores trailing text, so month 13 rolls into the next year.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
            try {
                bizDate = fmt.parse(reqBizDate);
            } catch (ParseException e) {
                // Only the message survives; the ParseException is not kept as cause.
                throw new KDBizException(e.getMessage());
            }
        }
        return bizDate;
    }
}
