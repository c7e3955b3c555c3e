// Stand-in for Minecraft 1.21.5's EntityNavigation (class_1408); not the real class.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_1297 target;
    private double speed;

    class_1408(class_1308 mob) { this.mob = mob; }

    public boolean method_6335(class_1297 target, double speed) {
        this.target = target;
        this.speed = speed;
        return true;
    }

    // Walks straight at the target, a quarter block a tick at speed 1, until within one block of it.
    void tick() {
        if (target == null) return;
        class_243 way = target.getPos().subtract(mob.getPos());
        double length = way.length();
        if (length <= 1) {
            target = null;
            return;
        }
        class_243 to = mob.getPos().add(way.multiply(Math.min(speed * 0.25, length - 1) / length));
        mob.method_5814(to.field_1352, to.field_1351, to.field_1350);
    }
}
