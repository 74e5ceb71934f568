// Stand-in for Fabric API's GameRuleRegistry: makes the key of a new game rule.
package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.class_1928;

public final class GameRuleRegistry {
    public static <T> class_1928.class_4313<T> register(String name, class_1928.class_5198 category, class_1928.class_4314<T> type) {
        return new class_1928.class_4313<>(name, category, type);
    }
}
