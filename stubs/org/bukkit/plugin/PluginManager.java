// Stand-in for the Bukkit API: no registry here serves it. The stand-in server fires no events,
// so a registered listener is never called.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public class PluginManager
{

	public void registerEvents(Listener listener, Plugin plugin)
	{
	}
}
