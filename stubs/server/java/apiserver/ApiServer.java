package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's API server (the real one can't be had). Every ApiService method posts its
 * JSON body to /&lt;methodName&gt;; the method's handler works on the in-memory records (seeded from
 * the JSON files of stubs/server/data, or of the directory in system property "stub.data.dir") and
 * the answer is the app's envelope {"code": 1, "msg": .., "content": ..}; a refused request answers
 * code 0 with the reason in msg. GET /files/&lt;key&gt; serves the files that the upload stand-in
 * stored in system property "stub.files.dir" (default: java.io.tmpdir/stub-files). The chat socket
 * (ChatSocket) listens on a port of its own.
 * <p>
 * Run: java -cp gson.jar:classes apiserver.ApiServer [port] (or -Dstub.port=..; default 8089).
 * In tests: ApiServer server = ApiServer.start(0); server.baseUrl(); server.data("accounts"); server.stop().
 */
public class ApiServer {

    public static final int SUCCESS = 1;
    public static final int FAILURE = 0;

    /**
     * One server method: takes the request body, returns the answer's content (null for none), or
     * throws Refused.
     */
    public interface Handler {
        JsonElement handle(JsonObject body);
    }

    /**
     * A refused request; its message goes to the app as msg.
     */
    public static class Refused extends RuntimeException {
        public Refused(String message) {
            super(message);
        }
    }

    private final Gson gson = new Gson();
    private final Gson gsonWithNulls = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Set<String> keepingNulls = new HashSet<>();
    private final DataStore store;
    private final File filesDir;
    private HttpServer http;
    private ExecutorService executor;
    private final ChatApi chat;
    private ChatSocket socket;

    private ApiServer(DataStore store, File filesDir) {
        this.store = store;
        this.filesDir = filesDir;
        AccountApi.register(this);
        HomeApi.register(this);
        NewsApi.register(this);
        FindApi.register(this);
        NoticeApi.register(this);
        MineApi.register(this);
        PayApi.register(this);
        HomeListsApi.register(this);
        BuildingSearchApi.register(this);
        DynamicApi.register(this);
        PublicDynamicsApi.register(this);
        chat = ChatApi.register(this);
        ProfileApi.register(this);
        CompanyApi.register(this);
        ClientApi.register(this);
        ReportApi.register(this);
        TeamApi.register(this);
        MineListsApi.register(this);
        DetailsApi.register(this);
        HouseListApi.register(this);
        ListingApi.register(this);
        ViewingApi.register(this);
        SuperHouseApi.register(this);
        ContractApi.register(this);
        HouseManageApi.register(this);
        InviteApi.register(this);
        IntentionApi.register(this);
        WalletApi.register(this);
        PosterApi.register(this);
        HouseDetailsApi.register(this);
    }

    public static ApiServer start(int port) throws IOException {
        String dataDir = System.getProperty("stub.data.dir", "stubs/server/data");
        String filesDir = System.getProperty("stub.files.dir",
                new File(System.getProperty("java.io.tmpdir"), "stub-files").getPath());
        ApiServer server = new ApiServer(DataStore.load(new File(dataDir)), new File(filesDir));
        server.listen(port);
        PosterApi.servePictures(server, "houses", "houses", "logo", "urls", "peripheryPic");
        PosterApi.servePictures(server, "buildings", "buildings", "logo");
        PosterApi.servePictures(server, "news", "news", "picPath", "picPath2", "picPath3");
        PosterApi.servePictures(server, "homeIcons", "homeIcons", "iconUrl");
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8089"));
        ApiServer server = start(port);
        System.out.println("API server stand-in at " + server.baseUrl() + ", chat socket at " + server.socketUrl());
    }

    /**
     * Adds the handler of one server method.
     */
    public void handle(String method, Handler handler) {
        handlers.put(method, handler);
    }

    /**
     * Adds the handler of a server method whose answer sends its null fields as null (other
     * answers leave them out), for callers that tell a null from a missing field.
     */
    public void handleKeepingNulls(String method, Handler handler) {
        handlers.put(method, handler);
        keepingNulls.add(method);
    }

    public DataStore store() {
        return store;
    }

    /**
     * The live records of one collection, e.g. data("accounts").
     */
    public List<JsonObject> data(String collection) {
        return store.list(collection);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * The chat socket's address (ChatSocket), for the app's system property ws.url.
     */
    public String socketUrl() {
        return socket.url();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        try {
            socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        // One request at a time, so the handlers never race on the records.
        executor = Executors.newSingleThreadExecutor();
        http.setExecutor(executor);
        http.start();
        socket = ChatSocket.start(chat, store);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
            } else if ("POST".equals(exchange.getRequestMethod())) {
                String method = path.substring(1);
                answer(exchange, 200, call(method, readBody(exchange)), keepingNulls.contains(method));
            } else {
                answer(exchange, 404, envelope(FAILURE, "not found", null), false);
            }
        } finally {
            exchange.close();
        }
    }

    private JsonObject call(String method, String body) {
        Handler handler = handlers.get(method);
        if (handler == null) {
            System.out.println("POST /" + method + " -> unknown method");
            return envelope(FAILURE, "unknown method", null);
        }
        try {
            JsonElement request = body.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(body);
            JsonElement content;
            synchronized (store) {
                content = handler.handle(request.isJsonObject() ? request.getAsJsonObject() : new JsonObject());
            }
            System.out.println("POST /" + method + " -> ok");
            return envelope(SUCCESS, "成功", content);
        } catch (Refused e) {
            System.out.println("POST /" + method + " -> refused: " + e.getMessage());
            return envelope(FAILURE, e.getMessage(), null);
        } catch (RuntimeException e) {
            System.out.println("POST /" + method + " -> bad request: " + e);
            return envelope(FAILURE, "请求有误", null);
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement content) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("content", content);
        return envelope;
    }

    private void serveFile(HttpExchange exchange, String key) throws IOException {
        File file = new File(filesDir, key).getCanonicalFile();
        if (!file.getPath().startsWith(filesDir.getCanonicalPath() + File.separator) || !file.isFile()) {
            answer(exchange, 404, envelope(FAILURE, "not found", null), false);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void answer(HttpExchange exchange, int status, JsonObject json, boolean withNulls) throws IOException {
        byte[] bytes = (withNulls ? gsonWithNulls : gson).toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
