/*
 * Adds server administration commands to a Bukkit server and enforces their effects through event
 * listeners. onCommand dispatches on the command name and keeps all shared state in this class's
 * fields: frozen, AFK and god players, active jails and the blocks they protect, the two selection
 * corners, protected regions, the build lock and warps. The event handlers read that state to hold
 * players still, block commands, turn wooden-tool clicks into lightning or selection corners, and
 * cancel block edits. onEnable registers the listener and loads regions and warps from two text
 * files in the data folder. onDisable writes those files back, undoes god mode and jails, and
 * clears the lists.
 */
package pdev.advcom;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class MainClass extends JavaPlugin implements Listener{
	/**
	 * Names of frozen players, added by /freeze with the server's spelling of the name and removed
	 * by /unfreeze; onMove and onPlayerCommand match these names with exact case.
	 */
	public ArrayList<String> frozenplayers=new ArrayList<String>();
	/**
	 * Names of players in AFK mode, toggled by /afk; onMove holds these players in place the same
	 * way it holds frozen ones.
	 */
	public ArrayList<String> afkplayers=new ArrayList<String>();
	/**
	 * Players in god mode, stored as Player objects rather than names; /ungod removes entries by
	 * reference and onPlayerUse checks membership before allowing the wooden-sword lightning. /god
	 * adds without checking for an existing entry, so a player can appear more than once.
	 */
	public ArrayList<Player> godplayers=new ArrayList<Player>();
	/**
	 * One entry per /jail call, holding the jailed player, the 125 cell locations, their former
	 * block types and the inventory taken; /unjail and onDisable restore the world and the items
	 * from it.
	 */
	public ArrayList<jails> aktJails=new ArrayList<jails>();
	/**
	 * Every block of an active jail's 5x5x5 cell; onBlockBreak and onBlockPlace refuse edits to
	 * these for players without advcom.admin.protect.protect, and /unjail takes them out again.
	 */
	public ArrayList<Block> protectedBlocks=new ArrayList<Block>();
	/**
	 * Names of players with selection mode on, toggled by /togselect; only these players set
	 * corners when clicking with the wooden axe.
	 */
	public ArrayList<String> aktselectors=new ArrayList<String>();
	/**
	 * Selection corners set by left and right wooden-axe clicks in onPlayerUse. There is one pair
	 * for the whole server, so the most recent clicks of any selector are what /protect, //set,
	 * //walls and //cube use; both stay null until first clicked.
	 */
	public Location sb1=null;
	public Location sb2=null;
	/**
	 * Named cuboids with min and max corners, loaded from protections.ac at enable and saved there
	 * at disable; /protect keeps the names unique ignoring case.
	 */
	public ArrayList<protectedRegions> protectedregions=new ArrayList<protectedRegions>();
	/**
	 * When true, block breaks and places are cancelled for every player lacking
	 * advcom.admin.nobuild; toggled by /nobuild and not saved, so it starts false on each enable.
	 */
	public boolean nobuild=false;
	/**
	 * Named warp points, loaded from warps.ac at enable and saved there at disable; /setwarp keeps
	 * the names unique ignoring case.
	 */
	public ArrayList<Warps> warps=new ArrayList<Warps>();
	
		/**
		 * Runs the commands as a chain of independent if blocks keyed on the command name ignoring
		 * case. Every block except /achelp also requires a Player sender. A handled command
		 * returns true; a branch that only sends an error message falls through to the final
		 * return false, and Bukkit then shows the command's usage text as well. For example, /gm
		 * typed at the console matches no block and returns false.
		 */
		public boolean onCommand(CommandSender sender, Command cmd, String commandname, String[] args) {			
			
			// Stays null when the sender is the console or another non-player sender; every
			// p!=null test below relies on that.
			Player p = null;                                       
			if(sender instanceof Player){		
				p = (Player)sender; 
			}
			
			System.gc();
				
			
			
			// Lists only the commands whose permission node the player holds; some lines share a
			// node, so /god and /ungod both appear with advcom.admin.god, and /togselect appears
			// with either of two nodes.
			if(cmd.getName().equalsIgnoreCase("achelp")){
				if(p!=null){
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Help:");
					p.sendMessage("/achelp - this Menu");
					if(p.hasPermission("advcom.admin.gm"))
						p.sendMessage("/gm <gamemode(1/0)> - change gamemode");
					if(p.hasPermission("advcom.admin.killall"))
						p.sendMessage("/killall - kill all Players");
					if(p.hasPermission("advcom.admin.kp"))
						p.sendMessage("/kp playername [way to die] - kill Player");
					if(p.hasPermission("advcom.admin.god"))
						p.sendMessage("/god [playername] - start Godmode");
					if(p.hasPermission("advcom.admin.god"))	
						p.sendMessage("/ungod [playername] - ends Godmode");
					if(p.hasPermission("advcom.admin.setspawn"))
						p.sendMessage("/setspawn - Set the Spawnpoint");
					if(p.hasPermission("advcom.user.spawn"))
						p.sendMessage("/spawn - Teleports you to Spawn");
					if(p.hasPermission("advcom.admin.heal"))
						p.sendMessage("/heal [playername] - heals the Player");
					if(p.hasPermission("advcom.admin.invisible"))
						p.sendMessage("/invisible - makes you invisible");
					if(p.hasPermission("advcom.admin.invisible"))
						p.sendMessage("/visible - makes you visible");
					if(p.hasPermission("advcom.user.hideplayers"))
						p.sendMessage("/hideplayers - makes all others invisible for you");
					if(p.hasPermission("advcom.user.hideplayers"))
						p.sendMessage("/showplayers - makes all others visible for you");
					if(p.hasPermission("advcom.admin.freeze"))
						p.sendMessage("/freeze <playername> - freezes the Player");
					if(p.hasPermission("advcom.admin.freeze"))
						p.sendMessage("/unfreeze <playername> - unfreeze the Player");
					if(p.hasPermission("advcom.admin.jail"))
						p.sendMessage("/jail <playername> - jails the Player");
					if(p.hasPermission("advcom.admin.unjail"))
						p.sendMessage("/unjail <playername> - unjails the Player");
					if(p.hasPermission("advcom.user.afk"))
						p.sendMessage("/afk - toggles AFK mode");
					if(p.hasPermission("advcom.user.report"))
						p.sendMessage("/report <Nachricht> - send a Message to OPs");
					if(p.hasPermission("advcom.admin.i"))
						p.sendMessage("/i <ItemID> [amount] - Item in angegebener Menge erhalten");
					if(p.hasPermission("advcom.admin.up"))
						p.sendMessage("/up <height> - teleports you up");
					if(p.hasPermission("advcom.admin.protect.select")||p.hasPermission("advcom.admin.wedit.select"))
						p.sendMessage("/togselect - toggles selection mode");
					if(p.hasPermission("advcom.admin.protect.protect"))
						p.sendMessage("/protect <name> - protects the selected area");
					if(p.hasPermission("advcom.admin.protect.unprotect"))
						p.sendMessage("/unprotect <name> - unprotects the selected area");
					if(p.hasPermission("advcom.admin.nobuild"))
						p.sendMessage("/nobuild - enable/disable building");
					if(p.hasPermission("advcom.admin.warp.setwarp"))
						p.sendMessage("/setwarp <name> - creates a Warp point");
					if(p.hasPermission("advcom.admin.warp.removewarp"))
						p.sendMessage("/removewarp <name> - removes a Warp point");
					if(p.hasPermission("advcom.user.warp.warps"))
						p.sendMessage("/warps - Zeigt alle Warps");
					if(p.hasPermission("advcom.user.warp.warp"))
						p.sendMessage("/warp <name> - Warp to a Warp point");
					if(p.hasPermission("advcom.admin.td"))
						p.sendMessage("/td - toggle downfall");
					if(p.hasPermission("advcom.admin.nuke"))
						p.sendMessage("/nuke [radius] - creates a big explosion");
					if(p.hasPermission("advcom.admin.cd"))
						p.sendMessage("/cd - clear all dropped items");
					if(p.hasPermission("advcom.admin.ci"))
						p.sendMessage("/ci - clears inventory");
					if(p.hasPermission("advcom.admin.wedit.set"))
						p.sendMessage("//set <ItemID> - Set the material between the locations");
					if(p.hasPermission("advcom.admin.wedit.walls"))
						p.sendMessage("//walls <ItemID> - Set walls between the locations");
					if(p.hasPermission("advcom.admin.wedit.cube"))
						p.sendMessage("//cube <ItemID> - Build a hole cube between the locations");
				}
				else{
					// Console senders get a short fixed text, since every other command block
					// requires a player.
					sender.sendMessage("[AdvCom] Help:");
					sender.sendMessage("/achelp - this Menu");
					sender.sendMessage("Currently, the commands are only available in-game!");
				}
				return true;
			}
			
			
			
			
			// Only the literal arguments 0 and 1 are accepted, giving survival and creative; any
			// other value or argument count gets an error message and falls through to return
			// false.
			if(cmd.getName().equalsIgnoreCase("gm")&&p!=null){
				if(p.hasPermission("advcom.admin.gm")){
					if(args.length==1){
						if(args[0].equalsIgnoreCase("0")){
							p.setGameMode(GameMode.SURVIVAL);
							return true;
						}
						else if(args[0].equalsIgnoreCase("1")){
							p.setGameMode(GameMode.CREATIVE);
							return true;
						}
						else
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" not a valid GameMode! (1/0)");
					}
					else
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" GameMode is missing (1/0)");
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			// With exactly two arguments the second picks the kind of death. Any other count of
			// one or more kills outright by setting health to 0, so /kp name a b acts the same as
			// /kp name, and an unknown second word only sends a message.
			if(cmd.getName().equalsIgnoreCase("kp")&&p!=null){
				if(p.hasPermission("advcom.admin.kp")){
					if(args.length>=1){
						// Finds the target by name ignoring case among the online players; the
						// loop keeps the last match. The same scan recurs in /god, /ungod, /heal,
						// /freeze, /unfreeze, /jail and /unjail.
						Player tp=null;
						for( int i = 0; i<p.getServer().getOnlinePlayers().length; i++ ){                  
							if(p.getServer().getOnlinePlayers()[i].getName().equalsIgnoreCase(args[0]))
								tp=p.getServer().getOnlinePlayers()[i];
						}
						if(tp!=null){
							if(args.length==2){
								if(args[1].equalsIgnoreCase("explode")){
									// An explosion of power 4 at the target's position, created in
									// the sender's world.
									p.getWorld().createExplosion(tp.getLocation(), 4.0F);
									return true;
								}
								else if(args[1].equalsIgnoreCase("burn")){
									// 10000 fire ticks, which is 500 seconds at the usual 20 ticks
									// per second.
									tp.setFireTicks(10000);
									return true;
								}
								else if(args[1].equalsIgnoreCase("poison")){
									// Poison for 1000 ticks at amplifier 1, which the game shows
									// as level II.
									tp.addPotionEffect(new PotionEffect(PotionEffectType.POISON,1000,1));
									return true;
								}
								else if(args[1].equalsIgnoreCase("fall")){
									// Moves the target 200 blocks straight up so the fall does the
									// damage; from y 64 the target lands at y 264 before falling.
									tp.teleport(new Location(p.getWorld(),tp.getLocation().getX(),tp.getLocation().getY()+200,tp.getLocation().getZ()));
									return true;
								}
								else if(args[1].equalsIgnoreCase("out")){
									// Moves the target 300 blocks straight down; from y 64 the
									// target ends up at y -236.
									tp.teleport(new Location(p.getWorld(),tp.getLocation().getX(),tp.getLocation().getY()-300,tp.getLocation().getZ()));
									return true;
								}
								else if(args[1].equalsIgnoreCase("creeper")){
									p.getWorld().spawnEntity(tp.getLocation(),EntityType.CREEPER);
									return true;
								}
								else if(args[1].equalsIgnoreCase("zombie")){
									// Spawns four zombies 3 blocks away from the target along -x,
									// +x, -z and +z at the target's height.
									p.getWorld().spawnEntity(new Location(p.getWorld(),tp.getLocation().getX()-3,tp.getLocation().getY(),tp.getLocation().getZ()),EntityType.ZOMBIE);
									p.getWorld().spawnEntity(new Location(p.getWorld(),tp.getLocation().getX()+3,tp.getLocation().getY(),tp.getLocation().getZ()),EntityType.ZOMBIE);
									p.getWorld().spawnEntity(new Location(p.getWorld(),tp.getLocation().getX(),tp.getLocation().getY(),tp.getLocation().getZ()-3),EntityType.ZOMBIE);
									p.getWorld().spawnEntity(new Location(p.getWorld(),tp.getLocation().getX(),tp.getLocation().getY(),tp.getLocation().getZ()+3),EntityType.ZOMBIE);
									return true;
								}
								else if(args[1].equalsIgnoreCase("wall")){
									// Fills a 3x3 column five blocks tall with stone, from 2 below
									// to 2 above the target's feet and including the target's own
									// cells; at y 64 that is stone from y 62 to 66. The teleport
									// after it puts the target at the centre of its block so it
									// sits inside the middle column.
									for(int i=-2;i<=2;i++)
										for(int ii=-1;ii<=1;ii++)
											for(int iii=-1;iii<=1;iii++)
												p.getWorld().getBlockAt(new Location(p.getWorld(),tp.getLocation().getX()+ii,tp.getLocation().getY()+i,tp.getLocation().getZ()+iii)).setType(Material.STONE);
									tp.teleport(new Location(p.getWorld(),tp.getLocation().getBlockX()+0.5,tp.getLocation().getBlockY(),tp.getLocation().getBlockZ()+0.5));					
									return true;
								}
								else{
									p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" this kind of death does not exist!");
									return true;
								}
							}
							else{
								tp.setHealth(0);
								return true;
							}
						}
						else
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Player not found!");
					}
					else
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Player or kind of Death is missing!");
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			// Sets health to 0 for every online player that passes the test, which skips only a
			// player who is both the sender and an op.
			if(cmd.getName().equalsIgnoreCase("killall")&&p!=null){
				if(p.hasPermission("advcom.admin.killall")){
					for( int i = 0; i<p.getServer().getOnlinePlayers().length; i++ ){                  
						if(!p.getServer().getOnlinePlayers()[i].getName().equalsIgnoreCase(p.getName())||!p.getServer().getOnlinePlayers()[i].isOp())
							p.getServer().getOnlinePlayers()[i].setHealth(0);
					}
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Killed all!");
					return true;
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			// With no argument or with two or more, the sender gets god mode; exactly one argument
			// names the target. It allows and starts flight, sets food to 9999 and no-damage ticks
			// to 9999, raises walk and fly speed to 0.3, then records the player in godplayers for
			// onPlayerUse.
			if(cmd.getName().equalsIgnoreCase("god")&&p!=null){
				if(p.hasPermission("advcom.admin.god")){
					if(args.length!=1){
						p.setAllowFlight(true);
						p.setFoodLevel(9999);
						p.setNoDamageTicks(9999);
						p.setFlying(true);
						p.setWalkSpeed(0.3F);
						p.setFlySpeed(0.3F);
						godplayers.add(p);
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You got gods power!");
						return true;
					}
					else{
						Player tp=null;
						for( int i = 0; i<p.getServer().getOnlinePlayers().length; i++ ){                  
							if(p.getServer().getOnlinePlayers()[i].getName().equalsIgnoreCase(args[0]))
								tp=p.getServer().getOnlinePlayers()[i];
						}
						if(tp!=null){
							tp.setAllowFlight(true);
							tp.setFoodLevel(9999);
							tp.setNoDamageTicks(9999);
							tp.setFlying(true);
							tp.setWalkSpeed(0.3F);
							tp.setFlySpeed(0.3F);
							// In the targeted case neither player gets a message.
							godplayers.add(tp);
							return true;
						}
						else
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Player not found!");
					}
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			// Undoes /god with the values it treats as normal: flight off, food 20, no-damage
			// ticks 0, walk speed 0.2 and fly speed 0.1. Argument counts work as in /god.
			if(cmd.getName().equalsIgnoreCase("ungod")&&p!=null){
				if(p.hasPermission("advcom.admin.god")){
					if(args.length!=1){
						p.setAllowFlight(false);
						p.setFoodLevel(20);
						p.setNoDamageTicks(0);
						p.setFlying(false);
						p.setWalkSpeed(0.2F);
						p.setFlySpeed(0.1F);
						// Removes entries by reference, comparing each element with == against the
						// player.
						for(int i=0;i<godplayers.toArray().length;i++)
							if(godplayers.toArray()[i]==p)
								godplayers.remove(i);
						return true;
					}
					else{
						Player tp=null;
						for( int i = 0; i<p.getServer().getOnlinePlayers().length; i++ ){                  
							if(p.getServer().getOnlinePlayers()[i].getName().equalsIgnoreCase(args[0]))
								tp=p.getServer().getOnlinePlayers()[i];
						}
						if(tp!=null){
							tp.setAllowFlight(false);
							tp.setFoodLevel(20);
							tp.setNoDamageTicks(0);
							tp.setFlying(false);
							tp.setWalkSpeed(0.2F);
							tp.setFlySpeed(0.1F);
							for(int i=0;i<godplayers.toArray().length;i++)
								if(godplayers.toArray()[i]==tp)
									godplayers.remove(i);
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You lost gods power!");
							return true;
						}
						else
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Player not found!");
					}
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			// Stores the block coordinates of the sender's position as the world spawn; getBlockX
			// floors, so x 12.7 becomes 12 and x -3.2 becomes -4.
			if(cmd.getName().equalsIgnoreCase("setspawn")&&p!=null){
				if(p.hasPermission("advcom.admin.setspawn")){
					Location loc=p.getLocation();
					p.getWorld().setSpawnLocation(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" set spawn point!");
					return true;
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			// A sender lacking advcom.user.spawn gets no message here and falls through to return
			// false.
			if(cmd.getName().equalsIgnoreCase("spawn")&&p!=null){
				if(p.hasPermission("advcom.user.spawn")){
					double at=0.0;
					// climb from the spawn point until there are two free blocks
					while(p.getWorld().getSpawnLocation().add(0,at,0).getBlock().getType()!=Material.AIR||p.getWorld().getSpawnLocation().add(0,1+at,0).getBlock().getType()!=Material.AIR){
						at++;
					}
					// The 0.5 offsets place the player in the middle of the spawn block column.
					// With the spawn at y 64 inside solid ground and air at 65 and 66, the loop
					// stops with at equal to 1 and the player lands at y 65.
					p.teleport(p.getWorld().getSpawnLocation().add(0.5,at,0.5));
					return true;
				}
			}
			// With no argument or more than one, the sender is refilled to 20 health and 20 food;
			// exactly one argument targets a named player, and both players are told.
			if(cmd.getName().equalsIgnoreCase("heal")&&p!=null){
				if(p.hasPermission("advcom.admin.heal")){
					if(args.length!=1){
						p.setHealth(20);
						p.setFoodLevel(20);
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Life and food gets refilled!");
						return true;
					}
					else{
						Player tp=null;
						for( int i = 0; i<p.getServer().getOnlinePlayers().length; i++ ){                  
							if(p.getServer().getOnlinePlayers()[i].getName().equalsIgnoreCase(args[0]))
								tp=p.getServer().getOnlinePlayers()[i];
						}
						if(tp!=null){
							tp.setHealth(20);
							tp.setFoodLevel(20);
							tp.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Life and food gets refilled!");
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Life and food from "+tp.getName()+" gets refilled!");
							return true;
						}
						else
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Player not found!");
					}
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			// Hides the sender from each online player's view, and /visible shows the sender to
			// each again; nothing records who is hidden.
			if(cmd.getName().equalsIgnoreCase("invisible")&&p!=null){
				if(p.hasPermission("advcom.admin.invisible")){
					for(Player players:p.getServer().getOnlinePlayers())
						players.hidePlayer(p);
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You are invisible now!");
					return true;
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			if(cmd.getName().equalsIgnoreCase("visible")&&p!=null){
				if(p.hasPermission("advcom.admin.invisible")){
					for(Player players:p.getServer().getOnlinePlayers())
						players.showPlayer(p);
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" you are visible now!");
					return true;
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			// Hides every online player from the sender except those holding
			// advcom.admin.invisible, and /showplayers shows the same set again; without the
			// permission both send nothing and fall through.
			if(cmd.getName().equalsIgnoreCase("hideplayers")&&p!=null){
				if(p.hasPermission("advcom.user.hideplayers")){
					for(Player players:p.getServer().getOnlinePlayers()){
						if(!players.hasPermission("advcom.admin.invisible"))
							p.hidePlayer(players);
					}
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" All Players are invisible for you!");
					return true;
				}
			}
			if(cmd.getName().equalsIgnoreCase("showplayers")&&p!=null){
				if(p.hasPermission("advcom.user.hideplayers")){
					for(Player players:p.getServer().getOnlinePlayers()){
						if(!players.hasPermission("advcom.admin.invisible"))
							p.showPlayer(players);
					}
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" All Players are visible for you!");
					return true;
				}
			}
			if(cmd.getName().equalsIgnoreCase("freeze")&&p!=null){
				if(p.hasPermission("advcom.admin.freeze")){
					if(args.length==1){
						Player tp=null;
						
						for( int i = 0; i<p.getServer().getOnlinePlayers().length; i++ ){                  
							if(p.getServer().getOnlinePlayers()[i].getName().equalsIgnoreCase(args[0]))
								tp=p.getServer().getOnlinePlayers()[i];
						}
						if(tp!=null){
							// Frozen players are tracked by name. onMove holds them in place and
							// onPlayerCommand blocks their commands.
							frozenplayers.add(tp.getName());
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" "+tp.getName()+" was freezed!");
							tp.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You becomes freezed!");
							return true;
						}
						else
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Player not found!");
					}
					else
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Player name is missing!");
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			if(cmd.getName().equalsIgnoreCase("unfreeze")&&p!=null){
				if(p.hasPermission("advcom.admin.freeze")){
					if(args.length==1){
						Player tp=null;
						
						for( int i = 0; i<p.getServer().getOnlinePlayers().length; i++ ){                  
							if(p.getServer().getOnlinePlayers()[i].getName().equalsIgnoreCase(args[0]))
								tp=p.getServer().getOnlinePlayers()[i];
						}
						if(tp!=null){
							// Removes the target's name with exact case and sends both messages
							// for each matching entry; unfreezing a player who is not frozen still
							// returns true, with no message.
							for(int i=0;i<frozenplayers.toArray().length;i++)
								if(frozenplayers.toArray()[i].equals(tp.getName())){
									frozenplayers.remove(i);
									p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" "+tp.getName()+" gets unfreezed!");
									tp.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You become unfreezed!");
								}
							return true;
						}
						else
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Player not found!");
					}
					else
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Player name is missing!");
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			if(cmd.getName().equalsIgnoreCase("jail")&&p!=null){
				if(p.hasPermission("advcom.admin.jail")){
					if(args.length==1){
						Player tp=null;
						
						for( int i = 0; i<p.getServer().getOnlinePlayers().length; i++ ){                  
							if(p.getServer().getOnlinePlayers()[i].getName().equalsIgnoreCase(args[0]))
								tp=p.getServer().getOnlinePlayers()[i];
						}
						if(tp!=null){
							// Centres the target on its block first; the floor, ceiling and fence
							// loops below build from tp.getLocation() and rely on the target still
							// standing at that centre.
							tp.teleport(new Location(p.getWorld(),tp.getLocation().getBlockX()+0.5,tp.getLocation().getBlockY(),tp.getLocation().getBlockZ()+0.5));
							// 125 is 5x5x5 cells, from one below the feet to three above and two
							// out on x and z; /unjail and onDisable loop over exactly this count.
							Location[] loc=new Location[125];
							Material[] mat=new Material[125];
							int count=0;
							for(int y=-1;y<=3;y++)
								for(int x=-2;x<=2;x++)
									for(int z=-2;z<=2;z++){
										// Each cell's former type is recorded before it is cleared
										// to air and added to protectedBlocks, so the cell is
										// empty before the walls go in and can be put back later.
										loc[count]=new Location(p.getWorld(),tp.getLocation().getBlockX()+x,tp.getLocation().getBlockY()+y,tp.getLocation().getBlockZ()+z);
										mat[count]=loc[count].getBlock().getType();
										loc[count].getBlock().setType(Material.AIR);
										protectedBlocks.add(p.getWorld().getBlockAt(loc[count]));
										count++;
									}
							// The inventory contents are stored before the clear; restoring later
							// adds back every non-null stack.
							aktJails.add(new jails(tp,loc,tp.getInventory().getContents(),mat));
							tp.getInventory().clear();

							// Stone floor one below the feet and ceiling three above: 4*bo-1 gives
							// -1 for bo 0 and 3 for bo 1, so both 5x5 layers line up with the
							// bottom and top of the saved cells.
							for(int bo=0;bo<=1;bo++)
								for(int i=-2;i<=2;i++)
									for(int ii=-2;ii<=2;ii++)
										p.getWorld().getBlockAt(new Location(p.getWorld(),tp.getLocation().getX()+i,tp.getLocation().getY()+4*bo-1,tp.getLocation().getZ()+ii)).setType(Material.STONE);
												
							// Iron fence on the four side faces at offsets of plus and minus 2,
							// from the feet to two above, which leaves an inside of 3x3 cells, 3
							// high.
							for(int i=0;i<=2;i++)
								for(int ii=-2;ii<=2;ii++)
									p.getWorld().getBlockAt(new Location(p.getWorld(),tp.getLocation().getBlockX()+2,tp.getLocation().getBlockY()+i,tp.getLocation().getBlockZ()+ii)).setType(Material.IRON_FENCE);
								
							for(int i=0;i<=2;i++)
								for(int ii=-2;ii<=2;ii++)
									p.getWorld().getBlockAt(new Location(p.getWorld(),tp.getLocation().getBlockX()-2,tp.getLocation().getBlockY()+i,tp.getLocation().getBlockZ()+ii)).setType(Material.IRON_FENCE);

							for(int i=0;i<=2;i++)
								for(int ii=-2;ii<=2;ii++)
									p.getWorld().getBlockAt(new Location(p.getWorld(),tp.getLocation().getBlockX()+ii,tp.getLocation().getBlockY()+i,tp.getLocation().getBlockZ()+2)).setType(Material.IRON_FENCE);

							for(int i=0;i<=2;i++)
								for(int ii=-2;ii<=2;ii++)
									p.getWorld().getBlockAt(new Location(p.getWorld(),tp.getLocation().getBlockX()+ii,tp.getLocation().getBlockY()+i,tp.getLocation().getBlockZ()-2)).setType(Material.IRON_FENCE);
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" "+tp.getName()+" gets jailed!");
							tp.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" you get jailed!");
							return true;
						}
						else
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Player not found!");
					}
					else
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Player name is missing!");
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			if(cmd.getName().equalsIgnoreCase("unjail")&&p!=null){
				if(p.hasPermission("advcom.admin.jail")){
					if(args.length==1){
						Player tp=null;
						
						for( int i = 0; i<p.getServer().getOnlinePlayers().length; i++ ){                  
							if(p.getServer().getOnlinePlayers()[i].getName().equalsIgnoreCase(args[0]))
								tp=p.getServer().getOnlinePlayers()[i];
						}
						if(tp!=null){
							// Each jail recorded for the target by name ignoring case is undone:
							// the former block types go back, those blocks leave protectedBlocks,
							// the current inventory is cleared and the stored stacks are added
							// back.
							for(int i=0;i<aktJails.toArray().length;i++){
								jails jail=aktJails.get(i);
								if(jail.jailedPlayer.getName().equalsIgnoreCase(tp.getName())){
									Location[] loc=jail.blocks;
									Material[] mat=jail.beforetypes;
									for(int ii=0;ii<125;ii++){
										p.getWorld().getBlockAt(loc[ii]).setType(mat[ii]);
										protectedBlocks.remove(p.getWorld().getBlockAt(loc[ii]));
									}
									tp.getInventory().clear();
									ItemStack[] is=jail.beforeinventory;
									for(int ii=0;ii<is.length;ii++)
										if(is[ii] !=null)
											tp.getInventory().addItem(is[ii]);
									aktJails.remove(i);
								}
							}
							// The release messages are sent whether or not a jail matched.
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" "+tp.getName()+" gets released!");
							tp.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You get released!");
							return true;
						}
						else
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Player not found!");
					}
					else
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Player name is missing!");
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			// The first call adds the name, sets 9999 no-damage ticks and announces it to
			// everyone; the next call removes the name, resets the ticks and announces the return.
			if(cmd.getName().equalsIgnoreCase("afk")&&p!=null){
				if(p.hasPermission("advcom.user.afk")){
					if(!afkplayers.contains(p.getName())){
						afkplayers.add(p.getName());
						p.setNoDamageTicks(9999);
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+"Youre now AFK!");
						p.getServer().broadcastMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" "+p.getName()+" is now AFK!");
						return true;
					}
					
					else{
						for(int i=0;i<afkplayers.toArray().length;i++)
							if(afkplayers.toArray()[i].equals(p.getName())){
								afkplayers.remove(i);
								p.setNoDamageTicks(0);
								p.getServer().broadcastMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" "+p.getName()+" is no longer AFK!");
								p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You are not longer AFK!");
								return true;
							}
					}
				}
			}
			// The sender needs advcom.user.report, the node /achelp lists. The message is sent to
			// every online op, and each word gets a leading space, so the args a and b become " a b".
			if(cmd.getName().equalsIgnoreCase("report")&&p!=null&&p.hasPermission("advcom.user.report")){
				if(args.length>0){
					String message="";
					for(int i=0;i<args.length;i++)
						message += " "+args[i];
					for(Player players:p.getServer().getOnlinePlayers())
						if(players.isOp())
							players.sendMessage(ChatColor.RED+"["+p.getName()+"]:"+ChatColor.WHITE+message);
					return true;
				}
			}
			// Hands the work to the give command, run as the sender for the sender's own name,
			// with an amount of 1 when only the item is given; with three or more arguments
			// nothing is dispatched and the method falls through to return false.
			if(cmd.getName().equalsIgnoreCase("i")&&p!=null){
				if(p.hasPermission("advcom.admin.i")){
					if(args.length>0){
						if(args.length==1){
							Bukkit.dispatchCommand(p, "give "+p.getName()+" "+args[0]+" "+"1");
							return true;
						}
						if(args.length==2){
							Bukkit.dispatchCommand(p, "give "+p.getName()+" "+args[0]+" "+args[1]);
							return true;
						}
					}
					else
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" ItemID is missing!");
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			if(cmd.getName().equalsIgnoreCase("up")&&p!=null){
				if(p.hasPermission("advcom.admin.up")){
					if(args.length==1){
						// The player goes h+1 blocks up and a glass block is placed at h to stand
						// on. For /up 10 at y 64.3 (block y 64), the glass goes at block y 74 and
						// the player lands at y 75.3; both cells must be air or the command is
						// refused.
						Location locp=new Location(p.getWorld(),p.getLocation().getX(),p.getLocation().getY()+Integer.parseInt(args[0])+1,p.getLocation().getZ());
						Location locb=new Location(p.getWorld(),p.getLocation().getBlockX(),p.getLocation().getBlockY()+Integer.parseInt(args[0]),p.getLocation().getBlockZ());
						if(p.getWorld().getBlockAt(locb).getType()==Material.AIR&&p.getWorld().getBlockAt(locp).getType()==Material.AIR){
							p.teleport(locp);
							p.getWorld().getBlockAt(locb).setType(Material.GLASS);
							return true;
						}
						else
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Blocked!");
					}
					else
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Height is missing!");
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			if(cmd.getName().equalsIgnoreCase("togselect")&&p!=null){
				// Either of two permission nodes allows it; each call flips the sender's name in
				// or out of aktselectors.
				if(p.hasPermission("advcom.admin.protect.select")||p.hasPermission("advcom.admin.wedit.select")){
					if(aktselectors.contains(p.getName())){
						aktselectors.remove(p.getName());
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Selection mode deactivated!");
						return true;
					}
					else{
						aktselectors.add(p.getName());
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Selection mode activated!");
						return true;
					}
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			if(cmd.getName().equalsIgnoreCase("protect")&&p!=null){
				if(p.hasPermission("advcom.admin.protect.protect")){
					// The region name must be unused ignoring case, and both selection corners
					// must be set.
					if(args.length>0){
						boolean exist=false;
						for(int i=0;i<protectedregions.toArray().length;i++)
							if(protectedregions.get(i).name.equalsIgnoreCase(args[0]))
								exist=true;
						if(!exist){
							if(sb1!=null&&sb2!=null){
								int ymax = 0;
								int ymin = 0;
								int xmax = 0;
								int xmin = 0;
								int zmax = 0;
								int zmin = 0;
								// Sorts each axis so min holds the lower value and max the higher;
								// corners (10,70,-5) and (3,60,2) give min (3,60,-5) and max
								// (10,70,2). onBlockBreak and onBlockPlace test min <= v <= max,
								// which needs this order.
								if(sb1.getBlockY()>sb2.getBlockY()){
									ymax=sb1.getBlockY();
									ymin=sb2.getBlockY();
								}
								else{
									ymax=sb2.getBlockY();
									ymin=sb1.getBlockY();
								}
								if(sb1.getBlockX()>sb2.getBlockX()){
									xmax=sb1.getBlockX();
									xmin=sb2.getBlockX();
								}
								else{
									xmax=sb2.getBlockX();
									xmin=sb1.getBlockX();
								}
								if(sb1.getBlockZ()>sb2.getBlockZ()){
									zmax=sb1.getBlockZ();
									zmin=sb2.getBlockZ();
								}
								else{
									zmax=sb2.getBlockZ();
									zmin=sb1.getBlockZ();
								}
								Location min=new Location(p.getWorld(),xmin,ymin,zmin);
								Location max=new Location(p.getWorld(),xmax,ymax,zmax);
								// The region records the sender's world at the time it is created.
								protectedregions.add(new protectedRegions(args[0],min,max,p.getWorld()));
								p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" This area is save now!");
								return true;
							}
							else
								p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Please select an area first!");
						}
						else
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" There is already an area with that name!");
					}
					else
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Area name is missing!");
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			if(cmd.getName().equalsIgnoreCase("unprotect")&&p!=null){
				if(p.hasPermission("advcom.admin.protect.unprotect")){
					if(args.length>0){
						// Removes the last region whose name matches ignoring case.
						int pos=-1;
						for(int i=0;i<protectedregions.toArray().length;i++)
							if(protectedregions.get(i).name.equalsIgnoreCase(args[0]))
								pos=i;
						if(pos!=-1){
							protectedregions.remove(pos);
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" This Area is unprotected now!");
							return true;
						}
						else
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" A region with that name doesnt exist!");
					}
					else
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Area name is missing!");
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			if(cmd.getName().equalsIgnoreCase("listprotect")&&p!=null){
				if(p.hasPermission("advcom.admin.protect.listprotect")){
					// The names are sent joined by spaces in a single message, which is empty when
					// there are no regions.
					String names="";
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" There are "+protectedregions.toArray().length+" protected regions:");
					for(int i=0;i<protectedregions.toArray().length;i++)
						names+=protectedregions.get(i).name+" ";
					p.sendMessage(names);
					return true;
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			if(cmd.getName().equalsIgnoreCase("tpall")&&p!=null){
				if(p.hasPermission("advcom.admin.tpall")){
					// Every other online player is moved to the sender; no message is sent.
					for(Player players:p.getServer().getOnlinePlayers()){
						if(players!=p)
							players.teleport(p);
					}

					return true;
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			if(cmd.getName().equalsIgnoreCase("nobuild")&&p!=null){
				if(p.hasPermission("advcom.admin.nobuild")){
					// Flips the flag and announces the new state to every player.
					if(nobuild){
						nobuild=false;
						p.getServer().broadcastMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Building is possible now!");
					}
					else{
						nobuild=true;
						p.getServer().broadcastMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Players cant build anymore!");
					}
					return true;
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			
			if(cmd.getName().equalsIgnoreCase("setwarp")&&p!=null){
				if(p.hasPermission("advcom.admin.warp.setwarp")){
					if(args.length>0){
						boolean exist=false;
						for(int i=0;i<warps.toArray().length;i++)
							if(warps.get(i).name.equalsIgnoreCase(args[0]))
								exist=true;
						if(!exist){
							// The warp keeps the sender's exact location at the time of the
							// command.
							warps.add(new Warps(args[0],p.getLocation(),p.getWorld()));
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Warp point added!");
						}
						else
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" A Warp point with that name exist already!");
						return true;
					}
					else{
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Warp name is missing!");
						return true;
					}
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			if(cmd.getName().equalsIgnoreCase("removewarp")&&p!=null){
				if(p.hasPermission("advcom.admin.warp.removewarp")){
					if(args.length>0){
						// Removes the last warp whose name matches ignoring case.
						int pos=-1;
						for(int i=0;i<warps.toArray().length;i++)
							if(warps.get(i).name.equalsIgnoreCase(args[0]))
								pos=i;
						if(pos!=-1){
							warps.remove(pos);
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" This Warp point gets removed!");
						}
						else
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" A Warp point with that name doesn exist!");
						return true;
					}
					else{
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Warp name is missing!");
						return true;
					}
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			if(cmd.getName().equalsIgnoreCase("warps")&&p!=null){
				if(p.hasPermission("advcom.user.warp.warps")){
					// The names are sent joined by spaces in a single message, which is empty when
					// there are no warps.
					String names="";
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" There are "+warps.toArray().length+" Warps:");
					for(int i=0;i<warps.toArray().length;i++)
						names+=warps.get(i).name+" ";
					p.sendMessage(names);
					return true;
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			if(cmd.getName().equalsIgnoreCase("warp")&&p!=null){
				if(p.hasPermission("advcom.user.warp.warp")){
					if(args.length>0){
						boolean ok=false;
						for(int i=0;i<warps.toArray().length;i++)
							if(warps.get(i).name.equalsIgnoreCase(args[0])){
								// Only the stored x, y and z are used, placed in the sender's
								// current world with the default facing.
								p.teleport(new Location(p.getWorld(),warps.get(i).position.getX(),warps.get(i).position.getY(),warps.get(i).position.getZ()));
								ok=true;
							}
						if(ok)
							return true;
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Warp doesnt exist!");
					}
					else
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Warp name is missing!");
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			if(cmd.getName().equalsIgnoreCase("td")&&p!=null){
				if(p.hasPermission("advcom.admin.td")){
					// Toggles rain in the sender's world only.
					if(p.getWorld().hasStorm()){
						p.getWorld().setStorm(false);
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" The weather has changed!");
					}
					else if(!p.getWorld().hasStorm()){
						p.getWorld().setStorm(true);
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" The weather has changed!");
					}
					return true;
				}
				else
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
			}
			if(cmd.getName().equalsIgnoreCase("nuke")&&p!=null){
				if(p.hasPermission("advcom.admin.nuke")){
					if(args.length==1){
						// Explodes at the block the sender looks at, up to 800 blocks away; the
						// power is the argument parsed as a float, or 99 when there is not exactly
						// one argument.
						p.getWorld().createExplosion(p.getTargetBlock(null, 800).getLocation(), Float.valueOf(args[0]));
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Booom!");
					}
					else{
						p.getWorld().createExplosion(p.getTargetBlock(null, 800).getLocation(), 99);
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Booom!");
					}
					return true;
				}
				else{
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
				}
			}
			if(cmd.getName().equalsIgnoreCase("cd")&&p!=null){
				if(p.hasPermission("advcom.admin.cd")){
				    // Removes dropped item entities in the sender's world only.
				    for (Entity cur : p.getWorld().getEntities())
			            if (cur instanceof Item)
			            	cur.remove();
			        p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" All dropped Items removed!");
			        return true;
				}
				else{
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
				}
			}
			if(cmd.getName().equalsIgnoreCase("ci")&&p!=null){
				if(p.hasPermission("advcom.admin.ci")){
					// Empties the sender's own inventory.
					p.getInventory().clear();
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" All Items removed!");
					return true;
				}
				else{
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
				}
			}
			
			//
			//WorldEdit
			//
			if(cmd.getName().equalsIgnoreCase("/set")&&p!=null){
				// Fills every block of the selected box, both corners included, with the material;
				// a selection from (0,60,0) to (2,61,3) sets 3*2*4 = 24 blocks.
				if(p.hasPermission("advcom.admin.wedit.set")){
					if(args.length==1){
						Material m;
						try{
							// A numeric argument is looked up as a material id; an argument that
							// parseInt rejects throws, and lookup by name is tried instead.
							m= Material.getMaterial(Integer.parseInt(args[0]));
						}
						catch(Exception e){
							try{
								m=Material.getMaterial(args[0]);
							}
							catch(Exception ee){
								p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Not a valid material!");
								return false;
							}
						}
						try{
							int ymax = 0;
							int ymin = 0;
							int xmax = 0;
							int xmin = 0;
							int zmax = 0;
							int zmin = 0;
							// Same per-axis sort into min and max as /protect.
							if(sb1.getBlockY()>sb2.getBlockY()){
								ymax=sb1.getBlockY();
								ymin=sb2.getBlockY();
							}
							else{
								ymax=sb2.getBlockY();
								ymin=sb1.getBlockY();
							}
							if(sb1.getBlockX()>sb2.getBlockX()){
								xmax=sb1.getBlockX();
								xmin=sb2.getBlockX();
							}
							else{
								xmax=sb2.getBlockX();
								xmin=sb1.getBlockX();
							}
							if(sb1.getBlockZ()>sb2.getBlockZ()){
								zmax=sb1.getBlockZ();
								zmin=sb2.getBlockZ();
							}
							else{
								zmax=sb2.getBlockZ();
								zmin=sb1.getBlockZ();
							}
							for(int y=ymin;y<=ymax;y++)
								for(int x=xmin;x<=xmax;x++)
									for(int z=zmin;z<=zmax;z++)
										p.getWorld().getBlockAt(new Location(p.getWorld(),x,y,z)).setType(m);
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Done!");
							return true;
						}
						catch(Exception e){
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Not a valid material!");
							return false;
						}
					}
					else{
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Block id is missing!");
						return true;
					}
				}
				else{
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
				}
			}
			if(cmd.getName().equalsIgnoreCase("/walls")&&p!=null){
				// Sets the four side faces at zmin, zmax, xmin and xmax over the box's full
				// height, leaving the floor, ceiling and inside untouched; a 3x3x3 selection gets
				// 24 blocks, all but the centre column of three.
				if(p.hasPermission("advcom.admin.wedit.walls")){
					if(args.length==1){
						Material m ;
						try{
							m= Material.getMaterial(Integer.parseInt(args[0]));
						}
						catch(Exception e){
							try{
								m=Material.getMaterial(args[0]);
							}
							catch(Exception ee){
								p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Not a valid material!");
								return false;
							}
						}
						try{
							int ymax = 0;
							int ymin = 0;
							int xmax = 0;
							int xmin = 0;
							int zmax = 0;
							int zmin = 0;
							if(sb1.getBlockY()>sb2.getBlockY()){
								ymax=sb1.getBlockY();
								ymin=sb2.getBlockY();
							}
							else{
								ymax=sb2.getBlockY();
								ymin=sb1.getBlockY();
							}
							if(sb1.getBlockX()>sb2.getBlockX()){
								xmax=sb1.getBlockX();
								xmin=sb2.getBlockX();
							}
							else{
								xmax=sb2.getBlockX();
								xmin=sb1.getBlockX();
							}
							if(sb1.getBlockZ()>sb2.getBlockZ()){
								zmax=sb1.getBlockZ();
								zmin=sb2.getBlockZ();
							}
							else{
								zmax=sb2.getBlockZ();
								zmin=sb1.getBlockZ();
							}
							// The outer loop runs twice, once per opposite face; the faces meet
							// along the edges, so the edge blocks are set more than once.
							for(int i=0;i<2;i++){
								for(int y=ymin;y<=ymax;y++)
									for(int x=xmin;x<=xmax;x++){
										if(i==0)
											p.getWorld().getBlockAt(new Location(p.getWorld(),x,y,zmin)).setType(m);
										if(i==1)
											p.getWorld().getBlockAt(new Location(p.getWorld(),x,y,zmax)).setType(m);
									}
							}
							for(int i=0;i<2;i++){
								for(int y=ymin;y<=ymax;y++)
									for(int z=zmin;z<=zmax;z++){
										if(i==0)
											p.getWorld().getBlockAt(new Location(p.getWorld(),xmin,y,z)).setType(m);
										if(i==1)
											p.getWorld().getBlockAt(new Location(p.getWorld(),xmax,y,z)).setType(m);
									}
							}
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Done!");
							return true;
						}
						catch(Exception e){
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Not a valid material!");
							return false;
						}
					}
					else{
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Block id is missing!");
						return true;
					}
				}
				else{
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
				}
			}
			if(cmd.getName().equalsIgnoreCase("/cube")&&p!=null){
				// Works as //walls does and adds the floor at ymin and the ceiling at ymax, giving
				// a hollow box; a 3x3x3 selection sets 26 blocks, all but the centre.
				if(p.hasPermission("advcom.admin.wedit.cube")){
					if(args.length==1){
						Material m ;
						try{
							m= Material.getMaterial(Integer.parseInt(args[0]));
						}
						catch(Exception e){
							try{
								m=Material.getMaterial(args[0]);
							}
							catch(Exception ee){
								p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Not a valid material!");
								return false;
							}
						}
						try{
							int ymax = 0;
							int ymin = 0;
							int xmax = 0;
							int xmin = 0;
							int zmax = 0;
							int zmin = 0;
							if(sb1.getBlockY()>sb2.getBlockY()){
								ymax=sb1.getBlockY();
								ymin=sb2.getBlockY();
							}
							else{
								ymax=sb2.getBlockY();
								ymin=sb1.getBlockY();
							}
							if(sb1.getBlockX()>sb2.getBlockX()){
								xmax=sb1.getBlockX();
								xmin=sb2.getBlockX();
							}
							else{
								xmax=sb2.getBlockX();
								xmin=sb1.getBlockX();
							}
							if(sb1.getBlockZ()>sb2.getBlockZ()){
								zmax=sb1.getBlockZ();
								zmin=sb2.getBlockZ();
							}
							else{
								zmax=sb2.getBlockZ();
								zmin=sb1.getBlockZ();
							}
							for(int i=0;i<2;i++){
								for(int y=ymin;y<=ymax;y++)
									for(int x=xmin;x<=xmax;x++){
										if(i==0)
											p.getWorld().getBlockAt(new Location(p.getWorld(),x,y,zmin)).setType(m);
										if(i==1)
											p.getWorld().getBlockAt(new Location(p.getWorld(),x,y,zmax)).setType(m);
									}
							}
							for(int i=0;i<2;i++){
								for(int y=ymin;y<=ymax;y++)
									for(int z=zmin;z<=zmax;z++){
										if(i==0)
											p.getWorld().getBlockAt(new Location(p.getWorld(),xmin,y,z)).setType(m);
										if(i==1)
											p.getWorld().getBlockAt(new Location(p.getWorld(),xmax,y,z)).setType(m);
									}
							}
							// Floor and ceiling pass over the full x by z area.
							for(int i=0;i<2;i++){
								for(int x=xmin;x<=xmax;x++)
									for(int z=zmin;z<=zmax;z++){
										if(i==0)
											p.getWorld().getBlockAt(new Location(p.getWorld(),x,ymin,z)).setType(m);
										if(i==1)
											p.getWorld().getBlockAt(new Location(p.getWorld(),x,ymax,z)).setType(m);
									}
							}
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Done!");
							return true;
						}
						catch(Exception e){
							p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Not a valid material!");
							return false;
						}
					}
					else{
						p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Block id is missing!");
						return true;
					}
				}
				else{
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You dont have the rights to do that!");
				}
			}
			
			// Reached for unknown command names, for console senders on player-only commands and
			// for branches that only sent an error message.
			return false;
		}
		

		public  void onEnable(){
			getServer().getPluginManager().registerEvents(this, this);
            
			try{
				File dataFolder = getDataFolder();
				if(!dataFolder.exists()){
					dataFolder.mkdir();
				}
	 
				File readfrom = new File(getDataFolder(), "protections.ac");
				if(readfrom.exists()){
					FileInputStream fstream = new FileInputStream(readfrom);
					DataInputStream in = new DataInputStream(fstream);
					BufferedReader br = new BufferedReader(new InputStreamReader(in));
					String line;
					// Each line reads world#name#x;y;z#x;y;z with the corners split on ';'. The
					// corners are stored in the order read, which onDisable writes as min then
					// max.
					while ((line = br.readLine()) != null){
						String[] points=line.split("#");
						String[] points1=points[2].split(";");
						String[] points2=points[3].split(";");
						// The world is found by exact name among the loaded worlds and stays null
						// when no name matches.
						World w=null;
						for(int i=0;i<Bukkit.getWorlds().toArray().length;i++)
							if(Bukkit.getWorlds().get(i).getName().equals(points[0]))
								w=Bukkit.getWorlds().get(i);
						Location loc1=new Location(w,Double.parseDouble(points1[0]),Double.parseDouble(points1[1]),Double.parseDouble(points1[2]));
						Location loc2=new Location(w,Double.parseDouble(points2[0]),Double.parseDouble(points2[1]),Double.parseDouble(points2[2]));
						protectedregions.add(new protectedRegions(points[1],loc1,loc2,w));
					}
					fstream.close();
					in.close();
					br.close();
				}
			}
			catch(IOException e){
				// An I/O error is printed and the rest of this block is skipped; the warp load
				// below still runs.
				e.printStackTrace();
			}
			
			try{
				File dataFolder = getDataFolder();
				if(!dataFolder.exists()){
					dataFolder.mkdir();
				}
	 
				File readfrom = new File(getDataFolder(), "warps.ac");
				if(readfrom.exists()){
					FileInputStream fstream = new FileInputStream(readfrom);
					DataInputStream in = new DataInputStream(fstream);
					BufferedReader br = new BufferedReader(new InputStreamReader(in));
					String line;
					// Each line reads world#name#x;y;z, in the layout onDisable writes.
					while ((line = br.readLine()) != null){
						String[] warp=line.split("#");
						String[] point=warp[2].split(";");
						World w=null;
						for(int i=0;i<Bukkit.getWorlds().toArray().length;i++)
							if(Bukkit.getWorlds().get(i).getName().equals(warp[0]))
								w=Bukkit.getWorlds().get(i);
						Location loc=new Location(w,Double.parseDouble(point[0]),Double.parseDouble(point[1]),Double.parseDouble(point[2]));
						warps.add(new Warps(warp[1],loc,w));
					}
					fstream.close();
					in.close();
					br.close();
				}
			}
			catch(IOException e){
				e.printStackTrace();
			}
			
		}
	 
		/**
		 * Saves regions and then warps, resets god players, restores jails and empties the lists,
		 * in that order.
		 */
		public  void onDisable(){
			
			try{
				File dataFolder = getDataFolder();
				if(!dataFolder.exists()){
					dataFolder.mkdir();
				}
	 
				File saveTo =new File(getDataFolder(), "protections.ac");
				// An existing file is emptied by opening a PrintWriter on it and writing nothing,
				// then opened again for append, so it ends up holding only the current entries.
				if (!saveTo.exists()){
					saveTo.createNewFile();
				}
				else{
					PrintWriter writer=new PrintWriter(saveTo);
					writer.print("");
					writer.close();
				}
				FileWriter fw = new FileWriter(saveTo, true);
				PrintWriter pw = new PrintWriter(fw);
				for(int i=0;i<protectedregions.toArray().length;i++){
					// Every line records the name of the first loaded world, followed by the
					// corner block coordinates; onEnable reads this same layout.
					pw.write(Bukkit.getWorlds().get(0).getName()+"#"+protectedregions.get(i).name+"#"+protectedregions.get(i).minPos.getBlockX()+";"+protectedregions.get(i).minPos.getBlockY()+";"+protectedregions.get(i).minPos.getBlockZ()+"#"+protectedregions.get(i).maxPos.getBlockX()+";"+protectedregions.get(i).maxPos.getBlockY()+";"+protectedregions.get(i).maxPos.getBlockZ()+"\n");
				}
				fw.flush();
				fw.close();
				pw.flush();
				pw.close();
			}
			catch(IOException IOE){
				IOE.printStackTrace();
			}
			
			
			try{
				File dataFolder = getDataFolder();
				if(!dataFolder.exists()){
					dataFolder.mkdir();
				}
	 
				File saveTo =new File(getDataFolder(), "warps.ac");
				if (!saveTo.exists()){
					saveTo.createNewFile();
				}
				else{
					PrintWriter writer=new PrintWriter(saveTo);
					writer.print("");
					writer.close();
				}
				FileWriter fw = new FileWriter(saveTo, true);
				PrintWriter pw = new PrintWriter(fw);
				for(int i=0;i<warps.toArray().length;i++){
					// Warps are saved as block coordinates, so a warp set at x 10.7 reloads at
					// 10.0 and one at x -3.2 reloads at -4.0.
					pw.write(Bukkit.getWorlds().get(0).getName()+"#"+warps.get(i).name+"#"+warps.get(i).position.getBlockX()+";"+warps.get(i).position.getBlockY()+";"+warps.get(i).position.getBlockZ()+"\n");
				}
				fw.flush();
				fw.close();
				pw.flush();
				pw.close();
				// Removing at i and then decrementing keeps i at 0, so each pass resets the head
				// of the list and removes it until the list is empty.
				for(int i=0;i<godplayers.toArray().length;i++){
					Player akt=godplayers.get(i);
					akt.setAllowFlight(false);
					akt.setFoodLevel(20);
					akt.setNoDamageTicks(0);
					akt.setFlying(false);
					akt.setWalkSpeed(0.2F);
					akt.setFlySpeed(0.1F);
					godplayers.remove(i);
					i--;
				}
			}
			catch(IOException IOE){
				IOE.printStackTrace();
			}
			// Jails still held are undone as /unjail does: every block gets its former type and the
			// online player of that name gets the kept items back.
			for(int i=0;i<aktJails.toArray().length;i++){
				jails jail=aktJails.get(i);
				// Only the block types are put back here; protectedBlocks is emptied as a whole
				// below.
				for(int ii=0;ii<125;ii++)
					jail.blocks[ii].getBlock().setType(jail.beforetypes[ii]);
				for(Player tp:getServer().getOnlinePlayers())
					if(tp.getName().equalsIgnoreCase(jail.jailedPlayer.getName())){
						tp.getInventory().clear();
						for(int ii=0;ii<jail.beforeinventory.length;ii++)
							if(jail.beforeinventory[ii] !=null)
								tp.getInventory().addItem(jail.beforeinventory[ii]);
					}
			}
			// Of these lists, onEnable refills only the regions and the warps, from the files just
			// written; jails and protected blocks start empty.
			protectedBlocks.clear();
			protectedregions.clear();
			aktJails.clear();
			warps.clear();
		}
		
		/**
		 * Teleports a frozen or AFK player to their current location on every move event, matching
		 * names with exact case; a player in both lists is teleported twice.
		 */
		@EventHandler
		  public void onMove(PlayerMoveEvent event)
		  {
		    Player player = event.getPlayer();
		    
		    if(frozenplayers.contains(player.getName())){
		    	player.teleport(player.getLocation());
		    }
		    if(afkplayers.contains(player.getName())){
		    	player.teleport(player.getLocation());
		    }
		  }
		
		/**
		 * Handles two wooden-tool actions on any interact event; the sword branch does not look at
		 * the action type.
		 */
		@EventHandler
		public void onPlayerUse(PlayerInteractEvent event){
			Player p=event.getPlayer();
			// God players holding a wooden sword strike lightning at the block they look at within
			// 200 blocks, and the block above it is set on fire when it is air or snow.
			if(p.getItemInHand().getType()==Material.WOOD_SWORD&&godplayers.contains(p)){
				Location dloc=p.getTargetBlock(null, 200).getLocation();
				p.getWorld().strikeLightning(dloc);
				if(p.getWorld().getBlockAt(new Location(p.getWorld(),dloc.getBlockX(),dloc.getBlockY()+1,dloc.getBlockZ())).getType()==Material.AIR||p.getWorld().getBlockAt(new Location(p.getWorld(),dloc.getBlockX(),dloc.getBlockY()+1,dloc.getBlockZ())).getType()==Material.SNOW)
					p.getWorld().getBlockAt(new Location(p.getWorld(),dloc.getBlockX(),dloc.getBlockY()+1,dloc.getBlockZ())).setType(Material.FIRE);
			}
			// Selectors holding a wooden axe mark corners from the looked-at block rather than the
			// event's clicked block: a left click on a block sets sb1 and a right click sets sb2.
			// Cancelling keeps the click from breaking or using that block.
			if(p.getItemInHand().getType()==Material.WOOD_AXE&&aktselectors.contains(p.getName())){
				Location dloc=p.getTargetBlock(null, 200).getLocation();
				if(event.getAction()==Action.LEFT_CLICK_BLOCK){
					sb1=dloc;
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Position 1 marked!");
					event.setCancelled(true);
				}
				if(event.getAction()==Action.RIGHT_CLICK_BLOCK){
					sb2=dloc;
					p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" Position 2 marked!");
					event.setCancelled(true);
				}
			}
		}
		
		/**
		 * Players holding advcom.admin.protect.protect skip both the jail-block and region checks,
		 * while the nobuild check applies to everyone without advcom.admin.nobuild. All six region
		 * bounds are inclusive, so a block on a region's edge counts as inside, and each matching
		 * region sends the message again.
		 */
		@EventHandler
		  public void onBlockBreak(BlockBreakEvent event)
		  {
			Player p=event.getPlayer();
			if(!p.hasPermission("advcom.admin.protect.protect")){
			    if(protectedBlocks.contains(event.getBlock())){
			    	p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You cant build here!");
			    	event.setCancelled(true);
			    }
			    for(int i=0;i<protectedregions.toArray().length;i++){
			    	if(event.getBlock().getLocation().getBlockX()>=protectedregions.get(i).minPos.getBlockX()&&event.getBlock().getLocation().getBlockX()<=protectedregions.get(i).maxPos.getBlockX()){
			    		if(event.getBlock().getLocation().getBlockY()>=protectedregions.get(i).minPos.getBlockY()&&event.getBlock().getLocation().getBlockY()<=protectedregions.get(i).maxPos.getBlockY()){
			    			if(event.getBlock().getLocation().getBlockZ()>=protectedregions.get(i).minPos.getBlockZ()&&event.getBlock().getLocation().getBlockZ()<=protectedregions.get(i).maxPos.getBlockZ()){
			    				p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You cant build here!");
			    				event.setCancelled(true);
			    			}
			    		}
			    	}
			    }
		    }
		    if(nobuild&&!p.hasPermission("advcom.admin.nobuild"))
		    	event.setCancelled(true);
		  }
		
		/**
		 * Runs the same checks as onBlockBreak, against the position of the placed block.
		 */
		@EventHandler
		  public void onBlockPlace(BlockPlaceEvent event)
		  {
			Player p=event.getPlayer();
			if(!p.hasPermission("advcom.admin.protect.protect")){
			    if(protectedBlocks.contains(event.getBlock())){
			    	p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You cant build here!");
			    	event.setCancelled(true);
			    }
			    for(int i=0;i<protectedregions.toArray().length;i++){
			    	if(event.getBlock().getLocation().getBlockX()>=protectedregions.get(i).minPos.getBlockX()&&event.getBlock().getLocation().getBlockX()<=protectedregions.get(i).maxPos.getBlockX()){
			    		if(event.getBlock().getLocation().getBlockY()>=protectedregions.get(i).minPos.getBlockY()&&event.getBlock().getLocation().getBlockY()<=protectedregions.get(i).maxPos.getBlockY()){
			    			if(event.getBlock().getLocation().getBlockZ()>=protectedregions.get(i).minPos.getBlockZ()&&event.getBlock().getLocation().getBlockZ()<=protectedregions.get(i).maxPos.getBlockZ()){
			    				p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You cant build here!");
			    				event.setCancelled(true);
			    			}
			    		}
			    	}
			    }
		    }
		    if(nobuild&&!p.hasPermission("advcom.admin.nobuild"))
		    	event.setCancelled(true);
		  }
	
		/**
		 * Frozen players are matched by name and jailed players by name ignoring case. Either one
		 * blocks every command, whatever permissions the player holds.
		 */
		@EventHandler
		  public void onPlayerCommand(PlayerCommandPreprocessEvent event)
		  {
			Player p=event.getPlayer();
			boolean jailed=false;
			for(int i=0;i<aktJails.toArray().length;i++)
				if(aktJails.get(i).jailedPlayer.getName().equalsIgnoreCase(p.getName()))
					jailed=true;
			// Cancelling stops the command from running, and the player is told why.
			if(frozenplayers.contains(p.getName())||jailed){
				p.sendMessage(ChatColor.RED+"[AdvCom]"+ChatColor.WHITE+" You cant use this command!");
				event.setCancelled(true);
			}
		  }
}
