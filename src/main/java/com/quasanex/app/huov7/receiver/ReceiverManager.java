/*
 * Keeps one process-wide list of receivers and registers or unregisters all of them with a given
 * Context. The constructor fills the list once, ConnectionChangeReceiver first, and both loops
 * follow that order.
 */
package com.quasanex.app.huov7.receiver;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ReceiverManager {

    /**
     * The instance is created on the first getInstance() call, when the JVM initialises this
     * holder class. That initialisation happens once, even across threads.
     */
    private static class SingletonHolder{
        private static ReceiverManager INSTANCE = new ReceiverManager();
    }

    public static ReceiverManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    List<IReceiver> receivers = new ArrayList<>();

    private ReceiverManager() {
        receivers.add(new ConnectionChangeReceiver());
        receivers.add(new AppInstallReceiver());
    }

    public void registerAll(Context context) {
        for (IReceiver iReceiver : receivers) {
            iReceiver.onRegister(context);
        }
    }

    public void unregisterAll(Context context) {
        for (IReceiver iReceiver : receivers) {
            iReceiver.onUnregister(context);
        }
    }

    public interface IReceiver{
        void onRegister(Context context);
        void onUnregister(Context context);
    }
}
