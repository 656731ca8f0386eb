/*
 * Client entry point. It registers network receivers and asks the model loader to load every
 * split-texture model. It ties the backstab particle type to its factory, registers the
 * split-texture item renderers and runs LongSwordClient's handler at the end of each client tick.
 */
package com.yourname.longsword.fabric.client;

import com.yourname.longsword.LongSwordClient;
import com.yourname.longsword.LongSwordNetworking;
import com.yourname.longsword.client.particle.BackstabThrustParticle;
import com.yourname.longsword.client.render.SplitTextureItemRenderer;
import com.yourname.longsword.client.render.SplitTextureModelAssets;
import com.yourname.longsword.particle.ModParticleTypes;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_1091;

@Environment(EnvType.CLIENT)
public final class LongSwordModFabricClient implements ClientModInitializer {
    public void onInitializeClient() {
        LongSwordNetworking.registerClientReceivers();
        // Each id from SplitTextureModelAssets is mapped through class_1091::comp_2875 into the
        // form addModels accepts, so these models load with the others.
        ModelLoadingPlugin.register(context -> context.addModels(SplitTextureModelAssets.allModelIds().stream().map(class_1091::comp_2875).toList()));
        ParticleFactoryRegistry.getInstance().register(ModParticleTypes.BACKSTAB_THRUST.get(), BackstabThrustParticle.Factory::new);
        SplitTextureItemRenderer.registerAll();
        ClientTickEvents.END_CLIENT_TICK.register(LongSwordClient::handleClientTick);
    }
}
