// Example: does the host's part. Loads the mod as the mod loader would, starts the integrated
// server, joins one player and plays the actions read from standard input, one a line.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.registry.AbilityRegistry;
import com.pelvitix.vitalcraft_tree.core.PlayerAbilitiesCapability;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import standin.Host;

/**
 * All state here is static; packets is the only shared part, filled by the Connection.log hook and
 * emptied by printPackets after the join and after each input line.
 */
public class Main {
    /**
     * Insertion order keeps packet lines in the order they were first logged; a line logged three
     * times between prints shows once, with "(x3)".
     */
    private static final Map<String, Integer> packets = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        Host host = new Host(Path.of("run"));
        // Looked up once by id and passed down to play and status for the give, put and
        // inventory-count actions.
        Item xpItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation(host.modid, "xp_item"));
        System.out.println("Loaded mod " + host.modid + " (" + host.mod.getClass().getName() + ")");
        System.out.println("  ability types: " + ForgeRegistry.of(AbilityRegistry.ABILITY_REGISTRY).getKeys());
        host.creativeTabs.forEach((tab, items) -> items.forEach(item -> System.out.println("  item " + ForgeRegistries.ITEMS.getKey(item) + " in creative tab " + tab)));
        // For every registered menu type, reports whether MenuScreens holds a screen entry for it.
        ForgeRegistries.MENU_TYPES.getKeys().forEach(id -> System.out.println("  menu type " + id + ", screen registered: " + MenuScreens.SCREENS.containsKey(ForgeRegistries.MENU_TYPES.getValue(id))));
        System.out.println("  loot modifier codecs: " + ForgeRegistry.of(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).getKeys());
        KeyMapping.REGISTERED.forEach(key -> System.out.println("  key mapping " + key.name + " (key code " + key.key + ", " + key.category + ")"));
        NetworkRegistry.CHANNELS.forEach(channel -> System.out.println("  network channel " + channel.name + " with " + channel.messages.size() + " messages"));
        // Prints each config file with every value in its spec as path = current value, joined by
        // commas.
        host.context.configs.forEach(config -> System.out.println("  config " + config.fileName() + ": " + config.spec().values.stream().map(v -> v.path + " = " + v.get()).collect(Collectors.joining(", "))));
        // Hooked before startServer so packets from startup and the join are counted too; merge
        // starts a new line at 1 and adds 1 for each repeat.
        Connection.log = line -> packets.merge(line, 1, Integer::sum);
        host.startServer();
        System.out.println("Server started; global loot modifiers: " + host.lootModifiers.keySet());
        host.join();
        System.out.println("Player joined (entity " + host.player.m_19879_() + ")");
        // Flushes the packets logged during startup and the join before any input is read.
        printPackets();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            // A blank or all-space line trims to "" and splits into a single empty word, which the
            // next check skips without echoing.
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty())
                continue;
            System.out.println("> " + line.trim());
            try {
                // A missing argument (index out of bounds) or a bad number prints the usage list,
                // an IllegalStateException prints its message, and any other exception ends main.
                play(host, xpItem, words);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                System.out.println("  usage: give N, key, put N, click X Y, hover X Y, close, hurt N, attack, eat, mine, kill N, die, rejoin, travel, status");
            } catch (IllegalStateException e) {
                System.out.println("  error: " + e.getMessage());
            }
            // Runs after failed actions too, so packets sent before an error still show.
            printPackets();
        }
        // Reached once standard input ends.
        host.leave();
        System.out.println("Player left; data saved in run/");
    }

    /**
     * Arguments are parsed inside each case before the host call, so a bad or missing one throws
     * before the action runs and is caught in main.
     */
    private static void play(Host host, Item xpItem, String[] words) throws Exception {
        switch (words[0]) {
            case "give" -> host.give(xpItem, Integer.parseInt(words[1]));
            case "key" -> {
                host.pressKey(Host.KEY_G);
                // The screen is printed only when one is open after the press, drawn with the
                // mouse at -1, -1 rather than at a chosen point.
                if (host.client.screen != null) {
                    System.out.println("  screen opened: " + host.client.screen.getClass().getSimpleName());
                    host.draw(-1, -1).forEach(line -> System.out.println("  " + line));
                }
            }
            case "put" -> host.put(xpItem, Integer.parseInt(words[1]));
            case "click" -> System.out.println("  handled: " + host.click(Double.parseDouble(words[1]), Double.parseDouble(words[2])));
            case "hover" -> host.draw(Integer.parseInt(words[1]), Integer.parseInt(words[2])).forEach(line -> System.out.println("  " + line));
            case "close" -> host.close();
            case "hurt" -> printZombie(host, host.hurt(Float.parseFloat(words[1])));
            case "attack" -> printZombie(host, host.attack());
            case "eat" -> host.eat();
            case "mine" -> System.out.println("  drops: " + host.mine());
            case "kill" -> {
                var loot = host.kill(Integer.parseInt(words[1]));
                Map<String, Integer> counts = new LinkedHashMap<>();
                // Sums stack counts per item id in first-seen order, so stacks of 2 and 1 of one
                // item print as that id = 3; String.valueOf prints a null key as "null".
                loot.forEach(stack -> counts.merge(String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())), stack.getCount(), Integer::sum));
                System.out.println("  loot: " + counts);
            }
            case "die" -> host.die();
            case "rejoin" -> {
                host.leave();
                host.join();
            }
            case "travel" -> host.travel();
            case "status" -> {
                // Index 0 is read as the server player and index 1 as the client player.
                List<Player> sides = host.sides();
                status("server", sides.get(0), xpItem);
                status("client", sides.get(1), xpItem);
            }
            default -> System.out.println("  unknown action: " + words[0]);
        }
    }

    /**
     * hurt and attack both return the zombie, so after either its health prints beside the
     * player's.
     */
    private static void printZombie(Host host, LivingEntity zombie) {
        System.out.println("  zombie health " + zombie.getHealth() + ", player health " + host.player.getHealth());
    }

    private static void status(String side, Player player, Item xpItem) {
        // A player without the capability prints "none" instead of throwing a
        // NullPointerException.
        PlayerAbilitiesCapability abilities = player.getCapability(PlayerAbilitiesCapability.ABILITIES).orElse(null);
        // Each root ability prints as its type name then its level, so a type T at level 3 gives
        // "T 3", comma-separated.
        String levels = abilities == null ? "none" : abilities.getRoots().stream().map(a -> a.type.getName() + " " + a.level).collect(Collectors.joining(", "));
        System.out.println("  " + side + ": " + levels);
        System.out.println("    max health " + player.m_21051_(Attributes.f_22276_).m_22135_() + ", health " + player.getHealth()
                + ", attack damage " + player.m_21051_(Attributes.f_22281_).m_22135_() + ", food " + player.m_36324_().getFoodLevel()
                + ", XP items " + player.getInventory().count(xpItem));
    }

    private static void printPackets() {
        // A count of 1 prints the bare line and higher counts add "(xN)"; clearing afterwards
        // makes each call show only what was logged since the previous call.
        packets.forEach((line, count) -> System.out.println("  " + line + (count > 1 ? " (x" + count + ")" : "")));
        packets.clear();
    }
}
