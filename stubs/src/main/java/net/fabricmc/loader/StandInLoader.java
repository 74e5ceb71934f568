// Stand-in for Fabric Loader: reads every fabric.mod.json on the class path and runs, once, each mod's
// main entrypoints, then each mod's client entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class StandInLoader {
    private static boolean launched;

    public static synchronized void launch() throws Exception {
        if (launched) {
            return;
        }
        launched = true;
        List<JsonObject> entrypoints = new ArrayList<>();
        for (URL url : Collections.list(StandInLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                entrypoints.add(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints"));
            }
        }
        for (JsonObject mod : entrypoints) {
            // Entries are taken only as class names; Fabric Loader also accepts objects naming a
            // language adapter and "Class::member" references, and skips client entrypoints on
            // servers.
            for (JsonElement name : mod.has("main") ? mod.getAsJsonArray("main") : List.<JsonElement>of()) {
                ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
            }
        }
        for (JsonObject mod : entrypoints) {
            for (JsonElement name : mod.has("client") ? mod.getAsJsonArray("client") : List.<JsonElement>of()) {
                ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
            }
        }
    }
}
