/*
 * Server stand-in: the main screen's endpoints (LoginUser.asmx/SelectBalance, selectNotification.asmx,
 * SelectDashboard.asmx).
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer.Reply;

class MainEndpoints {

    /** The services that the dashboard counts as recharges. */
    static final List<String> RECHARGES = Arrays.asList("Recharge", "DTH", "Postpaid", "Electricity");

    static void register(StubServer s) {
        State state = s.state;
        s.on("LoginUser.asmx/SelectBalance", call -> {
            State.User user = call.user();
            if (user == null) {
                return refused();
            }
            JsonObject balance = new JsonObject();
            balance.addProperty("CurrentBalance", user.rchBalance);
            balance.addProperty("DMRBalance", user.dmtBalance);
            return Reply.success(List.of(balance));
        });
        s.on("selectNotification.asmx/selectNotification", call -> call.user() == null ? refused()
                : Reply.success(state.table("notices")));
        s.on("SelectDashboard.asmx/SelectRechargeStatusCount", call -> {
            List<State.Txn> txns = recharges(state, call);
            if (txns == null) {
                return refused();
            }
            int[] count = new int[3];
            double[] amount = new double[3];
            for (State.Txn t : txns) {
                int i = Arrays.asList("Success", "Pending", "Failed").indexOf(t.status);
                if (i >= 0) {
                    count[i]++;
                    amount[i] += t.amount;
                }
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("SuccessCount", count[0]);
            summary.addProperty("SuccessAmount", Math.round(amount[0]));
            summary.addProperty("PendingCount", count[1]);
            summary.addProperty("PendingAmount", String.format("%.2f", amount[1]));
            summary.addProperty("FailCount", count[2]);
            summary.addProperty("FailAmount", String.format("%.2f", amount[2]));
            return Reply.success(List.of(summary));
        });
        s.on("SelectDashboard.asmx/SelectTodaysTotalCommision", call -> {
            List<State.Txn> txns = recharges(state, call);
            if (txns == null) {
                return refused();
            }
            double commission = 0;
            int count = 0;
            for (State.Txn t : txns) {
                if (t.status.equals("Success")) {
                    commission += t.commission;
                    count++;
                }
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("DiscountAmount", commission);
            summary.addProperty("DiscountRechargeCount", count);
            return Reply.success(List.of(summary));
        });
        s.on("SelectDashboard.asmx/SelectTodaysSuccessRecharge", call -> byOperator(state, call, "Success"));
        s.on("SelectDashboard.asmx/SelectTodaysPendingRecharge", call -> byOperator(state, call, "Pending"));
        s.on("SelectDashboard.asmx/SelectTodaysFailRecharge", call -> byOperator(state, call, "Failed"));
    }

    /** The recharges of the signed-in user between FromDate and ToDate (dd/MM/yyyy), or null when none is. */
    static List<State.Txn> recharges(State state, StubServer.Call call) throws ParseException {
        State.User user = call.user();
        if (user == null) {
            return null;
        }
        String from = day(call.get("FromDate"));
        String to = day(call.get("ToDate"));
        List<State.Txn> list = new ArrayList<>();
        for (State.Txn t : state.transactions) {
            String date = t.date.substring(0, 10);
            if (t.userId == user.id && RECHARGES.contains(t.service) && date.compareTo(from) >= 0
                    && date.compareTo(to) <= 0) {
                list.add(t);
            }
        }
        return list;
    }

    /** The recharges of one status, summed per operator. */
    static Reply byOperator(State state, StubServer.Call call, String status) throws ParseException {
        List<State.Txn> txns = recharges(state, call);
        if (txns == null) {
            return refused();
        }
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (State.Txn t : txns) {
            if (!t.status.equals(status)) {
                continue;
            }
            JsonObject row = rows.get(t.operator);
            if (row == null) {
                JsonObject operator = operator(state, t.operator);
                row = new JsonObject();
                row.addProperty("OperatorID", operator == null ? -1 : operator.get("id").getAsInt());
                row.addProperty("OperatorName", operator == null ? t.operator : operator.get("name").getAsString());
                row.addProperty("Amount", 0.0);
                row.addProperty("Count", 0);
                rows.put(t.operator, row);
            }
            row.addProperty("Amount", row.get("Amount").getAsDouble() + t.amount);
            row.addProperty("Count", row.get("Count").getAsInt() + 1);
        }
        if (rows.isEmpty()) {
            return Reply.status("FAILURE", "No " + status.toLowerCase() + " recharges found");
        }
        return Reply.success(new ArrayList<>(rows.values()));
    }

    /** The operator whose id, code or name the transaction holds. */
    static JsonObject operator(State state, String key) {
        for (JsonObject o : state.table("operators")) {
            if (o.get("id").getAsString().equals(key) || o.get("code").getAsString().equals(key)
                    || o.get("name").getAsString().equalsIgnoreCase(key)) {
                return o;
            }
        }
        return null;
    }

    /** dd/MM/yyyy as yyyy-MM-dd, the form the transactions' dates start with. */
    static String day(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("dd/MM/yyyy").parse(date));
    }

    static Reply refused() {
        return Reply.status("FAILURE", "Session expired, please sign in again");
    }
}
