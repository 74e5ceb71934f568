/*
 * Holds the mod's content as static fields built during class initialization, which also registers
 * the game rule with Fabric; the entity type and both items enter the vanilla registries only when
 * classLoad runs. ModInit calls classLoad once at startup, which triggers that initialization
 * first.
 */
package jalsaria.mods.happylittleparrots;

import jalsaria.libs.biow0rks.PooledItemComponent;
import jalsaria.mods.happylittleparrots.entity.ThrownParrotEntity;
import jalsaria.mods.happylittleparrots.items.BirdNetItem;
import jalsaria.mods.happylittleparrots.items.HeldParrot;
import jalsaria.mods.happylittleparrots.items.IParrotItemComponent;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1928;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;

public class Reg {

    private static class_2960 id(String id) { return new class_2960(ModInit.MODID, id); };

    /**
     * Component key with the id happylittleparrots:parrot, whose instances come from the
     * IParrotItemComponent constructor.
     */
    public static final PooledItemComponent.ComponentKey<IParrotItemComponent> KEY_HELD_PARROT = PooledItemComponent.ComponentKey.of(IParrotItemComponent.class, "happylittleparrots:parrot", IParrotItemComponent::new);

    public static final class_1792 ITEM_BIRD_NET = new BirdNetItem();

    public static final class_1792 ITEM_HELD_PARROT = new HeldParrot();

    /**
     * Boolean rule, default true, checked by ThrownParrotEntity before an explosion may break
     * blocks.
     */
    public static final class_1928.class_4313<class_1928.class_4310> THROWN_PARROTS_DO_BLOCK_DAMAGE
        = GameRuleRegistry.register("thrownParrotsDoBlockDamage", class_1928.class_5198.field_24100, GameRuleFactory.createBooleanRule(true));

    /**
     * The factory builds an entity with variant -1, a blank name, Power.NO and no owner, so one
     * made this way never explodes; its hitbox is a fixed 0.5 by 0.9.
     */
    public static final class_1299<ThrownParrotEntity> ENTITY_THROWN_PARROT = FabricEntityTypeBuilder.<ThrownParrotEntity>create().trackRangeChunks(5).dimensions(new class_4048(0.5f, 0.9f, true)).entityFactory((type, world)->new ThrownParrotEntity(world, -1, "", IParrotItemComponent.Power.NO, null)).build();

    public static void classLoad() {
        class_2378.method_10230(class_2378.field_11145, id("thrown_parrot"), ENTITY_THROWN_PARROT);
        class_2378.method_10230(class_2378.field_11142, id("birdnet"), ITEM_BIRD_NET);
        class_2378.method_10230(class_2378.field_11142, id("held_parrot"), ITEM_HELD_PARROT);
    }


}
