/*
 * Drives MainActivity under Robolectric through its start-up paths: the network prompt, the
 * version check against a local GameServer, the update dialog, APK download and signature check,
 * SDK init, login and loading of the game page, plus the JavaScript bridge, the back key and a
 * repeat launch. startServer has to run before launch, because the app takes the server address
 * from system properties set there. Replies arrive on background threads, so tests call waitFor,
 * which keeps running the main looper until the expected state shows. The AccountInfo singleton is
 * reset before each test, and the activity, the server and the StrictMode policy are cleaned up
 * after it.
 */
package com.garnovan.cqll.aligames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.open.OrderInfo;

import com.garnovan.cqll.aligames.bean.AccountInfo;

import gameserver.GameServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Size in bytes of the zero-filled APK the server offers; the install test expects a progress
     * maximum of APK_SIZE / 1000, that is 4000 / 1000 = 4.
     */
    static final int APK_SIZE = 4000;

    /**
     * Set only by tests that start a server or launch the activity; tearDown skips whichever one
     * stays null.
     */
    private GameServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // AccountInfo is one instance for the process, so a sid from an earlier login would
        // otherwise still be there; loginBeforeSdkInitIsRefused relies on it being null.
        AccountInfo.instance().setSid(null);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        if (server != null) {
            server.stop();
        }
        // The install test turns on death on file URI exposure for the whole VM; going back to LAX
        // keeps that policy from reaching later tests.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
    }

    /** Starts the game-server stand-in offering the given version and points the app's settings at it. */
    static GameServer startServer(String remoteVersion) throws IOException {
        // Each call gets a fresh temporary directory; the bytes are never inspected, because
        // signApk fakes the archive's package info.
        File apk = new File(Files.createTempDirectory("gameserver").toFile(), "aligames.apk");
        Files.write(apk.toPath(), new byte[APK_SIZE]);
        GameServer server = new GameServer(remoteVersion, apk);
        // Both hosts get the same address, because GameServer answers the version check, the APK
        // download and the login on one port.
        System.setProperty("aligames.update.host", server.getAddress());
        System.setProperty("aligames.login.host", server.getAddress());
        return server;
    }

    /** Launches MainActivity as the launcher does. */
    static ActivityController<MainActivity> launch(int flags) {
        // ACTION_MAIN with CATEGORY_LAUNCHER matches a tap on the launcher icon; the flags let
        // repeatLaunchFinishesAtOnce add FLAG_ACTIVITY_BROUGHT_TO_FRONT.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.garnovan.cqll.aligames", MainActivity.class.getName()).addFlags(flags);
        // setup() takes the activity through create, start and resume, so the start-up checks have
        // already begun when this returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Runs the main looper until the condition holds; OkHttp and the download answer on their own threads. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls for at most 15 seconds, 20 ms apart. Each round first runs what other threads
        // posted to the main looper and only then tests the condition, so a condition that is
        // already true returns after one round.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // fail throws, so a test that times out stops here, with the awaited step named in the
        // message.
        fail("timed out waiting for " + what);
    }

    private MainActivity launchWithServer(String remoteVersion) throws IOException {
        server = startServer(remoteVersion);
        controller = launch(0);
        return controller.get();
    }

    private MainActivity launchOffline() {
        // The network goes off before launch, so the activity's first connectivity check already
        // sees none.
        networkOff();
        controller = launch(0);
        return controller.get();
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static void networkOff() {
        // A null active network is what both APNUtil.isNetworkAvailable and UCGameSdk.isConnected
        // treat as offline.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }

    private AlertDialog waitForUpdateDialog(MainActivity activity) throws InterruptedException {
        String title = activity.getString(R.string.update_title);
        // Matches on the title rather than taking any dialog, because the latest dialog may be
        // another one, such as the no-network prompt.
        waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static WebView webView(MainActivity activity) {
        return activity.findViewById(R.id.activity_main_webview);
    }

    private MainActivity enterGame() throws Exception {
        // Remote 1.0.0 equals the app's own version (the bridge reports 1.0.0), so no update
        // dialog is shown and start-up runs straight on to SDK init and login.
        MainActivity activity = launchWithServer("1.0.0");
        waitFor("game page", () -> shadowOf(webView(activity)).getLastLoadedUrl() != null);
        return activity;
    }

    @Test
    public void launchShowsWebViewProgressAndBridge() {
        // An offline launch stops at the network prompt, so this sees the state before any reply:
        // progress shown, login button hidden, and the bridge registered as "custom".
        MainActivity activity = launchOffline();

        assertNotNull(webView(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.init_btn).getVisibility());
        assertTrue(shadowOf(webView(activity)).getJavascriptInterface("custom") instanceof MainActivity.CustomJavaCript);
    }

    @Test
    public void noNetworkPromptOpensSettingsAndShowsAgainOnReturn() throws Exception {
        // The server runs so that, once the network comes back, the rest of start-up can reach it.
        server = startServer("1.0.0");
        // Taken while the network is still on, so that it can be restored later in the test.
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        MainActivity activity = launchOffline();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.no_network), shadowOf(prompt).getMessage().toString());
        assertEquals(activity.getString(R.string.exit), prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // The positive button opens system settings for a result; idle runs the work the click
        // posted.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_SETTINGS, settings.getAction());

        // Coming back from settings with the network still off has to bring up a new prompt, not
        // the old one again.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(prompt, again);
        assertTrue(again.isShowing());
        assertEquals(activity.getString(R.string.no_network), shadowOf(again).getMessage().toString());

        // With the network restored, the same round trip through settings lets start-up go on to
        // SDK init.
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        waitFor("SDK init after the network came back", () -> activity.findViewById(R.id.init_btn).getVisibility() == View.VISIBLE);
        // Still the same dialog: 1.0.0 matches the app's version, so no update dialog follows.
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void unreachableServersStillInitSdkAndGiveBackTheLoginButton() throws Exception {
        // Stopping the server at once leaves the properties pointing at a closed port, so the
        // version check and the login request both fail, while the SDK, which needs only a
        // connected network and a game id, still initialises.
        startServer("1.0.0").stop();
        controller = launch(0);
        MainActivity activity = controller.get();

        // A sid shows that the SDK login happened, and the login buttons coming back show that the
        // failed server login was handled.
        waitFor("login button back after the failed login", () -> AccountInfo.instance().getSid() != null
                && activity.findViewById(R.id.btn_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.init_btn).getVisibility());
        assertNull(shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void sdkInitFailureShowsNoNetworkPrompt() throws Exception {
        // 1.0.1 is newer than the app's 1.0.0, so the update dialog appears.
        MainActivity activity = launchWithServer("1.0.1");
        AlertDialog update = waitForUpdateDialog(activity);
        // The network is cut only after the version check, so the SDK init that follows the cancel
        // fails (event 2 in UCGameSdk), and the app answers that with the no-network prompt.
        networkOff();

        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.no_network),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void newerRemoteVersionShowsUpdateDialog() throws Exception {
        MainActivity activity = launchWithServer("1.0.1");
        AlertDialog update = waitForUpdateDialog(activity);

        // The message names the version on offer.
        assertTrue(shadowOf(update).getMessage().toString().contains("1.0.1"));
        assertEquals(activity.getString(R.string.ok), update.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(activity.getString(R.string.cancel), update.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The progress bar stays up while the dialog waits for an answer.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void cancelledUpdateInitsSdk() throws Exception {
        MainActivity activity = launchWithServer("1.0.1");
        // Cancel skips the update and goes on to SDK init, which hides the progress bar and shows
        // the login button.
        waitForUpdateDialog(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.init_btn).getVisibility());
    }

    /** Says that the downloaded APK has this package's name and the given signature; the installed app has "1234". */
    private static void signApk(MainActivity activity, String signature) {
        PackageManager manager = activity.getPackageManager();
        shadowOf(manager).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[] {new Signature("1234")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = activity.getPackageName();
        archive.signatures = new Signature[] {new Signature(signature)};
        File apk = new File(Environment.getExternalStorageDirectory(), "chuanqilaile1.0.1.apk");
        shadowOf(manager).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
    }

    private static ProgressDialog startDownload(MainActivity activity, AlertDialog update) {
        // The positive button starts the download. After idle, the latest dialog is taken as the
        // download progress dialog, and the cast fails if it is not one.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ProgressDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateDownloadsApkAndInstallsItWhenSignatureMatches() throws Exception {
        // Storage has to report mounted, or the app skips the download, as
        // unmountedStorageSkipsUpdateAndInitsSdk shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity activity = launchWithServer("1.0.1");
        signApk(activity, "1234");
        // as on a device: file:// URIs refused for apps that target 24 and up, and an installer of its own package
        ReflectionHelpers.callStaticMethod(StrictMode.class, "enableDeathOnFileUriExposure");
        ComponentName installer = new ComponentName("com.google.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        IntentFilter apks = new IntentFilter(Intent.ACTION_VIEW);
        apks.addCategory(Intent.CATEGORY_DEFAULT);
        apks.addDataType("application/vnd.android.package-archive");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(installer, apks);
        // With checkActivities on, starting an activity that nothing resolves throws, so the
        // install intent has to match the installer's filter: ACTION_VIEW, the DEFAULT category
        // and the APK MIME type.
        shadowOf(activity.getApplication()).checkActivities(true);
        ProgressDialog progress = startDownload(activity, waitForUpdateDialog(activity));

        waitFor("install intent", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("content://com.garnovan.cqll.aligames.fileprovider/apk/" + activity.file.getName(), install.getData().toString());
        // All 4000 bytes arrived, which the progress maximum of 4 reflects.
        assertEquals(APK_SIZE, activity.file.length());
        assertEquals(APK_SIZE / 1000, progress.getMax());
    }

    @Test
    public void updateDeletesApkWhenSignatureDiffers() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity activity = launchWithServer("1.0.1");
        // "5678" differs from the installed signature, so the app is expected to delete the file,
        // start nothing and carry on to SDK init.
        signApk(activity, "5678");
        startDownload(activity, waitForUpdateDialog(activity));

        // activity.file stays null when no download file is made, as in the unmounted test, so the
        // null check comes first.
        waitFor("downloaded APK deleted", () -> activity.file != null && !activity.file.exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.init_btn).getVisibility());
    }

    @Test
    public void failedDownloadClosesProgressAndInitsSdk() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity activity = launchWithServer("1.0.1");
        AlertDialog update = waitForUpdateDialog(activity);
        // Stopping the server after the version check makes the APK request fail.
        server.stop();
        ProgressDialog progress = startDownload(activity, update);

        waitFor("SDK init after the failed download", () -> activity.findViewById(R.id.init_btn).getVisibility() == View.VISIBLE);
        // The failed download also has to dismiss the progress dialog, not only start SDK init.
        assertFalse(progress.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unmountedStorageSkipsUpdateAndInitsSdk() throws Exception {
        // External storage is not set to mounted here, so the app never makes a download file and
        // file stays null.
        MainActivity activity = launchWithServer("1.0.1");
        startDownload(activity, waitForUpdateDialog(activity));

        waitFor("SDK init without storage", () -> activity.findViewById(R.id.init_btn).getVisibility() == View.VISIBLE);
        assertNull(activity.file);
    }

    @Test
    public void sameVersionInitsSdkLogsInAndEntersGame() throws Exception {
        MainActivity activity = enterGame();
        String sid = AccountInfo.instance().getSid();
        String url = shadowOf(webView(activity)).getLastLoadedUrl();

        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.init_btn).getVisibility());
        // GONE after a successful login, whereas a failed login brings btn_layout back to VISIBLE.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_layout).getVisibility());
        // The sid is the UUID string from the SDK login event, so it is never empty.
        assertFalse(sid.isEmpty());
        // This is the GameServer login reply: the address plus "/game/index.html?sid=" plus the
        // sid; the page is loaded with its own URL as the Referer header.
        assertEquals(server.getAddress() + "/game/index.html?sid=" + sid, url);
        assertEquals(url, shadowOf(webView(activity)).getLastAdditionalHttpHeaders().get("Referer"));
    }

    @Test
    public void logoutClearsSidAndLogsInAgain() throws Exception {
        MainActivity activity = enterGame();
        String sid = AccountInfo.instance().getSid();

        // UCGameSdk delivers logout (event 13) at once, so the sid read next shows that the app
        // has already logged in again with a new UUID from event 4; only the server request and
        // the page load are awaited.
        UCGameSdk.defaultSdk().logout(activity, null);

        String next = AccountInfo.instance().getSid();
        assertFalse(next.isEmpty());
        assertNotEquals(sid, next);
        waitFor("game page of the new login", () -> shadowOf(webView(activity)).getLastLoadedUrl().endsWith(next));
    }

    @Test
    public void backKeyExitsThroughSdk() {
        MainActivity activity = launchOffline();

        // The back key goes to the SDK exit call (event 15), which needs no init and so works
        // offline; the app then finishes and kills its own process, which ShadowProcess records.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void javascriptBridgeAnswersAndPays() throws Exception {
        MainActivity activity = enterGame();
        MainActivity.CustomJavaCript bridge =
                (MainActivity.CustomJavaCript) shadowOf(webView(activity)).getJavascriptInterface("custom");
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        List<OrderInfo> orders = new ArrayList<OrderInfo>();
        // Event 8 is sent when the player leaves payment. UCGameSdk finds this private method by
        // walking the receiver's class up to SDKEventReceiver, and makes it accessible before
        // calling it.
        SDKEventReceiver payments = new SDKEventReceiver() {
            @Subscribe(event = 8)
            private void onPayUserExit(OrderInfo order) {
                orders.add(order);
            }
        };
        UCGameSdk.defaultSdk().registerSDKEventReceiver(payments);

        assertEquals(AccountInfo.instance().getSid(), bridge.getUserInfo());
        assertEquals("1.0.0", bridge.getAppVersion());
        assertArrayEquals(new int[] {metrics.widthPixels, metrics.heightPixels}, bridge.getScreen());
        // The arguments come back as pay parameters: "600" as the amount and "order-1" as the
        // order id. UCGameSdk rejects the call if any of its six required parameters is missing.
        bridge.getPayInfo("cb", "600", "http://notify", "order-1", "account-1", "MD5", "signed");
        // Unregistered right away, because the SDK is one instance shared by all tests and would
        // otherwise keep the receiver.
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(payments);

        // The event arrives during pay itself, so the order is there without waiting.
        assertEquals(1, orders.size());
        assertEquals("order-1", orders.get(0).getOrderId());
        assertEquals("600", orders.get(0).getOrderAmount());
    }

    @Test
    public void repeatLaunchFinishesAtOnce() {
        // Launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity takes this as a repeat start:
        // it finishes at once, sets mRepeatCreate and never registers receiver.
        controller = launch(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        MainActivity activity = controller.get();

        assertTrue(activity.isFinishing());
        assertTrue(activity.mRepeatCreate);
        assertNull(activity.receiver);
    }

    @Test
    public void pageFinishedLetsNetworkImagesThrough() {
        WebView webView = webView(launchOffline());
        // Network images are blocked while the first page loads; AppWebViewClient.onPageFinished
        // lifts the block.
        assertTrue(webView.getSettings().getBlockNetworkImage());

        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://127.0.0.1/game");

        assertFalse(webView.getSettings().getBlockNetworkImage());
    }

    @Test
    public void loginBeforeSdkInitIsRefused() {
        // Offline, so the SDK is never initialised. UCGameSdk also compares the Application it was
        // initialised in with the activity's, and each test gets a new Application, so an init
        // from an earlier test does not count.
        MainActivity activity = launchOffline();

        // The click has to be refused: no sid is set and no page loads.
        activity.findViewById(R.id.init_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(AccountInfo.instance().getSid());
        assertNull(shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void compareVersionReadsDottedNumbers() {
        // get() only constructs the activity without running its lifecycle, which is enough to
        // call compareVersion.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();

        assertEquals(0, activity.compareVersion("1.0.0", "1.0.0"));
        assertEquals(-1, activity.compareVersion("1.0.0", "1.0.1"));
        // Segments compare as numbers: 10 > 9 gives 1, where comparing the strings would give -1.
        assertEquals(1, activity.compareVersion("1.10", "1.9"));
        assertEquals(0, activity.compareVersion("1.0", "1.0.0"));
        assertEquals(1, activity.compareVersion("1.0.0.1", "1.0"));
        assertEquals(-1, activity.compareVersion("1.0", "1.0.0.1"));
    }
}
