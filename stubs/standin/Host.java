// Host stand-in: loads the mod as Forge does, runs the integrated server and plays the player.
package standin;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
    public static final int KEY_G = 71;
    public static final Item ROTTEN_FLESH = new Item(new Item.Properties());
    public static final Item BREAD = new Item(new Item.Properties().food(5));
    public static final Item RAW_IRON = new Item(new Item.Properties());
    public static final Block IRON_ORE = new Block(RAW_IRON, Set.of(Tags.Blocks.ORES));

    public final Path runDir;
    public final String modid;
    public final Object mod;
    public final ModLoadingContext context;
    public final Map<ResourceKey<?>, List<Item>> creativeTabs = new LinkedHashMap<>();
    public final Map<ResourceLocation, IGlobalLootModifier> lootModifiers = new LinkedHashMap<>();
    public final Minecraft client = Minecraft.m_91087_();
    public ServerPlayer player;
    private final ServerLevel overworld = new ServerLevel();
    private final ServerLevel nether = new ServerLevel();
    private final Connection connection = new Connection();
    private final Random random = new Random();

    public Host(Path runDir) throws Exception {
        this(runDir, Dist.CLIENT);
    }

    /** A DEDICATED_SERVER host registers only that dist's subscribers; the player's client stays in this JVM. */
    public Host(Path runDir, Dist dist) throws Exception {
        this.runDir = runDir;
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("player"), EntityType.PLAYER);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("zombie"), EntityType.ZOMBIE);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("armor_stand"), EntityType.ARMOR_STAND);
        ForgeRegistries.ITEMS.register(new ResourceLocation("rotten_flesh"), ROTTEN_FLESH);
        ForgeRegistries.ITEMS.register(new ResourceLocation("bread"), BREAD);
        ForgeRegistries.ITEMS.register(new ResourceLocation("raw_iron"), RAW_IRON);

        URL modsToml = Host.class.getClassLoader().getResource("META-INF/mods.toml");
        Config toml = TomlFormat.instance().createParser().parse(new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8));
        this.modid = toml.<List<Config>>get("mods").get(0).get("modId");
        List<Class<?>> classes = new ArrayList<>();
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
                classes.add(Class.forName(root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", ""), false, Host.class.getClassLoader()));
        }
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(this.modid)).findFirst().orElseThrow(() -> new IllegalStateException("no @Mod(\"" + this.modid + "\") class"));
        this.context = new FMLJavaModLoadingContext(this.modid);
        ModLoadingContext.current = this.context;
        this.mod = modClass.getConstructor().newInstance();
        IEventBus modBus = this.context.modBus;
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(this.modid) && Arrays.asList(subscriber.value()).contains(dist))
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        // One RegisterEvent is posted for all registries at once, where Forge posts one per
        // registry.
        modBus.post(new RegisterEvent());
        for (ModConfig config : this.context.configs) {
            config.spec().load(runDir.resolve("config").resolve(config.fileName()));
            modBus.post(new ModConfigEvent(config));
        }
        modBus.post(new FMLCommonSetupEvent());
        // Client setup and key mapping registration are posted for either dist here, where Forge
        // posts them only on the client.
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent());
        for (ResourceKey<?> tab : CreativeModeTabs.ALL) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            this.creativeTabs.put(tab, event.entries);
        }
        Component.loadLanguage(this.modid);
    }

    public void startServer() throws Exception {
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        ClassLoader loader = Host.class.getClassLoader();
        for (URL list : Collections.list(loader.getResources("data/forge/loot_modifiers/global_loot_modifiers.json")))
            for (JsonElement entry : readJson(list).getAsJsonArray("entries")) {
                ResourceLocation id = new ResourceLocation(entry.getAsString());
                JsonObject json = readJson(loader.getResource("data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json"));
                ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
                this.lootModifiers.put(id, ForgeRegistry.of(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).getValue(type).decode(json));
            }
    }

    private static JsonObject readJson(URL url) throws Exception {
        try (var in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    public List<ItemStack> rollLoot(ResourceLocation table) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        // Only 0 to 2 rotten flesh is rolled, and only for the zombie table, without the rare
        // iron, carrot and potato drops of the vanilla zombie table.
        int flesh = this.random.nextInt(3);
        if (table.equals(new ResourceLocation("entities/zombie")) && flesh > 0)
            loot.add(new ItemStack(ROTTEN_FLESH, flesh));
        for (IGlobalLootModifier modifier : this.lootModifiers.values())
            loot = modifier.apply(loot, new LootContext(table));
        return loot;
    }

    private Path playerFile() {
        return this.runDir.resolve("playerdata").resolve("player.json");
    }

    public void join() throws Exception {
        this.player = new ServerPlayer(this.overworld, this.connection);
        this.connection.player = this.player;
        // Player data is kept as JSON in one fixed file here, where the game stores NBT in a file
        // named by the player's UUID.
        if (Files.exists(playerFile())) {
            CompoundTag data = CompoundTag.fromJson(JsonParser.parseString(Files.readString(playerFile())).getAsJsonObject());
            this.player.loadCaps(data.m_128469_("ForgeCaps"));
            CompoundTag inventory = data.m_128469_("Inventory");
            for (String item : inventory.getAllKeys())
                this.player.getInventory().add(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item)), inventory.getNumber(item).intValue()));
            this.player.setHealth(data.getNumber("Health").floatValue());
            this.player.m_36324_().m_38705_(data.getNumber("Food").intValue());
        }
        newClientPlayer();
        this.client.connection = this.connection;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(this.player));
        syncClient();
    }

    public void leave() throws Exception {
        close();
        CompoundTag data = new CompoundTag();
        data.m_128365_("ForgeCaps", this.player.saveCaps());
        CompoundTag inventory = new CompoundTag();
        for (Item item : ForgeRegistries.ITEMS)
            if (this.player.getInventory().count(item) > 0)
                inventory.putNumber(ForgeRegistries.ITEMS.getKey(item).toString(), this.player.getInventory().count(item));
        data.m_128365_("Inventory", inventory);
        data.putNumber("Health", this.player.getHealth());
        data.putNumber("Food", this.player.m_36324_().getFoodLevel());
        Files.createDirectories(playerFile().getParent());
        Files.writeString(playerFile(), data.toJson().toString());
        this.player.invalidateCaps();
        this.client.f_91074_ = null;
        this.client.f_91073_ = null;
    }

    /** A new client player, as the game builds one on join, respawn and dimension change. */
    private void newClientPlayer() {
        this.client.f_91073_ = new Level(true);
        Player clientPlayer = new Player(this.client.f_91073_);
        clientPlayer.id = this.player.id;
        for (int i = 0; i < 36; i++) {
            ItemStack stack = this.player.getInventory().m_8020_(i);
            clientPlayer.getInventory().m_6836_(i, new ItemStack(stack.m_41720_(), stack.getCount()));
        }
        this.client.f_91074_ = clientPlayer;
    }

    /** Health and food reach the client as the game's health packet sends them. */
    private void syncClient() {
        this.client.f_91074_.setHealth(this.player.getHealth());
        this.client.f_91074_.m_36324_().m_38705_(this.player.m_36324_().getFoodLevel());
    }

    public List<Player> sides() {
        return List.of(this.player, this.client.f_91074_);
    }

    public void give(Item item, int count) {
        for (Player side : sides())
            side.getInventory().add(new ItemStack(item, count));
    }

    /** Key mappings see the press only while no screen is open; InputEvent.Key is posted either way. */
    public void pressKey(int key) {
        if (this.client.screen == null)
            KeyMapping.click(key);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key));
    }

    public void put(Item item, int count) {
        for (Player side : sides()) {
            if (side.f_36096_ == null)
                throw new IllegalStateException("no menu is open");
            Slot slot = side.f_36096_.slots.get(0);
            int held = slot.getItem().m_41720_() == item ? slot.getItem().getCount() : 0;
            slot.set(new ItemStack(item, held + side.getInventory().take(item, count).getCount()));
        }
    }

    public boolean click(double x, double y) {
        if (this.client.screen == null)
            throw new IllegalStateException("no screen is open");
        return this.client.screen.m_6375_(x, y, 0);
    }

    public List<String> draw(int mouseX, int mouseY) {
        if (this.client.screen == null)
            throw new IllegalStateException("no screen is open");
        GuiGraphics graphics = new GuiGraphics();
        this.client.screen.m_88315_(graphics, mouseX, mouseY, 0);
        return graphics.drawn;
    }

    public void close() {
        for (Player side : sides())
            if (side.f_36096_ != null) {
                side.f_36096_.m_6877_(side);
                side.f_36096_ = null;
            }
        this.client.setScreen(null);
    }

    public LivingEntity spawnZombie() {
        LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, this.player.level);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(this.player, zombie));
        return zombie;
    }

    public LivingEntity hurt(float amount) {
        LivingEntity zombie = spawnZombie();
        this.player.m_6469_(this.player.m_269291_().mobAttack(zombie), amount);
        syncClient();
        return zombie;
    }

    public LivingEntity attack() {
        LivingEntity zombie = spawnZombie();
        zombie.m_6469_(this.player.m_269291_().m_269075_(this.player), (float) this.player.m_21051_(Attributes.f_22281_).m_22135_());
        syncClient();
        return zombie;
    }

    public void eat() {
        this.player.m_36324_().m_38705_(5);
        ItemStack bread = new ItemStack(BREAD, 1);
        this.player.m_36324_().eat(BREAD.m_41473_());
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this.player, bread));
        syncClient();
    }

    public List<ItemStack> mine() {
        BlockPos pos = new BlockPos(0, 60, 0);
        BlockState state = new BlockState(IRON_ORE);
        ServerLevel level = (ServerLevel) this.player.level;
        if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, this.player)))
            state.m_287290_(new LootParams.Builder(level)).forEach(drop -> Block.m_49840_(level, pos, drop));
        return pickUp(level);
    }

    public List<ItemStack> kill(int count) {
        for (int i = 0; i < count; i++) {
            LivingEntity zombie = spawnZombie();
            zombie.setHealth(0);
            ResourceLocation type = ForgeRegistries.ENTITY_TYPES.getKey(zombie.type);
            this.player.level.droppedItems.addAll(rollLoot(new ResourceLocation(type.m_135827_(), "entities/" + type.m_135815_())));
        }
        return pickUp(this.player.level);
    }

    private List<ItemStack> pickUp(Level level) {
        List<ItemStack> items = new ArrayList<>(level.droppedItems);
        level.droppedItems.clear();
        for (ItemStack stack : items)
            give(stack.m_41720_(), stack.getCount());
        return items;
    }

    public void die() {
        close();
        ServerPlayer dead = this.player;
        dead.setHealth(0);
        dead.invalidateCaps();
        this.player = new ServerPlayer(this.overworld, this.connection);
        this.connection.player = this.player;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(this.player, dead));
        newClientPlayer();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(this.player));
        syncClient();
    }

    public void travel() {
        close();
        this.player.level = this.player.level == this.overworld ? this.nether : this.overworld;
        newClientPlayer();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this.player));
        syncClient();
    }
}
