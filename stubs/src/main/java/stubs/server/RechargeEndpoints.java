/*
 * Server stand-in: recharges and bill payments (AndroidRecharge.ASMX/Recharge, ElectricityViewPay.asmx), the plans,
 * R-offers and DTH customer info (SimplePlans.asmx, ROffers.asmx), the last ten recharges
 * (LastTenRechargeDetails.asmx) and complaints on them (Complaint.asmx).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer.Reply;

class RechargeEndpoints {

    /** The app's ServiceID of each recharge and the service name the transactions keep. */
    static final Map<String, String> SERVICES = Map.of("1", "Recharge", "2", "DTH", "4", "Postpaid", "14", "Electricity");

    static void register(StubServer s) {
        State st = s.state;
        s.on("AndroidRecharge.ASMX/Recharge", c -> c.user() == null ? MainEndpoints.refused()
                : pay(st, c.user(), c.get("ServiceID"), c.get("OperatorId"), c.get("ConsumerNo"), c.amount("Amount")));
        s.on("ElectricityViewPay.asmx/ViewBill", c -> c.user() == null ? MainEndpoints.refused() : viewBill(st, c));
        s.on("ElectricityViewPay.asmx/PayBill", c -> c.user() == null ? MainEndpoints.refused() : payBill(st, c));
        s.on("LastTenRechargeDetails.asmx/LastTenRechargeReport", c -> c.user() == null ? MainEndpoints.refused()
                : Reply.success(lastTen(st, c.user())));
        s.on("Complaint.asmx/ComplaintInsert", c -> c.user() == null ? MainEndpoints.refused() : complaint(st, c));
        s.on("SimplePlans.asmx/Select", c -> {
            JsonObject categories = new JsonObject();
            for (JsonObject p : rows(st, "mobilePlans", "operator", c.get("OperatorName"))) {
                if (p.get("circle").getAsString().equals(c.get("CircleName"))) {
                    if (!categories.has(p.get("category").getAsString())) {
                        categories.add(p.get("category").getAsString(), new JsonArray());
                    }
                    categories.getAsJsonArray(p.get("category").getAsString()).add(p);
                }
            }
            return categories.size() == 0 ? Reply.status("FAILURE", "[{\"message\":\"No plans found\"}]") : Reply.success(categories);
        });
        s.on("SimplePlans.asmx/SelectDTHPlans", c -> {
            JsonObject plans = new JsonObject();
            plans.addProperty("message", "Plans of " + c.get("OperatorName"));
            plans.add("Add-On Pack", new JsonArray());
            plans.add("Plan", new JsonArray());
            List<JsonObject> found = rows(st, "dthPlans", "operator", c.get("OperatorName"));
            for (JsonObject p : found) {
                plans.getAsJsonArray(p.has("rs") ? "Add-On Pack" : "Plan").add(p);
            }
            return found.isEmpty() ? Reply.status("FAILURE", "[{\"message\":\"No plans found\"}]") : Reply.success(plans);
        });
        s.on("ROffers.asmx/Select", c -> {
            List<JsonObject> offers = rows(st, "roffers", "operator", c.get("OperatorName"));
            offers.removeIf(o -> !o.get("number").getAsString().equals(c.get("ConsumerNo").trim()));
            return offers.isEmpty()
                    ? Reply.status("FAILURE", "[{\"desc\":\"No offers for this number\",\"rs\":\"\"}]") : Reply.success(offers);
        });
        s.on("SimplePlans.asmx/SelectDTHUser", c -> {
            for (JsonObject customer : rows(st, "dthCustomers", "operator", c.get("OperatorName"))) {
                if (customer.get("number").getAsString().equals(c.get("ConsumerNo"))) {
                    JsonObject record = customer.deepCopy();
                    double balance = record.get("Balance").getAsDouble();
                    for (State.Txn t : st.transactions) {
                        if (t.service.equals("DTH") && t.status.equals("Success") && t.number.equals(c.get("ConsumerNo"))) {
                            balance += t.amount;
                        }
                    }
                    record.addProperty("Balance", String.format("%.2f", balance));
                    JsonObject reply = new JsonObject();
                    reply.addProperty("operator", c.get("OperatorName"));
                    reply.addProperty("status", 1);
                    reply.add("records", new JsonArray());
                    reply.getAsJsonArray("records").add(record);
                    return Reply.success(List.of(reply));
                }
            }
            return Reply.status("FAILURE", "No customer with this number");
        });
    }

    /** The rows of a seed table whose key holds the value, ignoring case. */
    static List<JsonObject> rows(State st, String table, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : st.table(table)) {
            if (row.get(key).getAsString().equalsIgnoreCase(value)) {
                list.add(row);
            }
        }
        return list;
    }

    /** Takes the amount off the user's recharge wallet and records the transaction; refuses more than the wallet holds. */
    static Reply pay(State st, State.User user, String serviceId, String operatorId, String number, double amount) {
        JsonObject operator = MainEndpoints.operator(st, operatorId);
        String service = SERVICES.get(serviceId);
        if (operator == null || service == null || number.isEmpty() || amount <= 0) {
            return Reply.status("FAILURE", "Invalid recharge request");
        }
        String name = operator.get("name").getAsString();
        String what = service.equals("Electricity") ? "Bill payment" : "Recharge";
        if (amount > user.rchBalance) {
            State.Txn t = st.record(user, service, number, operatorId, amount, user.rchBalance, user.rchBalance, "Failed",
                    "Insufficient balance");
            return Reply.status("FAILURE", String.format("%s of Rs %.2f to %s (%s) failed: insufficient balance. Txn ID %d",
                    what, amount, number, name, t.id));
        }
        double opening = user.rchBalance;
        user.rchBalance -= amount;
        State.Txn t = st.record(user, service, number, operatorId, amount, opening, user.rchBalance, "Success", "");
        for (JsonObject rate : st.table("commissions")) {
            if (rate.get("operatorId").getAsString().equals(operatorId)) {
                t.commission = amount * rate.get("percent").getAsDouble() / 100;
            }
        }
        return Reply.success(String.format("%s of Rs %.2f to %s (%s) is successful. Txn ID %d", what, amount, number, name, t.id));
    }

    static JsonObject bill(State st, String operatorId, String consumerNo) {
        for (JsonObject b : rows(st, "bills", "consumerNo", consumerNo)) {
            if (b.get("operatorId").getAsString().equals(operatorId)) {
                return b;
            }
        }
        return null;
    }

    /** The consumer's unpaid bill; an unknown consumer gets an empty amount, which the app offers to fill by hand. */
    static Reply viewBill(State st, StubServer.Call c) {
        JsonObject bill = bill(st, c.get("OperatorId"), c.get("ConsumerNo"));
        if (bill != null && bill.get("paid").getAsBoolean()) {
            return Reply.status("FAILURE", "No bill due for consumer " + c.get("ConsumerNo"));
        }
        JsonObject record = new JsonObject();
        record.addProperty("Billamount", bill == null ? "" : String.format("%.2f", bill.get("amount").getAsDouble()));
        record.addProperty("CustomerName", bill == null ? "" : bill.get("name").getAsString());
        record.addProperty("Duedate", bill == null ? "" : bill.get("dueDate").getAsString());
        JsonObject reply = new JsonObject();
        reply.add("records", new JsonArray());
        reply.getAsJsonArray("records").add(record);
        return Reply.success(reply);
    }

    /** Pays the bill from the wallet, takes the amount off it and marks it paid once it is covered. */
    static Reply payBill(State st, StubServer.Call c) {
        JsonObject bill = bill(st, c.get("OperatorId"), c.get("ConsumerNo"));
        if (bill != null && bill.get("paid").getAsBoolean()) {
            return Reply.status("FAILURE", "Bill of consumer " + c.get("ConsumerNo") + " is already paid");
        }
        Reply reply = pay(st, c.user(), c.get("ServiceID"), c.get("OperatorId"), c.get("ConsumerNo"), c.amount("Amount"));
        if (bill != null && "SUCCESS".equals(reply.status)) {
            bill.addProperty("amount", bill.get("amount").getAsDouble() - c.amount("Amount"));
            bill.addProperty("paid", bill.get("amount").getAsDouble() < 0.01);
        }
        return reply;
    }

    /** The user's last ten recharges and bill payments, newest first, as the app's TransactionRecord. */
    static List<JsonObject> lastTen(State st, State.User user) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = st.transactions.size() - 1; i >= 0 && list.size() < 10; i--) {
            State.Txn t = st.transactions.get(i);
            if (t.userId != user.id || !SERVICES.containsValue(t.service)) {
                continue;
            }
            list.add(record(st, t));
        }
        return list;
    }

    /** One recharge or bill payment as the app's TransactionRecord. */
    static JsonObject record(State st, State.Txn t) {
        JsonObject operator = MainEndpoints.operator(st, t.operator);
        JsonObject r = new JsonObject();
        r.addProperty("TransactionID", String.valueOf(t.id));
        r.addProperty("RechargeID", t.id);
        r.addProperty("ConsumerNumber", t.number);
        r.addProperty("OpeningBalance", t.opening);
        r.addProperty("ClosingBalance", t.closing);
        r.addProperty("Amount", t.amount);
        r.addProperty("DiscountAmount", t.commission);
        r.addProperty("DOC", t.date);
        r.addProperty("OperatorID", operator == null ? -1 : operator.get("id").getAsInt());
        r.addProperty("ServiceName", t.service);
        r.addProperty("OperatorName", operator == null ? t.operator : operator.get("name").getAsString());
        r.addProperty("STATUS", t.status.equals("Success") ? "SUCCESS" : t.status.equals("Failed") ? "FAILURE" : "PROCESS");
        return r;
    }

    /** Keeps a complaint, on one of the user's transactions or (RechargeID 0) on none, in state.table("complaints"). */
    static Reply complaint(State st, StubServer.Call c) {
        int rechargeId = (int) c.amount("RechargeID");
        State.Txn txn = rechargeId >= 1 && rechargeId <= st.transactions.size() ? st.transactions.get(rechargeId - 1) : null;
        if (rechargeId != 0 && (txn == null || txn.userId != c.user().id)) {
            return Reply.status("FAILURE", "Transaction not found");
        }
        List<JsonObject> complaints = st.table("complaints");
        JsonObject row = new JsonObject();
        row.addProperty("id", st.nextId(complaints));
        row.addProperty("userId", c.user().id);
        row.addProperty("rechargeId", rechargeId);
        row.addProperty("subject", c.get("Subject"));
        row.addProperty("customerNumber", c.get("CustomerNumber"));
        row.addProperty("operatorId", c.get("OperatorID"));
        row.addProperty("amount", c.amount("Amount"));
        row.addProperty("type", c.get("ComplaintType"));
        row.addProperty("description", c.get("Description"));
        row.addProperty("status", "Open");
        row.addProperty("date", State.now());
        complaints.add(row);
        return Reply.success("Complaint " + row.get("id").getAsInt() + " is registered"
                + (rechargeId == 0 ? "" : " on transaction " + rechargeId));
    }
}
