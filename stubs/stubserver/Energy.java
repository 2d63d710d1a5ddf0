/*
 * Keeps each user's energy, balls, flow, sign-ins and task dates in memory, creating that state on
 * the user's first request and completing task 1 for them at that moment. Completing a task or
 * signing in adds a ball that expires three days later. receivePoint moves a ball's grams into
 * energy. exchangePoint then adds amount × point × 100 / value, using integer division, to the
 * user's points. Sign-in rewards follow a seven-day cycle counted from the unbroken run of signed
 * days ending yesterday.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Energy, daily sign-in and tasks: a finished task or a sign-in grows an energy ball, a
 * collected ball adds its grams to the user's energy, and energy converts to points at the seed's
 * rate (value grams per point). Tasks count per day (daily and live tasks) or once (new-user tasks).
 */
final class Energy {
    private static final long DAY = 24L * 3600 * 1000;
    private final StubServer server;
    private final JsonObject seed;
    private final Map<Integer, State> users = new HashMap<>();

    /** One user's energy. */
    private static final class State {
        int energy;
        final List<JsonObject> balls = new ArrayList<>();
        final List<JsonObject> flow = new ArrayList<>();
        final List<String> signIns = new ArrayList<>();
        /** task id -> dates it was done on */
        final Map<Integer, List<String>> done = new HashMap<>();
    }

