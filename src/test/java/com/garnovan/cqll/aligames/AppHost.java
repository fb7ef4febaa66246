package com.garnovan.cqll.aligames;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.garnovan.cqll.aligames.bean.AccountInfo;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app in its host (README: mvn test -Dtest=AppHost): the game-server stand-in on 127.0.0.1 with
 * the settings pointed at it, then MainActivity launched as the launcher does, through the version check,
 * SDK init and login to the game page.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        GameServer server = MainActivityTest.startServer("1.0.0");
        System.out.println("game server stand-in at " + server.getAddress());
        ActivityController<MainActivity> controller = MainActivityTest.launch(0);
        WebView webView = controller.get().findViewById(R.id.activity_main_webview);
        MainActivityTest.waitFor("game page", () -> shadowOf(webView).getLastLoadedUrl() != null);
        System.out.println("logged in, sid " + AccountInfo.instance().getSid());
        System.out.println("game page " + shadowOf(webView).getLastLoadedUrl()
                + " with headers " + shadowOf(webView).getLastAdditionalHttpHeaders());
        controller.destroy();
        server.stop();
    }
}
