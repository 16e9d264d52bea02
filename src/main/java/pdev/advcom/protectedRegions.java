/*
 * Stores a named region as two corner Locations and its World, assigned once in the constructor.
 */
package pdev.advcom;

import org.bukkit.Location;
import org.bukkit.World;

public class protectedRegions {

	String name;
	Location minPos;
	Location maxPos;

	World world;

	public protectedRegions(String newname, Location newminPos,
			Location newmaxPos, World newworld) {

		name = newname;
		minPos = newminPos;
		maxPos = newmaxPos;

		world = newworld;

	}

}