    Energy(StubServer s) {
        server = s;
        seed = s.seed.getAsJsonObject("energy");
        s.post("hmkj/member/energy/task/complete", q -> complete(state(q.user()), q.i("taskId", -1)));
        s.get("hmkj/member/energy/selectTask", q -> {
            State st = state(q.user());
            JsonObject r = new JsonObject();
            for (String group : new String[]{"daysTask", "newTask", "pointTask"}) {
                JsonArray out = new JsonArray();
                for (JsonObject t : Json.list(seed.getAsJsonObject("tasks").getAsJsonArray(group))) {
                    JsonObject row = t.deepCopy();
                    row.addProperty("finishNumber", finished(st, t));
                    row.addProperty("dic", "");
                    out.add(row);
                }
                r.add(group, out);
            }
            return r;
        });
        s.post("hmkj/member/energy/selectNotExpirePointList", q -> {
            State st = state(q.user());
            List<JsonObject> live = new ArrayList<>();
            for (JsonObject b : st.balls) if (b.get("expires").getAsLong() > System.currentTimeMillis()) live.add(b);
            return Json.obj("list", Json.arr(Json.page(live, q.i("pageNum", 1), q.i("pageSize", 8))));
        });
        s.post("hmkj/member/energy/receivePoint", q -> {
            State st = state(q.user());
            JsonObject b = Json.find(st.balls, "id", String.valueOf(q.i("id", -1)));
            if (b == null) throw StubServer.fail("能量已收取或已过期");
            st.balls.remove(b);
            st.energy += Json.i(b, "taskValue");
            st.flow.add(0, Json.obj("type", 1, "taskName", Json.s(b, "taskName"), "amount", Json.i(b, "taskValue"), "createTime", Json.now()));
            return true;
        });
        s.post("hmkj/member/energy/selectPointInfo", q -> Json.obj("value", Json.i(seed, "value"), "point", Json.i(seed, "point"),
                "pointValue", state(q.user()).energy));
        s.post("hmkj/member/energy/selectPointFlowList", q -> {
            State st = state(q.user());
            int type = Json.i(q.obj("param"), "type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : st.flow) if (type == 0 || Json.i(f, "type") == type) rows.add(f);
            return Json.obj("list", Json.arr(Json.page(rows, q.i("pageNum", 1), q.i("pageSize", 20))));
        });
        s.post("hmkj/member/energy/exchangePoint", q -> {
            User u = q.user();
            State st = state(u);
            int amount = q.i("amount", 0);
            if (amount <= 0) throw StubServer.fail("请输入积分");
            if (amount > st.energy) throw StubServer.fail("能量不足");
            int hundredths = amount * Json.i(seed, "point") * 100 / Json.i(seed, "value");
            if (hundredths <= 0) throw StubServer.fail("能量不足以兑换积分");
            st.energy -= amount;
            st.flow.add(0, Json.obj("type", 2, "taskName", "兑换积分", "amount", amount, "createTime", Json.now()));
            u.addIntegral(hundredths, "能量兑换");
            return StubServer.Reply.ok(true, "积分兑换成功");
        });
        s.post("hmkj/member/energy/sign-in/signIn", q -> {
            State st = state(q.user());
            String today = Json.today();
            if (st.signIns.contains(today)) throw StubServer.fail("今日已签到");
            int day = streak(st, -1) % 7 + 1;
            st.signIns.add(today);
            grow(st, "签到", seed.getAsJsonArray("signEnergy").get(day - 1).getAsInt());
            return StubServer.Reply.ok(true, "签到成功");
        });
        s.post("hmkj/member/energy/sign-in/getSignInList", q -> {
            State st = state(q.user());
            String today = Json.today();
            boolean signed = st.signIns.contains(today);
            int last = signed ? 0 : -1;
            int streak = streak(st, last);
            int inCycle = streak == 0 ? 0 : (streak - 1) % 7 + 1;
            JsonArray week = new JsonArray();
            for (int d = 1; d <= 7; d++) {
                String date = day(inCycle == 0 ? d - 1 : last - inCycle + d);
                week.add(Json.obj("days", d, "signInDate", date, "isSignIn", d <= inCycle ? 1 : 0,
                        "energy", seed.getAsJsonArray("signEnergy").get(d - 1).getAsInt()));
            }
            String lastDate = st.signIns.isEmpty() ? "" : st.signIns.get(st.signIns.size() - 1);
            return Json.obj("circulateDays", 7, "signInDays", streak, "lastSignInDate", lastDate, "todayIsSignIn", signed ? 1 : 0,
                    "signInList", week);
        });
        // Steps reach the service from outside this app (it reads no step sensor): the seed holds
        // them per phone.
        s.post("hmkj/member/energy/sport/getSportList", q -> {
            JsonObject sport = seed.getAsJsonObject("sport");
            String phone = q.user().phone;
            List<JsonObject> rows = sport.has(phone) ? Json.list(sport.getAsJsonArray(phone)) : List.of();
            return Json.obj("list", Json.arr(Json.page(rows, q.i("pageNum", 1), q.i("pageSize", 20))));
        });
    }

    private State state(User u) {
        State st = users.get(u.id);
        if (st == null) {
            st = new State();
            users.put(u.id, st);
            complete(st, 1);
        }
        return st;
    }

    /** Does a task for the user if it has runs left today (or ever, for new-user tasks). */
    private boolean complete(State st, int taskId) {
        JsonObject task = null;
        for (String group : new String[]{"daysTask", "newTask", "pointTask"}) {
            JsonObject t = Json.find(Json.list(seed.getAsJsonObject("tasks").getAsJsonArray(group)), "id", String.valueOf(taskId));
            if (t != null) task = t;
        }
        if (task == null) throw StubServer.fail("任务不存在");
        if (finished(st, task) >= Json.i(task, "dailyTaskNumber")) return false;
        st.done.computeIfAbsent(taskId, k -> new ArrayList<>()).add(Json.today());
        grow(st, Json.s(task, "name"), Json.toInt(Json.s(task, "rewardValue"), 0));
        return true;
    }

    private int finished(State st, JsonObject task) {
        List<String> dates = st.done.getOrDefault(Json.i(task, "id"), List.of());
        if (Json.s(task, "once").equals("true")) return dates.size();
        int n = 0;
        for (String d : dates) if (d.equals(Json.today())) n++;
        return n;
    }

    private void grow(State st, String name, int grams) {
        st.balls.add(Json.obj("id", server.nextId(), "taskName", name, "taskValue", grams, "createTime", Json.now(),
                "expires", System.currentTimeMillis() + 3 * DAY));
    }

    /** Consecutive sign-in days ending on the day at the offset from today. */
    private static int streak(State st, int endOffset) {
        int n = 0;
        while (st.signIns.contains(day(endOffset - n))) n++;
        return n;
    }

    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * DAY));
    }
}
