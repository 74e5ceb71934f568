// Stand-in for Fabric API's TagFactory: a block tag holds the ids that its
// data/<namespace>/tags/blocks/<path>.json files on the class path list.
package net.fabricmc.fabric.api.tag;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3494;

public final class TagFactory<T> {
    public static final TagFactory<class_2248> BLOCK = new TagFactory<>("blocks", block -> block.id);

    private final String folder;
    private final Function<T, class_2960> ids;

    private TagFactory(String folder, Function<T, class_2960> ids) {
        this.folder = folder;
        this.ids = ids;
    }

    public class_3494.class_5123<T> create(class_2960 id) {
        Set<String> values = new HashSet<>();
        String path = "data/" + id.namespace() + "/tags/" + folder + "/" + id.path() + ".json";
        try {
            for (URL url : Collections.list(TagFactory.class.getClassLoader().getResources(path))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    // Each value is read as a plain id string at creation, so "#" tag references
                    // never match and object entries throw; Minecraft handles both.
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        values.add(value.getAsString());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return entry -> values.contains(ids.apply(entry).toString());
    }
}
