// Stand-in for the Bukkit API: no registry here serves it.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{

	private final String name;
	private final int ticksPlayed;
	private final int timesLeft;
	private final List<String> permissions;

	public Player(String name, int ticksPlayed, int timesLeft, List<String> permissions)
	{
		this.name = name;
		this.ticksPlayed = ticksPlayed;
		this.timesLeft = timesLeft;
		this.permissions = permissions;
	}

	public int getStatistic(Statistic statistic)
	{
		// Any statistic other than PLAY_ONE_TICK gives the leave count, whereas Bukkit keeps a
		// separate count for each statistic.
		return statistic == Statistic.PLAY_ONE_TICK ? ticksPlayed : timesLeft;
	}

	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
	}

	public void sendMessage(String message)
	{
		System.out.println("[" + name + "] " + message);
	}

	public String getName()
	{
		return name;
	}
}
