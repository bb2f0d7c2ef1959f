/*
 * Drives the account screens end to end under Robolectric against a stub server, then reads the
 * server's records back to check what each action changed. Each test signs in, or opens sign-up
 * from a fresh login screen, fills fields with type and clicks buttons. When a confirmation dialog
 * appears it presses that dialog's button with clickInDialog, then waits for a toast or dialog
 * text. The outcome is checked on the record returned by user. Generated passwords and PINs are
 * never known in advance, so tests compare server.state.outbox, keyed by mobile number, with the
 * stored value.
 */
package com.lanbefen.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.MainActivity;
import com.lanbefen.bankDetails.BankDetails;
import com.lanbefen.changeMobileNumber.ChangeMobileNumberActivity;
import com.lanbefen.changePassword.ChangePasswordActivity;
import com.lanbefen.changePassword.ChangePinActivity;
import com.lanbefen.constants.ApiConfig;
import com.lanbefen.constants.UserSession;
import com.lanbefen.dashBoard.MasterFragmentManagerActivity;
import com.lanbefen.freeUserRegistration.FreeUserRegistrationActivity;
import com.lanbefen.login.LoginActivity;
import com.lanbefen.login.SignUpActivity;
import com.lanbefen.testing.AppTestBase;
import com.lanbefen.userProfile.UserProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import in.cylatec.R;
import stubs.server.State;

/** The account screens (password, PIN, mobile number, profile, registrations, add user, bank details). */
public class AccountTest extends AppTestBase {

    /**
     * The cast means id must name an EditText on that activity; any other view type throws
     * ClassCastException, and a missing id throws NullPointerException.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks a button of the dialog shown last (a confirmation's Yes, a result's OK). */
    private static void clickInDialog(int id) {
        // getLatestDialog tracks only the newest dialog, so this must run after the dialog to
        // press is shown and before any other dialog opens, or the wrong dialog's button is looked
        // up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    /**
     * Polls until the newest toast contains part, then returns that toast's whole text; an older
     * toast with the phrase does not count once a newer one has replaced it.
     */
    private static String waitForToast(String part) {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(part));
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Reads the stub server's state, not the screen, so assertions see what the request actually
     * stored.
     */
    private State.User user(String name) {
        return server.state.userByName(name);
    }

    /**
     * The new password goes into both the new and the confirm fields, so the screen's own match
     * check passes and only the server's old-password check decides the outcome.
     */
    private Activity changePassword(String oldPassword, String newPassword) {
        Activity screen = openFromMenu(signIn("retail1", "retail@123"), R.id.txtChangePassword, ChangePasswordActivity.class);
        type(screen, R.id.editOldPassword, oldPassword);
        type(screen, R.id.editNewPassword, newPassword);
        type(screen, R.id.editConfirmPassword, newPassword);
        screen.findViewById(R.id.btnChange).performClick();
        clickInDialog(R.id.btn_dialog);
        return screen;
    }

    @Test
    public void changedPasswordSignsIn() {
        changePassword("retail@123", "Secret@2024");

        // Success is checked three ways: the result dialog text, the stored password, and a fresh
        // sign-in that sets UserSession.userName.
        assertTrue(dialogText().contains("Password changed successfully"));
        assertEquals("Secret@2024", user("retail1").password);
        signIn("retail1", "Secret@2024");
        assertEquals("retail1", UserSession.userName);
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        changePassword("wrong@123", "Secret@2024");

        waitForToast("Old password is incorrect");
        // The stored password is still the original, so the refused request left the record
        // untouched.
        assertEquals("retail@123", user("retail1").password);
    }

    @Test
    public void pinIsChangedAndAForgottenOneIsSent() {
        Activity password = openFromMenu(signIn("retail1", "retail@123"), R.id.txtChangePassword, ChangePasswordActivity.class);
        password.findViewById(R.id.txtChangePin).performClick();
        Activity pin = startNext(password, ChangePinActivity.class);
        type(pin, R.id.editOldPin, "3333");
        type(pin, R.id.editNewPin, "4321");
        // 4312 differs from the new PIN 4321, so the confirm field gets an error and the submit
        // goes no further.
        type(pin, R.id.editConfirmPin, "4312");
        pin.findViewById(R.id.btnSubmit).performClick();
        assertEquals("New and confirmation PIN should be same", ((EditText) pin.findViewById(R.id.editConfirmPin)).getError().toString());

        type(pin, R.id.editConfirmPin, "4321");
        pin.findViewById(R.id.btnSubmit).performClick();

        waitForToast("PIN changed successfully");
        assertEquals("4321", user("retail1").pin);
        // The latest dialog here is the request's progress spinner; it must be dismissed once the
        // reply arrives.
        assertFalse("the spinner is hidden after the reply", ShadowDialog.getLatestDialog().isShowing());

        // The forgotten-PIN flow is keyed by mobile number; the server's new PIN must be both sent
        // to that number and saved, whatever value it picks.
        pin.findViewById(R.id.forgotPin).performClick();
        Dialog forgot = ShadowDialog.getLatestDialog();
        ((EditText) forgot.findViewById(R.id.editMobileNo)).setText("9000000003");
        forgot.findViewById(R.id.btn_forget).performClick();

        waitForToast("New PIN has been sent");
        assertEquals(server.state.outbox.get("9000000003"), user("retail1").pin);
    }

    /**
     * The old number is prefilled from the signed-in account, 9000000003 for retail1, and checked
     * before typing.
     */
    private Activity changeMobile(String mobile) {
        Activity screen = openFromMenu(signIn("retail1", "retail@123"), R.id.txtChangeMobileNumber, ChangeMobileNumberActivity.class);
        assertEquals("9000000003", ((TextView) screen.findViewById(R.id.editOldMobilNo)).getText().toString());
        type(screen, R.id.editNewMobilNo, mobile);
        type(screen, R.id.editConfirmMobilNo, mobile);
        screen.findViewById(R.id.btnChange).performClick();
        clickInDialog(R.id.btn_dialog);
        return screen;
    }

    @Test
    public void mobileNumberIsChanged() {
        changeMobile("9111111111");

        waitForToast("Mobile number changed successfully");
        assertEquals("9111111111", user("retail1").mobile);
    }

    @Test
    public void mobileNumberInUseIsRefused() {
        // 9000000002 already belongs to another account in the stub state, so the change is
        // refused and the old number stays.
        changeMobile("9000000002");

        waitForToast("Mobile number already in use");
        assertEquals("9000000003", user("retail1").mobile);
    }

    @Test
    public void profilePictureFromTheCameraOrTheGalleryIsUploadedAndServed() throws Exception {
        // All three permissions are granted first so the screen's permission checks pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity profile = openFromMenu(signIn("retail1", "retail@123"), R.id.layoutProfile, UserProfileActivity.class);
        profile.findViewById(R.id.imgProfilePic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtCamera).performClick();

        // The camera writes the picture where the screen asked, then answers the result.
        Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The test plays the camera: it writes the bytes to the Uri the screen passed in the
        // output extra, creating the parent folders, then returns RESULT_OK with null data.
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        File picture = new File(((Uri) camera.getParcelableExtra("output")).getPath());
        picture.getParentFile().mkdirs();
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), jpeg);
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        // A picked picture is not uploaded until the confirmation dialog is accepted.
        assertTrue(dialogText().contains("update your profile"));
        clickInDialog(R.id.btn_dialog);

