/*
 * Server stand-in, part of the server stand-in: money transfer (AlleMoneyTransfer.asmx), called through
 * com.lanbefen.remittance.api.RemittanceApi. Senders (registered with an OTP to their mobile), their
 * beneficiaries (added with an OTP, verified against the accounts it holds: the seed's bankAccounts and the
 * beneficiaries), transfers taken off the user's money-transfer wallet (amount + charge) and recorded as
 * transactions and in table moneyTransfers, the transfer report and receipts. Every reply
 * carries its encrypted text both as "body" and as "Message", since some of the app's requesters read one
 * and some the other.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

class MoneyTransferEndpoints {

    static final String OTP_SENT = "OTP has been sent on your registered mobile number";
    /** A sender may receive this much a month. */
    static final double SENDER_LIMIT = 25000;

    static void register(StubServer s) {
        State st = s.state;
        s.on("AlleMoneyTransfer.asmx/GetBankDetail", c -> c.user() == null ? no("Invalid session") : ok(s, st.table("dmtBanks")));

        s.on("AlleMoneyTransfer.asmx/SelectSenderDetails", c -> {
            JsonObject sender = sender(st, c.get("MobileNumber"));
            if (c.user() == null || sender == null) return no("Sender not found");
            double used = utilised(st, text(sender, "SenderId"));
            JsonObject o = new JsonObject();
            o.addProperty("SenderId", text(sender, "SenderId"));
            o.addProperty("FirstName", text(sender, "FirstName"));
            o.addProperty("MobileNumber", text(sender, "MobileNumber"));
            o.addProperty("PinCode", text(sender, "PinCode"));
            o.addProperty("RemainingFund", String.format(Locale.ROOT, "%.2f", SENDER_LIMIT - used));
            o.addProperty("UtilisedFund", String.format(Locale.ROOT, "%.2f", used));
            return ok(s, o);
        });

        s.on("AlleMoneyTransfer.asmx/SenderRegistration", c -> {
            String mobile = c.get("MobileNumber").trim(), name = c.get("FirstName").trim(), pin = c.get("PinCode").trim();
            if (c.user() == null || !mobile.matches("[0-9]{10}") || name.isEmpty() || !pin.matches("[0-9]{6}")) return no("Invalid sender details");
            if (sender(st, mobile) != null) return no("Sender already registered");
            JsonObject sender = find(st.table("senders"), "MobileNumber", mobile);
            if (sender == null) {
                sender = new JsonObject();
                sender.addProperty("SenderId", next(st.table("senders"), "SenderId"));
                sender.addProperty("MobileNumber", mobile);
                st.table("senders").add(sender);
            }
            sender.addProperty("FirstName", name);
            sender.addProperty("PinCode", pin);
            sender.addProperty("Verified", false);
            st.sendOtp(mobile);
            return ok(s, registration(text(sender, "SenderId"), null));
        });

        s.on("AlleMoneyTransfer.asmx/SenderRegistrationSubmitOTP", c -> {
            JsonObject sender = find(st.table("senders"), "SenderId", c.get("SenderId"));
            if (c.user() == null || sender == null) return no("Sender not found");
            if (!st.takeOtp(text(sender, "MobileNumber"), c.get("OTP").trim())) return no("OTP invalid");
            sender.addProperty("Verified", true);
            return ok(s, "Sender registered successfully");
        });

        s.on("AlleMoneyTransfer.asmx/SenderRegistrationResendOTP", c -> {
            JsonObject sender = c.get("SenderID").isEmpty() ? find(st.table("senders"), "MobileNumber", c.get("MobileNumber"))
                    : find(st.table("senders"), "SenderId", c.get("SenderID"));
            if (c.user() == null || sender == null) return no("Sender not found");
            if (!c.get("BenficiaryID").isEmpty() && beneficiary(st, sender, c.get("BenficiaryID")) == null) return no("Beneficiary not found");
            st.sendOtp(text(sender, "MobileNumber"));
            return ok(s, OTP_SENT + ".");
        });

        s.on("AlleMoneyTransfer.asmx/AddBeneficiary", c -> {
            JsonObject sender = sender(st, c.get("SenderMobileNumber"));
            if (c.user() == null || sender == null) return no("Sender not found");
            String account = c.get("AccountNumber").trim(), ifsc = c.get("IFSC").trim().toUpperCase(Locale.ROOT);
            if (c.get("FirstName").trim().isEmpty() || !validAccount(account, ifsc)) {
                return no("Invalid beneficiary details");
            }
            for (JsonObject b : st.table("beneficiaries")) {
                if (text(b, "SenderId").equals(text(sender, "SenderId")) && text(b, "AccountNumber").equals(account)) {
                    return no("Beneficiary already added");
                }
            }
            JsonObject b = new JsonObject();
            b.addProperty("BeneficiaryId", next(st.table("beneficiaries"), "BeneficiaryId"));
            b.addProperty("SenderId", text(sender, "SenderId"));
            b.addProperty("FirstName", c.get("FirstName").trim());
            b.addProperty("AccountNumber", account);
            b.addProperty("IFSC", ifsc);
            b.addProperty("Bank", c.get("Bank").trim());
            b.addProperty("IsVerified", false);
            b.addProperty("Active", false);
            st.table("beneficiaries").add(b);
            st.sendOtp(text(sender, "MobileNumber"));
            return ok(s, registration(text(sender, "SenderId"), text(b, "BeneficiaryId")));
        });

        s.on("AlleMoneyTransfer.asmx/AddBeneficiarySubmitOTP", c -> {
            JsonObject sender = find(st.table("senders"), "SenderId", c.get("SenderID"));
            JsonObject b = sender == null ? null : beneficiary(st, sender, c.get("BenficiaryID"));
            if (c.user() == null || b == null) return no("Beneficiary not found");
            if (!st.takeOtp(text(sender, "MobileNumber"), c.get("OTP").trim())) return no("OTP invalid");
            b.addProperty("Active", true);
            return ok(s, "Beneficiary registered successfully");
        });

        s.on("AlleMoneyTransfer.asmx/VerifyBeneficiaryAccount", c -> {
            String account = c.get("AccountNumber").trim(), ifsc = c.get("IFSC").trim().toUpperCase(Locale.ROOT);
            if (c.user() == null || !validAccount(account, ifsc)) {
                return no("Invalid account number or IFSC");
            }
            String name = null;
            JsonObject sender = sender(st, c.get("SenderMobileNumber"));
            for (JsonObject b : st.table("beneficiaries")) {
                if (text(b, "AccountNumber").equals(account) && text(b, "IFSC").equals(ifsc)) {
                    name = text(b, "FirstName");
                    if (sender != null && text(b, "SenderId").equals(text(sender, "SenderId"))) b.addProperty("IsVerified", true);
                }
            }
            for (JsonObject a : st.table("bankAccounts")) {
                if (text(a, "AccountNumber").equals(account) && text(a, "IFSC").equals(ifsc)) name = text(a, "Holder");
            }
            if (name == null) return no("No account " + account + " at IFSC " + ifsc);
            JsonObject o = new JsonObject();
            o.addProperty("BeneficiaryName", name);
            o.addProperty("AccountNumber", account);
            o.addProperty("Status", "SUCCESS");
            o.addProperty("Message", "Account verified successfully");
            return ok(s, o);
        });

        s.on("AlleMoneyTransfer.asmx/DeleteBeneficiary", c -> {
            JsonObject sender = find(st.table("senders"), "SenderId", c.get("SenderId"));
            JsonObject b = sender == null ? null : beneficiary(st, sender, c.get("BeneficiaryId"));
            if (c.user() == null || b == null) return no("Unable to delete beneficiary");
            st.table("beneficiaries").remove(b);
            return ok(s, "Beneficiary deleted successfully");
        });

        s.on("AlleMoneyTransfer.asmx/ViewBeneficiaryList", c -> {
            JsonObject sender = sender(st, c.get("SenderMobileNumber"));
            if (c.user() == null || sender == null) return no("Sender not found");
            JsonArray list = new JsonArray();
            for (JsonObject b : st.table("beneficiaries")) {
                if (text(b, "SenderId").equals(text(sender, "SenderId"))) list.add(b);
            }
            return list.size() == 0 ? no("Beneficiary not found") : ok(s, list);
        });

        s.on("AlleMoneyTransfer.asmx/MoneyTransfer", c -> {
            State.User user = c.user();
            JsonObject sender = find(st.table("senders"), "SenderId", c.get("SenderId"));
            JsonObject b = sender == null ? null : beneficiary(st, sender, c.get("BeneficiaryId"));
            if (user == null) return no("Invalid session");
            if (b == null || !text(sender, "MobileNumber").equals(c.get("SenderMobileNumber"))) return no("Beneficiary not found");
            if (!b.get("Active").getAsBoolean()) return no("Beneficiary is not registered, please submit its OTP");
            double amount = c.amount("Amount");
            double charge = Math.max(10, Math.round(amount) / 100.0);
            if (amount < 5 || amount > 25000) return no("Please enter amount between ₹ 5 and ₹ 25000");
            if (amount > SENDER_LIMIT - utilised(st, text(sender, "SenderId"))) return no("Sender's monthly limit exceeded");
            if (amount + charge > user.dmtBalance) return no("Insufficient balance to transfer amount, please contact to admin.");
            double opening = user.dmtBalance;
            user.dmtBalance -= amount + charge;
            State.Txn t = st.record(user, "Money Transfer", text(b, "AccountNumber"), text(b, "Bank"), amount, opening,
                    user.dmtBalance, "Success", text(b, "FirstName"));
            t.commission = -charge;
            JsonObject r = new JsonObject();
            r.addProperty("BillNumber", "DMT" + t.id);
            r.addProperty("UserId", user.id);
            r.addProperty("SenderId", text(sender, "SenderId"));
            r.addProperty("SenderName", text(sender, "FirstName"));
            r.addProperty("SenderMobileNumber", text(sender, "MobileNumber"));
            r.addProperty("BeneficiaryName", text(b, "FirstName"));
            r.addProperty("AccountNumber", text(b, "AccountNumber"));
            r.addProperty("Bank", text(b, "Bank"));
            r.addProperty("TransferType", c.get("TransferType"));
            r.addProperty("Amount", amount);
            r.addProperty("Charge", charge);
            r.addProperty("Status", "SUCCESS");
            r.addProperty("ProviderRefNo", String.format("%012d", 400000000000L + t.id));
            r.addProperty("Date", t.date);
            r.addProperty("UserOpeningBalance", opening);
            r.addProperty("UserClosingBalance", user.dmtBalance);
            st.table("moneyTransfers").add(r);
            JsonObject o = new JsonObject();
            o.addProperty("BeneficiaryName", text(b, "FirstName"));
            o.addProperty("AccountNumber", text(b, "AccountNumber"));
            o.addProperty("TransactionType", c.get("TransferType"));
            o.addProperty("NetAmount", amount);
            o.addProperty("Status", "SUCCESS");
            o.addProperty("TransactionId", text(r, "BillNumber"));
            o.addProperty("Message", "Transaction successful");
            JsonArray list = new JsonArray();
            list.add(o);
            return ok(s, list);
        });

        s.on("AlleMoneyTransfer.asmx/SenderDMRReport", c -> {
            State.User user = c.user();
            String from = MainEndpoints.day(c.get("FromDate")), to = MainEndpoints.day(c.get("ToDate"));
            if (user == null) return no("Invalid session");
            JsonArray list = new JsonArray();
            for (JsonObject r : st.table("moneyTransfers")) {
                String date = text(r, "Date").substring(0, 10);
                if (r.get("UserId").getAsInt() == user.id && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) list.add(r);
            }
            return list.size() == 0 ? no("Data not available") : ok(s, list);
        });

        s.on("AlleMoneyTransfer.asmx/TransactionReceipt", c -> {
            State.User user = c.user();
            JsonObject r = find(st.table("moneyTransfers"), "BillNumber", c.get("BillNumber"));
            if (user == null || r == null || r.get("UserId").getAsInt() != user.id) return no("Receipt not found");
            JsonObject o = new JsonObject();
            o.addProperty("PaymentType", text(r, "TransferType"));
            o.addProperty("Date", text(r, "Date"));
            o.addProperty("ShopeName", user.name);
            o.addProperty("MobileNumber", user.mobile);
            for (String k : new String[]{"SenderName", "SenderMobileNumber", "BeneficiaryName", "AccountNumber", "Bank", "Status"}) {
                o.addProperty(k, text(r, k));
            }
            o.addProperty("NetAmount", r.get("Amount").getAsDouble());
            o.addProperty("ProviderOprID", text(r, "ProviderRefNo"));
            o.addProperty("AmountList", String.format(Locale.ROOT, "₹ %.2f + ₹ %.2f charge", r.get("Amount").getAsDouble(), r.get("Charge").getAsDouble()));
            JsonArray list = new JsonArray();
            list.add(o);
            return ok(s, list);
        });
    }

    /** SUCCESS with the text (or JSON of the object) encrypted as body and as Message. */
    static StubServer.Reply ok(StubServer s, Object body) {
        String text = body instanceof String ? (String) body : s.gson.toJson(body);
        return StubServer.Reply.success(text).message(StubServer.encrypt(text));
    }

    static StubServer.Reply no(String text) {
        return StubServer.Reply.status("FAILURE", text).message(StubServer.encrypt(text));
    }

    static JsonObject registration(String senderId, String beneficiaryId) {
        JsonObject o = new JsonObject();
        o.addProperty("SenderId", senderId);
        o.addProperty("BenficiaryID", beneficiaryId);
        o.addProperty("Message", OTP_SENT);
        o.addProperty("Status", "SUCCESS");
        return o;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject find(List<JsonObject> rows, String key, String value) {
        for (JsonObject o : rows) {
            if (text(o, key).equals(value.trim())) return o;
        }
        return null;
    }

    static String next(List<JsonObject> rows, String key) {
        int max = 0;
        for (JsonObject o : rows) max = Math.max(max, Integer.parseInt(text(o, key)));
        return String.valueOf(max + 1);
    }

    /** A sender whose registration OTP was submitted. */
    static JsonObject sender(State st, String mobile) {
        JsonObject sender = find(st.table("senders"), "MobileNumber", mobile);
        return sender != null && sender.get("Verified").getAsBoolean() ? sender : null;
    }

    static JsonObject beneficiary(State st, JsonObject sender, String id) {
        JsonObject b = find(st.table("beneficiaries"), "BeneficiaryId", id);
        return b != null && text(b, "SenderId").equals(text(sender, "SenderId")) ? b : null;
    }

    /** What the sender received this month. */
    static double utilised(State st, String senderId) {
        double sum = 0;
        String month = State.now().substring(0, 7);
        for (JsonObject r : st.table("moneyTransfers")) {
            if (text(r, "SenderId").equals(senderId) && text(r, "Date").startsWith(month)) sum += r.get("Amount").getAsDouble();
        }
        return sum;
    }

    /** An account number of 6 to 18 digits at an IFSC of the bank's 4 letters, 0 and the branch's 6 characters. */
    static boolean validAccount(String account, String ifsc) {
        return account.matches("[0-9]{6,18}") && ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}");
    }
}
