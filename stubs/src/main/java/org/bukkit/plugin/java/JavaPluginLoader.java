package org.bukkit.plugin.java;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

// Stand-in for the server's host: loads the plugin through plugin.yml and runs console lines.
public class JavaPluginLoader {

    static final Map<String, PluginCommand> commands = new HashMap<>();
    private static final Map<String, Player> players = new HashMap<>();
    public static final Economy economy = new Economy();
    private static final CommandSender console = new CommandSender("console", true);

    /**
     * Bukkit's JavaPluginLoader loads a jar through loadPlugin and enables it separately through
     * enablePlugin, whereas this method reads plugin.yml from the classpath, builds the plugin and
     * calls onEnable in one step.
     */
    public static void load(File plugins, boolean vault) throws Exception {
        players.clear();
        Bukkit.getServicesManager().register(Economy.class, vault ? economy : null);
        Map<String, Object> description = new Yaml().load(JavaPluginLoader.class.getResourceAsStream("/plugin.yml"));
        Map<String, Map<String, List<String>>> declared = (Map) description.get("commands");
        for(String name : declared.keySet()) {
            PluginCommand command = new PluginCommand();
            commands.put(name, command);
            for(String alias : declared.get(name).getOrDefault("aliases", Arrays.asList())) {
                commands.put(alias, command);
            }
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.configFile = new File(new File(plugins, (String) description.get("name")), "config.yml");
        plugin.onEnable();
    }

    public static Player player(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    public static void dispatch(String line) {
        String[] words = line.trim().split(" +");
        if(words[0].equals("op")) {
            player(words[1]).setOp(true);
        } else if(words[0].equals("eco")) {
            economy.balances.put(player(words[1]), Double.parseDouble(words[2]));
        } else {
            CommandSender sender = words[0].equals("console") ? console : player(words[0]);
            commands.get(words[1].toLowerCase()).execute(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
        }
    }

    public static void main(String[] args) throws Exception {
        load(new File("plugins"), Arrays.asList(args).contains("vault"));
        for(Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            dispatch(in.nextLine());
        }
    }
}
