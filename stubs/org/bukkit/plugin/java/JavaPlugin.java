// Bukkit stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
  public Bukkit getServer() { return Bukkit.server; }

  public Command getCommand(String name) { return Bukkit.server.commands.get(name); }

  /**
   * Abstract here, unlike Bukkit, where onEnable has an empty body.
   */
  public abstract void onEnable();
}
