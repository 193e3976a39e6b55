// Bukkit stand-in.
package org.bukkit.entity;

import java.util.List;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public record Player(String getName, World getWorld, List<Object> messages) implements CommandSender {
  /**
   * Returns the player itself, not a separate Spigot object.
   */
  public Player spigot() { return this; }

  // Keeps each message whole and prints it.
  public void sendMessage(Object message) {
    messages.add(message);
    System.out.println(getName + ": " + (message instanceof BaseComponent c ? c.toLegacyText() : message));
  }
}
