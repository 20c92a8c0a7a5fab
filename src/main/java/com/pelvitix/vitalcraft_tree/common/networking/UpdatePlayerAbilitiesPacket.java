/*
 * Carries a player's full ability list to the client, where the handler applies it. Each entry
 * goes over the wire as name, level and maxLevel, and decode rebuilds it by looking the name up in
 * the registry. The handler rebinds every ability to the proxy player and replaces the
 * capability's list with the result.
 */
package com.pelvitix.vitalcraft_tree.common.networking;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.vitalcraft_tree.core.PlayerAbilitiesCapability;
import com.pelvitix.vitalcraft_tree.core.VitalCraftTree;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class UpdatePlayerAbilitiesPacket {
    private final List<Ability> abs;

    public UpdatePlayerAbilitiesPacket(List<Ability> abs) {
        this.abs = abs;
    }

    public static UpdatePlayerAbilitiesPacket decode(FriendlyByteBuf buffer) {
        return new UpdatePlayerAbilitiesPacket(createAbilityFromStream(buffer));
    }

    public static void encode(UpdatePlayerAbilitiesPacket message, FriendlyByteBuf buffer) {
        writeAbilityToStream(buffer, message.abs);
    }

    public static void writeAbilityToStream(FriendlyByteBuf buffer, List<Ability> abs) {
        // Write order is name, level, maxLevel; createAbilityFromStream must read in exactly that
        // order or the fields shift.
        buffer.m_236828_(abs, (writeBuffer, ability) -> {
            writeBuffer.m_130070_(ability.type.getName());
            writeBuffer.writeInt(ability.level);
            writeBuffer.writeInt(ability.maxLevel);
        });
    }

    public static ArrayList<Ability> createAbilityFromStream(FriendlyByteBuf buffer) {
        return buffer.m_236838_(ArrayList::new, (readBuffer) -> {

            String id = readBuffer.m_130277_();
            int level = readBuffer.readInt();
            int maxLvl = readBuffer.readInt();
            // Unknown names and "empty" both become AbilityType.EMPTY abilities at 0, so the list
            // keeps its length and order. Their sent level and maxLevel are read but dropped. A
            // registered name sent at level 2 of 5 becomes a new Ability with maxLevel 5, then
            // setLevel(2).
            if (!id.equals("empty")) {
                for(AbilityType t : BjornLibImpl.INSTANCE.getAbilityRegistry().m_123024_().toList()) {
                    if(t.getName().equals(id)) {
                        return new Ability(t, VitalCraftTree.getProxy().getPlayer(), maxLvl).setLevel(level);
                    }
                }
                return AbilityType.EMPTY.createAbility(null, 0);
            } else {
                return AbilityType.EMPTY.createAbility(null, 0);
            }

        });
    }

    public static void handle(UpdatePlayerAbilitiesPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Runs only when CLIENTWORLD provides a level for the reception side; otherwise the
            // message is dropped.
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
            optionalLevel.ifPresent((world) -> {
                PlayerAbilitiesCapability abs =
                        VitalCraftTree.getProxy().getPlayer().getCapability(PlayerAbilitiesCapability.ABILITIES).orElse(null);
                if(abs != null) {
                    List<Ability> absList = message.abs;
                    // Every ability, including EMPTY placeholders created with a null player, is
                    // bound to the proxy player before setAbilities replaces the list.
                    absList.forEach((a) -> a.setPlayer(VitalCraftTree.getProxy().getPlayer()));
                    abs.setAbilities(absList);
                }
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
