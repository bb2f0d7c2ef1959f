/*
 * The server stand-in's state: users with their roles, hierarchy and wallets, transactions, the messages
 * (OTPs) it "sends", and each part's own records in named tables. Seeded from stubs/seed.json.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class State {

    public static class User {
        public int id;
        public String userName;
        public String password;
        public String pin;
        public String name;
        public String mobile;
        public String email;
        /** The server's UserType. */
        public String role;
        public int parentId;
        public double rchBalance;
        public double dmtBalance;
        public boolean mustChangePassword;
        public boolean otpLogin;
        public String token;
        /** The profile picture uploaded by the user (served under ProfileImages/). */
        public byte[] profileImage;
    }

    public static class Txn {
        public int id;
        public int userId;
        /** Recharge, DTH, Postpaid, Electricity, Transfer, Receive, ... */
        public String service;
        public String number;
        public String operator;
        public double amount;
        public double commission;
        /** Success, Pending or Failed. */
        public String status;
        /** yyyy-MM-dd HH:mm:ss */
        public String date;
        public double opening;
        public double closing;
        public String remark;
    }

    public static final String DATE = "yyyy-MM-dd HH:mm:ss";
    static Path seedFile = Path.of("stubs", "seed.json");

    public List<User> users = new ArrayList<>();
    public List<Txn> transactions = new ArrayList<>();
    public Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** The last message (an OTP) sent to each mobile number. */
    public Map<String, String> outbox = new HashMap<>();
    private final transient SecureRandom random = new SecureRandom();

    static State load() {
        State s = new State();
        s.reset();
        return s;
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        try (Reader in = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            State seed = new Gson().fromJson(in, State.class);
            users = seed.users != null ? seed.users : new ArrayList<>();
            transactions = seed.transactions != null ? seed.transactions : new ArrayList<>();
            tables = seed.tables != null ? seed.tables : new LinkedHashMap<>();
            outbox = new HashMap<>();
        } catch (IOException e) {
            throw new IllegalStateException("Seed data not readable: " + seedFile.toAbsolutePath(), e);
        }
    }

    public User user(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    public User userByName(String userName) {
        for (User u : users) {
            if (u.userName.equalsIgnoreCase(userName)) {
                return u;
            }
        }
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    /** A part's own records, created empty on first use. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public String newToken() {
        return UUID.randomUUID().toString();
    }

    /** "Sends" a new six-digit OTP to the number and returns it. */
    public String sendOtp(String mobile) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        outbox.put(mobile, otp);
        return otp;
    }

    /** True once for the OTP last sent to the number. */
    public boolean takeOtp(String mobile, String otp) {
        if (otp != null && !otp.isEmpty() && otp.equals(outbox.get(mobile))) {
            outbox.remove(mobile);
            return true;
        }
        return false;
    }

    public int nextId(List<?> rows) {
        return rows.size() + 1;
    }

    public static String now() {
        return new SimpleDateFormat(DATE).format(new Date());
    }

    /** Records a transaction of the user at the current time and returns it. */
    public Txn record(User user, String service, String number, String operator, double amount, double opening,
                      double closing, String status, String remark) {
        Txn t = new Txn();
        t.id = transactions.size() + 1;
        t.userId = user.id;
        t.service = service;
        t.number = number;
        t.operator = operator;
        t.amount = amount;
        t.opening = opening;
        t.closing = closing;
        t.status = status;
        t.remark = remark;
        t.date = now();
        transactions.add(t);
        return t;
    }
}
