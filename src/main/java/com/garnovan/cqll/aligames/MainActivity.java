/*
 * Runs a game page in a WebView, gated by an update check and the game SDK's login. onCreate sets
 * up the WebView and, when the network is up, asks the update endpoint for a version. A newer
 * version leads to a prompt, an APK download to external storage and a signature check before the
 * installer opens; every other outcome falls through to initSDK. SDK events then drive the chain:
 * init, login, a JSON login POST carrying the SDK sid, and finally loading the returned game URL.
 * OkHttp and download threads hand results back through the main-looper handler, and the page
 * calls into the activity through the "custom" JavaScript object.
 */
package com.garnovan.cqll.aligames;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.garnovan.cqll.aligames.bean.AccountInfo;
import com.garnovan.cqll.aligames.bean.LoginResult;
import com.garnovan.cqll.aligames.bean.UpdateResult;
import com.garnovan.cqll.aligames.util.APNUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Several fields (remote_version, apkUrl, file, url) are written on background threads and read
 * later by handler messages, so each value must be set before the matching message is sent.
 */
public class MainActivity extends Activity {

    private static final String TAG = "MainActivity";
    /**
     * Message codes for handler; each names the step to run on the main thread after a background
     * task finishes.
     */
    private static final int ENTER_GAME = 1;
    private static final int INSTALL_APK = 2;
    private static final int DOWNLOAD = 3;
    private static final int INIT_SDK = 4;
	private WebView mWebView;
    private String url;
    private int index = 0;
    private Button init_btn;
    private RelativeLayout btn_layout;
    /**
     * Starts as "0.0.0" so that, if the update body yields no result, any normal installed version
     * compares as equal or newer and no download is offered; it also forms the downloaded file
     * name.
     */
    private String remote_version="0.0.0";
    private Map<String, String> urlMap = new HashMap<String, String>();

    // APP 是否重复创建的标志
    public boolean mRepeatCreate = false;

    // SDK 事件监听器
    public SDKEventReceiver receiver;

    private Gson gson = new Gson();

    private ProgressDialog pd;

    private ProgressBar progressbar;

    private Context context;
    /**
     * The aligames.update.host system property can override the host; the path is appended to
     * whichever host is chosen.
     */
    private final String updateUrl = System.getProperty("aligames.update.host", "http://game.gamestudio.example") + "/sdk.php/UcSdkfu/version";
    private final String homebg = "http://game.gamestudio.example/sdk.php/UcSdkfu/background";

    private OkHttpClient client = new OkHttpClient();
    private int compareResult;

    /**
     * Set by the download thread before INSTALL_APK is sent; null when external storage was not
     * mounted.
     */
    protected File file;
    /**
     * Taken from the update response only when the remote version is newer; downLoadApk reads it.
     */
    private String apkUrl = null;
    private String myUrl;
    private UCGameSdk gameSDK = UCGameSdk.defaultSdk();

    // UC 游戏ID
    public static final int gameId = 831102;

