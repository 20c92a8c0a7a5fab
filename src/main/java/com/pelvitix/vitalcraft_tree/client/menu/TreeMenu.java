/*
 * Client screen for the ability tree. m_7856_ fills the shared base list with six AbilitySlots
 * placed around a hub point derived from f_96543_ and f_96544_. Each m_88315_ frame draws the
 * background, then lines, icons and levels from that list, then tooltips. The tooltip pass also
 * copies each slot's level from the player's PlayerAbilitiesCapability. A click on a root slot,
 * while container.itm holds an XpItem at index 0, levels the ability locally and sends
 * UnlockUpgradeAbilityPacket, which the server applies only while its TreeContainer's paid is
 * above zero.
 */
package com.pelvitix.vitalcraft_tree.client.menu;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.client.screen.AbilitySlot;
import com.pelvitix.bjornlib.util.BjornLibGuiUtil;
import com.pelvitix.vitalcraft_tree.common.item.XpItem;
import com.pelvitix.vitalcraft_tree.common.networking.Networking;
import com.pelvitix.vitalcraft_tree.common.networking.UnlockUpgradeAbilityPacket;
import com.pelvitix.vitalcraft_tree.common.passives.LifeSteal;
import com.pelvitix.vitalcraft_tree.common.passives.MaxDamage;
import com.pelvitix.vitalcraft_tree.common.passives.MaxHealth;
import com.pelvitix.vitalcraft_tree.common.passives.MiningMastery;
import com.pelvitix.vitalcraft_tree.common.passives.Satiety;
import com.pelvitix.vitalcraft_tree.common.passives.ThornShield;
import com.pelvitix.vitalcraft_tree.core.PlayerAbilitiesCapability;
import com.pelvitix.vitalcraft_tree.core.VitalCraftAbilityType;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TreeMenu extends AbstractContainerScreen<TreeContainer> {
    TreeContainer container;
    /**
     * The component argument is not used: the superclass always receives Component.m_237119_() as
     * its title.
     */
    public TreeMenu(TreeContainer container, Inventory inv, Component component) {
        super(container, inv, Component.m_237119_());
        this.container = container;
    }

    /**
     * Slots shared by the layout, drawing, tooltip and click code, which all visit them in the
     * order m_7856_ adds them.
     */
    private List<AbilitySlot> base = new ArrayList<>();


    int imageWidth  = 176;
    int imageHeight = 175;
    private static final ResourceLocation TEXTURE = new ResourceLocation("vitalcraft_tree", "textures/gui/tree_gui.png");

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Cleared first because positions depend on f_96543_ and f_96544_, so a repeated call
        // rebuilds the six slots instead of appending duplicates.
        this.base.clear();
        // Each position is the wanted icon centre minus 10, half the 20-pixel icon. With f_96543_
        // = 400 and f_96544_ = 300 this slot sits at x = 200 - 15 - 10 = 175, y = 150 - 26 - 35 -
        // 10 = 79, centre (185, 89). The hub is at (200, 124), and the six slots ring it.
        this.createAndAddBase(new AbilitySlot(MaxHealth.INSTANCE,     (this.f_96543_ / 2) - 15 - 10,      (this.f_96544_ / 2) - 26 - 35 - 10));
        this.createAndAddBase(new AbilitySlot(MaxDamage.INSTANCE,     (this.f_96543_ / 2) + 15 - 10,      (this.f_96544_ / 2) - 26 - 35 - 10));
        this.createAndAddBase(new AbilitySlot(MiningMastery.INSTANCE, (this.f_96543_ / 2) - 40 - 10,      (this.f_96544_ / 2 )- 26 - 10 - 10));
        this.createAndAddBase(new AbilitySlot(Satiety.INSTANCE,       (this.f_96543_ / 2) + 40 - 10,      (this.f_96544_ / 2) - 26 - 10 - 10));
        this.createAndAddBase(new AbilitySlot(ThornShield.INSTANCE,   (this.f_96543_ / 2) + 60 - 10,      (this.f_96544_ / 2) - 26 + 20 - 10));
        this.createAndAddBase(new AbilitySlot(LifeSteal.INSTANCE,     (this.f_96543_ / 2) - 60 - 10,      (this.f_96544_ / 2 )- 26 + 20 - 10));

    }

    private void createAndAddBase(AbilitySlot slot) {
        this.base.add(slot);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {

    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Background is centred on half of f_96543_ (x = f_96543_/2 - 88) and starts 80 above half
        // of f_96544_, so the hub at f_96544_/2 - 26 lands inside it.
        guiGraphics.m_280218_(TEXTURE, this.f_96543_ / 2 - this.imageWidth / 2, this.f_96544_ / 2 - 80, 0, 0, this.imageWidth, this.imageHeight);
        // Passives are drawn before super.m_88315_ and tooltips after it, so tooltips end up on
        // top. renderPassives shows the abilityLevel values set during the previous frame's
        // tooltip pass.
        renderPassives(guiGraphics, mouseX, mouseY, partialTicks);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);

    }



    @Override
    protected void m_280072_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super.m_280072_(guiGraphics, mouseX, mouseY);
        // Looked up every frame; when the capability is absent, no levels are refreshed and no
        // tooltip is shown.
        PlayerAbilitiesCapability playerAbilities = Minecraft.m_91087_().f_91074_.getCapability(PlayerAbilitiesCapability.ABILITIES).orElse(null);
        if (playerAbilities != null) {

            int max = 20;
            for (AbilitySlot slot : this.base) {
                Optional<Ability> ability = playerAbilities.getAbility(slot.ability);
                if (ability.isPresent()) {
                    // A slot whose ability the player lacks keeps its previous abilityLevel.
                    slot.abilityLevel = ability.get().level;
                }
                if (BjornLibGuiUtil.isMouseOverAbilitySlot(mouseX, mouseY, slot, max, max)) {
                    List<Component> tooltip = new ArrayList<>();
                    tooltip.add(Component.m_237115_("vitalcraft_tree." + slot.ability.getName()).m_130940_(ChatFormatting.BLUE));
                    tooltip.add(Component.m_237113_("  "));
                    // The description is filled with the boost for the current level. The cast
                    // requires every slot ability to be a VitalCraftAbilityType, or hovering
                    // throws ClassCastException.
                    tooltip.add(Component.m_237110_("vitalcraft_tree." + slot.ability.getName() + ".description", ((VitalCraftAbilityType) slot.ability).getBoostPerLevel(slot.abilityLevel)));

                    tooltip.add(Component.m_237113_("  "));
                    // The next-level preview appears only below the cap. At level 2 of 5 the
                    // tooltip shows the boost for 2, then for 3, then "2 / 5". At 5 of 5 the
                    // preview block is skipped.
                    if (slot.abilityLevel < slot.ability.getMaxLevel()) {
                        tooltip.add(Component.m_237115_("vitalcraft_tree.next_ability_lvl").m_130940_(ChatFormatting.DARK_PURPLE));
                        tooltip.add(Component.m_237110_("vitalcraft_tree." + slot.ability.getName() + ".description", ((VitalCraftAbilityType) slot.ability).getBoostPerLevel(slot.abilityLevel + 1)));
                        tooltip.add(Component.m_237113_("  "));
                    }
                    tooltip.add(Component.m_237113_(slot.abilityLevel + " / " + slot.ability.getMaxLevel()));
                    tooltip.add(Component.m_237113_("          "));
                    tooltip.add(Component.m_237115_("vitalcraft_tree." + slot.castType.name).m_130940_(ChatFormatting.GOLD));
                    guiGraphics.m_280666_(this.f_96547_, tooltip, mouseX, mouseY);
                }
            }
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {

    }

    private void renderPassives(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks){
        int i;
        // Each slot gets a 1.3-wide line from just right of the hub point to its icon centre (x +
        // 10, y + 10), then its icon, then its level 14 pixels below the icon top. The hub graphic
        // from TEXTURE at (0, 177) is drawn after the loop, so it covers the line ends.
        for(i = 0; i < base.size(); ++i) {
            // Disegna la linea
            BjornLibGuiUtil.drawLine(guiGraphics, this.f_96543_ / 2F + 1.5F, this.f_96544_ / 2F - 26F, base.get(i).x + 10, base.get(i).y + 10, 1.3F, FastColor.ARGB32.m_13660_(255, 255, 255, 255));

            // The icon path is built from the ability name, so each slot's ability needs a
            // matching png under textures/icon/abilities.
            renderIcon(guiGraphics,
                    (new ResourceLocation(
                            "vitalcraft_tree",
                            "textures/icon/abilities/" + base.get(i).ability.getName() + ".png")
                    ),
                    base.get(i).x,
                    base.get(i).y);
            guiGraphics.m_280488_(this.f_96547_, String.valueOf(base.get(i).abilityLevel), base.get(i).x + 1, base.get(i).y + 14, 14274048);
        }

        //midlle point
        guiGraphics.m_280411_(TEXTURE, this.f_96543_ / 2 - 8, this.f_96544_ / 2 - 26 - 8, 18, 18, 0f, 177f, 18, 18, 256, 256);
    }

    /**
     * Draws the whole 32 by 32 texture scaled into a 20 by 20 square at (x, y). Blending is
     * enabled first so transparent pixels show what lies beneath.
     */
    private void renderIcon(GuiGraphics guiGraphics, ResourceLocation texture, int x, int y) {
        // Abilita la modalità blend per la trasparenza
        RenderSystem.enableBlend();

        // Renderizza l'icona con la trasparenza se la PNG la supporta
        guiGraphics.m_280411_(texture, x, y, 20, 20, 0f, 0f, 32, 32, 32, 32);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * Slots are tested in list order, and a hovered slot with no XpItem present ends handling at
     * once. Otherwise only a hovered slot whose ability matches a root by name is acted on. Other
     * hovered slots fall through to the next slot and finally to the superclass.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbilitySlot slot : this.base) {

            if (BjornLibGuiUtil.isMouseOverAbilitySlot(mouseX, mouseY, slot, 20, 20)) {
                // Without an XpItem at index 0 of container.itm, any hovered slot swallows the
                // click: it returns true and nothing is sent.
                if(!(container.itm.m_8020_(0).m_41720_() instanceof XpItem)) {
                    return true;
                }
                PlayerAbilitiesCapability playerAbilities = Minecraft.m_91087_().f_91074_.getCapability(PlayerAbilitiesCapability.ABILITIES).orElse(null);
                // A missing capability ends handling with false and skips the superclass handler.
                if(playerAbilities == null) return false;
                for(Ability root: playerAbilities.getRoots()){
                    if (root.type.getName().equals(slot.ability.getName())) {

                        // Levels the client's own copy. The server performs its own level-up from
                        // the packet sent below, subject to its paid check.
                        if (!playerAbilities.getAbility(slot.ability).isEmpty()) {
                            playerAbilities.getAbility(slot.ability).get().levelUp
                                    (playerAbilities, true);
                            // Level 1 after levelUp marks the first unlock, so ADD fires only at
                            // that step and not on later upgrades.
                            if (playerAbilities.getAbility(slot.ability).get().level == 1) {
                                BjornLibImpl.INSTANCE.fireAbilityEvent(Minecraft.m_91087_().f_91074_,
                                        playerAbilities, slot.ability,
                                        BjornLibImpl.SkillEvent.ADD);

                            }
                            this.f_97732_.m_6366_(this.f_96541_.f_91074_, 0);
                            this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, 0);
                        }

                        // Sent whenever the slot matches a root, even if the client copy lacked
                        // the ability. The server decides using TreeContainer.paid.
                        Networking.INSTANCE.sendToServer(new UnlockUpgradeAbilityPacket(slot.ability.getName()));
                        return true;
                    }
                }
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }



}
