// Stand-in for the game server's own part: loads the plug-in that plugin.yml names, installs the LWC and
// economy replacements, then turns commands read from standard input into blocks, money and events.
package example;

import com.griefcraft.lwc.LWCPlugin;
import com.griefcraft.model.Protection;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final World world = new World();
	private final LWCPlugin lwcPlugin = new LWCPlugin();
	private final Economy economy = new Economy();

	public PluginManager getPluginManager() { return pluginManager; }
	public ServicesManager getServicesManager() { return servicesManager; }

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		if (!Arrays.asList(args).contains("nolwc")) {
			server.pluginManager.addPlugin("LWC", server.lwcPlugin);
		}
		server.servicesManager.register(Economy.class, server.economy);
		// Takes the text after the first line starting with main:, without parsing the file,
		// unlike Bukkit, which reads plugin.yml as YAML.
		String main = new BufferedReader(new InputStreamReader(StandInServer.class.getResourceAsStream("/plugin.yml")))
				.lines().filter(line -> line.startsWith("main:")).findFirst().orElseThrow().substring(5).trim();
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.initialize(server);
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				server.run(line.trim().split(" ", 6));
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
	}

	private Block block(String[] words, int from) {
		return world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	private void run(String[] words) {
		switch (words[0]) {
			case "block" -> block(words, 1).setTypeId(Integer.parseInt(words[4]));
			case "protect" -> lwcPlugin.getLWC().protect(block(words, 1), words[4]);
			case "money" -> economy.depositPlayer(words[1], Double.parseDouble(words[2]));
			case "balance" -> System.out.println(words[1] + " has " + economy.getBalance(words[1]));
			case "owner" -> {
				Protection protection = lwcPlugin.getLWC().findProtection(block(words, 1));
				System.out.println("owner of " + words[1] + " " + words[2] + " " + words[3] + ": "
						+ (protection == null ? "none" : protection.getOwner()));
			}
			case "sign" -> {
				Block block = block(words, 2);
				block.setTypeId(63);
				String[] lines = {"", "", "", ""};
				String[] written = words[5].split("\\|", -1);
				System.arraycopy(written, 0, lines, 0, Math.min(4, written.length));
				pluginManager.callEvent(new SignChangeEvent(new Player(words[1]), lines));
				Sign sign = (Sign) block.getState();
				for (int i = 0; i < 4; i++) {
					sign.setLine(i, lines[i]);
				}
				sign.update();
				printSign(words, block);
			}
			case "click" -> {
				Block block = block(words, 2);
				pluginManager.callEvent(new PlayerInteractEvent(new Player(words[1]), Action.RIGHT_CLICK_BLOCK, block));
				printSign(words, block);
			}
			default -> System.out.println("unknown command: " + words[0]);
		}
	}

	private static void printSign(String[] words, Block block) {
		if (block.getState() instanceof Sign sign) {
			System.out.println("sign at " + words[2] + " " + words[3] + " " + words[4] + ": "
					+ String.join("|", sign.getLine(0), sign.getLine(1), sign.getLine(2), sign.getLine(3)));
		}
	}
}