    /**
     * Runs on the main thread, so UI changes and SDK calls triggered from OkHttp callbacks or the
     * download thread go through here.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // url must already hold the game address set by enterGame. The map and counter are
                // reset, then the first 30 characters are stored under key "0".
                case ENTER_GAME:
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    urlMap.clear();
                    index = 0;
                    urlMap.put(index+"", url.substring(0, 30));
                    // The page receives its own address as the Referer header.
                    extraHeaders.put("Referer", url);
                    mWebView.loadUrl(url, extraHeaders);
                    break;
                case INSTALL_APK:
                    if(file!=null){
                        // The APK is installed only when it has this app's package name and the
                        // same signing certificates. Otherwise it is deleted and start-up
                        // continues with the SDK as if no update existed.
                        if(hasSameSignature(file)){
                            installApk(file);
                        }else{
                            Log.d("ws","APK签名与当前应用不一致");
                            file.delete();
                            initSDK();
                        }
                    }else{
                        initSDK();
                    }
                    break;
                // setCancelable(false) forces a button choice, and both buttons lead onward: OK
                // starts the download and Cancel goes to initSDK.
                case DOWNLOAD:
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setMessage(getResources().getString(R.string.update_msg_start)+remote_version+",\n"+getResources().getString(R.string.update_msg_end));
                    builder.setTitle(getResources().getString(R.string.update_title));
                    builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            downLoadApk();
                            dialog.dismiss();
                        }
                    });

                    builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            initSDK();
                        }
                    });

                    builder.setCancelable(false);


                    builder.create().show();
                    break;
                case INIT_SDK:
                    initSDK();
                    break;
            }
        }
    };



    /**
     * Wires the UI and WebView, starts the update check or the no-network prompt, and registers
     * the SDK receiver last. That order works because initSDK runs only from handler messages or
     * dialog clicks, which are processed on the main thread after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = MainActivity.this;

        // APP 的入口Activity必须屏蔽掉重新创建的动作
        if((getIntent().getFlags()&Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            Log.i(TAG, "onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
            // A second instance brought to the front finishes at once. The flag makes onDestroy
            // skip unregistering a receiver this instance never registered, and the early return
            // keeps it away from the views and the SDK.
            mRepeatCreate = true;
            finish();
            return;
        }
        mWebView = findViewById(R.id.activity_main_webview);
        progressbar = findViewById(R.id.progressbar);
        btn_layout = findViewById(R.id.btn_layout);
        init_btn = findViewById(R.id.init_btn);
        // The progress bar shows until SDK init succeeds, and the login button stays hidden until
        // then, so login cannot be tried before init.
        progressbar.setVisibility(View.VISIBLE);
        init_btn.setVisibility(View.INVISIBLE);
        init_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Login is posted through the handler so it runs on the main thread like the other
                // SDK calls.
                handler.post(new Runnable(){
                    @Override
                    public void run() {
                        ucSdkLogin();
                    }
                });
            }
        });
        mWebView.setWebViewClient(new AppWebViewClient(mWebView));
        mWebView.setScrollContainer(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setBackgroundResource(R.drawable.w1440);
        mWebView.setBackgroundColor(Color.TRANSPARENT);

        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Exposes CustomJavaCript to page JavaScript under the name custom; this is how the game
        // page reads the sid and starts payments.
        mWebView.addJavascriptInterface(new CustomJavaCript(), "custom");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级
        webSettings.setBlockNetworkImage(true);// 暂不加载网络图片
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.getUserAgentString();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 生成用户SDK事件接听器
        getReceiver();

        // With a network, start-up continues from the update check's callbacks. Without one, only
        // the dialog is shown, and its Settings button comes back through onActivityResult to
        // retry.
        if(APNUtil.isNetworkAvailable(this)){
            //网络可用，检查是否有新版本
            versionUpdate(updateUrl);
        }else{
            //无网络弹窗
            ucNetworkAndInitUCGameSDK(getPullupInfo(getIntent()));
        }

        // 注册用户SDK事件监听器
        gameSDK.registerSDKEventReceiver(receiver);


    }

    /**
     * 检查最新版本是否比当前版本要高
     * @param updateUrl Url地址
     */
    private void versionUpdate(String updateUrl) {
        // Sends an asynchronous GET. onFailure and onResponse run on an OkHttp thread, so both
        // hand off to handler instead of touching the UI.
        final Request request = new Request.Builder()
                .url(updateUrl)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
             private UpdateResult updateResult = null;

            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("ws","检查更新失败！");
                // A failed check is not fatal: start-up proceeds to the SDK without updating.
                handler.sendEmptyMessage(INIT_SDK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String info = response.body().string();
                if(info != null){
                	// Gson returns null for an empty body, which leaves remote_version at its
                	// previous value.
                	updateResult = gson.fromJson(info,UpdateResult.class);
                     if(updateResult!=null){
                    	 remote_version=updateResult.getVersion();
                     }
                }
				// A negative result means the installed version is older. Example: installed "1.2"
				// against remote "1.2.1" gives -1, so apkUrl is read from the response and the
				// DOWNLOAD prompt is shown.
				compareResult=compareVersion(getVersion(),remote_version);
                Log.d("ws", "compareResult====="+compareResult);
                if(compareResult<0){
                    apkUrl = updateResult.getUrl();
                    handler.sendEmptyMessage(DOWNLOAD);
                }else{
                    handler.sendEmptyMessage(INIT_SDK);
                }
            }
        });
    }

    //获取当前版本
    public String getVersion() {
        // Reads this package's versionName; "1.0.0" is returned only when the lookup throws.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1.0.0";
    }

    /**
     * Compares dotted versions part by part and returns -1, 0 or 1. Every part must parse with
     * Integer.parseInt, or NumberFormatException is thrown. Parts beyond the shorter array count
     * only when non-zero: "1.0" vs "1" gives 0, and "1.2" vs "1.2.1" gives -1. "1.10" vs "1.9"
     * gives 1, because 10 and 9 are compared as numbers, not text.
     */
    public int compareVersion(String version1, String version2) {
        int diff = 0;
        // This local index shadows the field of the same name; the field is not touched here.
        int index = 0;
        if (version1.equals(version2)) {
            return 0;
        }
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int minLen = Math.min(version1Array.length, version2Array.length);
        // The loop stops at the first differing part, leaving diff non-zero, or at minLen with
        // diff 0.
        while (index < minLen
                && (diff = Integer.parseInt(version1Array[index])
                - Integer.parseInt(version2Array[index])) == 0) {
            index++;
        }
        if (diff == 0) {
            for (int i = index; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    Log.d("ws","diff=0,return 1");
                    return 1;
                }
            }
            for (int i = index; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    Log.d("ws","diff=0,return -1");
                    return -1;
                }
            }
            Log.d("ws","diff=0,return 0");
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    /**
     * The progress dialog doubles as the cancel signal. getFileFromServer keeps writing only while
     * the dialog is showing, so dismissing it stops the download.
     */
    protected void downLoadApk() {
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCancelable(true);
        pd.setCanceledOnTouchOutside(false);
        pd.setMessage(getResources().getString(R.string.downloading));
        // Progress and max are both in thousands of bytes, matching the division in
        // getFileFromServer.
        pd.setProgressNumberFormat("%1d KB/%2d KB");
        pd.show();    //显示进度对话框

        new Thread() {
            @Override
            public void run() {
                try {
                    // The name includes the remote version; for example, remote_version "2.1.0"
                    // saves to chuanqilaile2.1.0.apk in the external storage root.
                    String savepath = "chuanqilaile"+remote_version+".apk";
                    file = getFileFromServer(apkUrl, pd,savepath);
                    // The dismissal must come after getFileFromServer returns, because that method
                    // deletes the file if it finds the dialog no longer showing.
                    sleep(1000);
                    pd.dismiss();
                    //安装新包
                    handler.sendEmptyMessage(INSTALL_APK);
                } catch (Exception e) {
                    e.printStackTrace();
                    pd.dismiss();
                    // Any download error ends in SDK init, so start-up is not blocked.
                    handler.sendEmptyMessage(INIT_SDK);
                }
            }
        }.start();
    }

    /**
     * Streams the file to the external storage root in 1024-byte reads, updating pd in units of
     * 1000 bytes. Returns null when external storage is not mounted. If pd is dismissed
     * mid-download, it stops and deletes the partial file but still returns the File, which
     * INSTALL_APK then passes to hasSameSignature.
     */
    public File getFileFromServer(String loadUrl, ProgressDialog pd,String filename) throws Exception{
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            URL url = new URL(loadUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Connect timeout is 5 * 60 * 1000 = 300000 ms, five minutes; no read timeout is set
            // on this connection.
            conn.setConnectTimeout(5 * 60 * 1000);
            //获取到文件的大小
            pd.setMax(conn.getContentLength()/1000);
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            File root = Environment.getExternalStorageDirectory();
            Log.d("ws","下载APK===="+filename);
            File file = new File(root,filename);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int len ;
                int total=0;
                while((len =bis.read(buffer))!=-1){
                    // Checked before each write, so a cancel takes effect within one buffer.
                    if(pd.isShowing()){
                        fos.write(buffer, 0, len);
                        total+=len;
                        pd.setProgress(total/1000);
                    }else{
                        break;
                    }
                }
                // 下载被取消时删除不完整的文件
                if(!pd.isShowing()){
                    file.delete();
                }
            } finally {
                // The streams and connection are closed on completion, cancel or error alike.
                fos.close();
                bis.close();
                is.close();
                conn.disconnect();
            }
            return file;
        }
        else{
          /*
           * 如果挂载不上的话返回null
           */
            return null;
        }
    }

    /**
     * Saves a resource to the external storage root under imagename, with a 5000 ms read timeout.
     * A file is written only for HTTP 200; otherwise, or when storage is not mounted, null is
     * returned.
     */
    public File getFileFromServer(String imageUrl,String imagename) throws Exception{
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        File myimage_file = null;
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            Log.d("ws","下载图片lujing1====");
            URL myimage = new URL(imageUrl);
            HttpURLConnection myimage_conn = (HttpURLConnection) myimage.openConnection();
            myimage_conn.setConnectTimeout(5 * 60 * 1000);
            Log.d("ws","下载图片lujing2====");
            myimage_conn.setRequestMethod("GET");
            myimage_conn.setReadTimeout(5000);
            int responseCode = myimage_conn.getResponseCode();
            Log.d("ws","下载图片lujing2responseCode===="+responseCode);
            if(responseCode==200){
                InputStream myimage_is = myimage_conn.getInputStream();
                File myimage_root = Environment.getExternalStorageDirectory();
                myimage_file = new File(myimage_root,imagename);
                FileOutputStream fos = new FileOutputStream(myimage_file);
                BufferedInputStream bis = new BufferedInputStream(myimage_is);
                try {
                    byte[] buffer = new byte[1024];
                    int len ;
                    int total=0;
                    while((len =bis.read(buffer))!=-1){

                            fos.write(buffer, 0, len);
                            total+=len;

                    }
                } finally {
                    fos.close();
                    bis.close();
                    myimage_is.close();
                    myimage_conn.disconnect();
                }
                return myimage_file;
            }
            return myimage_file;
        }
        else{
            return myimage_file;
        }
    }


    /**
     * Returns false when the archive cannot be read, its package name differs, either signature
     * array is null, the archive has none, or anything throws. Returns true only when both arrays
     * hold equal signatures in the same order.
     */
    private boolean hasSameSignature(File apk) {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo archive = manager.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = manager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            Signature[] archiveSignatures = archive.signatures;
            Signature[] installedSignatures = installed.signatures;
            if (archiveSignatures == null || installedSignatures == null || archiveSignatures.length == 0) {
                return false;
            }
            return Arrays.equals(archiveSignatures, installedSignatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Opens the system package installer for the file in a new task.
     */
    protected void installApk(File file) {
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //执行的数据类型：Android 7.0 起安装包须经 FileProvider 以 content:// 交出
        Uri apkUri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(apkUri,"application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * 用户SDK事件监听器
     * 初始化，登录，注销，支付，退出等回调结果都由该监听器处理。
     */
    public void getReceiver() {
        // Builds the listener the SDK notifies with init, login, logout, pay and exit results;
        // each method is matched to its event by its @Subscribe value. It must exist before
        // onCreate registers it.
        receiver = new SDKEventReceiver() {

            /**
             * 初始化成功回调：显示登录按钮并发起登录。
             */
            @Subscribe(event = 1)
            private void onInitSucc() {

                // The button stays visible after this automatic login, so the user can tap it to
                // try again if login does not succeed.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        progressbar.setVisibility(View.INVISIBLE);
                        init_btn.setVisibility(View.VISIBLE);
                        ucSdkLogin();

                    }});

            }

            /**
             * 初始化失败回调：弹出网络提示。
             */
            @Subscribe(event = 2)
            private void onInitFailed(String msg) {
                // Init failure shows the no-network dialog; its Settings path leads back through
                // versionUpdate to another init.
                ucNetworkAndInitUCGameSDK(null);
            }

            /**
             * 登录成功回调：保存sid并进入游戏。
             */
            @Subscribe(event = 4)
            private void onLoginSucc(String sid) {

                // The sid is stored first because enterGame sends it and getUserInfo returns it to
                // the page.
                AccountInfo.instance().setSid(sid);
                handler.post(new Runnable() {



                    @Override
                    public void run() {
                        // Hides the button row; enterGame's failure path makes it visible again.
                        btn_layout.setVisibility(View.GONE);
                        enterGame();
                    }});

            }

            /**
             * 登录失败回调。
             */
            @Subscribe(event = 5)
            private void onLoginFailed(String msg) {
            }

            /**
             * 生单成功回调。
             */
            @Subscribe(event = 7)
            private void onCreateOrderSucc(OrderInfo order) {
            }

            /**
             * 用户退出支付界面回调。
             */
            @Subscribe(event = 8)
            private void onPayUserExit(OrderInfo order) {
            }

            /**
             * 注销成功回调：清空sid并重新登录。
             */
            @Subscribe(event = 13)
            private void onLogoutSucc() {

                // While empty, getUserInfo gives the page an empty sid until the next login
                // succeeds, and login is requested again at once.
                AccountInfo.instance().setSid("");

                ucSdkLogin();
            }

            /**
             * 注销失败回调。
             */
            @Subscribe(event = 14)
            private void onLogoutFailed() {
            }

            /**
             * 游戏退出回调：结束进程。
             */
            @Subscribe(event = 15)

            private void onExit(String msg) {
                // Ends the activity and the process; the back key reaches this only through
                // exitSDK.
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            /**
             * 游戏退出取消回调。
             */
            @Subscribe(event = 16)
            private void onExitCanceled(String msg) {
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and handed to the SDK exit flow, so the activity is not finished here;
        // it ends only in the exit callback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键交给SDK的退出流程处理
            exitSDK();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 获取屏幕的大小
     * @param context 上下文内容
     * @return 一个大小为2的数组，分别为宽和高
     */
    public int[] getScreenSize(Context context) {
        // Pixel size of the default display, as {width, height}.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        return new int[]{outMetrics.widthPixels,outMetrics.heightPixels};
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mRepeatCreate) {
            return;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mRepeatCreate) {
            return;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (mRepeatCreate) {
            return;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (mRepeatCreate) {
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mRepeatCreate) {
            return;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mRepeatCreate) {
            return;
        }
    }

    /**
     * The intent's data URI as a string, or null when there is no intent.
     */
    private String getPullupInfo(Intent intent) {
        return null == intent ? null : intent.getDataString();
    }

    /**
     * Reached after the settings screen opened by the no-network dialog. requestCode and
     * resultCode are not checked, so network availability alone decides between retrying the
     * update check and showing the dialog again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!mRepeatCreate) {
            // 从设置页返回后：网络可用则检查更新，否则重新弹出网络提示
            if(APNUtil.isNetworkAvailable(this)){
                versionUpdate(updateUrl);
            }else{
                ucNetworkAndInitUCGameSDK(null);
            }

            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the instance that registered the receiver unregisters it.
        if (!mRepeatCreate) {
            // 取消用户SDK事件监听器注册
            UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Settings opens the system settings screen for a result that returns to onActivityResult;
     * Exit ends the process with System.exit(0).
     */
    public void ucNetworkAndInitUCGameSDK(String pullUpInfo) {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setMessage(getResources().getString(R.string.no_network));
        ab.setPositiveButton(getResources().getString(R.string.settings),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                        startActivityForResult(intent, 0);
                    }
                });
        ab.setNegativeButton(getResources().getString(R.string.exit),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.exit(0);
                    }
                });
        ab.show();
    }

    /**
     * Initializes the SDK in portrait with debug mode off. The outcome arrives as onInitSucc or
     * onInitFailed on receiver, not as a return value.
     */
    private void initSDK() {
        GameParamInfo gpi = new GameParamInfo();
        gpi.setGameId(gameId);
        gpi.setOrientation(UCOrientation.PORTRAIT);

        // 调用SDK初始化接口
        SDKParams sdkParams = new SDKParams();

        // 设置申请接入的游戏参数
        sdkParams.put("gameParams", gpi);

        // 关闭调试模式
        sdkParams.put("debugMode", false);
        try {
            UCGameSdk.defaultSdk().initSdk(this, sdkParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Exchanges the SDK sid for the game URL by POSTing JSON with sid, gid and agent_id to the
     * login host, which the aligames.login.host property can override. A response with code 0 puts
     * its data URL into url and sends ENTER_GAME; any other result shows the button row again.
     */
    private void enterGame() {
        myUrl = System.getProperty("aligames.login.host", "https://api.gamestudio.example") + "/index.php/sdk/ucfu/login.json";
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Map<String, String> map = new HashMap<String, String>();
        map.put("sid", AccountInfo.instance().getSid());
        map.put("gid","100001");
        map.put("agent_id","1");
        Log.e("Android Debug", myUrl);


        String loginjson = gson.toJson(map);

        RequestBody requestBody = RequestBody.create(JSON, loginjson);
        Request request = new Request.Builder()
                .url(myUrl)
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 登录请求失败：重新显示登录按钮
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        btn_layout.setVisibility(View.VISIBLE);
                    }});
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String info = response.body().string();
                Log.e("Android Debug", info);
                LoginResult loginResult = gson.fromJson(info, LoginResult.class);
                if (loginResult != null && loginResult.getCode() == 0) {
                    url = loginResult.getData().getUrl();
                    handler.sendEmptyMessage(ENTER_GAME);
                } else {
                    // Reuses onFailure so a non-zero code or unreadable body takes the same
                    // recovery path as a network error.
                    onFailure(call, new IOException(info));
                }
            }
        });



    }

    /**
     * UCSDK登录
     */
    void ucSdkLogin() {
        // The result arrives as onLoginSucc or onLoginFailed on receiver; the missing-activity and
        // not-initialized exceptions are only logged.
        try {
            UCGameSdk.defaultSdk().login(MainActivity.this, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
    }

    /**
     * UCSDK注销
     *
     */
    void ucSdkLogout() {
        // A successful logout reaches onLogoutSucc, which clears the sid and starts login again.
        try {
            UCGameSdk.defaultSdk().logout(MainActivity.this, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
    }

    /**
     * UCSDK退出
     */
    private void exitSDK() {
        // The outcome arrives as onExit or onExitCanceled; any exception is only logged.
        try {
            UCGameSdk.defaultSdk().exit(MainActivity.this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * UCSDK充值
     */
    void ucSdkPay(String callback_info,String amount,String notify_url,String cp_order_id,String account_id,String sign_type,String sign) {
        // Maps the page's snake_case arguments onto the SDK's pay keys and adds sign last. Values
        // are passed exactly as received from the page, without checks here.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("callbackInfo", callback_info);
        paramMap.put("notifyUrl", notify_url);
        paramMap.put("amount", amount);
        paramMap.put("cpOrderId", cp_order_id);
        paramMap.put("accountId", account_id);
        paramMap.put("signType", sign_type);

        // 调用SDK充值接口
        SDKParams sdkParams = new SDKParams();
        Map<String, Object> map = new HashMap<String, Object>();

        map.putAll(paramMap);
        sdkParams.putAll(map);
        sdkParams.put("sign", sign);

        try {
            UCGameSdk.defaultSdk().pay(this, sdkParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Methods callable from page JavaScript as custom; such calls arrive on a WebView thread, not
     * the main thread.
     */
    public class CustomJavaCript {
        @JavascriptInterface
        public String getUserInfo() {
            return AccountInfo.instance().getSid();
        }

        @JavascriptInterface
        public void getPayInfo(String callback_info,String amount,String notify_url,String cp_order_id,String account_id,String sign_type,String sign) {
            // The payment outcome comes back through receiver events such as onCreateOrderSucc or
            // onPayUserExit.
            ucSdkPay(callback_info,amount,notify_url,cp_order_id,account_id,sign_type,sign);
        }

        @JavascriptInterface
        public String getAppVersion() {
            return getVersion();
        }
        @JavascriptInterface
        public int[] getScreen() {
            return getScreenSize(context);
        }
    }
}
