/*
 * Drives the plugin through the stub server's main, feeding command lines on standard input and
 * comparing everything printed to standard output. Each run grants permissions through a system
 * property and deletes the saved config before and after, so a message set in one run cannot leak
 * into the next.
 */
package net.pelrarex.fakeop;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class FakeOPTest{
	static String run(String permissions, String lines) throws Exception{
		File config = new File("plugins/FakeOP/config.yml");
		config.delete();
		System.setProperty("permissions", permissions);
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		JavaPlugin.main(null);
		config.delete();
		return out.toString("UTF-8");
	}

	@Test
	public void opme() throws Exception{
		assertEquals("§7§o[Server: Made Steve a server operator]\n", run("fakeop.use", "Steve opme"));
		assertEquals("§cYou do not have permission!\n", run("", "Steve opme"));
	}

	@Test
	public void setThenReload() throws Exception{
		// A set message survives the reload: the last opme prints it with &b turned into §b.
		assertEquals("§aYou have set the Fake OP message to: §bHi all\n§cAttempting to reload configuration.\n§aConfiguration has been reloaded.\n§bHi all\n",
				run("fakeop.use,fakeop.setmsg,fakeop.reload", "Steve opme set &bHi all\nSteve opme reload\nSteve opme"));
	}

	@Test
	public void refusals() throws Exception{
		assertEquals("§cThis server is running §bFakeOP§c plugin by §bExampledev§c.\n§cNo permissions!\n/opme [set <message>|reload]\n",
				run("fakeop.use", "console opme\nSteve opme set x\nSteve opme x"));
	}
}
