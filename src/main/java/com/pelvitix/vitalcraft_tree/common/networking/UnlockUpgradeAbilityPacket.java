/*
 * Client-to-server request carrying one ability name. The server handler spends one unit of the
 * open TreeContainer's paid counter per accepted packet. It then finds the registry entry with
 * that name and either levels up the matching root or, when no root has that name, adds the
 * ability at its max level.
 */
package com.pelvitix.vitalcraft_tree.common.networking;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.vitalcraft_tree.client.menu.TreeContainer;
import com.pelvitix.vitalcraft_tree.core.PlayerAbilitiesCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class UnlockUpgradeAbilityPacket {

    private final String id;

    public UnlockUpgradeAbilityPacket(String id) {
        this.id = id;
    }

    public static void encode(UnlockUpgradeAbilityPacket msg, FriendlyByteBuf buffer) {
        buffer.m_130070_(msg.id);
    }

    public static UnlockUpgradeAbilityPacket decode(FriendlyByteBuf buffer) {
        return new UnlockUpgradeAbilityPacket(buffer.m_130277_());
    }

    public static void handle(UnlockUpgradeAbilityPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            assert ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer spe = ctx.get().getSender();
            PlayerAbilitiesCapability abs = spe.getCapability(PlayerAbilitiesCapability.ABILITIES).orElse(null);
            // The packet is ignored unless the sender has the capability, has a TreeContainer
            // open, and that menu's paid is positive. paid drops by one even when no registry
            // entry matches the name. With paid = 2, two packets are applied and a third is
            // dropped.
            if(abs != null && spe.f_36096_ instanceof TreeContainer menu && menu.paid > 0){
                    menu.paid--;
                    BjornLibImpl.INSTANCE.getAbilityRegistry().forEach((ab) -> {
                        // missing is reset for each registry entry and cleared by any root with
                        // the same name.
                        boolean missing = true;
                        if (msg.id.equals(ab.getName())) {
                            for (Ability a : abs.getRoots()) {
                                if (a.type.getName().equals(msg.id)) {
                                    abs.getAbility(ab).get().levelUp(abs, true);
                                    if (abs.getAbility(ab).get().level == 1) {
                                        BjornLibImpl.INSTANCE.fireAbilityEvent(spe, abs, ab, BjornLibImpl.SkillEvent.ADD);
                                    }
                                    missing = false;
                                }
                            }
                            if (missing) abs.addAbility(ab, ab.getMaxLevel());
                        }
                    });
            }

        });
        ctx.get().setPacketHandled(true);
    }
}
