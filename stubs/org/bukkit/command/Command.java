// Stand-in for Bukkit's Command; components named as Bukkit's accessors.
package org.bukkit.command;

public record Command(String getName, String getPermission){}