        waitUntil(() -> dialogText().contains("Profile picture updated"));
        clickInDialog(R.id.btn_dialog);
        // The upload is checked both in the stored record and by downloading imageBaseUrl plus the
        // profileImageUrl now held in the session; both must match the written bytes exactly.
        assertArrayEquals(jpeg, user("retail1").profileImage);
        try (InputStream in = new URL(ApiConfig.imageBaseUrl + UserSession.profileImageUrl).openStream()) {
            assertArrayEquals(jpeg, in.readAllBytes());
        }

        // A picture from a gallery whose provider gives no file path.
        profile.findViewById(R.id.imgProfilePic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtGallery).performClick();
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        Robolectric.setupContentProvider(PickerProvider.class, "picker");
        Uri picked = Uri.parse("content://picker/images/7");
        byte[] other = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 4, 5, 6, (byte) 0xFF, (byte) 0xD9};
        shadowOf(profile.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(other));
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(dialogText().contains("update your profile"));
        clickInDialog(R.id.btn_dialog);
        // The upload finishes later, so the test polls until the record holds the second byte
        // array.
        waitUntil(() -> Arrays.equals(other, user("retail1").profileImage));
    }

    /** A gallery's provider that, like many now, has no _data column. */
    public static class PickerProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the Uri, the requested columns and all filters, and returns a new one-row cursor
         * on each call; only _display_name is present.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name"});
            cursor.addRow(new Object[]{"face.jpg"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /**
     * Starts from a new LoginActivity, so no one is signed in when sign-up opens.
     */
    private Activity signUpScreen() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txtSignUpNewUser).performClick();
        return startNext(login, SignUpActivity.class);
    }

    @Test
    public void selfRegistrationAddsADistributor() {
        Activity signUp = signUpScreen();
        type(signUp, R.id.editName, "Kiran Traders");
        type(signUp, R.id.editAddress, "Station Road");
        type(signUp, R.id.editMobileNumber, "9222222222");
        type(signUp, R.id.editEmailID, "kiran@example.com");
        // Sign-up asks for no password; the server makes one and sends it to the given mobile, as
        // the outbox check below shows.
        signUp.findViewById(R.id.btnSignUp).performClick();
        clickInDialog(R.id.btn_dialog);

        waitForToast("Registration successful");
        State.User added = user("9222222222");
        // A self-registered account is created with the Distributor role and is looked up by its
        // mobile number.
        assertEquals("Distributor", added.role);
        assertEquals(server.state.outbox.get("9222222222"), added.password);
    }

    @Test
    public void freeUserRegistersAndSignsIn() {
        Activity free = signUpScreen();
        free.findViewById(R.id.txtFreeUser).performClick();
        free = startNext(free, FreeUserRegistrationActivity.class);
        type(free, R.id.editFirstName, "Meena");
        type(free, R.id.editLastName, "Shah");
        free.findViewById(R.id.radioBtnFemale).performClick();
        type(free, R.id.editMobile, "9333333333");
        type(free, R.id.editEmail, "meena@example.com");
        // Tapping the date field opens a DatePickerDialog. Its month is zero-based, so 4 is May.
        // The test waits for the dialog to close before moving on.
        free.findViewById(R.id.editDob).performClick();
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dob.updateDate(1990, 4, 17);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !dob.isShowing());
        type(free, R.id.editPassword, "Meena@123");
        // Registration is submitted only after the terms box is ticked.
        free.findViewById(R.id.checkBoxTerms).performClick();
        free.findViewById(R.id.btnRegister).performClick();

        waitForToast("Registration successful");
        // The stored name is first and last name joined by a space.
        assertEquals("Meena Shah", user("9333333333").name);
        signIn("9333333333", "Meena@123");
        assertEquals("9333333333", UserSession.userName);
    }

    @Test
    public void addedUserSignsIn() {
        MainActivity main = signIn("dist1", "dist@123");
        // The add-user entry is awaited because it appears only after the distributor's main
        // screen has loaded.
        waitUntil(() -> main.findViewById(R.id.txtAddUser) != null);
        main.findViewById(R.id.txtAddUser).performClick();
        Activity host = startNext(main, MasterFragmentManagerActivity.class);
        waitUntil(() -> host.findViewById(R.id.autoCompleteInput) != null);
        AutoCompleteTextView state = host.findViewById(R.id.autoCompleteInput);
        // The state list comes from the server; it holds 3 entries before filtering and 1 once
        // Maha is typed.
        waitUntil(() -> state.getAdapter() != null && state.getAdapter().getCount() == 3);
        type(host, R.id.editFourth, "Sunil Stores");
        type(host, R.id.editFirst, "Market Yard");
        type(host, R.id.editSecond, "sunil@example.com");
        type(host, R.id.editThird, "9444444444");
        state.setText("Maha");
        waitUntil(() -> state.getAdapter().getCount() == 1);
        // a tap on the suggestion: the field takes its text and the screen hears which one was picked
        ListView suggestions = new ListView(host);
        suggestions.setAdapter(state.getAdapter());
        state.setText(state.getAdapter().getItem(0).toString());
        state.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        assertEquals("Maharashtra", state.getText().toString());
        host.findViewById(R.id.chkSeventh).performClick();
        host.findViewById(R.id.btnSecond).performClick();
        clickInDialog(R.id.btn_dialog);

        assertTrue(dialogText().contains("User activated successfully"));
        State.User added = user("9444444444");
        // The new account is created under parent id 2 with the Retailer role. It signs in with
        // the password sent to its number.
        assertEquals(2, added.parentId);
        assertEquals("Retailer", added.role);
        signIn("9444444444", server.state.outbox.get("9444444444"));
        assertEquals("9444444444", UserSession.userName);
    }

    @Test
    public void bankDetailsListTheCompanyAccounts() {
        Activity banks = openFromMenu(signIn("retail1", "retail@123"), R.id.txtBankAccount, BankDetails.class);
        RecyclerView list = banks.findViewById(R.id.listView);
        // Waiting for two laid-out children guarantees getChildAt(0) and getChildAt(1) exist
        // before their texts are read.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);

        assertEquals("HDFC Bank", ((TextView) list.getChildAt(0).findViewById(R.id.txtBankName)).getText().toString());
        assertEquals("SBIN0000456", ((TextView) list.getChildAt(1).findViewById(R.id.txtIFSCode)).getText().toString());
    }
}
