/*
 * Stand-in for the Bukkit API: a player joined to the stand-in server, with the state the plugin
 * reads and changes, the messages received, and the actions a person takes (chat, move, click,
 * break, place), which fire their events the way a server does.
 */
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player extends Entity implements CommandSender {
    private static final double EYE_HEIGHT = 1.62;
    private static final double TARGET_STEP = 0.05;

    private final Server server;
    private final PrintStream out;
    private final String name;
    private final boolean op;
    private final Set<String> permissions;
    private final List<String> messages = new ArrayList<>();
    private final Set<Player> hiddenPlayers = new LinkedHashSet<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<PotionEffect> effects = new ArrayList<>();
    private GameMode gameMode = GameMode.SURVIVAL;
    private double health = 20;
    private int foodLevel = 20;
    private int noDamageTicks;
    private int fireTicks;
    private boolean allowFlight;
    private boolean flying;
    private float walkSpeed = 0.2f;
    private float flySpeed = 0.1f;

    public Player(Server server, PrintStream out, String name, boolean op, Collection<String> permissions,
            Location location) {
        super(EntityType.PLAYER, location);
        this.server = server;
        this.out = out;
        this.name = name;
        this.op = op;
        this.permissions = new HashSet<>(permissions);
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        out.println("[to " + name + "] " + message);
    }

    /** Stand-in: every message this player has received, oldest first. */
    public List<String> getMessages() {
        return messages;
    }

    public Server getServer() {
        return server;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double newHealth) {
        health = newHealth;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int level) {
        foodLevel = level;
    }

    public int getNoDamageTicks() {
        return noDamageTicks;
    }

    public void setNoDamageTicks(int ticks) {
        noDamageTicks = ticks;
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        return effects.add(effect);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean value) {
        flying = value;
    }

    public float getWalkSpeed() {
        return walkSpeed;
    }

    public void setWalkSpeed(float speed) {
        walkSpeed = speed;
    }

    public float getFlySpeed() {
        return flySpeed;
    }

    public void setFlySpeed(float speed) {
        flySpeed = speed;
    }

    public void hidePlayer(Player player) {
        hiddenPlayers.add(player);
    }

    public void showPlayer(Player player) {
        hiddenPlayers.remove(player);
    }

    public boolean canSee(Player player) {
        return !hiddenPlayers.contains(player);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    /**
     * Walks from the eyes along yaw and pitch to the first block that isn't air, or returns the
     * last block at maxDistance. Only air is seen through, whatever the given set holds.
     */
    public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
        double yaw = Math.toRadians(location.getYaw());
        double pitch = Math.toRadians(location.getPitch());
        double dx = -Math.sin(yaw) * Math.cos(pitch);
        double dy = -Math.sin(pitch);
        double dz = Math.cos(yaw) * Math.cos(pitch);
        Location eye = getLocation().add(0, EYE_HEIGHT, 0);
        Block block = eye.getBlock();
        for (double distance = TARGET_STEP; distance <= maxDistance && block.getType() == Material.AIR;
                distance += TARGET_STEP) {
            block = eye.clone().add(dx * distance, dy * distance, dz * distance).getBlock();
        }
        return block;
    }

    /** A chat line: one starting with '/' fires the command-preprocess event, then the command runs unless cancelled. */
    public void chat(String line) {
        if (!line.startsWith("/")) {
            server.broadcastMessage("<" + name + "> " + line);
            return;
        }
        if (!fire(new PlayerCommandPreprocessEvent(this)).isCancelled()) {
            server.dispatchCommand(this, line.substring(1));
        }
    }

    /** Stand-in: a move, applied unless a handler cancelled it or teleported the player. */
    public void move(Location destination) {
        Location before = location;
        if (!fire(new PlayerMoveEvent(this)).isCancelled() && location == before) {
            location = destination.clone();
        }
    }

    /** Stand-in: a left or right click on a block; returns the event, which a handler may have cancelled. */
    public Event click(Action action) {
        return fire(new PlayerInteractEvent(this, action));
    }

    /** Stand-in: breaks the block, to air, unless a handler cancelled it. */
    public void breakBlock(Block block) {
        if (!fire(new BlockBreakEvent(block, this)).isCancelled()) {
            block.setType(Material.AIR);
        }
    }

    /** Stand-in: places the block unless a handler cancelled it. */
    public void placeBlock(Block block, Material type) {
        if (!fire(new BlockPlaceEvent(block, this)).isCancelled()) {
            block.setType(type);
        }
    }

    private Event fire(Event event) {
        server.getPluginManager().callEvent(event);
        return event;
    }

    @Override
    public String toString() {
        List<String> unseen = new ArrayList<>();
        for (Player player : hiddenPlayers) {
            unseen.add(player.getName());
        }
        List<ItemStack> items = new ArrayList<>();
        for (ItemStack item : inventory.getContents()) {
            if (item != null) {
                items.add(item);
            }
        }
        return name + (op ? " (op)" : "") + " at " + location + ", " + gameMode + ", health " + health
                + ", food " + foodLevel + ", no-damage ticks " + noDamageTicks + ", fire ticks " + fireTicks
                + ", flight " + (allowFlight ? "allowed" : "not allowed") + (flying ? ", flying" : "")
                + ", walk speed " + walkSpeed + ", fly speed " + flySpeed + ", effects " + effects
                + ", inventory " + items + ", can't see " + unseen;
    }
}
