/*
 * Server stand-in: sign-in endpoints (LoginUser.asmx, ForgotPassword.asmx, ChangePassword.asmx/ChangeInitialPassword).
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.List;

import stubs.server.StubServer.Reply;

class LoginEndpoints {

    static void register(StubServer s) {
        State state = s.state;
        s.on("LoginUser.asmx/SelectUser", call -> {
            State.User user = state.userByName(call.get("UserName"));
            Reply refused = refuse(state, call, user);
            if (refused != null) {
                return refused;
            }
            if (user.otpLogin) {
                state.sendOtp(user.mobile);
                return Reply.success("OTP sent on your contact number");
            }
            return signedIn(state, user);
        });
        s.on("LoginUser.asmx/SelectUserWithOTP", call -> {
            State.User user = state.userByName(call.get("UserName"));
            Reply refused = refuse(state, call, user);
            if (refused != null) {
                return refused;
            }
            return state.takeOtp(user.mobile, call.get("OTP")) ? signedIn(state, user)
                    : Reply.status("FAILURE", "Invalid OTP");
        });
        s.on("ForgotPassword.asmx/ResetPassword", call -> {
            if (state.userByMobile(call.get("MobileNo")) == null) {
                return Reply.status("FAILURE", "Mobile number is not registered");
            }
            state.sendOtp(call.get("MobileNo"));
            return Reply.success("PASS OTP sent on your registered mobile number");
        });
        s.on("ForgotPassword.asmx/ResetPasswordPassOTP", call -> {
            State.User user = state.userByMobile(call.get("MobileNo"));
            if (user == null || !state.takeOtp(user.mobile, call.get("OTP"))) {
                return Reply.status("FAILURE", "Invalid OTP");
            }
            // the new password is sent to the user's mobile, as the OTP was
            user.password = state.sendOtp(user.mobile);
            return Reply.success("New password has been sent on your registered mobile number");
        });
        // the screen sends the user name under "MobileNo"
        s.on("ChangePassword.asmx/ChangeInitialPassword", call -> {
            State.User user = state.userByName(call.get("MobileNo"));
            if (user == null) {
                user = state.userByMobile(call.get("MobileNo"));
            }
            if (user == null || !user.password.equals(call.get("OldPassword"))) {
                return Reply.status("FAILURE", "Old password is incorrect");
            }
            user.password = call.get("Password");
            user.mustChangePassword = false;
            return Reply.success("Password changed successfully, please sign in with the new password");
        });
    }

    /** The gates before a sign-in: the app's version, the password, the first password change. */
    private static Reply refuse(State state, StubServer.Call call, State.User user) {
        List<JsonObject> settings = state.table("settings");
        String minimum = settings.isEmpty() || !settings.get(0).has("minAppVersion") ? "0"
                : settings.get(0).get("minAppVersion").getAsString();
        if (compareVersions(call.get("AndroidVersion"), minimum) < 0) {
            return Reply.status("FAILURE", "Please update android version");
        }
        if (user == null || !user.password.equals(call.get("Password"))) {
            return Reply.status("FAILURE", "\"Invalid User\"");
        }
        if (user.mustChangePassword) {
            return Reply.status("FAILURE", "Please change your password first");
        }
        return null;
    }

    private static Reply signedIn(State state, State.User user) {
        user.token = state.newToken();
        State.User parent = state.user(user.parentId);
        JsonObject p = new JsonObject();
        p.addProperty("UserName", user.userName);
        p.addProperty("UserID", user.id);
        p.addProperty("ParentID", user.parentId);
        p.addProperty("MobileNumber", user.mobile);
        p.addProperty("EmailID", user.email);
        p.addProperty("CurrentBalance", user.rchBalance);
        p.addProperty("Outstanding", 0);
        p.addProperty("DMRBalance", user.dmtBalance);
        p.addProperty("UserType", user.role);
        p.addProperty("ParentName", parent == null ? "" : parent.name);
        p.addProperty("ParentMobileNumber", parent == null ? "" : parent.mobile);
        p.addProperty("Token", user.token);
        p.addProperty("ProfileImageUrl", user.profileImage == null ? "" : AccountEndpoints.imagePath(user));
        return Reply.success(List.of(p));
    }

    /** Compares dotted version numbers ("1.10" > "1.9"); a missing version is the oldest. */
    private static int compareVersions(String a, String b) {
        String[] x = a.isEmpty() ? new String[]{"-1"} : a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
