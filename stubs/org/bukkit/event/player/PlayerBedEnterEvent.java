// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Carries only the player, with no bed, result or cancel state.
 */
public record PlayerBedEnterEvent(org.bukkit.entity.Player getPlayer) {
}
