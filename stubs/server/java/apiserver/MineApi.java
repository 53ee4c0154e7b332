package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static apiserver.DataStore.text;

/**
 * Part of the API server stand-in (see ApiServer): the account's own things outside the profile,
 * i.e. its invitation picture (shared to invite friends, shown in articles) and joining a company.
 * <p>
 * The invitation picture is the account's inviteImg, as the login answer gives it: a PNG of
 * data/invites, copied at start into the folder that GET /files/ serves, is answered with this
 * server's address. An account belongs to the company in its companyId.
 */
class MineApi {

    private final DataStore store;
    private final ApiServer server;

    private MineApi(ApiServer server) {
        this.store = server.store();
        this.server = server;
    }

    static void register(ApiServer server) {
        MineApi api = new MineApi(server);
        File pictures = new File(System.getProperty("stub.data.dir", "stubs/server/data"), "invites");
        File served = new File(System.getProperty("stub.files.dir",
                new File(System.getProperty("java.io.tmpdir"), "stub-files").getPath()), "invites");
        try {
            Files.createDirectories(served.toPath());
            for (File picture : pictures.listFiles()) {
                Files.copy(picture.toPath(), new File(served, picture.getName()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.handle("getSharePic", api::invitePicture);
        server.handle("getInvitePic", api::invitePicture);
        server.handle("joinCompany", api::joinCompany);
    }

    /**
     * The invitation picture (its address) of the logged-in account accountId.
     */
    private JsonElement invitePicture(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        String picture = text(account, "inviteImg");
        return new JsonPrimitive(picture == null ? "" : picture.startsWith("files/") ? server.baseUrl() + picture : picture);
    }

    /**
     * accountId joins company "id" (its token, when sent, in content).
     */
    private JsonElement joinCompany(JsonObject body) {
        JsonObject account = body.has("content") ? Records.session(store, body, "accountId", "content")
                : Records.account(store, body, "accountId");
        JsonObject company = store.find("companies", "id", text(body, "id"));
        if (company == null) {
            throw new ApiServer.Refused("公司不存在");
        }
        String own = text(account, "companyId");
        if (own != null && own.equals(text(company, "id"))) {
            throw new ApiServer.Refused("您已加入该公司");
        }
        if (own != null) {
            throw new ApiServer.Refused("您已加入其他公司");
        }
        account.add("companyId", company.get("id"));
        return null;
    }
}
