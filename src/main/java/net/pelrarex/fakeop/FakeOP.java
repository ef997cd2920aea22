/*
 * Bukkit plugin that shows players a chat message stored under the config key "FakeOP", and lets
 * permitted players rewrite that message in game or reload the config. The enable and disable
 * hooks are empty, and the plugin keeps no fields: onCommand reads the config when a command runs.
 */
package net.pelrarex.fakeop;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class FakeOP extends JavaPlugin{
	
	@Override
	public void onEnable(){


	}

	@Override
	public void onDisable(){
		
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		// Non-player senders get a fixed notice and stop here, so the cast to Player below cannot
		// fail.
		if(!(sender instanceof Player)){
			sender.sendMessage("§cThis server is running §bFakeOP§c plugin by §bExampledev§c.");
			return true;
		}
		
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("opme")){
			if(!(sender.hasPermission("fakeop.use"))){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("PermissionMSG")));
				return true;
			}
			if(args.length==0){
				// %permission% becomes the command's declared permission, or "null" when it has
				// none, via String.valueOf.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("FakeOP").replaceAll("%player%", p.getName()).replaceAll("%permission%", String.valueOf(cmd.getPermission()))));
				return true;
			}
			if(args[0].equalsIgnoreCase("set")){
				
				if (!sender.hasPermission("fakeop.setmsg")) {
					sender.sendMessage("§cNo permissions!");
					return true;
				} 
				
				if (args.length == 1) {
					p.sendMessage(ChatColor.RED + "Use /opme set (FakeOP Message)");
					return true;
				}
				
				if(!(sender.hasPermission("fakeop.setmsg"))){
					sender.sendMessage("§cNo permissions!");
					return true;
				}
				
				// Joins the words after "set" with spaces; trim drops the trailing one, so "/opme
				// set &aHi there" stores "&aHi there".
				StringBuilder str = new StringBuilder();
				// Index 1 skips "set".
				for (int i = 1; i < args.length; i++) {
					str.append(args[i] + " ");
				}
				String fakeop = str.toString().trim();
				getConfig().set("FakeOP", fakeop);
				saveConfig();
				String newmsg = getConfig().getString("FakeOP");
				fakeop = fakeop.replaceAll("&", "§");
				sender.sendMessage(ChatColor.GREEN + "You have set the Fake OP message to: "+ChatColor.translateAlternateColorCodes('&', newmsg));
				return true;
			} else if(args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("debug")){
				if (!sender.hasPermission("fakeop.reload")) {
					sender.sendMessage("§cNo permissions!");
					return true;
				} 
				
				sender.sendMessage("§cAttempting to reload configuration.");
				reloadConfig();
				sender.sendMessage("§aConfiguration has been reloaded.");
				return true;
			} else {
				// Unknown subcommands return false, which makes Bukkit show the command's usage
				// text.
				return false;
			}
		} else {
			// Other commands get the stored message with only %player% filled in.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("FakeOP").replaceAll("%player%", p.getName())));
		}
		return true;
	}
}
