/*
 * Server stand-in: sign-in endpoints (LoginUser.asmx, ForgotPassword.asmx, ChangePassword.asmx/ChangeInitialPassword).
 */
package stubs.server;

class LoginEndpoints {

    static void register(StubServer s) {
    }
}
