// Stand-in for Minecraft's LiteralText (class_2585).
package net.minecraft;

public record class_2585(String string) implements class_2561 {
    @Override
    public String method_10851() {
        return string;
    }
}
