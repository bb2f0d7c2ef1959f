/*
 * Server stand-in: the account endpoints: password, PIN and mobile number changes (ChangePassword.asmx,
 * update.asmx, ChangeMobileNo.asmx), the profile picture (ProfileImageUpload.asmx, served back under
 * ProfileImages/), and the registrations (LoginUser.asmx/OnlineRegistration, FreeUserRegistration.asmx,
 * UserActivation.asmx).
 */
package stubs.server;

import java.util.Map;

import stubs.server.StubServer.Reply;

class AccountEndpoints {

    static void register(StubServer s) {
        State st = s.state;
        s.on("ChangePassword.asmx/UpdatePassword", c -> signedIn(c, u -> {
            if (!u.password.equals(c.get("OldPassword"))) {
                return fail("Old password is incorrect");
            }
            u.password = c.get("Password");
            return Reply.success("Password changed successfully, please sign in with the new password");
        }));
        // A change carries the old and new PIN; a forgotten PIN only the registered mobile number,
        // to which a new PIN is sent.
        s.on("update.asmx/UpdatePin", c -> signedIn(c, u -> {
            if (c.request.has("MobileNumber")) {
                if (!c.get("MobileNumber").equals(u.mobile)) {
                    return fail("Mobile number is not registered");
                }
                u.pin = st.sendOtp(u.mobile);
                return Reply.success("New PIN has been sent on your registered mobile number");
            }
            if (!u.pin.equals(c.get("OldPassword"))) {
                return fail("Old PIN is incorrect");
            }
            u.pin = c.get("Password");
            return Reply.success("PIN changed successfully");
        }));
        s.on("ChangeMobileNo.asmx/UpdateMobileNo", c -> signedIn(c, u -> {
            String mobile = c.get("MobileNo");
            if (!mobile.matches("\\d{10}")) {
                return fail("Please enter valid mobile number");
            }
            if (st.userByMobile(mobile) != null) {
                return fail("Mobile number already in use");
            }
            u.mobile = mobile;
            return Reply.success("Mobile number changed successfully");
        }));
        // The app sends the picture as the request body, naming the user in the UserID header.
        s.on("ProfileImageUpload.asmx/Uploadprofileimage", c -> {
            String id = c.headers.getOrDefault("userid", "");
            State.User u = id.matches("\\d+") ? st.user(Integer.parseInt(id)) : null;
            if (u == null || c.body.length == 0) {
                return Reply.status("FAILURE", "Invalid user or image");
            }
            u.profileImage = c.body;
            String path = imagePath(u);
            int uid = u.id;
            s.on(path, get -> {
                State.User owner = st.user(uid);
                return owner == null || owner.profileImage == null ? fail("Not found") : Reply.file(owner.profileImage, "image/jpeg");
            });
            return Reply.success(Map.of("ImageUrl", path)).message(StubServer.encrypt("Profile picture updated successfully"));
        });
        s.on("LoginUser.asmx/OnlineRegistration", c -> newUser(st, c, c.get("Name"), "Distributor", 1, null,
                "Registration successful, your password has been sent on your mobile number"));
        s.on("FreeUserRegistration.asmx/UserRegistration", c -> newUser(st, c, c.get("FirstName") + " " + c.get("LastName"),
                "Customer", 1, c.get("Password"), "Registration successful, please sign in with your mobile number"));
        s.on("UserActivation.asmx/SelectStates", c -> signedIn(c, u -> Reply.success(st.table("states"))));
        // A distributor activates retailers ("3"), the upper roles distributors ("2").
        s.on("UserActivation.asmx/UserRegistration", c -> signedIn(c, u -> newUser(st, c, c.get("Name"),
                "2".equals(c.get("UserTypeID")) ? "Distributor" : "Retailer", u.id, null,
                "User activated successfully, the password has been sent on mobile number " + c.get("MobileNo"))));
    }

    /** Where the stand-in serves the user's uploaded picture, under ApiConfig.imageBaseUrl. */
    static String imagePath(State.User u) {
        return "ProfileImages/" + u.id + ".jpg";
    }

    interface Work {
        Reply run(State.User user) throws Exception;
    }

    private static Reply signedIn(StubServer.Call c, Work work) throws Exception {
        State.User user = c.user();
        return user == null ? fail("Invalid user, please login again") : work.run(user);
    }

    /** A refusal: the app decrypts the body of a FAILURE reply and shows it. */
    private static Reply fail(String message) {
        return Reply.status("FAILURE", message);
    }

    /**
     * Adds a user who signs in with the mobile number as user name; without a chosen password one is
     * sent to the mobile number.
     */
    private static Reply newUser(State st, StubServer.Call c, String name, String role, int parentId, String password,
                                 String done) {
        String mobile = c.get("MobileNo");
        if (!mobile.matches("\\d{10}")) {
            return fail("Please enter valid mobile number");
        }
        if (st.userByMobile(mobile) != null || st.userByName(mobile) != null) {
            return fail("mobile number already exist");
        }
        State.User u = new State.User();
        u.id = st.users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.userName = mobile;
        u.name = name.trim();
        u.mobile = mobile;
        u.email = c.get("EmailId");
        u.role = role;
        u.parentId = parentId;
        u.pin = c.request.has("RechargePin") ? c.get("RechargePin") : "";
        u.password = password != null ? password : st.sendOtp(mobile);
        st.users.add(u);
        return Reply.success(done);
    }
}
