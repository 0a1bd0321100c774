/*
 * Enables the plug-in: sign edits go to a blockListener and block clicks to a playerListener, both
 * handed this plugin, whose public fields carry the LWC handle, the lwcenabled flag (set only when
 * a plug-in named LWC of class LWCPlugin is installed) and the Vault economy.
 */
package dorlevex.SellSign;

import com.griefcraft.lwc.LWC;
import com.griefcraft.lwc.LWCPlugin;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SellSign extends JavaPlugin {
	public boolean lwcenabled = false;
	public LWC lwc;
	public Economy economy;

	public void onEnable() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvent(Event.Type.SIGN_CHANGE, new blockListener(this), Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_INTERACT, new playerListener(this), Event.Priority.Normal, this);
		if (pm.getPlugin("LWC") instanceof LWCPlugin lwcPlugin) {
			lwc = lwcPlugin.getLWC();
			lwcenabled = true;
		}
		economy = getServer().getServicesManager().getRegistration(Economy.class).getProvider();
	}
}
