/*
 * Tests ThrownParrotEntity in a server world: falling per variant, what happens on landing, death
 * messages and saving. land sets a block at the origin, places the entity just above it and ticks
 * it with method_5773 until it is removed; explosion and landedParrot then read the newest
 * explosion or spawned entity. A powered parrot explodes on a hard block, while a soft block,
 * water or no Power turns it back into a parrot.
 */
package jalsaria.mods.happylittleparrots;

import static org.junit.jupiter.api.Assertions.*;

import jalsaria.mods.happylittleparrots.entity.ThrownParrotEntity;
import jalsaria.mods.happylittleparrots.items.IParrotItemComponent.Power;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1453;
import net.minecraft.class_1657;
import net.minecraft.class_1927;
import net.minecraft.class_1928;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_2604;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ThrownParrotTest {
    static final class_2248 STONE = new class_2248("minecraft:stone");
    static final class_2248 HAY = new class_2248("minecraft:hay_block");
    final class_3218 world = new class_3218();
    final class_1657 player = new class_1657(world, "Steve");

    @BeforeAll
    static void start() throws Exception {
        StandInLoader.launch();
    }

    /**
     * The loop ends only once the entity removes itself, so a landing that never removes it would
     * hang the test.
     */
    ThrownParrotEntity land(ThrownParrotEntity thrown, class_2248 floor) {
        world.method_8501(new class_2338(0, 0, 0), floor.method_9564());
        thrown.method_5808(0.5, 1.5, 0.5, 0, 0);
        while (!thrown.method_31481()) {
            thrown.method_5773();
        }
        return thrown;
    }

    class_1927 explosion(int variant, Power power) {
        land(new ThrownParrotEntity(world, variant, "", power, player), STONE);
        return world.explosions.get(world.explosions.size() - 1);
    }

    class_1453 landedParrot() {
        return (class_1453) world.spawned.get(world.spawned.size() - 1);
    }

    @Test
    void fallsByItsVariantsGravity() {
        // Indexed by variant, but only the even variants 0, 2 and 4 are used; after two ticks at x
        // velocity 1 the entity is at x 2 and its height has dropped by the variant's value, for
        // example 0.2 for variant 0.
        float[] gravity = { 0.2f, 0, 0.1f, 0, 0.01f };
        for (int variant = 0; variant < 5; variant += 2) {
            ThrownParrotEntity thrown = new ThrownParrotEntity(world, variant, "", Power.NO, null);
            thrown.method_5814(0, 10, 0);
            thrown.method_18799(new class_243(1, 0, 0));
            thrown.method_5773();
            thrown.method_5773();
            assertEquals(2, thrown.method_23317());
            assertEquals(10 - gravity[variant], thrown.method_23318(), 1e-6);
        }
    }

    @Test
    void poweredParrotsExplodeOnHardBlocks() {
        // Variant 0 with BOM gives power 2.5 and field_18686, names the player as attacker and the
        // thrown entity as direct source, and removes the entity; variant 2 with BOM gives 0.5 and
        // field_18685, and variant 1 with BOOOOM gives 3.5, so power depends on both variant and
        // Power.
        class_1927 red = explosion(0, Power.BOM);
        assertEquals(2.5f, red.power());
        assertEquals(class_1927.class_4179.field_18686, red.destructionType());
        assertSame(player, red.damageSource().method_5529());
        assertInstanceOf(ThrownParrotEntity.class, red.damageSource().method_5526());
        assertTrue(red.entity().method_31481());
        assertEquals(0.5f, explosion(2, Power.BOM).power());
        assertEquals(class_1927.class_4179.field_18685, explosion(2, Power.BOM).destructionType());
        assertEquals(3.5f, explosion(1, Power.BOOOOM).power());
        assertFalse(world.spawned.stream().anyMatch(e -> e instanceof class_1453));

        // Either turning off THROWN_PARROTS_DO_BLOCK_DAMAGE, or keeping it on but turning off
        // field_19388, gives field_18685.
        world.method_8450().method_20746(Reg.THROWN_PARROTS_DO_BLOCK_DAMAGE).method_20758(false, null);
        assertEquals(class_1927.class_4179.field_18685, explosion(1, Power.BOM).destructionType());
        world.method_8450().method_20746(Reg.THROWN_PARROTS_DO_BLOCK_DAMAGE).method_20758(true, null);
        world.method_8450().method_20746(class_1928.field_19388).method_20758(false, null);
        assertEquals(class_1927.class_4179.field_18685, explosion(1, Power.BOM).destructionType());
    }

    @Test
    void turnsBackIntoItsParrotOnSoftBlocksInWaterOrUnpowered() {
        // Hay and water return the parrot with its variant and name even when powered, an unnamed
        // parrot gets no custom name, an unpowered one on stone lands too, and an entity made from
        // the type alone lands as variant 0; none of them explode.
        land(new ThrownParrotEntity(world, 3, "Polly", Power.BOM, player), HAY);
        assertEquals(3, landedParrot().method_6584());
        assertEquals("Polly", landedParrot().method_5797().method_10851());
        land(new ThrownParrotEntity(world, 1, "", Power.BOM, player), class_2248.WATER);
        assertEquals(1, landedParrot().method_6584());
        assertNull(landedParrot().method_5797());
        land(new ThrownParrotEntity(world, 4, "", Power.NO, player), STONE);
        assertEquals(4, landedParrot().method_6584());
        land(Reg.ENTITY_THROWN_PARROT.method_5883(world), STONE);
        assertEquals(0, landedParrot().method_6584());
        assertTrue(world.explosions.isEmpty());
    }

    @Test
    void deathMessagesNameTheParrotAndItsThrower() throws Exception {
        // Each case holds a damage source, the killed player, the expected translation key and the
        // expected argument texts, and every key must exist in the English lang file; named keys
        // add the parrot's name last, and without an attacker the key uses nosource.
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/happylittleparrots/lang/en_us.json"))).getAsJsonObject();
        class_1657 victim = new class_1657(world, "Alex");
        ThrownParrotEntity named = new ThrownParrotEntity(world, 0, "Polly", Power.BOM, player);
        ThrownParrotEntity unnamed = new ThrownParrotEntity(world, 0, "", Power.BOM, player);
        Object[][] cases = {
            { new ParrotDamageSource(named, null), victim, "death.parrot.explosion_nosource.named", List.of("Alex", "Polly") },
            { new ParrotDamageSource(named, player), player, "death.parrot.explosion_self.named", List.of("Steve", "Polly") },
            { new ParrotDamageSource(named, player), victim, "death.parrot.explosion_other.named", List.of("Alex", "Steve", "Polly") },
            { new ParrotDamageSource(unnamed, null), victim, "death.parrot.explosion_nosource", List.of("Alex") },
            { new ParrotDamageSource(unnamed, player), player, "death.parrot.explosion_self", List.of("Steve") },
            { new ParrotDamageSource(unnamed, player), victim, "death.parrot.explosion_other", List.of("Alex", "Steve") },
        };
        for (Object[] c : cases) {
            class_2588 message = (class_2588) ((ParrotDamageSource) c[0]).method_5506((class_1657) c[1]);
            assertEquals(c[2], message.method_11022());
            assertEquals(c[3], Arrays.stream(message.method_11023()).map(a -> ((class_2561) a).method_10851()).toList());
            assertTrue(lang.has(message.method_11022()), message.method_11022());
        }
        assertTrue(((ParrotDamageSource) cases[0][0]).isExplosive());
    }

    @Test
    void savesLoadsAndSpawnsOnClients() {
        // Variant, power and name survive an NBT write and read, with the name on both dummy and
        // entity; an entity made from the type alone writes var 0, and the spawn packet carries
        // the thrown parrot entity type.
        ThrownParrotEntity thrown = new ThrownParrotEntity(world, 4, "Polly", Power.BOOM, player);
        ThrownParrotEntity loaded = Reg.ENTITY_THROWN_PARROT.method_5883(world);
        loaded.readNbt(thrown.writeNbt(new class_2487()));
        assertEquals(4, loaded.getVariant());
        assertEquals(thrown.getExplosionPower(), loaded.getExplosionPower());
        assertEquals("Polly", loaded.dummy.method_5477().method_10851());
        assertEquals("Polly", loaded.method_5797().method_10851());
        assertEquals(0, Reg.ENTITY_THROWN_PARROT.method_5883(world).writeNbt(new class_2487()).method_10550("var"));
        assertSame(Reg.ENTITY_THROWN_PARROT, ((class_2604) thrown.method_18002()).type);
    }
}
