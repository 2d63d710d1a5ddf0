package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** An account of the stub server. Money is in cents, points (integral) in hundredths. */
final class User {
    final int id;
    String phone;
    String password;
    String nickname;
    String avatarUrl = "";
    int gender;
    int wallet;
    int integral;
    /** WeChat and Alipay ids bound to this account. */
    final Set<String> nativeIds = new HashSet<>();
    String rgId;
    String introduce = "";
    String alipayAccount;
    String realName;
    /** Points history, newest first: {goodsName, gmtCreate, integral}. */
    final List<JsonObject> integralLog = new ArrayList<>();

    User(int id, String phone) {
        this.id = id;
        this.phone = phone;
        this.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
    }

    /** Adds (or with a negative delta takes) points and logs it. */
    void addIntegral(int delta, String what) {
        if (delta == 0) return;
        if (integral + delta < 0) throw StubServer.fail("积分不足");
        integral += delta;
        integralLog.add(0, Json.obj("goodsName", what, "gmtCreate", Json.now(), "integral", delta));
    }
}
