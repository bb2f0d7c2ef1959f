/*
 * Base of the app tests. Before each test it starts the server with its seed data and empties
 * FileProvider's cached roots. Its helpers act as a user would: signing in through LoginActivity,
 * opening screens from the main menu or the toolbar, and reading dialogs. All waiting goes through
 * waitUntil, which runs Robolectric's paused main looper while OkHttp delivers replies on its own
 * threads. startNext chains the screens by building the activity from the intent the previous one
 * started, so helpers must be called in the order the app would open those screens.
 */
package com.lanbefen.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.core.content.FileProvider;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lanbefen.MainActivity;
import com.lanbefen.balanceTransfer.WalletToWalletTransferActivity;
import com.lanbefen.home.HomeActivity;
import com.lanbefen.login.LoginActivity;

import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import in.cylatec.R;
import stubs.server.StubServer;

/** Starts the server stand-in with its seed data before each test; replies arrive on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static {
        // retrofit hands replies to the main thread where it finds Android's VM, as on a device
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * Replaced before every test by startServer; subclasses read its tables directly through
     * server.state.
     */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // FileProvider keeps its roots in a static cache, while Robolectric gives each test new folders
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Runs the main looper until the condition holds: replies come back from OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        // 15 seconds in all; a condition that never holds ends in an AssertionError instead of
        // hanging the run.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Posted work, replies included, runs only when the looper is idled, so this comes
            // before each check; callers use waitUntil(() -> true) to run the looper exactly once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                // Gives OkHttp's threads time to finish a reply between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the latest dialog is showing and holds the view, and returns it. */
    protected static Dialog dialogWith(int id) {
        // Only the latest dialog counts, and it must be showing and hold the view, so an older
        // dialog still on screen is ignored once a newer one has opened.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the latest dialog with a message view (text_dialog), and returns its text. */
    protected static String dialogText() {
        return ((TextView) dialogWith(R.id.text_dialog).findViewById(R.id.text_dialog)).getText().toString();
    }

    /** dist1 sends 150 to retail1 (9000000003) from the wallet screen that the menu's wallet icon opens, and confirms. */
    protected void walletTransferToRetailer() {
        // The wallet icon of dist1's main menu opens the transfer screen, and the number looked up
        // is retail1's.
        Activity a = openFromMenu(signIn("dist1", "dist@123"), R.id.imgWallet, WalletToWalletTransferActivity.class);
        ((EditText) a.findViewById(R.id.contactEditText)).setText("9000000003");
        a.findViewById(R.id.searchButton).performClick();
        // The amount is typed only after the lookup reply has filled nameText, because that reply
        // comes back asynchronously.
        waitUntil(() -> ((TextView) a.findViewById(R.id.nameText)).getText().toString().contains("(3)"));
        ((EditText) a.findViewById(R.id.amountEditText)).setText("150");
        a.findViewById(R.id.submitButton).performClick();
        // The confirmation dialog is recognised by its btnNo view, and btn_dialog on it confirms;
        // nothing here waits for the transfer's reply, so callers must wait for its result
        // themselves.
        dialogWith(R.id.btnNo).findViewById(R.id.btn_dialog).performClick();
    }

    /** Signs in through the login screen as the given seed user and returns the MainActivity that opens. */
    protected MainActivity signIn(String userName, String password) {
        // setup() takes the activity through create, start and resume before the fields are
        // filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editUserName)).setText(userName);
        ((EditText) login.findViewById(R.id.editPassword)).setText(password);
        login.findViewById(R.id.btnSignIn).performClick();
        // A finished login screen is the only sign of success used here; if the screen never
        // finishes, the wait ends in the 15-second timeout.
        waitUntil(login::isFinishing);
        // Robolectric records the start request instead of performing it, so MainActivity is built
        // by hand from that intent; getNextStartedActivity takes the oldest request not yet taken.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Runs the looper once so work that MainActivity posted during setup has run before
        // callers use it.
        waitUntil(() -> true);
        return main;
    }

    /** Taps an entry of the main screen's menu (the floating button) and starts the screen of that type it opens. */
    protected static <T extends Activity> T openFromMenu(FragmentActivity main, int entry, Class<T> type) {
        main.findViewById(R.id.fab).performClick();
        // The floating button shows the menu as a DialogFragment tagged "dialogFabButton", whose
        // commit goes through the looper, hence the wait before its entry is tapped.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("dialogFabButton") != null);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialogFabButton")).requireView()
                .findViewById(entry).performClick();
        return startNext(main, type);
    }

    /** Taps the main screen's menu icon (the toolbar's navigation button) and starts the role's home that it opens. */
    protected static HomeActivity openHome(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbarMain);
        // Every ImageButton child of the toolbar is tapped; the navigation button is one of them,
        // and the next start request is expected to be HomeActivity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        return startNext(main, HomeActivity.class);
    }

    /** Starts the next screen that the activity asked for, which must be of the type. */
    protected static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Asserting the class before building makes a wrong or unexpected screen fail here; the
        // activity is built from that very intent, so it keeps its extras.
        Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
