// Stand-in for the Bukkit API: no registry here serves it. Paths are dotted: "a.b" is the key b
// in the section a; a key missing from the file reads its default.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration
{

	final Map<String, Object> root = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Options options = new Options();

	public static class Options
	{

		private boolean copyDefaults;
		private String header;

		public Options copyDefaults(boolean value)
		{
			copyDefaults = value;
			return this;
		}

		public Options header(String value)
		{
			header = value;
			return this;
		}
	}

	public Options options()
	{
		return options;
	}

	public void addDefault(String path, Object value)
	{
		defaults.put(path, value);
	}

	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path)
	{
		Object value = get(path);
		// Every element goes through String.valueOf; Bukkit's getStringList keeps only strings and
		// primitive wrappers and skips other elements.
		return value instanceof List ? ((List<?>) value).stream().map(String::valueOf).collect(Collectors.toList()) : new ArrayList<>();
	}

	private Object get(String path)
	{
		Object value = find(path);
		return value != null ? value : defaults.get(path);
	}

	private Object find(String path)
	{
		Object value = root;
		for (String key : path.split("\\."))
		{
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private void set(String path, Object value)
	{
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++)
		{
			Object child = section.get(keys[i]);
			if (!(child instanceof Map))
			{
				section.put(keys[i], child = new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) child;
		}
		section.put(keys[keys.length - 1], value);
	}

	/** Writes the header as comment lines, then the values; with copyDefaults, missing keys too. */
	public void save(File file) throws IOException
	{
		if (options.copyDefaults)
		{
			defaults.forEach((path, value) ->
			{
				if (find(path) == null)
				{
					set(path, value);
				}
			});
		}
		StringBuilder text = new StringBuilder();
		if (options.header != null)
		{
			for (String line : options.header.split("\r?\n"))
			{
				text.append("# ").append(line).append('\n');
			}
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		text.append(new Yaml(dumper).dump(root));
		// Bukkit's save creates missing parent folders first; this write throws an IOException
		// when the folder is absent.
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
	}
}
