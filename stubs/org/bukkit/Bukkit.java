// Bukkit stand-in: the server. main() is the start.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
  public static Bukkit server;
  public final World world = new World();
  public final Map<String, Player> players = new LinkedHashMap<>();
  public final Map<String, Command> commands = new HashMap<>();
  public final Map<Runnable, Long> tasks = new HashMap<>();
  public long tick;
  public CommandSender console = System.out::println;
  Listener listener;

  public Bukkit(String... names) throws Exception {
    server = this;
    for (String name : names) players.put(name, new Player(name, world, new ArrayList<>()));
    Properties yml = new Properties(); // plugin.yml's key: value lines, flattened
    yml.load(getClass().getResourceAsStream("/plugin.yml"));
    for (String name : yml.stringPropertyNames()) commands.put(name, new Command());
    ((JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance()).onEnable();
  }

  public static Collection<Player> getOnlinePlayers() { return server.players.values(); }

  /**
   * Returns the server itself, unlike Bukkit, whose plugin manager is a separate object.
   */
  public Bukkit getPluginManager() { return this; }

  /**
   * Keeps only the last listener and ignores the plugin, where Bukkit registers every listener.
   */
  public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }

  public void broadcastMessage(String message) { players.values().forEach(p -> p.sendMessage(message)); }

  // Lines: "time N", "wait N" ticks, "<player> bed", "<player or console> /<command>".
  public void run(String... lines) throws Exception {
    for (String line : lines) {
      String[] words = line.split(" ");
      if (words[0].equals("time")) world.setTime(Long.parseLong(words[1]));
      else if (words[0].equals("wait")) {
        tick += Long.parseLong(words[1]);
        for (Runnable task : List.copyOf(tasks.keySet())) if (tasks.get(task) <= tick) { tasks.remove(task); task.run(); }
      } else if (words[1].equals("bed")) {
        for (var m : listener.getClass().getMethods())
          if (m.isAnnotationPresent(EventHandler.class)) m.invoke(listener, new org.bukkit.event.player.PlayerBedEnterEvent(players.get(words[0])));
      } else {
        String label = words[1].substring(1);
        Command cmd = commands.get(label);
        cmd.executor.onCommand(words[0].equals("console") ? console : players.get(words[0]), cmd, label, Arrays.copyOfRange(words, 2, words.length));
      }
    }
  }

  public static void main(String[] args) throws Exception {
    var server = new Bukkit(args);
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) server.run(in.nextLine());
  }
}
