/*
 * Entry point of the plugin: when enabled, it creates the command handler, which prepares
 * config.yml, then copies the four time unit suffixes from that config into static fields.
 */
package com.zaldenex.superiorplaytime;

import com.zaldenex.superiorplaytime.Commands.PlayTimeCommand;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Plugin extends JavaPlugin implements Listener
{

	public static Plugin plugin;
	/**
	 * Unit suffixes with colour codes translated, appended after each number by Formats.getTime,
	 * so they must be set before any command runs.
	 */
	public static String second;
	public static String minute;
	public static String hour;
	public static String day;
	
	@Override
	public void onEnable()
	{
		plugin = this;
		Bukkit.getServer().getPluginManager().registerEvents(new PlayTimeCommand(this), this);
		getCommand("superiorplaytime").setExecutor(new PlayTimeCommand(this));
		// This read depends on the PlayTimeCommand constructor calls above having set
		// PlayTimeCommand.PlayTimeConfig.
		FileConfiguration c = PlayTimeCommand.PlayTimeConfig.getConfig();
		second = PlayTimeCommand.format(c.getString("time.in.seconds"));
		minute = PlayTimeCommand.format(c.getString("time.in.minutes"));
		hour = PlayTimeCommand.format(c.getString("time.in.hours"));
		day = PlayTimeCommand.format(c.getString("time.in.days"));
	}
	
}
