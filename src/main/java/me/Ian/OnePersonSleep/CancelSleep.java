/*
 * Handles the /cancelsleep command, letting a player stop the pending switch to day that Main
 * schedules when someone sleeps. It only clears the shared Main.sleeping flag, which Main's
 * delayed task checks before changing the time.
 */
package me.Ian.OnePersonSleep;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CancelSleep implements CommandExecutor {
  private String nightOwl;
  /**
   * Static, so the last constructed instance replaces it; Main passes itself here once, in
   * onEnable.
   */
  static Main main;

  public CancelSleep(Main instance) {
    main = instance;
  }
  
  @SuppressWarnings({ "unused", "deprecation" })
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (label.equalsIgnoreCase("cancelsleep")) {
      if (!(sender instanceof Player)) {
        sender.sendMessage("Console cannot run this command");
        return true;
      }
      Player p = (Player) sender;
      float time = p.getWorld().getTime();
      // Times 12541 through 23458 inclusive count as night; outside that range nothing is pending,
      // so the command stops here.
      if (time < 12541 || time > 23458) {
        p.sendMessage(ChatColor.RED + "You cannot cancel sleeping because it is already day!");
        return true;
      }
      if (!main.sleeping) {
        p.sendMessage(ChatColor.RED + "You cannot cancel sleeping because nobody is asleep!");
        return true;
      }
      nightOwl = p.getName();
      // Clearing the flag makes the scheduled task skip the time change and lets the next bed
      // entry start a new countdown.
      main.sleeping = false;
      for (Player pl : Bukkit.getOnlinePlayers()) {
        pl.sendMessage(ChatColor.RED + "Daytime was cancelled by " + ChatColor.GOLD + nightOwl);
      }
      return true;
    }
    return false;
  }
}
