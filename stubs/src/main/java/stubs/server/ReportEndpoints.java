/*
 * Server stand-in: the reports computed from the transactions (BalanceStatementReport.asmx, SalesSummaryReport.asmx,
 * DateWiseReport.asmx, QuickSearch.asmx), the commission rates of the seed (CommisionStructure.asmx) and the
 * complaints raised (Complaint.asmx/ComplaintReport).
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer.Reply;

class ReportEndpoints {

    static final String NO_DATA = "Data not available";

    static void register(StubServer s) {
        State st = s.state;
        s.on("BalanceStatementReport.asmx/SelectAccountStatement", c -> c.user() == null ? MainEndpoints.refused() : statement(st, c));
        s.on("SalesSummaryReport.asmx/salesSummaryReport", c -> c.user() == null ? MainEndpoints.refused() : salesSummary(st, c));
        s.on("DateWiseReport.asmx/RechargeReport", c -> {
            if (c.user() == null) {
                return MainEndpoints.refused();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (State.Txn t : inRange(st, c, c.user())) {
                if (RechargeEndpoints.SERVICES.containsValue(t.service)) {
                    rows.add(recharge(st, t));
                }
            }
            return answer(rows);
        });
        s.on("QuickSearch.asmx/SelectRechargeReport", c -> {
            if (c.user() == null) {
                return MainEndpoints.refused();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (int i = st.transactions.size() - 1; i >= 0; i--) {
                State.Txn t = st.transactions.get(i);
                if (t.userId == c.user().id && RechargeEndpoints.SERVICES.containsValue(t.service)
                        && t.number.equals(c.get("MobileNumber").trim())) {
                    rows.add(recharge(st, t));
                }
            }
            return answer(rows);
        });
        s.on("CommisionStructure.asmx/SelectCommissionReport", c -> {
            if (c.user() == null) {
                return MainEndpoints.refused();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rate : st.table("commissions")) {
                JsonObject operator = MainEndpoints.operator(st, rate.get("operatorId").getAsString());
                JsonObject r = new JsonObject();
                r.addProperty("OperatorName", operator.get("name").getAsString());
                r.addProperty("ServiceName", operator.get("category").getAsString());
                r.addProperty("Commission", rate.get("percent").getAsDouble());
                rows.add(r);
            }
            return answer(rows);
        });
        s.on("Complaint.asmx/ComplaintReport", c -> {
            if (c.user() == null) {
                return MainEndpoints.refused();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject complaint : st.table("complaints")) {
                if (complaint.get("userId").getAsInt() == c.user().id) {
                    JsonObject r = new JsonObject();
                    r.addProperty("ComplaintID", complaint.get("id").getAsInt());
                    r.addProperty("Subject", complaint.get("subject").getAsString());
                    r.addProperty("CustomerNumber", complaint.get("customerNumber").getAsString());
                    r.addProperty("Amount", complaint.get("amount").getAsDouble());
                    r.addProperty("Description", complaint.get("description").getAsString());
                    r.addProperty("Status", complaint.get("status").getAsString());
                    r.addProperty("DOC", complaint.get("date").getAsString());
                    rows.add(r);
                }
            }
            return answer(rows);
        });
    }

    /** The rows, or the FAILURE whose text the report screens show as their empty state. */
    static Reply answer(List<JsonObject> rows) {
        return rows.isEmpty() ? Reply.status("FAILURE", NO_DATA) : Reply.success(rows);
    }

    /** The user's transactions dated from FromDate to ToDate (dd/MM/yyyy), both days included. */
    static List<State.Txn> inRange(State st, StubServer.Call c, State.User user) throws ParseException {
        String from = MainEndpoints.day(c.get("FromDate")), to = MainEndpoints.day(c.get("ToDate"));
        List<State.Txn> list = new ArrayList<>();
        for (State.Txn t : st.transactions) {
            String day = t.date.substring(0, 10);
            if (t.userId == user.id && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                list.add(t);
            }
        }
        return list;
    }

    /** A recharge as both of the app's models read it: TransactionRecord ("STATUS") and OperatorTransaction ("Status"). */
    static JsonObject recharge(State st, State.Txn t) {
        JsonObject r = RechargeEndpoints.record(st, t);
        r.addProperty("Status", r.get("STATUS").getAsString());
        return r;
    }

    /** The wallet movements of the user, or of a member of the user's downline, in the date range. */
    static Reply statement(State st, StubServer.Call c) throws ParseException {
        State.User member = st.user(c.get("User").matches("\\d+") ? Integer.parseInt(c.get("User")) : 0);
        State.User p = member;
        while (p != null && p.id != c.user().id) {
            p = st.user(p.parentId);
        }
        if (p == null) {
            return Reply.status("FAILURE", "Please select member from downline");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (State.Txn t : inRange(st, c, member)) {
            if (t.status.equals("Failed")) {
                continue;
            }
            boolean credit = t.closing > t.opening;
            JsonObject r = new JsonObject();
            r.addProperty("OpeningBalance", t.opening);
            r.addProperty("ClosingBalance", t.closing);
            r.addProperty("TransactionAmount", t.amount);
            r.addProperty("DiscountAmount", t.commission);
            r.addProperty("GST", 0);
            r.addProperty("TDS", 0);
            r.addProperty("ConsumerNumber", t.number);
            r.addProperty("DOCType", t.service);
            r.addProperty("AmountCreditDebit", credit ? "CREDIT" : "DEBIT");
            r.addProperty("CommissionCreditDebit", "CREDIT");
            r.addProperty("TransactionDescription", t.service + " " + t.number + (t.remark == null || t.remark.isEmpty() ? "" : " " + t.remark));
            r.addProperty("DOC", t.date);
            r.addProperty("ModifiedID", member.userName);
            rows.add(r);
        }
        return answer(rows);
    }

    /** The user's successful sales in the date range, one row per operator; TransferType DMR counts money transfers. */
    static Reply salesSummary(State st, StubServer.Call c) throws ParseException {
        boolean dmr = c.get("TransferType").equalsIgnoreCase("DMR"), recharge = c.get("TransferType").equalsIgnoreCase("Recharge");
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (State.Txn t : inRange(st, c, c.user())) {
            boolean isRecharge = RechargeEndpoints.SERVICES.containsValue(t.service), isDmr = t.service.equals("Money Transfer");
            if (!t.status.equals("Success") || !(isRecharge && !dmr || isDmr && !recharge)) {
                continue;
            }
            JsonObject operator = isRecharge ? MainEndpoints.operator(st, t.operator) : null;
            String name = operator == null ? t.operator : operator.get("name").getAsString();
            JsonObject r = rows.computeIfAbsent(t.service + "/" + name, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("ServiceName", t.service);
                o.addProperty("OperatorName", name);
                o.addProperty("TotalCount", 0);
                o.addProperty("TotalAmount", 0.0);
                o.addProperty("Commission", 0.0);
                return o;
            });
            r.addProperty("TotalCount", r.get("TotalCount").getAsInt() + 1);
            r.addProperty("TotalAmount", r.get("TotalAmount").getAsDouble() + t.amount);
            r.addProperty("Commission", r.get("Commission").getAsDouble() + t.commission);
        }
        return answer(new ArrayList<>(rows.values()));
    }
}
