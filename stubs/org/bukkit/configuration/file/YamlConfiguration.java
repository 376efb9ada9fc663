// Stand-in for the Bukkit API: no registry here serves it.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{

	/** Reads the file's values; a missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration config = new YamlConfiguration();
		try (Reader in = Files.newBufferedReader(file.toPath()))
		{
			Map<String, Object> values = new Yaml().load(in);
			if (values != null)
			{
				config.root.putAll(values);
			}
		} catch (IOException e)
		{
		}
		return config;
	}
}
