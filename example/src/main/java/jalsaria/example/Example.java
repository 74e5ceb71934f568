package jalsaria.example;

import jalsaria.mods.happylittleparrots.entity.ThrownParrotEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1453;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1927;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_4587;
import net.minecraft.class_5536;
import net.minecraft.class_638;
import net.minecraft.class_930;

/**
 * The host's part: starts the mods through the stand-in loader, then plays one round in a stand-in
 * server world and prints what each step gave.
 */
public class Example {

    /**
     * Collects the item's tooltip lines as plain strings; the world and the last argument are
     * passed as null, so the item's tooltip code has to cope without them.
     */
    static List<String> tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        stack.method_7909().method_7851(stack, null, lines, null);
        return lines.stream().map(class_2561::method_10851).toList();
    }

    public static void main(String[] args) throws Exception {
        StandInLoader.launch();
        class_3218 world = new class_3218();
        class_2248 stone = new class_2248("minecraft:stone");
        // A 33 by 33 stone floor at y 0, with x and z each running from -16 to 16, under the
        // player, who is placed at y 1 above the origin.
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                world.method_8501(new class_2338(x, 0, z), stone.method_9564());
            }
        }
        class_1657 player = new class_1657(world, "Steve");
        player.method_5808(0, 1, 0, 0, 0);
        // Looked up by id, so this only works after launch has run the mod entrypoints that
        // register the item.
        class_1792 birdNet = class_2378.field_11142.method_10223(new class_2960("happylittleparrots", "birdnet"));
        class_1799 net = new class_1799(birdNet);

        class_1453 parrot = new class_1453(class_1299.field_6104, world);
        parrot.method_6585(2);
        parrot.method_5665(new class_2585("Polly"));
        birdNet.method_7873(net, parrot, player);
        // The caught parrot is read from slot 0, which relies on the player's inventory being
        // empty before the catch.
        class_1799 held = player.inventory.get(0);
        System.out.println("catch: parrot removed " + parrot.method_31481() + ", net worn " + net.method_7919()
                + ", held parrot tooltip " + tooltip(held));

        // Four gunpowder; the count printed afterwards shows how many the power step used.
        class_1799 gunpowder = new class_1799(class_1802.field_8054, 4);
        held.method_7909().method_31566(held, gunpowder, null, class_5536.field_27014, player, null);
        // The powered parrot is read from slot 1, next to the caught parrots in slot 0.
        class_1799 powered = player.inventory.get(1);
        System.out.println("power: held parrots left " + held.method_7947() + ", gunpowder left " + gunpowder.method_7947()
                + ", new parrot tooltip " + tooltip(powered));

        // Put in the main hand before method_7836 is called with that same hand.
        player.method_6122(class_1268.field_5808, powered);
        powered.method_7909().method_7836(world, player, class_1268.field_5808);
        // The newest entry in the world's spawned list is taken as the thrown parrot; the cast
        // fails if anything else was spawned after it.
        ThrownParrotEntity thrown = (ThrownParrotEntity) world.spawned.get(world.spawned.size() - 1);
        System.out.println("throw: variant " + thrown.getVariant() + ", name " + thrown.method_5797().method_10851()
                + ", owner " + thrown.method_24921().method_5477().method_10851() + ", velocity " + thrown.method_18798()
                + ", sounds played " + world.sounds.size());

        // The loop ends only once the thrown parrot is removed, so the count is how many ticks it
        // was in flight.
        int ticks = 0;
        while (!thrown.method_31481()) {
            thrown.method_5773();
            ticks++;
        }
        // Only the first explosion is read; its death message is built for the player, and the
        // cast expects a translatable text.
        class_1927 explosion = world.explosions.get(0);
        class_2588 death = (class_2588) explosion.damageSource().method_5506(player);
        System.out.println("landing after " + ticks + " ticks at " + thrown.method_19538() + ": explosion of power "
                + explosion.power() + ", destruction " + explosion.destructionType() + ", death message " + death.method_11022()
                + " " + Arrays.stream(death.method_11023()).map(a -> ((class_2561) a).method_10851()).toList());

        // Gives the client singleton a client world before the item renderer runs.
        class_310.method_1551().field_1687 = new class_638();
        class_4587 matrices = new class_4587();
        // The renderer is found by the caught parrot's item, and no mode, vertex consumers, light
        // or overlay are passed.
        BuiltinItemRendererRegistry.INSTANCE.get(held.method_7909()).render(held, null, matrices, null, 0, 0);
        // The last drawn entry is the parrot that this render call drew.
        class_930.Drawn drawn = class_930.DRAWN.get(class_930.DRAWN.size() - 1);
        System.out.println("render: held parrot drawn as a parrot of variant " + drawn.variant() + ", translated by " + drawn.translation());
    }
}
