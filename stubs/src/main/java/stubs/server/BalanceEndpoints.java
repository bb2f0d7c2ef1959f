/*
 * Server stand-in: balance requests and reverse requests with accept / reject (BalanceRequest.asmx,
 * BalanceReverse.asmx), bank list (BankInformation.asmx), balance transfer and reverse between the wallets of the
 * hierarchy (BalanceTransfer.asmx), their reports (BalanceTransferReport.asmx), the downline (DownlineReport.asmx)
 * and cash collection (CashCollection.asmx).
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

class BalanceEndpoints {

    static void register(StubServer s) {
        State st = s.state;
        s.on("BankInformation.asmx/BankInformationForAll", c -> signedIn(c.user(), () -> StubServer.Reply.success(st.table("banks"))));
        s.on("BalanceRequest.asmx/BalRequest", c -> signedIn(c.user(), () -> request(st, c)));
        s.on("BalanceRequest.asmx/RequestReport", c -> signedIn(c.user(), () -> report(st, c, "T")));
        s.on("BalanceReverse.asmx/ReverseRequestReport", c -> signedIn(c.user(), () -> report(st, c, "RE")));
        s.on("BalanceRequest.asmx/RequestAccept", c -> signedIn(c.user(), () -> accept(st, c)));
        s.on("BalanceRequest.asmx/RequestReject", c -> signedIn(c.user(), () -> reject(st, c)));
        s.on("BalanceTransfer.asmx/BalTransfer", c -> signedIn(c.user(), () -> transfer(st, c)));
        s.on("BalanceReverse.asmx/BalReverse", c -> signedIn(c.user(), () -> reverse(st, c)));
        s.on("BalanceTransfer.asmx/WalletReceiver", c -> signedIn(c.user(), () -> walletReceiver(st, c)));
        s.on("DownlineReport.asmx/DownlineMember", c -> signedIn(c.user(), () -> downline(st, c.user())));
        s.on("CashCollection.asmx/Insert", c -> signedIn(c.user(), () -> collect(st, c)));
        s.on("CashCollection.asmx/selectCashCollectionReport", c -> signedIn(c.user(), () -> rows(c, st.table("cashCollections"),
                r -> (r.get("SenderID").getAsInt() == c.user().id || r.get("ReceiverID").getAsInt() == c.user().id)
                        && (id(c, "MemberID") == 0 || r.get("ReceiverID").getAsInt() == id(c, "MemberID")), NO_DATA)));
        s.on("BalanceTransferReport.asmx/BalanceTransfer", c -> signedIn(c.user(), () -> rows(c, st.table("transfers"),
                r -> r.get("SenderID").getAsInt() == c.user().id && !"W".equals(r.get("Type").getAsString()), NOT_AVAILABLE)));
        s.on("BalanceTransferReport.asmx/BalanceReceive", c -> signedIn(c.user(), () -> rows(c, st.table("transfers"),
                r -> r.get("ReceiverID").getAsInt() == c.user().id && !"W".equals(r.get("Type").getAsString()), NOT_AVAILABLE)));
        s.on("Balancetransferreport.asmx/WalletReceiver", c -> signedIn(c.user(), () -> rows(c, st.table("transfers"),
                r -> "W".equals(r.get("Type").getAsString())
                        && (r.get("SenderID").getAsInt() == c.user().id || r.get("ReceiverID").getAsInt() == c.user().id), NOT_AVAILABLE)));
    }

    /** What an empty report answers: the texts the screens look for (request and cash reports, transfer reports). */
    static final String NO_DATA = "Unable to find data", NOT_AVAILABLE = "Data not available";

    interface Work {
        StubServer.Reply run() throws Exception;
    }

    interface Filter {
        boolean keep(JsonObject row);
    }

    /** Only a signed-in user may call these. */
    private static StubServer.Reply signedIn(State.User user, Work work) throws Exception {
        return user == null ? fail("Invalid user, please login again") : work.run();
    }

    /** A refusal: the app decrypts the body of a FAILURE reply and shows it. */
    static StubServer.Reply fail(String message) {
        return StubServer.Reply.status("FAILURE", message).message(message);
    }

    private static boolean inDownline(State st, State.User top, State.User u) {
        for (State.User p = u == null ? null : st.user(u.parentId); p != null; p = st.user(p.parentId)) {
            if (p.id == top.id) {
                return true;
            }
        }
        return false;
    }

    private static boolean dmr(String balanceType) {
        String t = balanceType.toUpperCase();
        return t.contains("DMR") || t.contains("DMT");
    }

    private static double balance(State.User u, boolean dmr) {
        return dmr ? u.dmtBalance : u.rchBalance;
    }

    private static int id(StubServer.Call c, String field) {
        String v = c.get(field).trim();
        return v.matches("\\d+") ? Integer.parseInt(v) : 0;
    }

    /** Moves the amount between two wallets and records it for both users; null when it is done. */
    private static String move(State st, State.User from, State.User to, double amount, String balanceType, String type,
                               String remark) {
        boolean dmr = dmr(balanceType);
        double fromOpening = balance(from, dmr), toOpening = balance(to, dmr);
        if (amount <= 0) {
            return "Please enter valid amount";
        }
        if (amount > fromOpening) {
            return "Insufficient balance";
        }
        if (dmr) {
            from.dmtBalance -= amount;
            to.dmtBalance += amount;
        } else {
            from.rchBalance -= amount;
            to.rchBalance += amount;
        }
        String out = type.equals("RE") ? "Reverse" : "Transfer";
        st.record(from, out, to.mobile, balanceType, amount, fromOpening, balance(from, dmr), "Success", remark);
        st.record(to, type.equals("RE") ? "Reverse" : "Receive", from.mobile, balanceType, amount, toOpening,
                balance(to, dmr), "Success", remark);
        List<JsonObject> transfers = st.table("transfers");
        JsonObject t = new JsonObject();
        t.addProperty("BalanceTransferID", transfers.size() + 1);
        t.addProperty("Type", type);
        t.addProperty("SenderID", from.id);
        t.addProperty("ReceiverID", to.id);
        t.addProperty("SenderName", from.name);
        t.addProperty("ReceiverName", to.name);
        t.addProperty("Sender", from.name);
        t.addProperty("Receiver", to.name);
        t.addProperty("SenderMobileNumber", from.mobile);
        t.addProperty("ReceiverMobileNumber", to.mobile);
        t.addProperty("Amount", amount);
        t.addProperty("BalanceType", balanceType);
        t.addProperty("OpeningBalance", fromOpening);
        t.addProperty("ClosingBalance", balance(from, dmr));
        t.addProperty("Remark", remark);
        t.addProperty("DOC", State.now());
        transfers.add(t);
        return null;
    }

    /** A request for balance from the parent (Type "T") or for a reverse from a downline member (Type "RE"). */
    private static StubServer.Reply request(State st, StubServer.Call c) {
        State.User user = c.user();
        boolean reverse = c.get("Type").equals("RE");
        State.User to = reverse ? st.user(id(c, "ParentID")) : st.user(user.parentId);
        if (to == null || (reverse && !inDownline(st, user, to))) {
            return fail(reverse ? "Please select member from downline" : "No parent to request from");
        }
        if (c.amount("Amount") <= 0) {
            return fail("Please enter valid amount");
        }
        List<JsonObject> rows = st.table("balanceRequests");
        JsonObject r = new JsonObject();
        r.addProperty("RequestID", rows.size() + 1);
        r.addProperty("Type", reverse ? "RE" : "T");
        r.addProperty("UserID", user.id);
        r.addProperty("RequestFrom", reverse ? to.name : user.name);
        r.addProperty("RequestTo", reverse ? String.valueOf(to.id) : to.name);
        r.addProperty("ParentName", reverse ? user.name : to.name);
        // who accepts: the parent for balance, the head of the hierarchy for a reverse
        State.User approver = reverse ? st.user(user.parentId) : to;
        while (reverse && approver != null && approver.parentId != 0) {
            approver = st.user(approver.parentId);
        }
        r.addProperty("ApproverID", approver == null ? 0 : approver.id);
        r.addProperty("Amount", c.amount("Amount"));
        r.addProperty("BalanceType", c.get("BalanceType"));
        r.addProperty("PayMode", c.get("PayMode"));
        r.addProperty("BankName", c.get("BankName"));
        r.addProperty("UTRNo", c.get("UTRNo"));
        r.addProperty("Remark", c.get("Remark"));
        r.addProperty("STATUS", "Pending");
        r.addProperty("DOC", State.now());
        rows.add(r);
        return StubServer.Reply.success((reverse ? "Balance reverse" : "Balance") + " request sent successfully");
    }

    private static StubServer.Reply report(State st, StubServer.Call c, String type) throws ParseException {
        State.User user = c.user();
        String status = c.get("Status");
        return rows(c, st.table("balanceRequests"), r -> {
            if (!r.get("Type").getAsString().equals(type)
                    || (!status.isEmpty() && !status.equalsIgnoreCase(r.get("STATUS").getAsString()))
                    || (r.get("UserID").getAsInt() != user.id && r.get("ApproverID").getAsInt() != user.id)) {
                return false;
            }
            if (type.equals("RE")) {
                State.User member = st.user(Integer.parseInt(r.get("RequestTo").getAsString()));
                r.addProperty("CurrentBalance", member.rchBalance);
                r.addProperty("DMRBalance", member.dmtBalance);
            }
            return true;
        }, NO_DATA);
    }

    /** The rows of a table that the filter keeps and whose DOC lies between the request's dates, if it names any. */
    private static StubServer.Reply rows(StubServer.Call c, List<JsonObject> table, Filter filter, String empty)
            throws ParseException {
        String a = c.get("Date"), b = c.get("ToDate");
        String from = a.isEmpty() ? "" : MainEndpoints.day(a), to = b.isEmpty() ? "" : MainEndpoints.day(b);
        if (from.compareTo(to) > 0 && !to.isEmpty()) {
            String x = from;
            from = to;
            to = x;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table) {
            String day = r.get("DOC").getAsString().substring(0, 10);
            if (filter.keep(r) && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                out.add(r);
            }
        }
        return out.isEmpty() ? fail(empty) : StubServer.Reply.success(out);
    }

    private static JsonObject pending(State st, StubServer.Call c, State.User user) {
        int id = id(c, "RequestID");
        for (JsonObject r : st.table("balanceRequests")) {
            if (r.get("RequestID").getAsInt() == id && r.get("ApproverID").getAsInt() == user.id
                    && r.get("STATUS").getAsString().equals("Pending")) {
                return r;
            }
        }
        return null;
    }

    /** Why the user may not decide the pending request r (none found, or a wrong PIN), or null when they may. */
    private static String undecidable(JsonObject r, StubServer.Call c, State.User user) {
        return r == null ? "Request not found or already processed" : user.pin.equals(c.get("RechargePin")) ? null : "Invalid MPin";
    }

    private static StubServer.Reply accept(State st, StubServer.Call c) {
        State.User user = c.user();
        JsonObject r = pending(st, c, user);
        String refused = undecidable(r, c, user);
        if (refused != null) {
            return fail(refused);
        }
        String error = move(st, user, st.user(r.get("UserID").getAsInt()), c.amount("Amount"),
                r.get("BalanceType").getAsString(), "TRANSFER", "Balance request " + r.get("RequestID").getAsInt());
        if (error != null) {
            return fail(error);
        }
        r.addProperty("STATUS", "Accepted");
        return StubServer.Reply.success("Balance request accepted successfully");
    }

    private static StubServer.Reply reject(State st, StubServer.Call c) {
        State.User user = c.user();
        JsonObject r = pending(st, c, user);
        String refused = undecidable(r, c, user);
        if (refused != null) {
            return fail(refused);
        }
        r.addProperty("STATUS", "Rejected");
        r.addProperty("Reason", c.get("Reason"));
        return StubServer.Reply.success("Request rejected successfully");
    }

    private static StubServer.Reply transfer(State st, StubServer.Call c) {
        State.User user = c.user();
        State.User to = st.user(id(c, "ReceiverID"));
        if (id(c, "SenderID") != user.id) {
            return fail("Invalid sender");
        }
        if (!inDownline(st, user, to)) {
            return fail("Member is not in your downline");
        }
        String type = c.get("Type");
        String error = move(st, user, to, c.amount("Amount"), c.get("BalanceType"), type.isEmpty() ? "W" : type,
                c.get("Remark"));
        return error != null ? fail(error) : StubServer.Reply.success("Balance transferred successfully");
    }

    /** Balance back from a downline member: directly (RequestID 0) or by accepting a reverse request. */
    private static StubServer.Reply reverse(State st, StubServer.Call c) {
        State.User user = c.user();
        State.User from = st.user(id(c, "SenderID")), to = st.user(id(c, "ReceiverID"));
        JsonObject r = null;
        if (id(c, "RequestID") != 0) {
            r = pending(st, c, user);
            String refused = undecidable(r, c, user);
            if (refused != null) {
                return fail(refused);
            }
        }
        if (!inDownline(st, user, from) || to == null) {
            return fail("Member is not in your downline");
        }
        String error = move(st, from, to, c.amount("Amount"), c.get("BalanceType"), "RE", c.get("Remark"));
        if (error != null) {
            return fail(error);
        }
        if (r != null) {
            r.addProperty("STATUS", "Accepted");
        }
        return StubServer.Reply.success("Balance reversed successfully");
    }

    private static JsonObject profile(State st, State.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("UserID", u.id);
        o.addProperty("MarsID", u.userName);
        o.addProperty("UserName", u.name);
        o.addProperty("MobileNumber", u.mobile);
        o.addProperty("UserType", u.role);
        o.addProperty("ParentID", u.parentId);
        o.addProperty("CurrentBalance", u.rchBalance);
        o.addProperty("DMRBalance", u.dmtBalance);
        double outstanding = 0;
        for (State.Txn t : st.transactions) {
            outstanding += t.userId == u.id && t.service.equals("Receive") ? t.amount : 0;
        }
        for (JsonObject r : st.table("cashCollections")) {
            outstanding -= r.get("ReceiverID").getAsInt() == u.id ? r.get("Amount").getAsDouble() : 0;
        }
        o.addProperty("Outstanding", outstanding);
        return o;
    }

    private static StubServer.Reply downline(State st, State.User user) {
        List<JsonObject> out = new ArrayList<>();
        for (State.User u : st.users) {
            if (inDownline(st, user, u)) {
                out.add(profile(st, u));
            }
        }
        return out.isEmpty() ? fail("Data not avaialble") : StubServer.Reply.success(out);
    }

    private static StubServer.Reply walletReceiver(State st, StubServer.Call c) {
        State.User user = c.user();
        State.User u = st.userByMobile(c.get("MobileNumber").trim());
        if (u == null) {
            return fail("No member found with this mobile number");
        }
        if (u.id != user.id && !inDownline(st, user, u)) {
            return fail("Member is not in your downline");
        }
        List<JsonObject> out = new ArrayList<>();
        out.add(profile(st, u));
        return StubServer.Reply.success(out);
    }

    private static StubServer.Reply collect(State st, StubServer.Call c) {
        State.User user = c.user();
        State.User member = st.user(id(c, "ReceiverID"));
        if (!inDownline(st, user, member)) {
            return fail("Member is not in your downline");
        }
        if (c.amount("Amount") <= 0) {
            return fail("Please enter valid amount");
        }
        List<JsonObject> rows = st.table("cashCollections");
        JsonObject r = new JsonObject();
        r.addProperty("ID", rows.size() + 1);
        r.addProperty("SenderID", user.id);
        r.addProperty("ReceiverID", member.id);
        r.addProperty("MemberName", member.name);
        r.addProperty("MobileNumber", member.mobile);
        r.addProperty("Amount", c.amount("Amount"));
        r.addProperty("Remark", c.get("Remark"));
        r.addProperty("DOC", State.now());
        rows.add(r);
        return StubServer.Reply.success("Cash collection of " + c.amount("Amount") + " from " + member.name + " saved");
    }
}
