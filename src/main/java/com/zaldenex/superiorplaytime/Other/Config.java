package com.zaldenex.superiorplaytime.Other;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config
{

	private final JavaPlugin plugin;
	private final File file;
	private FileConfiguration config;
	private String header;

	public Config(JavaPlugin plugin, String folder, String name)
	{
		this.plugin = plugin;
		// A null folder puts the file straight into the plug-in's data folder.
		file = new File(folder == null ? plugin.getDataFolder() : new File(plugin.getDataFolder(), folder), name);
	}

	/**
	 * Creates the file when it is missing, logging the message unless it is null; the header is
	 * written at the top of the file on every save.
	 */
	public void createFile(String message, String header)
	{
		this.header = header;
		getConfig().options().header(header);
		if (!file.exists())
		{
			// The parent folder may not exist yet, and the save would fail without it.
			file.getParentFile().mkdirs();
			saveConfig();
			if (message != null)
			{
				plugin.getLogger().info(message);
			}
		}
	}

	public FileConfiguration getConfig()
	{
		if (config == null)
		{
			reloadConfig();
		}
		return config;
	}

	public void saveConfig()
	{
		try
		{
			getConfig().save(file);
		} catch (IOException e)
		{
			plugin.getLogger().log(Level.SEVERE, "Could not save " + file, e);
		}
	}

	public void reloadConfig()
	{
		config = YamlConfiguration.loadConfiguration(file);
		// A reload replaces the configuration object, so the header is set again; without this,
		// the next save would write no header.
		config.options().header(header);
	}
}
