package apiserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Part of the API server stand-in (see ApiServer): the chat socket, on its own loopback port. The
 * app opens ws://host:port/websocket/&lt;conversation id&gt;/&lt;account id&gt; and sends each message
 * as the JSON that it also posts to chatSendMsn; the message is stored with the conversation's
 * history (ChatApi) and every socket open on that conversation receives it as the history shows
 * it, as do they a message that chatSendMsn stores.
 */
class ChatSocket extends WebSocketServer {

    private final ChatApi chat;
    private final Object lock;
    private final Map<WebSocket, String[]> open = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    private ChatSocket(ChatApi chat, Object lock) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.chat = chat;
        this.lock = lock;
        setReuseAddr(true);
    }

    static ChatSocket start(ChatApi chat, Object lock) {
        ChatSocket socket = new ChatSocket(chat, lock);
        chat.socket(socket);
        socket.start();
        try {
            socket.started.await();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return socket;
    }

    /**
     * The address that the app's chat screens put the conversation and account after.
     */
    String url() {
        return "ws://127.0.0.1:" + getPort() + "/websocket/";
    }

    void deliver(String groupId, JsonObject message) {
        for (Map.Entry<WebSocket, String[]> socket : open.entrySet()) {
            if (socket.getValue()[0].equals(groupId) && socket.getKey().isOpen()) {
                socket.getKey().send(message.toString());
            }
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String[] path = conn.getResourceDescriptor().replaceFirst("^/websocket/", "").split("/");
        if (path.length != 2) {
            conn.close(1008, "no conversation");
            return;
        }
        open.put(conn, path);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        String[] path = open.get(conn);
        JsonObject body = new JsonParser().parse(message).getAsJsonObject();
        body.addProperty("groupId", path[0]);
        body.addProperty("accountId", path[1]);
        try {
            synchronized (lock) {
                chat.send(body);
            }
            System.out.println("socket message to conversation " + path[0] + " -> ok");
        } catch (ApiServer.Refused e) {
            System.out.println("socket message to conversation " + path[0] + " -> refused: " + e.getMessage());
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        open.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("socket error: " + ex);
        started.countDown();
    }
}
