package testsupport;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import lmy.com.utilslib.bean.login.login.PhoneRegisterBean;
import lmy.com.utilslib.utils.SPUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * The API server stand-in for the tests: one per test JVM, on a free loopback port that
 * {@code api.url} points the app at before its Api class is first used.
 */
public final class TestServer {

    private static ApiServer server;
    private static int port;

    private TestServer() {
    }

    /** The running stand-in, started on first use (again on the same port after {@link #stop()}). */
    public static synchronized ApiServer get() {
        if (server == null) {
            try {
                server = ApiServer.start(port);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
            System.setProperty("api.url", server.baseUrl());
            System.setProperty("ws.url", server.socketUrl());
        }
        return server;
    }

    public static synchronized void stop() {
        get().stop();
        server = null;
    }

    /** A fresh stand-in on the same port, its data seeded again from stubs/server/data. */
    public static synchronized ApiServer reset() {
        stop();
        return get();
    }

    /**
     * Logs a seeded account in (password 123456) and keeps the session as the app's login screen
     * (V3LoginFragment) keeps it after a password login, as a logged-in device has it.
     */
    public static void loginAs(String phone) {
        JsonObject body = new JsonObject();
        body.addProperty("appType", 2);
        body.addProperty("phone", phone);
        body.addProperty("password", "e10adc3949ba59abbe56e057f20f883e");
        PhoneRegisterBean bean = new Gson().fromJson(post("loginByPwd", body).get("content"), PhoneRegisterBean.class);
        SPUtils.putBoolean("bind_phone", bean.getBindPhone());
        SPUtils.putString("pwd_set", bean.getPwdSet());
        SPUtils.putString("logintoken", bean.getLoginToken());
        PhoneRegisterBean.AccountBean account = bean.getYyAccount();
        PhoneRegisterBean.AccountBean.UsersBean user = account.getYyUser();
        PhoneRegisterBean.AccountBean.CompanyBean company = account.getCompany();
        SPUtils.putString("roles", account.getRoles());
        SPUtils.putString("type", account.getType());
        SPUtils.putString("inviteImg", account.getInviteImg());
        SPUtils.putBoolean("haveShop", account.getHaveShop());
        SPUtils.putBoolean("service", account.isService());
        if (company != null) {
            SPUtils.putString("company_id", company.getId() + "");
            SPUtils.putString("companyname", company.getCompanyname());
        }
        SPUtils.putString("accunt_id", account.getId());
        SPUtils.putString("user_id", user.getId() + "");
        SPUtils.putString("authenticationFlag", user.getAuthenticationFlag() + "");
        SPUtils.putString("user_name", user.getUserName());
        SPUtils.putString("user_phone", account.getHiddenPhone());
        SPUtils.putString("PHONE", account.phone);
        SPUtils.putString("user_iocn", user.getAvatar());
        SPUtils.putString("isLogin", "1");
    }

    /** One request to the stand-in, answered with its whole envelope. */
    public static JsonObject post(String method, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(get().baseUrl() + method).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on the main thread). */
    public static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            // a frame's worth of the looper's clock, so that posted layouts and redraws run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
