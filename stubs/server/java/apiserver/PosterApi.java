package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static apiserver.DataStore.flag;
import static apiserver.DataStore.text;
import static apiserver.Records.number;

/**
 * Part of the API server stand-in (see ApiServer): the poster templates (posters: category 0 for
 * buildings and new houses, 1 second-hand, 2 rent; type 1 portrait, 2 landscape; isShow; sort).
 * A template's picture is a PNG of data/posters, copied at start into the folder that GET /files/
 * serves, so that picPath and viewPicPath are addresses of this server.
 */
class PosterApi {

    private final ApiServer server;

    private PosterApi(ApiServer server) {
        this.server = server;
    }

    static void register(ApiServer server) {
        PosterApi api = new PosterApi(server);
        servePictures("posters");
        server.handle("getBuildingPosterList", body -> api.templates(0));
        server.handle("getBuildingPosterListOldAndRent", body -> api.templates(number(body, "type", 1)));
    }

    /** Copies the pictures of data/folder into the folder that GET /files/folder/ serves. */
    static void servePictures(String folder) {
        File pictures = new File(System.getProperty("stub.data.dir", "stubs/server/data"), folder);
        File served = new File(System.getProperty("stub.files.dir",
                new File(System.getProperty("java.io.tmpdir"), "stub-files").getPath()), folder);
        try {
            Files.createDirectories(served.toPath());
            for (File picture : pictures.listFiles()) {
                Files.copy(picture.toPath(), new File(served, picture.getName()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The pictures of the seeded records of collection (fields holding file names of data/folder,
     * comma-separated), served under files/folder/ and kept as their URLs, as a published listing
     * keeps its uploads'.
     */
    static void servePictures(ApiServer server, String collection, String folder, String... fields) {
        servePictures(folder);
        for (JsonObject record : server.store().list(collection)) {
            for (String field : fields) {
                if (text(record, field) != null) {
                    record.addProperty(field, text(record, field).replaceAll("([^,]+)",
                            server.baseUrl() + "files/" + folder + "/$1"));
                }
            }
        }
    }

    /**
     * The shown templates of one category, in their sort order.
     */
    private JsonElement templates(long category) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject poster : server.data("posters")) {
            if (number(poster, "category", 0) == category && flag(poster, "isShow")) {
                found.add(poster);
            }
        }
        found.sort(Comparator.comparing(poster -> text(poster, "sort")));
        JsonArray answer = new JsonArray();
        for (JsonObject poster : found) {
            JsonObject item = Records.copy(poster, new JsonObject(), "id", "type", "name", "isShow", "sort");
            String url = server.baseUrl() + "files/posters/" + text(poster, "picture");
            item.addProperty("picPath", url);
            item.addProperty("viewPicPath", url);
            answer.add(item);
        }
        return answer;
    }
}
