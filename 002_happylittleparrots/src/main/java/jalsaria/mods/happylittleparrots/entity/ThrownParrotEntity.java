/*
 * A thrown projectile that carries a parrot: the constructor stores the variant in tracked data
 * and keeps the power, owner and optional name. A companion parrot object forwards its position
 * and rotation queries to this entity so the renderer can draw it as a parrot. On a server-side
 * collision it either explodes, with strength from power and variant and block damage gated by two
 * game rules and the variant, or puts a plain parrot in its place, and it is removed either way.
 * Variant, power and name are saved to and loaded from NBT.
 */
package jalsaria.mods.happylittleparrots.entity;

import jalsaria.mods.happylittleparrots.ModInit;
import jalsaria.mods.happylittleparrots.ParrotDamageSource;
import jalsaria.mods.happylittleparrots.Reg;
import jalsaria.mods.happylittleparrots.items.HeldParrot;
import jalsaria.mods.happylittleparrots.items.IParrotItemComponent;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.tag.TagFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1453;
import net.minecraft.class_1682;
import net.minecraft.class_1923;
import net.minecraft.class_1927;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2585;
import net.minecraft.class_2596;
import net.minecraft.class_2604;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3494;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_4050;

import org.jetbrains.annotations.Nullable;

public class ThrownParrotEntity extends class_1682 {

    /**
     * Tracked integer set by the constructor and read back by the dummy clamped to 0..4, so the
     * client follows the server's value.
     */
    private static final class_2940<Integer> VARIANT;

    static {
        VARIANT = class_2945.method_12791(ThrownParrotEntity.class, class_2943.field_13327);
    }

    /**
     * Reads through the dummy, so callers get the clamped value: a stored -1 reads as 0 and
     * anything above 4 as 4.
     */
    public int getVariant() {
        return dummy.method_6584();
    }

    private IParrotItemComponent.Power power;

    /**
     * dummy already exists here because field initializers run right after the super call. A blank
     * name leaves both this entity and the dummy unnamed; an owner of null makes the later damage
     * source attacker-less.
     */
    public ThrownParrotEntity(class_1937 world, int variant, String custom_name, IParrotItemComponent.Power power, @Nullable class_1309 livingEntity) {
        super(Reg.ENTITY_THROWN_PARROT, world);
        if (!custom_name.isBlank()) {
            dummy.method_5665(new class_2585(custom_name));
            this.method_5665(new class_2585(custom_name));
        }
        this.power = power;
        this.field_6011.method_12778(VARIANT, variant);
        this.method_7432(livingEntity);
        dummy.method_18380(class_4050.field_18076);
    }

    /**
     * {@code that} must be declared above dummy. Field initializers run in order, and inside the anonymous
     * class `this` is the parrot, not this entity.
     */
    private class_1297 that = this;

    // Parrot used only for rendering; it mirrors this entity's position, rotation and variant
    public class_1453 dummy = new class_1453(class_1299.field_6104, that.field_6002) {

        // Each override forwards to the thrown entity, so the renderer sees the projectile's
        // current position, chunk and rotations.
        @Override
        public class_243 method_19538() {
            return that.method_19538();
        }

        @Override
        public int method_6584() {
            return class_3532.method_15340(that.method_5841().method_12789(ThrownParrotEntity.VARIANT), 0, 4);
        }

        @Override
        public class_241 method_5802() {
            return that.method_5802();
        }

        @Override
        public class_243 method_5720() {
            return that.method_5720();
        }

        @Override
        public class_2338 method_24515() {
            return that.method_24515();
        }

        @Override
        public class_1923 method_31476() {
            return that.method_31476();
        }

        @Override
        public class_243 method_30227() {
            return that.method_30227();
        }

        @Override
        public float method_36455() {
            return that.method_36455();
        }

        @Override
        public float method_5695(float tickDelta) {
            return that.method_5695(tickDelta);
        }

        @Override
        public float method_36454() {
            return that.method_36454();
        }

        @Override
        public float method_5705(float tickDelta) {
            return that.method_5705(tickDelta);
        }

        @Override
        public float method_5791() {
            return that.method_5791();
        }

        @Nullable
        public class_1297 method_35057() {
            return super.method_6177();
        }
    };


