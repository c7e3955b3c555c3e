// Stand-in for Minecraft 1.21.5's ThrownItemEntity (class_3857), with ThrownEntity, ProjectileEntity and FlyingItemEntity; not the real classes.
package net.minecraft;

public abstract class class_3857 extends class_1297 {
    private class_1297 owner;
    private class_1799 stack;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(type, world); }

    protected abstract class_1792 method_16942();

    public void method_7432(class_1297 owner) { this.owner = owner; }
    public class_1799 method_7495() { return stack != null ? stack : new class_1799(method_16942()); }

    public void method_16940(class_1799 stack) {
        this.stack = stack.method_7972();
        this.stack.count = 1;
    }

    /**
     * Ignores divergence and the shooter's own motion; Minecraft adds random spread scaled by
     * divergence and the shooter's velocity.
     */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double r = Math.PI / 180;
        class_243 look = new class_243(-Math.sin(yaw * r) * Math.cos(pitch * r), -Math.sin((pitch + roll) * r), Math.cos(yaw * r) * Math.cos(pitch * r));
        method_18799(look.multiply(speed / look.length()));
    }

    // Flies on with gravity; hits the first living entity but its owner on this tick's path, else the ground.
    @Override
    public void method_5773() {
        class_243 from = getPos(), way = method_18798();
        double first = way.field_1351 < 0 ? Math.min(-from.field_1351 / way.field_1351, 2) : 2;
        class_1297 hit = null;
        for (class_1297 entity : ((class_3218) method_37908()).method_27909()) {
            if (!(entity instanceof class_1309) || entity == owner || !entity.method_5805()) continue;
            double along = enter(entity, from, way);
            if (along < first) {
                first = along;
                hit = entity;
            }
        }
        class_243 to = from.add(way.multiply(Math.min(first, 1)));
        method_5814(to.field_1352, to.field_1351, to.field_1350);
        if (first > 1) {
            // No drag here; Minecraft also scales a thrown item's velocity by 0.99 each tick in
            // air.
            method_18799(way.add(new class_243(0, -0.03, 0)));
        } else {
            method_7488(hit != null ? new class_3966(hit) : new class_239());
        }
    }

    // The part of the way at which it enters the entity's box, or 2 when it misses.
    private static double enter(class_1297 entity, class_243 from, class_243 way) {
        class_4048 size = entity.method_5864().getDimensions();
        class_243 at = from.subtract(entity.getPos());
        double[] start = {at.field_1352, at.field_1351, at.field_1350}, step = {way.field_1352, way.field_1351, way.field_1350};
        double[] low = {-size.width() / 2, 0, -size.width() / 2}, high = {size.width() / 2, size.height(), size.width() / 2};
        double in = 0, out = 1;
        for (int i = 0; i < 3; i++) {
            if (step[i] == 0) {
                if (start[i] < low[i] || start[i] > high[i]) return 2;
                continue;
            }
            double a = (low[i] - start[i]) / step[i], b = (high[i] - start[i]) / step[i];
            in = Math.max(in, Math.min(a, b));
            out = Math.min(out, Math.max(a, b));
        }
        return in <= out ? in : 2;
    }

    protected void method_7488(class_239 hitResult) {
        // A ground hit calls nothing here; Minecraft passes a block hit to onBlockHit.
        if (hitResult instanceof class_3966 entityHit) method_7454(entityHit);
    }

    protected void method_7454(class_3966 entityHitResult) {}
}
