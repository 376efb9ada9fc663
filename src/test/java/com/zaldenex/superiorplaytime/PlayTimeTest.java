/*
 * Drives the plug-in through Server.main from the stubs by feeding it command lines on System.in,
 * then checks what it prints and what it leaves in config.yml. Each test starts with that file
 * deleted, so the plug-in writes its defaults anew, except where a test writes its own partial
 * file first. The duration test skips the server and calls Formats.getTime after setting Plugin's
 * static unit labels.
 */
package com.zaldenex.superiorplaytime;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zaldenex.superiorplaytime.Other.Formats;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayTimeTest
{

	/**
	 * Relative to the working directory, matching the plugins/<name> data folder the JavaPlugin
	 * stub builds from plugin.yml.
	 */
	static final File CONFIG = new File("plugins/SuperiorPlayTime/config.yml");

	// Runs the stand-in server on these input lines and gives what it printed.
	static String run(String... lines) throws Exception
	{
		// System.out is restored in finally, so a throwing run doesn't leave later output
		// captured.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Server.main reads until the stream ends, so it returns once these lines are used up.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
		System.setOut(new PrintStream(printed, true, UTF_8));
		try
		{
			Server.main(new String[0]);
		} finally
		{
			System.setOut(out);
		}
		return printed.toString(UTF_8);
	}

	@BeforeEach
	void newConfig()
	{
		// The result is ignored, since a missing file already gives the state wanted.
		CONFIG.delete();
	}

	@Test
	void configIsWrittenAndKeepsOwnerEdits() throws Exception
	{
		run();
		String text = Files.readString(CONFIG.toPath());
		for (String key : new String[] {"# # SUPERIOR", "prefix:", "seconds: s", "minutes: m", "hours: h", "days: d",
				"invalid_permission:", "player_not_online:", "about_player:", "about_other_players:"})
		{
			assertTrue(text.contains(key), key);
		}
		// Changes the hours label and blanks the prefix line; the next run must keep the owner's H
		// and write the missing prefix back.
		Files.writeString(CONFIG.toPath(), text.replace("hours: h", "hours: H").replaceAll("prefix: .*", ""));
		// 72000 ticks / 20 = 3600 s, one hour, shown with the edited label as 1H.
		assertTrue(run("join steve 72000 0 superiorplaytime.use", "steve superiorplaytime").contains("§61H§e"));
		text = Files.readString(CONFIG.toPath());
		assertTrue(text.startsWith("# ###") && text.contains("hours: H") && text.contains("prefix: '&7["));
	}

	@Test
	void playerSeesOwnTime() throws Exception
	{
		// 74500 ticks / 20 = 3725 s = 1h 2m 5s; the test expects 4 leaves to be shown as 5.
		assertTrue(run("join steve 74500 4 superiorplaytime.use", "steve superiorplaytime")
				.contains("[steve] §eYou have played on §6SERVER NAME§e for a total of §61h 2m 5s§e with §65§e"));
	}

	@Test
	void playerSeesOtherPlayersTime() throws Exception
	{
		// Typed in lower case, "alex" still finds Alex because the server keys players by
		// lower-cased name; 1200 ticks are 60 s, shown as 1m.
		assertTrue(run("join steve 0 0 superiorplaytime.use", "join Alex 1200 2", "steve superiorplaytime alex")
				.contains("[steve] §eAlex has played on §6SERVER NAME§e for a total of §61m§e with §63§e"));
	}

	@Test
	void typedNameOfPlayerNotOnlineKeepsItsColourCodes() throws Exception
	{
		CONFIG.getParentFile().mkdirs();
		Files.writeString(CONFIG.toPath(), "messages:\n  player_not_online:\n  - '%playername% &ais offline'\n");
		// The test expects the message's own &a to become §a while the typed &bob stays as typed.
		assertTrue(run("join steve 0 0 superiorplaytime.use", "steve superiorplaytime &bob").contains("[steve] &bob §ais offline"));
	}

	@Test
	void playerWithoutPermissionIsRefused() throws Exception
	{
		assertTrue(run("join bob 0 0", "bob superiorplaytime").contains("[bob] §7[§6Superior§ePlayTime§7] §7You don't have permission"));
	}

	@Test
	void consoleIsShownUsage() throws Exception
	{
		// The whole output is compared, so the usage line must be the only thing printed.
		assertEquals("[console] /superiorplaytime [player]\n", run("console superiorplaytime"));
	}

	@Test
	void durationsLeaveOutZeroParts()
	{
		// getTime builds its text from these static labels, set here without loading any config.
		Plugin.second = "s";
		Plugin.minute = "m";
		Plugin.hour = "h";
		Plugin.day = "d";
		assertEquals("59s", Formats.getTime(59));
		assertEquals("2m", Formats.getTime(120));
		assertEquals("2m 5s", Formats.getTime(125));
		assertEquals("1h 2m 5s", Formats.getTime(3725));
		// 86525 = 86400 + 125, so the zero hours are left out.
		assertEquals("1d 2m 5s", Formats.getTime(86525));
		assertEquals("1d 1h 1m", Formats.getTime(90060));
		// Uptime depends on elapsed time, so only its shape is checked.
		assertTrue(Formats.Uptime().matches("\\d+[smhd]( \\d+[smhd])*"));
	}
}
