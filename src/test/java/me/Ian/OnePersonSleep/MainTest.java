/*
 * Each test drives the plugin through the stub server with scripted lines, then checks the world
 * time and what Bob received. bobAfter builds a fresh two-player server and returns Bob's live
 * message list, so later run calls keep adding to the same list that the assertions read.
 */
package me.Ian.OnePersonSleep;

import static org.junit.Assert.assertEquals;

import java.util.List;
import net.md_5.bungee.api.chat.TextComponent;
import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
  Bukkit server;

  List<Object> bobAfter(String... lines) throws Exception {
    server = new Bukkit("Alice", "Bob");
    server.run(lines);
    return server.players.get("Bob").messages();
  }

  @Test
  public void bedAtNightSetsDayAfter100TicksOnce() throws Exception {
    // Bob's list holds just one countdown and one day message, so Alice's daytime bed and Bob's
    // own bed add nothing for him.
    var bob = bobAfter("Alice bed", "wait 100", "time 13000", "Alice bed", "Bob bed", "wait 99");
    assertEquals(13000, server.world.getTime());
    server.run("wait 1");
    assertEquals(0, server.world.getTime());
    assertEquals("[§bAlice§6 is sleeping, §6Time will be set to day in 5 seconds, " + bob.get(2) + ", §aTime set to 0]", bob.toString());
  }

  @Test
  public void cancelOrItsClickKeepsTheNight() throws Exception {
    var bob = bobAfter("time 13000", "Alice bed", "Bob /cancelsleep", "wait 50", "Bob bed", "wait 50");
    // Message 2 is a clickable component whose click runs the same command.
    assertEquals("/cancelsleep", ((TextComponent) bob.get(2)).getClickEvent().getValue());
    assertEquals("§cDaytime was cancelled by §6Bob", bob.get(3));
    assertEquals(13000, server.world.getTime());
  }

  @Test
  public void cancelRefusals() throws Exception {
    var said = bobAfter("Bob /cancelsleep", "time 13000", "Bob /cancelsleep");
    server.console = said::add;
    server.run("console /cancelsleep");
    assertEquals("[§cYou cannot cancel sleeping because it is already day!, §cYou cannot cancel sleeping because nobody is asleep!, Console cannot run this command]", said.toString());
  }
}
