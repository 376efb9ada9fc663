// Stand-in for the Bukkit API: no registry here serves it.
package org.bukkit;

public enum Statistic
{
	PLAY_ONE_TICK, LEAVE_GAME
}
