/*
 * Implements a stackable item that holds a captured parrot, whose variant, power and name live in
 * the pooled component under Reg.KEY_HELD_PARROT. Using the item on the server turns one item into
 * a thrown entity whose speed depends on the variant. An item entity of this kind is turned back
 * into one live parrot per item through removeItemEntity and makeParrot. The tooltip reads the
 * stored name and power, and clicking a stack with another item raises the power one level on a
 * single split-off copy.
 */
package jalsaria.mods.happylittleparrots.items;

import jalsaria.mods.happylittleparrots.Reg;
import jalsaria.mods.happylittleparrots.entity.ThrownParrotEntity;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1453;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_3419;
import net.minecraft.class_5536;
import net.minecraft.class_5630;

public class HeldParrot extends class_1792 {
    /**
     * Compared against ordinal(), so this order has to match the integer variant the component
     * stores: RED 0, BLUE 1, GREEN 2, CYAN 3, GRAY 4.
     */
    public static enum Variant {
        RED,
        BLUE,
        GREEN,
        CYAN,
        GRAY;
    }
    /**
     * Mutable holder that lets a lambda hand a value out, because a local variable captured by a
     * lambda must be effectively final.
     */
    public static class Ref<T> {
        public T ref;
        public boolean present() {
            return this.ref != null;
        }
    }

    public HeldParrot() {
        super(new class_1792.class_1793().method_7889(8).method_7892(class_1761.field_7916));
    }

    public static void removeItemEntity(class_1542 item) {
        // Does nothing on a world whose field_9236 is set, the same early-return test used in
        // method_7836.
        if (item.field_6002.field_9236) return;
        if (item.method_6983().method_7909() == Reg.ITEM_HELD_PARROT) {
            // Spawns one parrot per item. A stack of 3 spawns 3 parrots with the same variant and
            // name, all at the item's position and velocity, before the item entity is removed.
            for (int i = 0; i < item.method_6983().method_7947(); i++) {
                makeParrot(item.field_6002, item.method_6983(), item.method_19538(), item.method_18798());
            }
            item.method_5650(class_1297.class_5529.field_26999);
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (world.field_9236) return class_1271.method_22427(user.method_5998(hand));
        // Stays empty if the borrow callback never runs. In that case no entity is thrown and the
        // failure result is returned at the end.
        Ref<ThrownParrotEntity> ref = new Ref<ThrownParrotEntity>();
        class_1799 handStack = user.method_5998(hand);
        Reg.KEY_HELD_PARROT.borrowPooledComponent(handStack, comp -> {
            // A custom stack name takes priority over the name stored in the component.
            String name = handStack.method_7938() ? handStack.method_7964().method_10851() : comp.getName();
            ref.ref = new ThrownParrotEntity(world, comp.getVariant(), name, comp.getPower(), user);
        }, true);

        // One item is consumed before the check on ref, so it is used up even when no entity was
        // made.
        handStack.method_7934(1);

        if (ref.present()) {
            ref.ref.field_6014 = user.method_23317();
            ref.ref.field_6036 = user.method_23318();
            ref.ref.field_5969 = user.method_23321();
            // Speed is 1.5 by default, doubled to 3.0 for BLUE and set to 1.0 for GRAY.
            float velocity = 1.5F;
            if (ref.ref.getVariant() == Variant.BLUE.ordinal()) {
                velocity *= 2;
            } else if (ref.ref.getVariant() == Variant.GRAY.ordinal()) {
                velocity = 1f;
            }
            // Placed 0.1 below the user's method_23320 height with the user's yaw and pitch.
            // method_24919 then receives the pitch, the yaw, 0, the chosen speed and 1.
            ref.ref.method_5808(user.method_23317(), user.method_23320() - 0.1F, user.method_23321(), user.method_36454(), user.method_36455());
            ref.ref.method_24919(user, user.method_36455(), user.method_36454(), 0, velocity, 1F);
            // The sound plays only when class_1453.method_6587 returns false for the thrown
            // entity. Both the sound and its last argument are drawn from the world's random.
            if (!class_1453.method_6587(world, ref.ref)) {
                world.method_8465(
                        null,
                        user.method_23317(),
                        user.method_23318(),
                        user.method_23321(),
                        class_1453.method_6583(world, world.field_9229),
                        class_3419.field_15254,
                        1.5F,
                        class_1453.method_6580(world.field_9229));
            }
            world.method_8649(ref.ref);
            return class_1271.method_29237(handStack, true);
        }
        return class_1271.method_22431(handStack);
    }

    /**
     * Spawns a plain class_1453 at pos with zero yaw and pitch. Variant and name come from the
     * stack's component, with a custom stack name again taking priority, and a blank name leaves
     * the entity unnamed.
     */
    public static void makeParrot(class_1937 world, class_1799 stack, class_243 pos, class_243 velocity) {
        class_1453 entity = new class_1453(class_1299.field_6104, world);
        entity.method_5808(pos.method_10216(), pos.method_10214(), pos.method_10215(), 0f, 0f);
        Reg.KEY_HELD_PARROT.borrowPooledComponent(stack, comp -> {
            entity.method_6585(comp.getVariant());
            String name = stack.method_7938() ? stack.method_7964().method_10851() : comp.getName();
            if (!name.isBlank()) {
                entity.method_5665(new class_2585(name));
            }
        }, false);
        // Velocity is set after the component is read and before the entity is added to the world.
        entity.method_18799(velocity);
        world.method_8649(entity);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {

        // Unlike makeParrot, the tooltip shows only the name stored in the component and ignores a
        // custom stack name. Power NO adds no line.
        Reg.KEY_HELD_PARROT.borrowPooledComponent(stack, comp -> {
            if (!comp.getName().isBlank()) {
                tooltip.add(new class_2585(comp.getName()));
            }
            if (comp.getPower() != IParrotItemComponent.Power.NO) {
                tooltip.add(new class_2585(comp.getPower().name()));
            }
        }, false);
    }

    @Override
    public boolean method_31566(class_1799 parrot, class_1799 gunpowder, class_1735 slot, class_5536 clickType, class_1657 player, class_5630 cursorStackReference) {
        // Acts only for click type field_27014 with the other stack holding class_1802.field_8054.
        // In every other case it returns false and leaves both stacks unchanged.
        if (clickType != class_5536.field_27014)
            return false;
        if (gunpowder.method_7909() != class_1802.field_8054)
            return false;
        // For example, a stack of 3 at power NO becomes 2 at NO plus one copy at BOM. The copy
        // goes to the inventory, or is dropped if it does not fit, and one item of the other stack
        // is consumed. At BOOOOM the copy keeps BOOOOM, because that level's next is itself.
        class_1799 newParrot = parrot.method_7972();
        newParrot.method_7939(1);
        Reg.KEY_HELD_PARROT.borrowPooledComponent(newParrot, comp -> {
            comp.setPower(comp.getPower().next);
        }, true);
        parrot.method_7934(1);
        if (!player.method_7270(newParrot)) player.method_7328(newParrot, false);
        gunpowder.method_7934(1);
        return true;
    }
}
