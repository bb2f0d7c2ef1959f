/*
 * Drives the sign-in screen under Robolectric and checks the outcome against the server state that
 * the inherited test base exposes. It covers role dashboards, refused or empty credentials, OTP
 * sign-in, the update prompt, the forced first password change, the two-step forgotten-password
 * reset and the double back press. Server replies arrive after the click, so each check polls with
 * waitUntil before asserting. One-time codes and reset passwords are not fixed values: they are
 * read from the server's outbox map, keyed by mobile number. The session itself is checked through
 * the static UserSession fields.
 */
package com.lanbefen.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbefen.MainActivity;
import com.lanbefen.changePassword.ChangeInitialPassword;
import com.lanbefen.constants.ApiConfig;
import com.lanbefen.constants.Messages;
import com.lanbefen.constants.UserSession;
import com.lanbefen.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.cylatec.R;

public class LoginTest extends AppTestBase {

    /**
     * Assigned by typeAndSignIn and by the forgotten-password test. JUnit creates a new test
     * object for each test method, so no activity carries over between tests.
     */
    private LoginActivity login;

    /**
     * Builds a fresh LoginActivity through the full create, start and resume setup, fills both
     * fields and taps sign-in. It does not wait for the reply, so each caller polls for its own
     * expected result.
     */
    private void typeAndSignIn(String userName, String password) {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editUserName)).setText(userName);
        ((EditText) login.findViewById(R.id.editPassword)).setText(password);
        login.findViewById(R.id.btnSignIn).performClick();
    }

    private static void type(Dialog dialog, int viewId, String text) {
        ((EditText) dialog.findViewById(viewId)).setText(text);
    }

    @Test
    public void signInOpensTheDashboardOfTheUsersRole() {
        // signIn, inherited from the base class, returns the MainActivity that was reached. The
        // role, the opening balance of 1500 and the token the server issued for retail1 must all
        // land in UserSession.
        MainActivity main = signIn("retail1", "retail@123");
        assertEquals("Retailer", UserSession.userRole);
        assertEquals(1500, UserSession.currentBalance, 0.001);
        assertEquals(server.state.userByName("retail1").token, UserSession.token);
        // Polls until the panel is found, because reading the visibility of a view that is not
        // there yet would throw.
        waitUntil(() -> main.findViewById(R.id.layoutRetailerPanel) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutRetailerPanel).getVisibility());
        // A second sign-in as the distributor checks that the other role gets the admin and
        // distributor panel instead.
        assertEquals(View.VISIBLE, signIn("dist1", "dist@123").findViewById(R.id.layoutAdminDistributorPanel).getVisibility());
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() {
        typeAndSignIn("retail1", "wrong");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(Messages.invalidUser, ShadowToast.getTextOfLatestToast());
        // The screen stays open and the server still holds no token for the user, so the refused
        // login created no session.
        assertFalse(login.isFinishing());
        assertNull(server.state.userByName("retail1").token);
    }

    @Test
    public void emptyFieldsAreCheckedOnTheScreen() {
        // A blank username is caught on the screen itself, before any request is sent.
        typeAndSignIn("", "retail@123");
        assertEquals("Please enter username", ((EditText) login.findViewById(R.id.editUserName)).getError().toString());
        ((EditText) login.findViewById(R.id.editUserName)).setText("retail1");
        ((EditText) login.findViewById(R.id.editPassword)).setText(" ");
        login.findViewById(R.id.btnSignIn).performClick();
        assertEquals("Please enter password", ((EditText) login.findViewById(R.id.editPassword)).getError().toString());
        // The token is still null, which shows that neither attempt reached the server.
        assertNull(server.state.userByName("retail1").token);
    }

    @Test
    public void otpLoginAsksForTheOtpTheServerSent() {
        typeAndSignIn("otpuser", "otp@123");
        // dialogWith comes from the base class and yields the dialog that holds the OTP field.
        Dialog otp = dialogWith(R.id.edtOTP);
        // The OTP the server sent to this user's mobile number is read from the outbox and typed
        // in.
        type(otp, R.id.edtOTP, server.state.outbox.get("9000000005"));
        otp.findViewById(R.id.btn_dialog).performClick();
        // A correct OTP finishes the login screen and starts MainActivity, which the next line
        // reads from the shadow.
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("otpuser", UserSession.userName);
    }

    @Test
    public void outdatedAppGetsTheUpdatePrompt() {
        // Raising minAppVersion in the first settings row makes sign-in stop at the update dialog
        // instead of continuing.
        server.state.table("settings").get(0).addProperty("minAppVersion", "2.0");
        typeAndSignIn("retail1", "retail@123");
        Dialog update = dialogWith(R.id.text_dialog);
        assertEquals("Please Update latest version app", ((TextView) update.findViewById(R.id.text_dialog)).getText().toString().trim());
        // The dialog button opens ApiConfig.updateUrl with ACTION_VIEW, and the login screen stays
        // open behind it.
        update.findViewById(R.id.btn_dialog).performClick();
        Intent view = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(ApiConfig.updateUrl, view.getDataString());
        assertFalse(login.isFinishing());
    }

    @Test
    public void firstPasswordMustBeChangedThenTheNewOneSignsIn() {
        typeAndSignIn("newretail", "first@123");
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still returns it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent change = shadowOf(login).getNextStartedActivity();
        assertEquals(ChangeInitialPassword.class.getName(), change.getComponent().getClassName());
        // The change screen is built from the exact intent that was started, so any extras it
        // carries reach the activity.
        ChangeInitialPassword screen = Robolectric.buildActivity(ChangeInitialPassword.class, change).setup().get();
        ((EditText) screen.findViewById(R.id.editOldPassword)).setText("first@123");
        ((EditText) screen.findViewById(R.id.editNewPassword)).setText("Retail#2024");
        ((EditText) screen.findViewById(R.id.editConfirmPassword)).setText("Retail#2024");
        screen.findViewById(R.id.btnChange).performClick();
        // The first dialog asks for confirmation, and its button sends the change to the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        // Waits until the server has cleared mustChangePassword and the latest dialog no longer
        // has a btnNo. That shows the yes/no confirmation has been replaced by the result dialog.
        waitUntil(() -> !server.state.userByName("newretail").mustChangePassword
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnNo) == null);
        // The result dialog's button leads back to LoginActivity, and there the new password must
        // work.
        dialogWith(R.id.btn_dialog).findViewById(R.id.btn_dialog).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        signIn("newretail", "Retail#2024");
        assertEquals("newretail", UserSession.userName);
    }

    @Test
    public void forgottenPasswordIsResetInTwoStepsThenSignsIn() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txtForgotPass).performClick();
        // The forgot-password link opens a dialog built around the mobile number field.
        Dialog forgot = dialogWith(R.id.editMobileNo);
        type(forgot, R.id.editMobileNo, "9000000003");
        forgot.findViewById(R.id.btn_forget).performClick();
        // Confirms the request; the OTP buttons appear only once the server has sent the code.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        waitUntil(() -> forgot.findViewById(R.id.layoutForgetOTPButtons).getVisibility() == View.VISIBLE);
        type(forgot, R.id.editForgetPassOTP, server.state.outbox.get("9000000003"));
        forgot.findViewById(R.id.btnSubmitForgetOTP).performClick();
        waitUntil(() -> !forgot.isShowing());
        // The outbox holds one string per number, so after the reset it returns the new password
        // rather than the OTP, and that value must match the stored password.
        String newPassword = server.state.outbox.get("9000000003");
        assertEquals(newPassword, server.state.userByName("retail1").password);
        signIn("retail1", newPassword);
        assertEquals("retail1", UserSession.userName);
    }

    @Test
    public void backTwiceLeavesTheLoginAndMainScreens() {
        MainActivity main = signIn("retail1", "retail@123");
        // This local login hides the field of the same name. Both screens are checked by one loop
        // under the same rule: the first back press only arms the exit, and the second finishes
        // the screen and starts the home category.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (android.app.Activity screen : new android.app.Activity[]{login, main}) {
            screen.onBackPressed();
            assertFalse(screen.isFinishing());
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
            assertTrue(shadowOf(screen).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        }
    }
}
