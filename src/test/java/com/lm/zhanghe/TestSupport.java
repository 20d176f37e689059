package com.lm.zhanghe;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;

import backend.BackendServer;
import backend.Store;

import com.google.gson.JsonObject;
import com.lm.zhanghe.base.App;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests and the start: the backend stand-in, the package's signature, waiting for replies. */
public final class TestSupport {
    private static BackendServer server;

    private TestSupport() {
    }

    /** Starts the backend stand-in once per JVM on the port of the app's backend_url, with empty state. */
    public static synchronized void startBackend() {
        Application app = RuntimeEnvironment.getApplication();
        if (server == null) {
            // Each Robolectric sandbox loads its own backend classes: the server of an earlier sandbox
            // is stopped through the JVM-wide properties, so that this sandbox's Store answers.
            Object previous = System.getProperties().get("backend.stop");
            if (previous != null) {
                ((Runnable) previous).run();
            }
            server = BackendServer.start(Uri.parse(app.getString(R.string.backend_url)).getPort());
            System.getProperties().put("backend.stop", (Runnable) server::stop);
        }
        Store.reset();
        // A device always has a signing certificate; WelcomeActivity.getSHA1 reads it.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
    }

    /** Lets the main looper run the posted replies until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Creates the user on the server if needed and logs it in, as a successful login does. */
    public static JsonObject loginAs(String mobile) {
        JsonObject user = Store.userByMobile(mobile);
        if (user == null) {
            user = Store.newUser(mobile);
        }
        App.model.setAccessToken(Store.login(user));
        App.model.setUID(Store.str(user, "uid"));
        return user;
    }
}