    /**
     * Red with any power besides NO sits one above the base curve: power ordinal 1 gives (5-1)+0.5
     * = 4.5 for red and (4-1)-0.5 = 2.5 otherwise. Higher ordinals weaken the blast, floored at 0
     * from ordinal 4, or 6 for red.
     */
    public float getExplosionPower() {
        if (this.getVariant() == HeldParrot.Variant.RED.ordinal() && this.power != IParrotItemComponent.Power.NO) {
            return Math.max((5 - this.power.ordinal()) + 0.5f, 0);
        }
        return Math.max((4 - this.power.ordinal()) - 0.5f, 0);
    }

    /**
     * Creates the soft_blocks block tag on the first get and returns that same tag afterwards.
     */
    public static final Supplier<class_3494<class_2248>> SOFT = new Supplier<class_3494<class_2248>>() {
        class_3494.class_5123<class_2248> tag;
        @Override
        public class_3494<class_2248> get() {
            if (tag == null) {
                tag = TagFactory.BLOCK.create(new class_2960(ModInit.MODID, "soft_blocks"));
            }
            return tag;
        }
    };

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        // Only the server decides the outcome; clients stop after the base collision handling.
        if (this.field_6002.field_9236)
            return;
        // Explodes unless powerless, landing on a soft block or in water; otherwise turns back into a parrot
        if (this.power != IParrotItemComponent.Power.NO && (!(hitResult instanceof class_3965 result) || !field_6002.method_8320(result.method_17777()).method_26164(SOFT.get())) && !method_5799()) {
            // A hit that is not a block hit skips the soft-block test and explodes. The blast is
            // centered on this entity, sets no fire and uses the strength and block mode computed
            // below.
            field_6002.method_8454(
                this, new ParrotDamageSource(this, this.method_24921()), null, this.method_23317(), this.method_23318(), this.method_23321(), this.getExplosionPower(), false, this.getDestructionType());
            this.method_31472();
        } else {
            // The replacement parrot copies this entity's position, yaw and pitch.
            final class_1453 entity = new class_1453(class_1299.field_6104, this.field_6002);
            entity.method_5808(this.method_23317(), this.method_23318(), this.method_23321(), this.method_36454(), this.method_36455());

            // This copies the clamped variant, so the factory's -1 lands as 0.
            entity.method_6585(this.getVariant());
            // The projectile is removed before the parrot spawns, and the parrot takes this
            // entity's custom name.
            this.method_31472();
            entity.method_5665(this.method_5797());
            this.field_6002.method_8649(entity);
        }
    }

    /**
     * Blocks break only when the vanilla mob-griefing rule and thrownParrotsDoBlockDamage are both
     * on and the variant is not green; every other case uses the non-breaking mode.
     */
    private class_1927.class_4179 getDestructionType() {
        if (!this.field_6002.method_8450().method_8355(class_1928.field_19388)) {
            return class_1927.class_4179.field_18685;
        } else if (!this.field_6002.method_8450().method_8355(Reg.THROWN_PARROTS_DO_BLOCK_DAMAGE)) {
            return class_1927.class_4179.field_18685;
        } else {
            if (this.getVariant() == HeldParrot.Variant.GREEN.ordinal()) {
                return class_1927.class_4179.field_18685;
            } else {
                return class_1927.class_4179.field_18686;
            }
        }
    }

    /**
     * Runs during base construction and registers VARIANT with default 0, which the constructor
     * then overwrites.
     */
    @Override
    protected void method_5693() {
        this.field_6011.method_12784(VARIANT, 0);
    }


    /**
     * The saved name goes onto the dummy only; power is restored by indexing Power.values(), so an
     * ordinal outside that range throws.
     */
    @Override
    protected void method_5749(class_2487 nbt) {
        this.field_6011.method_12778(VARIANT, nbt.method_10550("var"));
        this.dummy.method_5665(new class_2585(nbt.method_10558("name")));
        this.power = IParrotItemComponent.Power.values()[nbt.method_10550("power")];
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // Written through the dummy, so a tracked -1 is saved as 0.
        nbt.method_10569("var", this.dummy.method_6584());
        nbt.method_10569("power", this.power.ordinal());
        nbt.method_10582("name", this.dummy.method_5477().method_10851());
    }

    @Override
    public class_2596<?> method_18002() {
        return new class_2604(this);
    }

    /**
     * Per-tick gravity by variant: gray 0.01, red 0.2 and every other variant 0.1, so gray flies
     * flattest and red drops fastest.
     */
    @Override
    protected float method_7490() {
        if (this.getVariant() == HeldParrot.Variant.GRAY.ordinal()) {
            return 0.01f;
        } else if (this.getVariant() == HeldParrot.Variant.RED.ordinal()) {
            return 0.2f;
        } else {
            return 0.1f;
        }
    }

}
