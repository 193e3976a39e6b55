// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
  /**
   * Only these two colours exist here, unlike Bukkit's full set.
   */
  GOLD, RED;

  public String toString() { return this == RED ? "§c" : "§6"; }
}
