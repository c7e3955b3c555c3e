// Stand-in for Minecraft 1.21.5's Item (class_1792), with ItemConvertible, Item.Settings and TooltipContext; not the real classes.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
    private final int maxCount;

    public class_1792(class_1793 settings) { maxCount = settings.maxCount; }

    public int method_7882() { return maxCount; }
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
    public boolean method_7886(class_1799 stack) { return false; }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent,
            Consumer<class_2561> textConsumer, class_1836 type) {}

    public static class class_1793 {
        private int maxCount = 64;

        /**
         * Ignores the key; Minecraft stores it, and building an Item from settings without one
         * throws.
         */
        public class_1793 method_63686(class_5321<class_1792> key) { return this; }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }

    public interface class_9635 {
        class_9635 field_51353 = new class_9635() {};
    }
}
