// Stand-in for Bukkit's JavaPlugin; main stands in for its server.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin{
	public static class FileConfiguration extends LinkedHashMap<String, Object>{
		public String getString(String path){
			// Keys are flat here; Bukkit reads a dotted path through nested sections.
			return (String) get(path);
		}

		public void set(String path, Object value){
			put(path, value);
		}
	}

	private Path dataFolder;
	private FileConfiguration config;

	public void onEnable(){
	}

	public void onDisable(){
	}

	public abstract boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);

	public FileConfiguration getConfig(){
		return config;
	}

	public void reloadConfig(){
		Path file = dataFolder.resolve("config.yml");
		// Reads the saved file or the bundled one, never both; Bukkit loads the saved file with
		// the bundled config as defaults.
		try(InputStream in = Files.exists(file) ? Files.newInputStream(file) : getClass().getResourceAsStream("/config.yml")){
			config = new Yaml().loadAs(in, FileConfiguration.class);
		}catch(IOException e){
			throw new IOError(e);
		}
	}

	public void saveConfig(){
		try(Writer out = Files.newBufferedWriter(dataFolder.resolve("config.yml"))){
			new Yaml().dump(config, out);
		}catch(IOException e){
			throw new IOError(e);
		}
	}

	public static void main(String[] args) throws Exception{
		Map<String, Object> yml = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.dataFolder = Files.createDirectories(Path.of("plugins", (String) yml.get("name")));
		plugin.reloadConfig();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String[] w = in.nextLine().split(" ");
			CommandSender sender = w[0].equals("console") ? new CommandSender(){} : (Player) () -> w[0];
			Map<String, String> command = ((Map<String, Map>) yml.get("commands")).get(w[1]);
			if(!plugin.onCommand(sender, new Command(w[1], command.get("permission")), w[1], Arrays.copyOfRange(w, 2, w.length))){
				sender.sendMessage(command.get("usage").replace("<command>", w[1]));
			}
		}
		plugin.onDisable();
	}
}
