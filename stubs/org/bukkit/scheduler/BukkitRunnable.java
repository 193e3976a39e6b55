// Bukkit stand-in.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;

public abstract class BukkitRunnable implements Runnable {
  /**
   * Ignores the plugin and returns no task, unlike Bukkit.
   */
  public void runTaskLater(Object plugin, long delay) { Bukkit.server.tasks.put(this, Bukkit.server.tick + delay); }
}
