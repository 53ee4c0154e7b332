// Stand-in for Baidu Map SDK's internal MessageCenter: keeps the handlers registered per message id.
// There is no map engine here, so no message is ever sent to them.
package com.baidu.mapsdkplatform.comapi.map;

import android.os.Handler;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class MessageCenter {
    private static final SparseArray<List<Handler>> handlers = new SparseArray<>();

    public static synchronized void registMessage(int what, Handler handler) {
        if (handler == null) return;
        List<Handler> list = handlers.get(what);
        if (list == null) handlers.put(what, list = new ArrayList<>());
        if (!list.contains(handler)) list.add(handler);
    }

    public static synchronized void unregistMessage(int what, Handler handler) {
        List<Handler> list = handlers.get(what);
        if (list != null) list.remove(handler);
    }
}
