package com.lanbefen.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.lanbefen.MainActivity;
import com.lanbefen.login.LoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    /** Runs the main looper until the condition holds: replies come back from OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs in through the login screen as the given seed user and returns the MainActivity that opens. */
    protected MainActivity signIn(String userName, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editUserName)).setText(userName);
        ((EditText) login.findViewById(R.id.editPassword)).setText(password);
        login.findViewById(R.id.btnSignIn).performClick();
        waitUntil(login::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        waitUntil(() -> true);
        return main;
    }
}
