/*
 * Handles the /superiorplaytime command, showing the sender or a named online player their play
 * time and join count as chat messages built from config.yml. The constructor prepares that file,
 * adds default prefix, time unit and message entries, and writes back any missing keys. It keeps
 * the shared Config in the static PlayTimeConfig field, which Plugin reads afterwards. onCommand
 * checks the sender type, command name and permission, then picks a message list and fills the
 * placeholders in each line after translating '&' colour codes.
 */
package com.zaldenex.superiorplaytime.Commands;

import com.zaldenex.superiorplaytime.Other.Config;
import com.zaldenex.superiorplaytime.Other.Formats;
import com.zaldenex.superiorplaytime.Plugin;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class PlayTimeCommand implements CommandExecutor, Listener
{

	Plugin plugin;

	public PlayTimeCommand(Plugin instance)
	{
		plugin = instance;
		// Assigns a static field, so all instances share whichever Config was created last.
		PlayTimeConfig = new Config(plugin, null, "config.yml");
		PlayTimeConfig.createFile(null, "###############################"
				+ "\r\n" + "# SUPERIOR PLAYTIME V1.0 BETA #" + "\r\n"
				+ "###############################" + "\r\n" + "#"
				+ "\r\n"
				+ "# If you need help with my plugin, Please read everything that is said below before contacting for help!" + "\r\n"
				+ "# " + "\r\n"
				+ "# SuperiorPlayTime is a plugin which allows players to check how long they have spent on the server."
				+ "\r\n"
				+ "# This is perfect for servers that give out Most TimePlayed rewards!" + "\r\n"
				+ "# " + "\r\n"
				+ "# This plugin has a few placeholders that can be used in the configuration of this plugin. The config messages can be" + "\r\n"
				+ "# fully customised to how you want them to look and what you want them to say." + "\r\n"
				+ "# If you break this config, you can find the default one within the link below!" + "\r\n"
				+ "# LINK: " + "\r\n"
				+ "# " + "\r\n"
				+ "# THE PLACEHOLDERS:" + "\r\n"
				+ "# " + "\r\n"
				+ "# %playername% - Shows the players name in chat." + "\r\n"
				+ "# %timeplayed% - Shows how long the player has spent on the server." + "\r\n"
				+ "# %playerjoins% - Shows how many times the player has joined the server." + "\r\n"
				+ "# %pluginprefix% - Displays the plugin prefix in chat" + "\r\n"
				+ "# " + "\r\n"
				+ "# If this did not help you with what you needed. Feel free to contact me on spigot!" + "\r\n");
		// Defaults only fill keys the file lacks, and copyDefaults(true) makes saveConfig write
		// them out, so an edited file keeps its values and gains new keys.
		final FileConfiguration c = PlayTimeConfig.getConfig();
		c.addDefault("prefix", "&7[&6Superior&ePlayTime&7]");
		c.addDefault("time.in.seconds", "s");
		c.addDefault("time.in.minutes", "m");
		c.addDefault("time.in.hours", "h");
		c.addDefault("time.in.days", "d");
		// Message entries are lists where each element is sent as its own chat line; the empty
		// strings give blank lines around the text.
		c.addDefault("messages.invalid_permission", Arrays.asList("",
				"&7[&6Superior&ePlayTime&7] &7You don't have permission to use this command!",
				""));
		c.addDefault("messages.player_not_online", Arrays.asList("",
				"&7[&6Superior&ePlayTime&7] &7The player requested is not online right now!",
				""));
		c.addDefault("messages.about_player", Arrays.asList("",
				"&7[&6Superior&ePlayTime&7]",
				"&eYou have played on &6SERVER NAME&e for a total of &6%timeplayed%&e with &6%playerjoins%&e Joins.",
				""));
		c.addDefault("messages.about_other_players", Arrays.asList("",
				"&7[&6Superior&ePlayTime&7]",
				"&e%playername% has played on &6SERVER NAME&e for a total of &6%timeplayed%&e with &6%playerjoins%&e Joins.",
				""));
		c.options().copyDefaults(true);
		PlayTimeConfig.saveConfig();
		PlayTimeConfig.reloadConfig();
	}

	public static Config PlayTimeConfig;

	/**
	 * Converts '&'-prefixed colour codes into Minecraft formatting codes; for example, "&6"
	 * becomes gold.
	 */
	public static String format(String format)
	{
		return ChatColor.translateAlternateColorCodes('&', format);
	}

	static long Time;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args)
	{
		// Non-player senders such as the console fall through to return false, which Bukkit treats
		// as a failed command and answers with the usage text.
		if (sender instanceof Player)
		{
			final FileConfiguration c = PlayTimeConfig.getConfig();
			Player p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("superiorplaytime"))
			{
				if (!sender.hasPermission("superiorplaytime.use"))
				{
					for (final String line : c
							.getStringList("messages.invalid_permission"))
					{
						// The prefix is translated on its own because it is inserted after the
						// line itself has been formatted.
						sender.sendMessage(format(line).replace("%pluginprefix%", format(c.getString("prefix"))));
					}
					return true;
				}
				// With no arguments, the sender's own statistics are shown.
				if (args.length == 0)
				{
					for (final String line : c.getStringList("messages.about_player"))
					{
						// PLAY_ONE_TICK counts game ticks, and dividing by 20 ticks per second
						// gives seconds: 74500 ticks gives 3725 s, shown as "1h 2m 5s" with the
						// default units. Joins are the LEAVE_GAME count plus one, so 4 leaves
						// shows 5.
						sender.sendMessage(format(line)
								.replace("%playername%", sender.getName())
								.replace("%timeplayed%", Formats.getTime(p.getStatistic(Statistic.PLAY_ONE_TICK) / 20))
								.replace("%playerjoins%", String.valueOf(p.getStatistic(Statistic.LEAVE_GAME)+1))
								.replace("%pluginprefix%", format(c.getString("prefix"))));
					}
					return true;
				}
				// Only the first argument is used, and getPlayer returns null when no online
				// player matches it.
				final Player target = Bukkit.getServer().getPlayer(args[0]);
				if (target == null)
				{
					for (final String line : c.getStringList("messages.player_not_online"))
					{
						// Here %playername% is filled with the raw argument, since no player was
						// found.
						sender.sendMessage(
								format(line).replace("%playername%", args[0]).replace("%pluginprefix%", format(c.getString("prefix"))));
					}
					return true;
				}
				for (final String line : c.getStringList("messages.about_other_players"))
				{
					// Same computation as the self case, but taken from the target's statistics
					// and name.
					sender.sendMessage(format(line)
							.replace("%playername%", target.getName())
							.replace("%timeplayed%", Formats.getTime(target.getStatistic(Statistic.PLAY_ONE_TICK) / 20))
							.replace("%playerjoins%", String.valueOf(target.getStatistic(Statistic.LEAVE_GAME)+1))
							.replace("%pluginprefix%", format(c.getString("prefix"))));
				}
				return true;
			}
		}
		return false;
	}
}
