/*
 * Defines a damageable item that captures parrots when it hits them. On a hit against a
 * class_1453, a new Reg.ITEM_HELD_PARROT stack receives the parrot's variant, power NO and name
 * through the pooled component, and the parrot is removed. Any other target only costs more
 * durability. The item also carries one fixed attribute modifier that applies in a single
 * equipment slot.
 */
package jalsaria.mods.happylittleparrots.items;

import jalsaria.mods.happylittleparrots.Reg;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1453;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_5134;

public class BirdNetItem extends class_1792 {

    /**
     * Built once per instance and returned unchanged from method_7844. The -0.9 amount uses
     * operation field_6331 under attribute class_5134.field_23721.
     */
    private ImmutableMultimap<class_1320, class_1322> mods = ImmutableMultimap.<class_1320, class_1322>builder()
            .put(class_5134.field_23721,
                    new class_1322(field_8006, "Weapon modifier", -0.9, class_1322.class_1323.field_6331))
            .build();

    public BirdNetItem() {
        super(new class_1792.class_1793().method_7895(175).method_7894(class_1814.field_8906).method_7892(class_1761.field_7930));
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only slot field_6173 gets the modifier; every other slot falls back to the parent's map.
        return slot == class_1304.field_6173 ? mods : super.method_7844(slot);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Durability cost starts at 1 for a captured parrot and is raised to 5 in the else branch
        // for any other target.
        int dmg = 1;
        if (target instanceof class_1453 parrot) {
            class_1799 is = new class_1799(Reg.ITEM_HELD_PARROT);
            Reg.KEY_HELD_PARROT.borrowPooledComponent(is, (pooledComponent) -> {
                pooledComponent.set(parrot.method_6584(), IParrotItemComponent.Power.NO, parrot.method_5477().method_10851());
                // Removal happens inside the borrow callback, after set has already read the
                // parrot's variant and name.
                parrot.method_5650(class_1297.class_5529.field_26999);
            }, true);
            // Only a player attacker receives the new item, dropped when the inventory is full; for
            // any other attacker the parrot is still removed.
            if (attacker instanceof class_1657 pe) {
                if (!pe.method_7270(is)) pe.method_7328(is, false);
            }
        } else {
            dmg = 5;
        }

        // Both branches end here, so a capture costs 1 point and any other hit costs 5.
        // method_20235 for slot field_6173 is passed as the callback, applied to the attacker.
        stack.method_7956(dmg, attacker, (e) -> e.method_20235(class_1304.field_6173));
        return true;
    }
}
