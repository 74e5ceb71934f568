// Stand-in for Minecraft's ItemStack (class_1799): an item, a count, damage and NBT; the custom name
// is kept as a string under display/Name.
package net.minecraft;

import java.util.function.Consumer;

public class class_1799 {
    private final class_1792 item;
    private int count;
    private int damage;
    private class_2487 nbt;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        this.count -= amount;
    }

    public boolean method_7985() {
        return nbt != null;
    }

    public class_2487 method_7948() {
        if (nbt == null) {
            nbt = new class_2487();
        }
        return nbt;
    }

    public class_2487 method_7941(String key) {
        return nbt != null && nbt.method_10545(key) ? nbt.method_10562(key) : null;
    }

    public class_2487 method_7911(String key) {
        if (method_7941(key) == null) {
            method_7948().method_10566(key, new class_2487());
        }
        return method_7941(key);
    }

    public boolean method_7938() {
        return method_7941("display") != null && method_7941("display").method_10545("Name");
    }

    public class_2561 method_7964() {
        if (method_7938()) {
            return new class_2585(method_7941("display").method_10558("Name"));
        }
        return new class_2588("item." + class_2378.field_11142.getId(item).toString().replace(':', '.'));
    }

    public class_1799 method_7977(class_2561 name) {
        // Stores the text's plain string; Minecraft's ItemStack stores the name as JSON text.
        method_7911("display").method_10582("Name", name.method_10851());
        return this;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        // Damage is a field here, so it is copied on its own; Minecraft's ItemStack keeps damage
        // in its NBT.
        copy.damage = damage;
        copy.nbt = nbt == null ? null : nbt.copy();
        return copy;
    }

    public int method_7919() {
        return damage;
    }

    public int method_7936() {
        return item.settings.maxDamage;
    }

    /**
     * Wears a damageable stack; at its maximum damage it breaks: the callback runs and one item goes.
     */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        // Unlike Minecraft, this makes no client-side, creative-mode or Unbreaking check, so each
        // call adds the full amount.
        if (method_7936() <= 0) {
            return;
        }
        damage += amount;
        if (damage >= method_7936()) {
            breakCallback.accept(entity);
            method_7934(1);
            damage = 0;
        }
    }
}
