// Stand-in for Minecraft 1.21.5's MobEntity (class_1308); not the real class.
package net.minecraft;

public class class_1308 extends class_1309 {
    private final class_1408 navigation = new class_1408(this);
    private class_1309 target;
    public boolean persistent;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) { super(type, world); }

    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }
    public void method_5971() { persistent = true; }
    public class_1408 method_5942() { return navigation; }

    /**
     * Unlike Minecraft's full mob tick, this stub's tick only advances navigation.
     */
    @Override
    public void method_5773() { navigation.tick(); }
}
