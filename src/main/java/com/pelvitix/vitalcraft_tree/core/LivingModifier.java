/*
 * A global loot modifier that may add one XP_ITEM stack to the drops. It only does so when the
 * loot table's id ends in the name of a registered entity type whose category is not
 * MobCategory.MISC. The roll goes through BjornLibUtil.probably with 3.85. CODEC builds instances
 * from the standard condition list only, and codec() returns that memoized codec.
 */
package com.pelvitix.vitalcraft_tree.core;

import com.pelvitix.bjornlib.util.BjornLibUtil;
import com.pelvitix.vitalcraft_tree.core.registry.ItemRegistry;
import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class LivingModifier extends LootModifier {
    public static final Supplier<Codec<LivingModifier>> CODEC = Suppliers.memoize(() -> RecordCodecBuilder.create((inst) -> {
        return codecStart(inst).apply(inst, LivingModifier::new);
    }));

    protected LivingModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @NotNull
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Splits the m_135815_ string on slashes and keeps only the last piece. For
        // entities/zombie, that piece is zombie, and it is paired with the same id's m_135827_ to
        // form the entity key.
        String[] words = context.getQueriedLootTableId().m_135815_().split("/");
        // The containment check guards getValue so that an unknown key is never dereferenced.
        // Because && short-circuits, the probability roll happens only for entity types outside
        // MISC.
        if (ForgeRegistries.ENTITY_TYPES.getKeys().contains(new ResourceLocation(context.getQueriedLootTableId().m_135827_(), words[words.length - 1])) && ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(context.getQueriedLootTableId().m_135827_(), words[words.length - 1])).m_20674_() != MobCategory.MISC && BjornLibUtil.probably(3.85)) {
            generatedLoot.add(new ItemStack(ItemRegistry.XP_ITEM.get(), 1));
        }

        return generatedLoot;
    }

    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
