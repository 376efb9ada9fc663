// Stand-in for the Bukkit API: no registry here serves it. As a server does, it reads the
// plug-in's plugin.yml for its name, data folder and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin
{

	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final File dataFolder;
	private final Logger logger;

	@SuppressWarnings("unchecked")
	public JavaPlugin()
	{
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		String name = (String) description.get("name");
		dataFolder = new File("plugins", name);
		logger = Logger.getLogger(name);
		((Map<String, Map<String, Object>>) description.get("commands"))
				.forEach((command, about) -> commands.put(command, new PluginCommand(command, (String) about.get("usage"))));
	}

	public void onEnable()
	{
	}

	public PluginCommand getCommand(String name)
	{
		return commands.get(name);
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	public Logger getLogger()
	{
		return logger;
	}
}
