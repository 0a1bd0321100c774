/*
 * Handles right-clicks on signs and runs the property sale they advertise, moving money through
 * plugin.economy and, for [SellSign], ownership through plugin.lwc. The first block serves
 * [SellSign] signs. It probes the four blocks beside the sign, one level lower, for a protected
 * block of type id 64 or 71 and sells it. The probes go in the order x-1, x+1, z-1, z+1. The
 * second block serves [Private] signs marked "--For Sale--" and only rewrites the sign. Both
 * blocks run on every right-click and share the player field set at the start of the event.
 */
package dorlevex.SellSign;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;

public class playerListener extends PlayerListener {
/**
 * Static, so it holds the instance passed to the most recently built listener.
 */
private static SellSign plugin;
/**
 * Overwritten at the top of each interact event and read by both sale blocks within that call.
 */
Player player;
     public playerListener(final SellSign instance) {
         plugin = instance;

     }

	 public void onPlayerInteract(PlayerInteractEvent event) {
	        player = event.getPlayer();
	        
	        // [SellSign] signs: look for an LWC-protected door (id 64 or 71) one block below and beside the sign

	        if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
	            if (event.getClickedBlock().getState() instanceof Sign) {
	            	 // loc is moved to each probe position in turn. Its y is lowered once here and
	            	 // never reset, so every probe stays one block below the sign.
	            	 Location loc = event.getClickedBlock().getLocation();
	            	 World world = loc.getWorld();
	            	 loc.setY(loc.getY() - 1);
	            	 loc.setX(loc.getX() - 1);
	                Sign sign = (Sign) event.getClickedBlock().getState();


	     // plugin.lwcenabled decides whether [SellSign] sales can run at all; the [Private] block
	     // below does not depend on it.
	     if (plugin.lwcenabled)
	     {
	 			if (sign.getLine(0).equalsIgnoreCase("[SellSign]")) {
	 				if (world.getBlockAt(loc).getTypeId() == 64 || world.getBlockAt(loc).getTypeId() == 71) {
	 		        	// If the probed block matches but has no protection, nothing happens and
	 		        	// no other side is tried.
	 		        	if (plugin.lwc.findProtection(world.getBlockAt(loc)) != null) {
	 	        		   if (sign.getLine(0).equalsIgnoreCase("[SellSign]"))
	 	        		   {
	 		        		 if (sign.getLine(1).equalsIgnoreCase(player.getName())) {
	 	        			 player.sendMessage("This is your property.");
	 		               } else {
	 	        			 // The price is checked again on click because the sign text may not
	 	        			 // have passed through blockListener's validation.
	 	        			 if (!sign.getLine(3).matches("((\\$)?[0-9]+(\\.[0-9]+)?)+"))
	 	        					 {
	 	        					 player.sendMessage("Invalid price, Use eg. $500");
	 	        					 } else {
	 	        			 if (!sign.getLine(3).contains("$"))
	 	        			 {
	 	        				 player.sendMessage("Invalid price, Please include the dollar sign");
	 	        			 } else {
	 	        			 String[] price = sign.getLine(3).split("\\$");
	 	 	        			 // For "$500" the split gives ["", "500"], so price[1] is "500"
	 	 	        			 // and getprice is 500.0. "$12.50" gives 12.5.
	 	 	        			 double getprice = Double.parseDouble(price[1]);
	 	 	        			 String name = player.getName();
	 	 	            		// The seller is the owner recorded on the protection, not the name
	 	 	            		// on the sign.
	 	 	            		String seller = plugin.lwc.findProtection(world.getBlockAt(loc)).getOwner();
	 	 	        			 // The balance is truncated to int before the comparison and the
	 	 	        			 // message: 499.75 becomes 499, which fails a 500.0 price and is
	 	 	        			 // shown as $499.
	 	 	        			 int balance = (int) plugin.economy.getBalance(name);
	 	 	        			 player.sendMessage("Price: $" + price[1]);
	 	 	        			 // The sale runs only while the sign's name equals the protection
	 	 	        			 // owner, ignoring case. A sign whose block changed hands is
	 	 	        			 // therefore refused.
	 	 	        			 if (!sign.getLine(1).equalsIgnoreCase(seller))
	 	 	        			 {
	 	 	        				 player.sendMessage("This property is not for sale by its owner.");
	 	 	        			 } else if (balance < getprice)
	 	 	        			 {
	 	 	        				 player.sendMessage("You can't afford this property, You have: $" + balance);
	 	 	        			 } else {
	 	 	        				// Money moves by player name. The buyer is charged first, then
	 	 	        				// the seller is paid the same parsed amount.
	 	 	        				plugin.economy.withdrawPlayer(name, getprice);
	 	 	            	    	  plugin.economy.depositPlayer(seller, getprice);
	 	 	        				 int balanceafter = (int) plugin.economy.getBalance(name);
	 	 	        				 // The rewrite drops the [SellSign] header, so later clicks no
	 	 	        				 // longer treat the sign as for sale.
	 	 	        				 sign.setLine(0, "Owned by:");
	 	 	        				 sign.setLine(1, player.getName());
	 	 	        				 sign.setLine(2, "");
	 	 	        				sign.setLine(3, "");
	 	 	        				// The setLine calls only change this block-state snapshot;
	 	 	        				// update() writes them back to the world.
	 	 	        				sign.update();
	 	 	        				player.sendMessage("You successfully bought this property for $" + price[1]);
	 	 	        				player.sendMessage("You now have: $" + balanceafter);
	 	 	        				 // Ownership moves on the door-side protection and, if the
	 	 	        				 // sign itself is protected, on the sign's too. Each is then
	 	 	        				 // saved with saveNow so the change persists.
	 	 	        				 plugin.lwc.findProtection(world.getBlockAt(loc)).setOwner(player.getName());
	 	 	        				 if (plugin.lwc.findProtection(event.getClickedBlock()) != null) plugin.lwc.findProtection(event.getClickedBlock()).setOwner(player.getName());
	 	 	        				 plugin.lwc.findProtection(world.getBlockAt(loc)).saveNow();
	 	 	        				 if (plugin.lwc.findProtection(event.getClickedBlock()) != null) plugin.lwc.findProtection(event.getClickedBlock()).saveNow();
	 	 	        			 }
	 	        			 }
	 	        					 }
	 		               }
	 	        		   }
	 		        	}
	 				} else {
	 		        		// Reached when the x-1 block is not of type 64 or 71. The probe moves
	 		        		// to x+1 by resetting x from the clicked block and adding one.
	 		        		if (world.getBlockAt(loc).getTypeId() != 64 || world.getBlockAt(loc).getTypeId() != 71) {
	 		        			loc.setX(event.getClickedBlock().getLocation().getX());
	 		        			loc.setX(loc.getX() + 1);
	 		        			 // This and the next two probes repeat the same owner, price,
	 		        			 // balance and transfer steps as the first probe, against
	 		        			 // whichever block was found.
	 		        			 if (world.getBlockAt(loc).getTypeId() == 64 || world.getBlockAt(loc).getTypeId() == 71) {
	 		 		        	if (plugin.lwc.findProtection(world.getBlockAt(loc)) != null) {
	 		 	        		   if (sign.getLine(0).equalsIgnoreCase("[SellSign]")) {
	 		 	        			   if (sign.getLine(1).equalsIgnoreCase(player.getName())) {
	 		 	        			 player.sendMessage("This is your property.");
	 		 		               } else {
	 		 		        			 if (!sign.getLine(3).matches("((\\$)?[0-9]+(\\.[0-9]+)?)+"))
	 		 		        					 {
	 		 		        					 player.sendMessage("Invalid price, Use eg. $500");
	 		 		        					 } else {
	 		 		        			 if (!sign.getLine(3).contains("$"))
	 		 		        			 {
	 		 		        				 player.sendMessage("Invalid price, Please include the dollar sign");
	 		 		        			 } else {
	 		 		        			 String[] price = sign.getLine(3).split("\\$");
	 		 		 	        			 double getprice = Double.parseDouble(price[1]);
	 		 		 	        			 String name = player.getName();
	 		 		 	            		String seller = plugin.lwc.findProtection(world.getBlockAt(loc)).getOwner();
	 		 		 	        			 int balance = (int) plugin.economy.getBalance(name);
	 		 		 	        			 player.sendMessage("Price: $" + price[1]);
	 		 		 	        			 if (!sign.getLine(1).equalsIgnoreCase(seller))
	 		 		 	        			 {
	 		 		 	        				 player.sendMessage("This property is not for sale by its owner.");
	 		 		 	        			 } else if (balance < getprice)
	 		 		 	        			 {
	 		 		 	        				 player.sendMessage("You can't afford this property, You have: $" + balance);
	 		 		 	        			 } else {
	 		 		 	        				plugin.economy.withdrawPlayer(name, getprice);
	 		 		 	            	    	  plugin.economy.depositPlayer(seller, getprice);
	 		 		 	        				 int balanceafter = (int) plugin.economy.getBalance(name);
	 		 		 	        				 sign.setLine(0, "Owned by:");
	 		 		 	        				 sign.setLine(1, player.getName());
	 		 		 	        				 sign.setLine(2, "");
	 		 		 	        				sign.setLine(3, "");
	 		 		 	        				sign.update();
	 		 		 	        				player.sendMessage("You successfully bought this property for $" + price[1]);
	 		 		 	        				player.sendMessage("You now have: $" + balanceafter);
	 		 		 	        				 plugin.lwc.findProtection(world.getBlockAt(loc)).setOwner(player.getName());
	 		 		 	        				 if (plugin.lwc.findProtection(event.getClickedBlock()) != null) plugin.lwc.findProtection(event.getClickedBlock()).setOwner(player.getName());
	 		 		 	        				 plugin.lwc.findProtection(world.getBlockAt(loc)).saveNow();
	 		 		 	        				 if (plugin.lwc.findProtection(event.getClickedBlock()) != null) plugin.lwc.findProtection(event.getClickedBlock()).saveNow();
	 		 		 	        			 }
	 		 		        			 }
	 		 		        					 }
	 		 		               }
	 		 	        		   }
	 		 		        	}
	 		        			 } else {
	 		        		if (world.getBlockAt(loc).getTypeId() != 64 || world.getBlockAt(loc).getTypeId() != 71) {
	 		        			// Next probe: x is restored to the sign's x and z is lowered by
	 		        			// one.
	 		        			loc.setX(event.getClickedBlock().getLocation().getX());
	 		        			loc.setZ(event.getClickedBlock().getLocation().getZ());
	 		        			loc.setZ(loc.getZ() - 1);
	 		        			 if (world.getBlockAt(loc).getTypeId() == 64 || world.getBlockAt(loc).getTypeId() == 71) {
	 		 		        	if (plugin.lwc.findProtection(world.getBlockAt(loc)) != null) {
	 		 	        		   if (sign.getLine(0).equalsIgnoreCase("[SellSign]")) {
	 		 	        			   if (sign.getLine(1).equalsIgnoreCase(player.getName())) {
	 		 	        			 player.sendMessage("This is your property.");
	 		 		               } else {
	 		 		        			 if (!sign.getLine(3).matches("((\\$)?[0-9]+(\\.[0-9]+)?)+"))
	 		 		        					 {
	 		 		        					 player.sendMessage("Invalid price, Use eg. $500");
	 		 		        					 } else {
	 		 		        			 if (!sign.getLine(3).contains("$"))
	 		 		        			 {
	 		 		        				 player.sendMessage("Invalid price, Please include the dollar sign");
	 		 		        			 } else {
	 		 		        			 String[] price = sign.getLine(3).split("\\$");
	 		 		 	        			 double getprice = Double.parseDouble(price[1]);
	 		 		 	        			 String name = player.getName();
	 		 		 	            		String seller = plugin.lwc.findProtection(world.getBlockAt(loc)).getOwner();
	 		 		 	        			 int balance = (int) plugin.economy.getBalance(name);
	 		 		 	        			 player.sendMessage("Price: $" + price[1]);
	 		 		 	        			 if (!sign.getLine(1).equalsIgnoreCase(seller))
	 		 		 	        			 {
	 		 		 	        				 player.sendMessage("This property is not for sale by its owner.");
	 		 		 	        			 } else if (balance < getprice)
	 		 		 	        			 {
	 		 		 	        				 player.sendMessage("You can't afford this property, You have: $" + balance);
	 		 		 	        			 } else {
	 		 		 	        				plugin.economy.withdrawPlayer(name, getprice);
	 		 		 	            	    	  plugin.economy.depositPlayer(seller, getprice);
	 		 		 	        				 int balanceafter = (int) plugin.economy.getBalance(name);
	 		 		 	        				 sign.setLine(0, "Owned by:");
	 		 		 	        				 sign.setLine(1, player.getName());
	 		 		 	        				 sign.setLine(2, "");
	 		 		 	        				sign.setLine(3, "");
	 		 		 	        				sign.update();
	 		 		 	        				player.sendMessage("You successfully bought this property for $" + price[1]);
	 		 		 	        				player.sendMessage("You now have: $" + balanceafter);
	 		 		 	        				 plugin.lwc.findProtection(world.getBlockAt(loc)).setOwner(player.getName());
	 		 		 	        				 if (plugin.lwc.findProtection(event.getClickedBlock()) != null) plugin.lwc.findProtection(event.getClickedBlock()).setOwner(player.getName());
	 		 		 	        				 plugin.lwc.findProtection(world.getBlockAt(loc)).saveNow();
	 		 		 	        				 if (plugin.lwc.findProtection(event.getClickedBlock()) != null) plugin.lwc.findProtection(event.getClickedBlock()).saveNow();
	 		 		 	        			 }
	 		 		        			 }
	 		 		        					 }
	 		 		               }
	 		 	        		   }
	 		 		        	}
	 		        			 } else {
	 		        		if (world.getBlockAt(loc).getTypeId() != 64 || world.getBlockAt(loc).getTypeId() != 71) {
	 		        			// Last probe: z+1 from the sign. If this also misses, the click
	 		        			// does nothing.
	 		        			loc.setX(event.getClickedBlock().getLocation().getX());
	 		        			loc.setZ(event.getClickedBlock().getLocation().getZ());
	 		        			loc.setZ(loc.getZ() + 1);
	 		        			 if (world.getBlockAt(loc).getTypeId() == 64 || world.getBlockAt(loc).getTypeId() == 71) {
	 		 		        	if (plugin.lwc.findProtection(world.getBlockAt(loc)) != null) {
	 		 	        		   if (sign.getLine(0).equalsIgnoreCase("[SellSign]")) {
	 		 	        		 if (sign.getLine(1).equalsIgnoreCase(player.getName())) {
	 		        			 player.sendMessage("This is your property.");
	 		               } else {
	 	        			 		if (!sign.getLine(3).matches("((\\$)?[0-9]+(\\.[0-9]+)?)+"))
	 	        					 {
	 	        					 player.sendMessage("Invalid price, Use eg. $500");
	 	        					 } else {
	 	        			 if (!sign.getLine(3).contains("$"))
	 	        			 {
	 	        				 player.sendMessage("Invalid price, Please include the dollar sign");
	 	        			 } else {
	 	        			String[] price = sign.getLine(3).split("\\$");
	 	 	        			 double getprice = Double.parseDouble(price[1]);
	 	 	        			 String name = player.getName();
	 	 	            		String seller = plugin.lwc.findProtection(world.getBlockAt(loc)).getOwner();
	 	 	        			 int balance = (int) plugin.economy.getBalance(name);
	 	 	        			 player.sendMessage("Price: $" + price[1]);
	 	 	        			 if (!sign.getLine(1).equalsIgnoreCase(seller))
	 	 	        			 {
	 	 	        				 player.sendMessage("This property is not for sale by its owner.");
	 	 	        			 } else if (balance < getprice)
	 	 	        			 {
	 	 	        				 player.sendMessage("You can't afford this property, You have: $" + balance);
	 	 	        			 } else {
	 	 	        				plugin.economy.withdrawPlayer(name, getprice);
	 	 	            	    	  plugin.economy.depositPlayer(seller, getprice);
	 	 	        				 int balanceafter = (int) plugin.economy.getBalance(name);
	 	 	        				 sign.setLine(0, "Owned by:");
	 	 	        				 sign.setLine(1, player.getName());
	 	 	        				 sign.setLine(2, "");
	 	 	        				sign.setLine(3, "");
	 	 	        				sign.update();
	 	 	        				player.sendMessage("You successfully bought this property for $" + price[1]);
	 	 	        				player.sendMessage("You now have: $" + balanceafter);
	 	 	        				 plugin.lwc.findProtection(world.getBlockAt(loc)).setOwner(player.getName());
	 	 	        				 if (plugin.lwc.findProtection(event.getClickedBlock()) != null) plugin.lwc.findProtection(event.getClickedBlock()).setOwner(player.getName());
	 	 	        				 plugin.lwc.findProtection(world.getBlockAt(loc)).saveNow();
	 	 	        				 if (plugin.lwc.findProtection(event.getClickedBlock()) != null) plugin.lwc.findProtection(event.getClickedBlock()).saveNow();
	 	 	        			 }
	 	        			 }
	 	        					 }
	 		               }
	 		 	        		   }
	 		 		        	}
	 		        			 }
	 		        		}
	 		        			 }
	 		        		}
	 		        			 }
	 		        		}
	 				}
	 			}
	     } else {
		 // Without the protection plugin a [SellSign] click only prints to the server console; no
		 // sale takes place.
		 if (!plugin.lwcenabled)
	     {
			 if (sign.getLine(0).equalsIgnoreCase("[SellSign]")) {
				 System.out.println("Do you have plugin LWC installed?");
	     }
	     }
	     }
	            }
	        }
	    
