// Stand-in for Minecraft's World (class_1937): blocks by position (air where none is set), game rules,
// and lists of what it spawned, exploded and played, for the host to read.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class class_1937 {
    public final boolean field_9236;
    public final Random field_9229 = new Random();
    public final List<class_1297> spawned = new ArrayList<>();
    public final List<class_1927> explosions = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_1928 gameRules = new class_1928();

    public record Sound(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public boolean method_8649(class_1297 entity) {
        return spawned.add(entity);
    }

    /**
     * Only records the request and ignores the behaviour; Minecraft's World also damages entities
     * and breaks blocks here.
     */
    public class_1927 method_8454(class_1297 entity, class_1282 damageSource, class_5362 behavior, double x, double y, double z, float power, boolean createFire, class_1927.class_4179 destructionType) {
        class_1927 explosion = new class_1927(entity, damageSource, x, y, z, power, createFire, destructionType);
        explosions.add(explosion);
        return explosion;
    }

    public void method_8465(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(player, x, y, z, sound, category, volume, pitch));
    }

    public class_1928 method_8450() {
        return gameRules;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2248.AIR.method_9564());
    }

    /**
     * Always stores and returns true; Minecraft's World returns false for a position outside the
     * world's height limits.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }
}
