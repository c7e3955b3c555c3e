// Stand-in for Fabric Loader's Environment annotation; not the real one.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
