package stubserver;

import com.google.gson.JsonObject;

/**
 * What the pay calls hand back for the Alipay and WeChat stand-ins to run: an Alipay order
 * string and the WeChat PayReq fields. Nothing here pays: the order stays unpaid until a test
 * marks it paid.
 */
final class Pay {
    private Pay() {
    }

    static String alipayBody(String orderNo, int cents, String subject) {
        return "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + orderNo
                + "&total_amount=" + String.format("%d.%02d", cents / 100, cents % 100) + "&subject=" + subject;
    }

    static JsonObject wxData(String orderNo) {
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        return Json.obj("appid", "stub", "partnerid", "stub", "prepayid", "wx" + orderNo, "package", "wx" + orderNo,
                "noncestr", Long.toHexString(orderNo.hashCode()), "timestamp", stamp, "sign", "stub",
                "signType", "MD5", "singType", "MD5");
    }

    /** The reply of a pay call: the Alipay body and the WeChat data, for either bean. */
    static JsonObject reply(String orderNo, int cents, String subject) {
        return Json.obj("body", alipayBody(orderNo, cents, subject), "data", wxData(orderNo));
    }
}
