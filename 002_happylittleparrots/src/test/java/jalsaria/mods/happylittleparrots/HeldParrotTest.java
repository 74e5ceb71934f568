/*
 * Tests the bird net, which turns a parrot into a held parrot item, and the held parrot item's
 * tooltip, gunpowder use, throwing and dropping. heldParrot builds a stack through
 * Reg.KEY_HELD_PARROT, tooltip collects the lines method_7851 adds, and use puts a stack in the
 * player's hand and returns the newest spawned entity. JUnit makes a new instance per test, so
 * each test gets a fresh world and player, while the loader launch runs once.
 */
package jalsaria.mods.happylittleparrots;

import static org.junit.jupiter.api.Assertions.*;

import jalsaria.mods.happylittleparrots.entity.ThrownParrotEntity;
import jalsaria.mods.happylittleparrots.items.IParrotItemComponent.Power;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1322;
import net.minecraft.class_1453;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_5536;
import net.minecraft.class_638;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HeldParrotTest {
    final class_3218 world = new class_3218();
    final class_1657 player = new class_1657(world, "Steve");

    @BeforeAll
    static void start() throws Exception {
        StandInLoader.launch();
    }

    /**
     * The component is saved back (true), so variant, power and name are stored in the stack's
     * data.
     */
    static class_1799 heldParrot(int variant, String name, Power power) {
        class_1799 stack = new class_1799(Reg.ITEM_HELD_PARROT);
        Reg.KEY_HELD_PARROT.borrowPooledComponent(stack, c -> c.set(variant, power, name), true);
        return stack;
    }

    static List<String> tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        Reg.ITEM_HELD_PARROT.method_7851(stack, null, lines, null);
        return lines.stream().map(class_2561::method_10851).toList();
    }

    /**
     * Assumes method_7836 spawned the thrown parrot last; the cast fails if the newest entity is
     * anything else.
     */
    ThrownParrotEntity use(class_1937 world, class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
        Reg.ITEM_HELD_PARROT.method_7836(world, player, class_1268.field_5808);
        return (ThrownParrotEntity) world.spawned.get(world.spawned.size() - 1);
    }

    static double speed(class_243 v) {
        return Math.sqrt(v.field_1352 * v.field_1352 + v.field_1351 * v.field_1351 + v.field_1350 * v.field_1350);
    }

    @Test
    void birdNetCatchesParrots() {
        class_1799 net = new class_1799(Reg.ITEM_BIRD_NET);
        // A variant 2 parrot named Polly is netted: the test expects it removed, the net to take 1
        // damage, and the first inventory stack to be a held parrot with that name and variant.
        class_1453 parrot = new class_1453(class_1299.field_6104, world);
        parrot.method_6585(2);
        parrot.method_5665(new class_2585("Polly"));
        assertTrue(Reg.ITEM_BIRD_NET.method_7873(net, parrot, player));
        assertTrue(parrot.method_31481());
        assertEquals(1, net.method_7919());
        assertEquals(List.of("Polly"), tooltip(player.inventory.get(0)));
        Reg.KEY_HELD_PARROT.borrowPooledComponent(player.inventory.get(0), c -> assertEquals(2, c.getVariant()), false);

        // Netting with a parrot rather than a player as the holder still removes the target, but
        // the inventory stays at one stack.
        class_1453 unnamed = new class_1453(class_1299.field_6104, world);
        Reg.ITEM_BIRD_NET.method_7873(net, unnamed, parrot);
        assertTrue(unnamed.method_31481());
        assertEquals(1, player.inventory.size());
        Reg.ITEM_BIRD_NET.method_7873(net, new class_1657(world, "Alex"), player);
        assertEquals(7, net.method_7919());

        while (player.inventory.size() < 36) player.inventory.add(new class_1799(class_1802.field_8054));
        Reg.ITEM_BIRD_NET.method_7873(net, parrot, player);
        assertEquals(2, ((class_1453) world.spawned.get(world.spawned.size() - 1)).method_6584());

        class_1322 modifier = Reg.ITEM_BIRD_NET.method_7844(class_1304.field_6173).get(class_5134.field_23721).iterator().next();
        assertEquals(-0.9, modifier.value());
        assertEquals(class_1322.class_1323.field_6331, modifier.operation());
        assertTrue(Reg.ITEM_BIRD_NET.method_7844(class_1304.field_6171).isEmpty());
    }

    @Test
    void tooltipShowsNameAndPowerWhenSet() {
        assertEquals(List.of("Polly", "BOOM"), tooltip(heldParrot(1, "Polly", Power.BOOM)));
        assertEquals(List.of(), tooltip(heldParrot(1, "", Power.NO)));
    }

    @Test
    void gunpowderGivesTheNextPower() {
        // Of the three calls, the one with field_27013 and the one with a bird net return false;
        // the one with gunpowder and field_27014 uses up one parrot and one gunpowder, and the new
        // inventory stack shows BOM, the power after NO, while the stack left in hand shows none.
        class_1799 held = heldParrot(3, "Polly", Power.NO);
        held.method_7939(2);
        class_1799 gunpowder = new class_1799(class_1802.field_8054, 5);
        assertFalse(Reg.ITEM_HELD_PARROT.method_31566(held, gunpowder, null, class_5536.field_27013, player, null));
        assertFalse(Reg.ITEM_HELD_PARROT.method_31566(held, new class_1799(Reg.ITEM_BIRD_NET), null, class_5536.field_27014, player, null));
        assertTrue(Reg.ITEM_HELD_PARROT.method_31566(held, gunpowder, null, class_5536.field_27014, player, null));
        assertEquals(1, held.method_7947());
        assertEquals(4, gunpowder.method_7947());
        assertEquals(1, player.inventory.get(0).method_7947());
        assertEquals(List.of("Polly", "BOM"), tooltip(player.inventory.get(0)));
        assertEquals(List.of("Polly"), tooltip(held));

        // From BOOOOM the next power is still BOOOOM, as the second inventory stack's tooltip
        // shows.
        Reg.ITEM_HELD_PARROT.method_31566(heldParrot(3, "", Power.BOOOOM), gunpowder, null, class_5536.field_27014, player, null);
        assertEquals(List.of("BOOOOM"), tooltip(player.inventory.get(1)));

        while (player.inventory.size() < 36) player.inventory.add(new class_1799(class_1802.field_8054));
        Reg.ITEM_HELD_PARROT.method_31566(heldParrot(1, "", Power.NO), gunpowder, null, class_5536.field_27014, player, null);
        assertEquals(1, ((class_1453) world.spawned.get(world.spawned.size() - 1)).method_6584());
    }

    @Test
    void usingAHeldParrotThrowsIt() {
        // Speed depends on the variant: with this facing, variant 2 leaves at x velocity -1.5,
        // variant 1 at speed 3 and variant 4 at speed 1.
        player.method_5808(0, 64, 0, 90, 0);
        class_1799 held = heldParrot(2, "Polly", Power.BOM);
        ThrownParrotEntity thrown = use(world, held);
        // Throwing uses up the single held parrot and plays one sound; the entity copies variant,
        // name and owner, and BOM gives explosion power 0.5.
        assertEquals(0, held.method_7947());
        assertEquals(2, thrown.getVariant());
        assertEquals("Polly", thrown.method_5797().method_10851());
        assertEquals(0.5f, thrown.getExplosionPower());
        assertSame(player, thrown.method_24921());
        assertEquals(-1.5, thrown.method_18798().field_1352, 1e-6);
        assertEquals(1, world.sounds.size());

        assertEquals(3.0, speed(use(world, heldParrot(1, "", Power.NO)).method_18798()), 1e-6);
        assertEquals(1.0, speed(use(world, heldParrot(4, "", Power.NO)).method_18798()), 1e-6);
        assertEquals("Kiwi", use(world, heldParrot(0, "Polly", Power.NO).method_7977(new class_2585("Kiwi"))).method_5797().method_10851());

        // On the client world use reports SUCCESS but spawns nothing, and a hand holding gunpowder
        // gives FAIL.
        class_638 client = new class_638();
        player.method_6122(class_1268.field_5808, heldParrot(0, "", Power.NO));
        assertEquals(class_1269.SUCCESS, Reg.ITEM_HELD_PARROT.method_7836(client, player, class_1268.field_5808).method_5467());
        assertTrue(client.spawned.isEmpty());
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8054, 2));
        assertEquals(class_1269.FAIL, Reg.ITEM_HELD_PARROT.method_7836(world, player, class_1268.field_5808).method_5467());
    }

    @Test
    void droppedHeldParrotsHatch() {
        // A stack of three dropped at (1, 2, 3) with upward velocity 0.5 hatches into three
        // parrots that each keep the variant, name, height and velocity, and the item entity is
        // removed; an item entity of another item stays.
        class_1799 stack = heldParrot(3, "Polly", Power.NO);
        stack.method_7939(3);
        class_1542 item = new class_1542(world, 1, 2, 3, stack);
        item.method_18799(new class_243(0, 0.5, 0));
        world.method_8649(item);
        assertTrue(item.method_31481());
        List<class_1453> parrots = world.spawned.stream().filter(e -> e instanceof class_1453).map(e -> (class_1453) e).toList();
        assertEquals(3, parrots.size());
        for (class_1453 parrot : parrots) {
            assertEquals(3, parrot.method_6584());
            assertEquals("Polly", parrot.method_5797().method_10851());
            assertEquals(2, parrot.method_23318());
            assertEquals(0.5, parrot.method_18798().field_1351);
        }

        class_1542 other = new class_1542(world, 0, 0, 0, new class_1799(class_1802.field_8054));
        world.method_8649(other);
        assertFalse(other.method_31481());
    }
}
