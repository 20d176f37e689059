// Part of the backend stand-in: a replacement for the app's server, which can't be had here.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/** Catalogue data files stubs/server/data/<area>.json, read once. */
public final class Catalogue {
    private static final Map<String, JsonObject> CACHE = new HashMap<>();

    private Catalogue() {
    }

    /** Project root: system property backend.root, else the working directory. */
    public static Path root() {
        return Paths.get(System.getProperty("backend.root", "."));
    }

    /** A copy, so callers may change it. */
    public static synchronized JsonObject get(String area) {
        JsonObject o = CACHE.get(area);
        if (o == null) {
            Path p = root().resolve("stubs/server/data/" + area + ".json");
            try {
                // Page and image paths "/www/..." become addresses on this server.
                String text = new String(Files.readAllBytes(p), StandardCharsets.UTF_8)
                        .replace("\"/www/", "\"" + BackendServer.url("/www/"));
                o = JsonParser.parseString(text).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            CACHE.put(area, o);
        }
        return o.deepCopy();
    }
}
