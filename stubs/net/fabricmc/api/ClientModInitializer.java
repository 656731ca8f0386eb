// Stand-in for Fabric Loader's client entrypoint type.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
