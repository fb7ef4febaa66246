/*
 * Stand-in for the UC game SDK (a sign-in and billing service that cannot be had here), not the SDK itself.
 * It delivers its events to the registered receivers at once: 1 init succeeded, 2 init failed (message),
 * 4 login succeeded (a new session id), 13 logout succeeded, 15 exit (message), 8 the player left payment
 * (an OrderInfo): this billing stand-in never takes a payment, so every order stays unpaid.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.param.SDKParams;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class UCGameSdk {

    private static final UCGameSdk DEFAULT = new UCGameSdk();
    private static final String[] PAY_KEYS = {"amount", "cpOrderId", "accountId", "notifyUrl", "signType", "sign"};

    private final List<SDKEventReceiver> receivers = new CopyOnWriteArrayList<SDKEventReceiver>();
    /** The application (the process) the SDK was initialised in. */
    private Application initialised;

    public static UCGameSdk defaultSdk() {
        return DEFAULT;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        requireActivity(activity);
        Object game = params == null ? null : params.get("gameParams");
        if (!isConnected(activity)) {
            send(2, "network unavailable: the SDK service could not be reached");
        } else if (!(game instanceof GameParamInfo) || ((GameParamInfo) game).getGameId() <= 0) {
            send(2, "game id missing");
        } else {
            initialised = activity.getApplication();
            send(1, null);
        }
    }

    public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        requireInit(activity);
        send(4, UUID.randomUUID().toString());
    }

    public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        requireInit(activity);
        send(13, null);
    }

    public void exit(Activity activity, SDKParams params) throws AliLackActivityException {
        requireActivity(activity);
        send(15, "exit");
    }

    public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        requireInit(activity);
        for (String key : PAY_KEYS) {
            if (params == null || params.get(key) == null) {
                throw new IllegalArgumentException("pay parameter missing: " + key);
            }
        }
        send(8, new OrderInfo((String) params.get("cpOrderId"), (String) params.get("amount")));
    }

    private void requireActivity(Activity activity) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
    }

    private void requireInit(Activity activity) throws AliLackActivityException, AliNotInitException {
        requireActivity(activity);
        if (initialised == null || initialised != activity.getApplication()) {
            throw new AliNotInitException();
        }
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Calls every method marked with the event's number, on every receiver, with the argument it takes. */
    private void send(int event, Object arg) {
        for (SDKEventReceiver receiver : receivers) {
            for (Class<?> c = receiver.getClass(); c != SDKEventReceiver.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Subscribe subscribe = method.getAnnotation(Subscribe.class);
                    if (subscribe == null || subscribe.event() != event) {
                        continue;
                    }
                    try {
                        method.setAccessible(true);
                        if (method.getParameterTypes().length == 0) {
                            method.invoke(receiver);
                        } else {
                            method.invoke(receiver, arg);
                        }
                    } catch (Exception e) {
                        throw new IllegalStateException("event " + event + " failed in " + method, e);
                    }
                }
            }
        }
    }
}
