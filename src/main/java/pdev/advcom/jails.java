/*
 * Holds a jailed player with block locations, their earlier materials and the player's earlier
 * inventory.
 */
package pdev.advcom;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class jails {

	Player jailedPlayer;

	Location[] blocks = new Location[125];

	ItemStack[] beforeinventory;

	Material[] beforetypes = new Material[125];

	public jails(Player newplayer, Location[] newblocks,
			ItemStack[] newbeforeinventory, Material[] newbeforetypes) {

		jailedPlayer = newplayer;

		// The caller's array replaces the 125-slot default, so its length may differ.
		blocks = newblocks;

		beforeinventory = newbeforeinventory;

		beforetypes = newbeforetypes;

	}

}
