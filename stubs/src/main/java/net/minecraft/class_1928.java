// Stand-in for Minecraft's GameRules (class_1928), with Key (class_4313), Type (class_4314),
// BooleanRule (class_4310) and Category (class_5198): one world's rules, each made from its key's
// type when first asked for.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_1928 {
    public static final class_4313<class_4310> field_19388 = new class_4313<>("doMobGriefing", class_5198.MOBS, new class_4314<>(() -> new class_4310(true)));

    private final Map<class_4313<?>, Object> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T method_20746(class_4313<T> key) {
        return (T) rules.computeIfAbsent(key, k -> k.type.factory.get());
    }

    public boolean method_8355(class_4313<class_4310> key) {
        return method_20746(key).value;
    }

    public static final class class_4313<T> {
        public final String name;
        public final class_5198 category;
        private final class_4314<T> type;

        public class_4313(String name, class_5198 category, class_4314<T> type) {
            this.name = name;
            this.category = category;
            this.type = type;
        }
    }

    public static final class class_4314<T> {
        private final Supplier<T> factory;

        public class_4314(Supplier<T> factory) {
            this.factory = factory;
        }
    }

    public static class class_4310 {
        private boolean value;

        public class_4310(boolean value) {
            this.value = value;
        }

        /**
         * The server is ignored; Minecraft's BooleanRule also runs the rule's change callback with
         * it.
         */
        public void method_20758(boolean value, MinecraftServer server) {
            this.value = value;
        }
    }

    public enum class_5198 {
        MOBS, field_24100
    }
}
