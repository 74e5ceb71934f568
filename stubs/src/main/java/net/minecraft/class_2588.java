// Stand-in for Minecraft's TranslatableText (class_2588): a key and its arguments; it has no own string.
package net.minecraft;

public class class_2588 implements class_2561 {
    private final String key;
    private final Object[] args;

    public class_2588(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String method_11022() {
        return key;
    }

    public Object[] method_11023() {
        return args;
    }

    @Override
    public String method_10851() {
        return "";
    }
}
