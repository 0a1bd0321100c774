package dorlevex.SellSign;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.SignChangeEvent;

public class blockListener extends BlockListener {
	private final SellSign plugin;

    public blockListener(final SellSign instance) {
        plugin = instance;
    }
	public void onSignChange(SignChangeEvent e)
	{
		 Player player = e.getPlayer();
	        // String.matches needs the whole line to fit, so "$500" and "500" pass but "500$"
	        // fails; plain "500" is then caught by the dollar-sign check.
	        if (e.getLine(0).equalsIgnoreCase("[SellSign]")) {
	      	if (!e.getLine(3).matches("((\\$)?[0-9]+(\\.[0-9]+)?)+"))
	      	{
	      		player.sendMessage("Invalid price, Use eg. $500");
	      		e.setLine(0, "ERROR");
	      		e.setLine(1, "");
	      		e.setLine(2, "");
	      		e.setLine(3, "");
	      	} else {
	      	if (!e.getLine(3).contains("$"))
	      	{
	      	player.sendMessage("Invalid price, Please include the dollar sign");
	      	e.setLine(0, "ERROR");
	      	e.setLine(1, "");
	      	e.setLine(2, "");
	      	e.setLine(3, "");
	      	} else {
	      	e.setLine(0, "[SellSign]");
	        e.setLine(1, player.getName());
	        e.setLine(2, ChatColor.DARK_RED + "--For Sale--");
	        
	        player.sendMessage("SellSign successfully created.");
	      	}
	      	}
	        }
	    
	        
	        
	      if (e.getLine(0).equalsIgnoreCase("[private]")) {
				if (e.getLine(2).equalsIgnoreCase("[fs]"))
				{
	    				      	if (!e.getLine(3).matches("((\\$)?[0-9]+(\\.[0-9]+)?)+"))
	    			      	{
	    			      		player.sendMessage("Invalid price, Use eg. $500");
	    			      		e.setLine(2, "");
	    			      		e.setLine(3, "");
	    			      	} else {
	    			      	if (!e.getLine(3).contains("$"))
	    			      	{
	    			      	player.sendMessage("Invalid price, Please include the dollar sign");
	    			      	e.setLine(2, "");
	    			      	e.setLine(3, "");
	    			      	} else if (!e.getLine(1).isEmpty() && !e.getLine(1).equalsIgnoreCase(player.getName())) {
	    			      	player.sendMessage("You can only sell your own property.");
	    			      	e.setLine(2, "");
	    			      	e.setLine(3, "");
	    			      	} else {
	    			      	e.setLine(0, "[Private]");
	    			      	e.setLine(1, player.getName());
	    			        e.setLine(2, ChatColor.DARK_RED + "--For Sale--");
	    			        player.sendMessage("SellSign successfully created.");
	    			      	}
	    			      	}
					
							} else if (e.getLine(2).contains("--For Sale--")) {
	    			      	e.setLine(2, "");
	    			      	e.setLine(3, "");
							}
	 }
	}
}
