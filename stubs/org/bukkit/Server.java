// Stand-in for the Bukkit API and a Minecraft server, none being served here: its main loads the
// plug-in that plugin.yml names, enables it and runs the input lines that README describes.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public Player getPlayer(String name)
	{
		// Exact names only; Bukkit's getPlayer also matches a name by its start, so "ste" finds
		// steve there but gives null here.
		return players.get(name.toLowerCase());
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		Bukkit.server = server;
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		CommandSender console = new CommandSender()
		{
			public boolean hasPermission(String permission)
			{
				return true;
			}

			public void sendMessage(String message)
			{
				System.out.println("[console] " + message);
			}

			public String getName()
			{
				return "console";
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
		{
			String[] words = line.trim().split("\\s+");
			if (words.length < 2)
			{
				continue;
			}
			if (words[0].equals("join"))
			{
				server.players.put(words[1].toLowerCase(), new Player(words[1], Integer.parseInt(words[2]),
						Integer.parseInt(words[3]), Arrays.asList(words).subList(4, words.length)));
				continue;
			}
			CommandSender sender = words[0].equals("console") ? console : server.getPlayer(words[0]);
			PluginCommand command = plugin.getCommand(words[1]);
			if (sender == null)
			{
				System.out.println(words[0] + " is not online");
			} else if (command == null)
			{
				System.out.println("Unknown command: " + words[1]);
			} else
			{
				command.execute(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}
}
