package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Accounts, SMS codes, login and tokens, the user profile, and the start-up and settings calls:
 * a code is issued per phone, checked once at login, and a login hands out a token.
 */
final class Accounts {
    private static final long CODE_LIFE = 5 * 60 * 1000;
    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, User> phones = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** phone -> {code, expiry millis} */
    private final Map<String, String[]> codes = new HashMap<>();
    /** Phones whose code checkCode accepted, allowed one resetPassword. */
    private final Set<String> verified = new HashSet<>();
    /** The id the next getNativeAlipayId answers (set only by a test), or null. */
    String alipayId;

    Accounts(StubServer s) {
        server = s;
        for (JsonObject u : Json.list(s.seed.getAsJsonArray("users"))) {
            User user = new User(Json.i(u, "id"), Json.s(u, "phone"));
            user.nickname = Json.s(u, "nickname");
            user.avatarUrl = Json.s(u, "avatarUrl");
            user.introduce = Json.s(u, "introduce");
            add(user);
        }
        JsonObject config = s.seed.getAsJsonObject("config");

        s.post("hmkj/app/openapi/user/nativeSendCode", q -> {
            issueCode(q.has("mobile") ? q.s("mobile") : q.s("phone"));
            return true;
        });
        s.post("hmkj/app/openapi/user/nativeExecCheckVerifyCode", q -> {
            String phone = q.s("phone");
            checkCode(phone, q.s("verifyCode"));
            User u = phones.get(phone);
            if (u == null) {
                u = add(new User(s.nextId(), phone));
                u.addIntegral(Json.i(config, "newUserIntegral"), "新用户奖励");
            }
            if (q.has("nativeId")) u.nativeIds.add(q.s("nativeId"));
            return login(u);
        });
        s.post("hmkj/app/openapi/user/nativeLogin", q -> {
            User u = phones.get(q.has("phone") ? q.s("phone") : q.s("mobile"));
            String password = q.has("password") ? q.s("password") : q.s("pwd");
            if (u == null || u.password == null || !u.password.equals(password)) throw StubServer.fail("账号或密码错误");
            return login(u);
        });
        s.post("hmkj/app/openapi/user/updatePassword", q -> {
            User u = q.user();
            String password = q.has("password") ? q.s("password") : q.s("newPassword");
            if (password == null || password.isEmpty()) throw StubServer.fail("请输入密码");
            u.password = password;
            return true;
        });
        s.post("hmkj/app/openapi/user/nativeLogout", q -> {
            tokens.remove(q.token());
            return true;
        });
        // A WeChat or Alipay id logs in the account it is bound to; bound to none, the result is null.
        s.post("hmkj/app/openapi/user/nativeThirdIdLogin", q -> {
            for (User u : users.values()) {
                if (u.nativeIds.contains(q.s("nativeId"))) return login(u);
            }
            return null;
        });
        // Alipay's sign-in is not rebuilt: refused unless a test has said which id signs in next.
        s.post("hmkj/app/openapi/user/getNativeAlipayId", q -> {
            if (alipayId == null) throw StubServer.fail("支付宝授权不可用");
            String id = alipayId;
            alipayId = null;
            return id;
        });
        // WeChat's code-for-token exchange: the openid is worked out from the code, so one code is one WeChat user.
        s.get("sns/oauth2/access_token", q -> {
            // Only the code is read here. WeChat's endpoint also checks the appid and secret and
            // accepts each code only once. Here any non-empty code passes, the same code gives the
            // same openid every time, and the reply has no refresh_token, which WeChat's reply
            // includes.
            String code = q.s("code");
            if (code == null || code.isEmpty()) {
                return StubServer.Reply.json(200, Json.obj("errcode", 40029, "errmsg", "invalid code"));
            }
            String openid = UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            return StubServer.Reply.json(200, Json.obj("access_token", UUID.randomUUID().toString().replace("-", ""),
                    "expires_in", 7200, "openid", "o" + openid, "scope", "snsapi_userinfo"));
        });

        s.post("huanmakj/user/execCheckVerifyCode", q -> {
            checkCode(q.s("phone"), q.s("verifyCode"));
            verified.add(q.s("phone"));
            return StubServer.Reply.ok(true, "验证成功");
        });
        s.post("huanmakj/user/resetPassword", q -> {
            String phone = q.s("phone");
            User u = phones.get(phone);
            if (u == null || !verified.remove(phone)) throw StubServer.fail("请先验证手机号");
            if (!q.has("password")) throw StubServer.fail("请输入新密码");
            u.password = q.s("password");
            return StubServer.Reply.ok(true, "密码修改成功");
        });
        s.post("huanmakj/user/deleteAccount", q -> {
            User u = q.user();
            checkCode(u.phone, q.s("verifyCode"));
            users.remove(u.id);
            phones.remove(u.phone);
            tokens.values().removeIf(id -> id == u.id);
            return true;
        });
        s.post("huanmakj/user/syncUserInfo", q -> {
            User u = q.user();
            if (q.s("nickname") != null) {
                if (q.s("nickname").trim().isEmpty()) throw StubServer.fail("姓名不能为空！");
                u.nickname = q.s("nickname");
            }
            if (q.s("avatarUrl") != null) u.avatarUrl = q.s("avatarUrl");
            u.gender = q.i("gender", u.gender);
            return true;
        });
        s.post("huanmakj/user/getUserInfo", q -> {
            User u = q.user();
            return Json.obj("id", u.id, "phone", u.phone, "nickname", u.nickname, "avatarUrl", u.avatarUrl,
                    "gender", u.gender, "wallet", u.wallet, "integralBalance", u.integral);
        });
        s.post("huanmakj/card/integral/userDetailsList", q ->
                Json.obj("list", Json.arr(Json.page(q.user().integralLog, q.i("currentPage", 1), q.i("limit", 20)))));
        // Nothing in this server sends messages, so the unread count is 0 for a valid token.
        s.post("huanmakj/agent/push/getUnread", q -> {
            q.user();
            return 0;
        });
        s.post("hmkj/trade-user/push/userInfo/change", q -> {
            User u = users.get(Json.toInt(q.s("userId"), -1));
            if (u != null) u.rgId = q.s("rgId");
            return u != null;
        });

        s.post("huanma-config/module/open", q -> {
            JsonElement open = config.getAsJsonObject("modules").get(q.s("module", ""));
            return open != null && open.getAsBoolean();
        });
        s.post("huanma-config/openapi/popup/get", q -> config.get("popup"));
        s.post("huanma-config/config/getErrorPage", q -> config.get("errorPage"));
        s.post("hmkj/app/openapi/app/version/getAppVersion", q -> {
            JsonObject v = config.getAsJsonObject("appVersion");
            String latest = Json.s(v, "version");
            boolean up = compareVersions(latest, q.s("version", "0")) > 0;
            return Json.obj("ifUp", up, "version", latest, "url", up ? s.url() + "download/" + Json.s(v, "file") : "");
        });
    }

    private User add(User u) {
        users.put(u.id, u);
        phones.put(u.phone, u);
        return u;
    }

    User byToken(String token) {
        Integer id = token == null || token.isEmpty() ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User byPhone(String phone) {
        User u = phones.get(phone);
        if (u == null) throw new IllegalArgumentException("no account for " + phone);
        return u;
    }

    User byId(int id) {
        return users.get(id);
    }

    String smsCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    private JsonObject login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return Json.obj("token", token, "id", u.id, "phone", u.phone, "nickname", u.nickname);
    }

    private void issueCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw StubServer.fail("请输入正确的手机号码");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFE)});
        if (server.verbose) System.out.println("SMS code for " + phone + ": " + code);
    }

    /** Accepts the code issued to the phone once; a wrong or expired code is refused. */
    private void checkCode(String phone, String code) {
        String[] c = phone == null ? null : codes.get(phone);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis()) throw StubServer.fail("验证码已失效，请重新获取");
        if (!c[0].equals(code)) throw StubServer.fail("验证码错误");
        codes.remove(phone);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Json.toInt(i < x.length ? x[i] : "0", 0) - Json.toInt(i < y.length ? y[i] : "0", 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
