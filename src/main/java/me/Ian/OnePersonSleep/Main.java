/*
 * Plugin entry point: a bed entry at night makes the world switch to day 5 seconds later unless
 * /cancelsleep is run first. The public sleeping flag is shared with CancelSleep; it blocks new
 * countdowns while one is pending and is cleared by the task or the command. The naps counter tags
 * each countdown so that only the newest one acts.
 */
package me.Ian.OnePersonSleep;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {
  public boolean sleeping = false;
  /**
   * Counts countdowns started; each task keeps its own number.
   */
  int naps;
  
  public void onEnable() {
    getServer().getPluginManager().registerEvents(this, this);
    getCommand("cancelsleep").setExecutor(new CancelSleep(this));
  }
  public void onDisable() {
  }
  @SuppressWarnings("deprecation")
  @EventHandler
  public void onSleep(PlayerBedEnterEvent event) {
    // While a countdown is pending, further bed entries do nothing.
    if (this.sleeping) {
      return;
    }
    Player p = event.getPlayer();
    float time = p.getWorld().getTime();
    if (time > 12541 && time < 23458) {
      this.sleeping = true;
      getServer().broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.GOLD + " is sleeping");
      TextComponent message = new TextComponent("Click here to cancel");
      message.setColor(ChatColor.RED);
      message.setBold(true);
      message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/cancelsleep"));
      message.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("Click here to prevent time from being set to day").color(ChatColor.GRAY).italic(true).create()));
      for (Player pl : Bukkit.getOnlinePlayers()) {
        pl.sendMessage(ChatColor.GOLD + "Time will be set to day in 5 seconds");
        pl.spigot().sendMessage(message);
      }
      new BukkitRunnable() {
        // Example: a sleep gives nap 1, it is cancelled, and a new sleep gives nap 2; when task 1
        // fires, naps is 2, so only task 2 sets the time.
        int nap = ++naps;
        public void run() {
          if (Main.this.sleeping && nap == naps) {
            // Uses the world of the player who entered the bed.
            p.getWorld().setTime(0L);
            Main.this.sleeping = false;
            for (Player pl : Bukkit.getOnlinePlayers())
              pl.sendMessage(ChatColor.GREEN + "Time set to 0"); 
          } 
        }
      }.runTaskLater(this, 100L);
    } 
  }
}
