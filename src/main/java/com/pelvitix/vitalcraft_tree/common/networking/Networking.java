/*
 * Holds the mod's single SimpleChannel and registers its three packet types. init must run before
 * either send helper or any direct INSTANCE use, since INSTANCE stays null until then. Message ids
 * come from the static counter, 0 to 2 in registration order. Both sides must register in this
 * same order for the ids to agree.
 */
package com.pelvitix.vitalcraft_tree.common.networking;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class Networking {

    public static SimpleChannel INSTANCE;

    static int id = 0;

    public static void init() {

        // The channel advertises version "1.0", but both acceptors return true, so peers with any
        // version string are accepted.
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("vitalcraft_tree",
                "network"), () -> "1.0", s -> true, s -> true);

        INSTANCE.registerMessage(id++, UpdatePlayerAbilitiesPacket.class,
                UpdatePlayerAbilitiesPacket::encode,
                UpdatePlayerAbilitiesPacket::decode,
                UpdatePlayerAbilitiesPacket::handle);

        INSTANCE.registerMessage(id++, UnlockUpgradeAbilityPacket.class,
                UnlockUpgradeAbilityPacket::encode,
                UnlockUpgradeAbilityPacket::decode,
                UnlockUpgradeAbilityPacket::handle);

        INSTANCE.registerMessage(id++, OpenTreeMenuPacket.class,
                OpenTreeMenuPacket::encode,
                OpenTreeMenuPacket::decode,
                OpenTreeMenuPacket::handle);
    }



    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    /**
     * FakePlayer instances are skipped, so nothing is sent for them.
     */
    public static void sendTo(final Object msg, final ServerPlayer player)
    {
        if (!(player instanceof FakePlayer))
            INSTANCE.sendTo(msg, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }



}
