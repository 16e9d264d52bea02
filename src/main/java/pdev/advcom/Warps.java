/*
 * Bundles a warp's name, Location and World, all assigned once by the constructor.
 */
package pdev.advcom;

import org.bukkit.Location;
import org.bukkit.World;

public class Warps {

	String name;
	Location position;

	World world;

	public Warps(String newname, Location newposition, World newworld) {

		name = newname;
		position = newposition;

		world = newworld;

	}

}