	        // [Private] signs put up for sale
	    
	  if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
	            if (event.getClickedBlock().getState() instanceof Sign) {
	       
	                	
		                Sign sign = (Sign) event.getClickedBlock().getState();
		               if (sign.getLine(0).equalsIgnoreCase("[private]")) {
	                  // The owner is told only when the sign is for sale. Clicking their own sign
	                  // otherwise does nothing.
	                  if (sign.getLine(1).equalsIgnoreCase(player.getName())) {
	          			 if (sign.getLine(2).contains("--For Sale--")) {
	          			 player.sendMessage("This is your property.");
	          		 } 
	          	 } else if (sign.getLine(2).contains("--For Sale--")) {
	          			 if (!sign.getLine(3).matches("((\\$)?[0-9]+(\\.[0-9]+)?)+"))
	      					 {
	      					 player.sendMessage("Invalid price, Use eg. $500");
	      					 } else {
	      			 if (!sign.getLine(3).contains("$"))
	      			 {
	      				 player.sendMessage("Invalid price, Please include the dollar sign");
	      			 } else {
	      			 String[] price = sign.getLine(3).split("\\$");
	       			 double getprice = Double.parseDouble(price[1]);
	       			 String name = player.getName();
	           			 String seller = sign.getLine(1);
	       			 int balance = (int) plugin.economy.getBalance(name);
	       			 player.sendMessage("Price: $" + price[1]);
	       			 // Same truncated-balance comparison as above: balance 499.75 with price 500
	       			 // is refused.
	       			 if (balance < getprice)
	       			 {
	       				 player.sendMessage("You can't afford this property, You have: $" + balance);
	       			 } else {
	       				plugin.economy.withdrawPlayer(name, getprice);
	       	    	  plugin.economy.depositPlayer(seller, getprice);
	       				 int balanceafter = (int) plugin.economy.getBalance(name);

	       				 sign.setLine(1, player.getName());
	       				 sign.setLine(2, "");
	       				sign.setLine(3, "");
	       				sign.update();
	       				player.sendMessage("You successfully bought this property for $" + price[1]);
	       				player.sendMessage("You now have: $" + balanceafter);

	       				 																		}  			      	
	  				        				 														}
	  				        				 														}  	
	          				 														}

	               }
	 	     }
	}
	 }
}
