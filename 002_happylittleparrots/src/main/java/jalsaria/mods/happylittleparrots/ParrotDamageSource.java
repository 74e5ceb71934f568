/*
 * A projectile damage source for thrown-parrot explosions, built with the thrown entity as the
 * direct source and its owner as the attacker, and flagged explosive when constructed. Its death
 * message is picked from six translation keys by whether the thrown entity has a custom name and
 * whether the attacker is absent, the victim itself, or another entity.
 */
package jalsaria.mods.happylittleparrots;

import net.minecraft.class_1284;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_2588;

import org.jetbrains.annotations.Nullable;

public final class ParrotDamageSource extends class_1284 {

    public ParrotDamageSource(class_1297 projectile, @Nullable class_1297 attacker) {
        super("parrot", projectile, attacker);
        // Flags the source as explosive so it is handled like other blast damage.
        this.method_5518();
    }

    @Override
    public class_2561 method_5506(class_1309 entity) {
        // A custom-named parrot is mentioned by name in the death message
        if (this.field_5879.method_16914()) {
            // For example, a named parrot killing its own thrower takes the explosion_self.named
            // key with the victim's name then the parrot's name; the other-attacker branch puts
            // the attacker's name between them.
            if (this.method_5529() == null) {
                return new class_2588("death.parrot.explosion_nosource.named", entity.method_5476(), this.field_5879.method_5476());
            } else {
                if (entity == this.method_5529()) {
                    return new class_2588("death.parrot.explosion_self.named", entity.method_5476(), this.field_5879.method_5476());
                } else {
                    return new class_2588("death.parrot.explosion_other.named", entity.method_5476(), this.method_5529().method_5476(), this.field_5879.method_5476());
                }
            }
        } else {
            if (this.method_5529() == null) {
                return new class_2588("death.parrot.explosion_nosource", entity.method_5476());
            } else {
                if (entity == this.method_5529()) {
                    return new class_2588("death.parrot.explosion_self", entity.method_5476());
                } else {
                    return new class_2588("death.parrot.explosion_other", entity.method_5476(), this.method_5529().method_5476());
                }
            }
        }
    }
}
