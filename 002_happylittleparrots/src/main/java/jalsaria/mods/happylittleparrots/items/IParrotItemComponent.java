/*
 * Holds a held parrot's variant, power and name, and moves them to and from a sub-compound of the
 * stack's tag named by the key's id. fromStack and toStack are the only link to the stack; every
 * other method works on the in-memory fields. clear resets those fields to variant -1, an empty
 * name and power NO.
 */
package jalsaria.mods.happylittleparrots.items;

import jalsaria.libs.biow0rks.PooledItemComponent;
import jalsaria.mods.happylittleparrots.Reg;

import net.minecraft.class_1799;

public class IParrotItemComponent extends PooledItemComponent {
    @Override
    public ComponentKey<? extends PooledItemComponent> getKey() {
        return Reg.KEY_HELD_PARROT;
    }

    @Override
    public boolean validItem(class_1799 i) {
        return i.method_7909() == Reg.ITEM_HELD_PARROT;
    }

    /**
     * Constants are declared from the top level down because each constructor argument must name
     * an already declared constant. The chain runs NO, BOM, BOOM, BOOOM, BOOOOM. BOOOOM passes
     * null, so its next is itself and stepping stops there. Ordinals are what gets saved, so
     * reordering the constants changes the meaning of stored stacks.
     */
    public static enum Power {
        BOOOOM(null),
        BOOOM(BOOOOM),
        BOOM(BOOOM),
        BOM(BOOM),
        NO(BOM);

        public final Power next;

        Power(Power power) {
            if(power == null) power = this;
            this.next = power;
        }
    }

    private int variant;
    private Power power;
    private String name;

    public IParrotItemComponent() {
        this.clear();
    }

    public void set(int var, Power power, String name) {
        this.variant = var;
        this.setPower(power);
        this.name = name;
    }

    public Power getPower() {
        return this.power;
    }

    public String getName() {
        return this.name;
    }

    public void setPower(Power power) {
        this.power = power;
    }

    public void fromStack(class_1799 stack) {
        // With no sub-compound the fields are left as they are, so a fresh or cleared component
        // keeps its defaults.
        if (stack.method_7941(this.getKey().id) == null)
            return;
        this.variant = stack.method_7941(this.getKey().id).method_10550("var");
        // The saved int indexes values() directly, so a number outside 0 to 4 throws.
        this.power = Power.values()[stack.method_7941(this.getKey().id).method_10550("power")];
        this.name = stack.method_7941(this.getKey().id).method_10558("name");
    }

    public void toStack(class_1799 stack) {
        // Writes the keys var, power and name that fromStack reads back; power is stored as its
        // ordinal.
        stack.method_7911(this.getKey().id).method_10569("var", this.variant);
        stack.method_7911(this.getKey().id).method_10569("power", this.power.ordinal());
        stack.method_7911(this.getKey().id).method_10582("name", this.name);
    }

    @Override
    public void clear() {
        this.variant = -1;
        this.name = "";
        this.power = Power.NO;
    }


    public int getVariant() {
        return variant;
    }
}
