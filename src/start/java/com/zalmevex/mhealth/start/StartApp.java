package com.zalmevex.mhealth.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalmevex.mhealth.MainActivity;
import com.zalmevex.mhealth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.BackendServer;

/**
 * Starts the app here: the server stand-in from stubs/, the app's HTTP proxy setting pointed at
 * it, then the launcher activity under Robolectric, the app's host on this machine. Run it with
 * mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        BackendServer server = BackendServer.start(Integer.getInteger("standin.port", 8080));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.out.println("Server stand-in on 127.0.0.1:" + server.port());
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("MainActivity: " + main.getSupportActionBar().getTitle());
            RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_viewm);
            for (int i = 0; i < grid.getChildCount(); i++) {
                System.out.println("  tile: " + ((TextView) grid.getChildAt(i).findViewById(R.id.textMenu)).getText());
            }
        } finally {
            server.stop();
        }
    }
}
