// Stand-in for Bukkit's CommandSender: prints messages, grants -Dpermissions.
package org.bukkit.command;

public interface CommandSender{
	default void sendMessage(String message){
		System.out.println(message);
	}

	default boolean hasPermission(String name){
		return ("," + System.getProperty("permissions") + ",").contains("," + name + ",");
	}
}
