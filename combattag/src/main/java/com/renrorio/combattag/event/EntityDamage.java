/*
 * Starts combat tags from damage between entities, and all tagging goes through
 * TagListener.getInstance().setup. When the victim is a player, both sides are tagged for a direct
 * player hit, for a player-fired projectile other than an ender pearl, and, if TagPet contains
 * "true", for a hit by a pet whose owner is a player. Each of these paths needs WG.allowPVP at the
 * victim's location and no safezone there, and damage a player does to themselves never tags. If
 * TagMob contains "true", a player hurt by a Monster or by its projectile is tagged alone, with no
 * region checks. A player who hits a Monster is tagged as well.
 */
package com.renrorio.combattag.event;

import static com.renrorio.combattag.handler.Fac.isInSafezone;
import static com.renrorio.combattag.main.Api.file;

import com.renrorio.combattag.handler.worldguard.WG;
import com.renrorio.combattag.system.TagListener;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Tameable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamage implements Listener {

    /**
     * MONITOR runs after other listeners have made their decisions, and ignoreCancelled skips a
     * hit that is cancelled by then, so a hit blocked elsewhere starts no tag.
     */
    @EventHandler (priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void ondamage(EntityDamageByEntityEvent event) {
        if(event.getEntity() instanceof Player) {
            if (event.getDamager() instanceof Player) {
                Player p = (Player) event.getEntity();
                Player d = (Player) event.getDamager();
                    if(WG.allowPVP(p.getLocation())) {
                        if(!isInSafezone(p, p.getLocation())) {
                            // A player who damages themselves never starts a tag.
                            if (d != p) {
                                // The attacker is set up before the victim, and both calls go
                                // through the same TagListener instance.
                                TagListener.getInstance().setup(d);
                                TagListener.getInstance().setup(p);
                            }
                        }
                    }
            }
            if (event.getDamager() instanceof Projectile) {
                Projectile projectile = (Projectile) event.getDamager();
                if (projectile.getShooter() instanceof Player) {
                    Player d = (Player) projectile.getShooter();
                // Ender pearl hits don't tag
                    if(projectile.getType().equals(EntityType.ENDER_PEARL)) {
                        return;
                    }
                    if(d instanceof Player) {
                        Player p = (Player) event.getEntity();
                        if(WG.allowPVP(p.getLocation())) {
                            if(!isInSafezone(p, p.getLocation())) {
                                if (d != p) {
                                    TagListener.getInstance().setup(d);
                                    TagListener.getInstance().setup(p);
                                }
                            }
                        }
                    }
                } else if (file.getConfig().getString("TagMob").contains("true")) {
                    if(!(projectile.getShooter() instanceof Monster)) {
                        return;
                    }
                    Player p = (Player) event.getEntity();
                    TagListener.getInstance().setup(p);
                }
            }
            // TagPet ===========
            if(file.getConfig().getString("TagPet").contains("true")) {
                // A pet's owner counts as the attacker, and the owner and the victim are tagged
                // under the same region and safezone checks as a direct hit.
                if (event.getDamager() instanceof Tameable) {
                    Tameable pet = (Tameable) event.getDamager();
                    if (pet.getOwner() instanceof Player) {
                        Player p = (Player) event.getEntity();
                        Player d = (Player) pet.getOwner();
                        if(WG.allowPVP(p.getLocation())) {
                            if(!isInSafezone(p, p.getLocation())) {
                                if (d != p) {
                                    TagListener.getInstance().setup(d);
                                    TagListener.getInstance().setup(p);
                                }
                            }
                        }
                    }
                }
            }
            // TagMob ================
            if(file.getConfig().getString("TagMob").contains("true")) {
                // A melee hit from a Monster tags only the victim, and no region check applies.
                if(event.getDamager() instanceof Monster) {
                    Player p = (Player) event.getEntity();
                    TagListener.getInstance().setup(p);
                }
            }
        } else {
            // TagMob ===========
            if(file.getConfig().getString("TagMob").contains("true")) {
                // A non-player victim that is not a Monster falls through without tagging anyone.
                if(event.getEntity() instanceof Monster) {
                    if (event.getDamager() instanceof Projectile) {
                        Projectile projectile = (Projectile) event.getDamager();
                        if (projectile.getShooter() instanceof Player) {
                            Player d = (Player) projectile.getShooter();
                            // Ender pearl hits don't tag
                            if(projectile.getType().equals(EntityType.ENDER_PEARL)) {
                                return;
                            }
                            if(d instanceof Player) {
                                // When a Monster is the victim, the shooter's own location decides
                                // allowPVP and the safezone test, not the victim's.
                                if(WG.allowPVP(d.getLocation())) {
                                    if(!isInSafezone(d, d.getLocation())) {
                                        TagListener.getInstance().setup(d);
                                    }
                                }
                            }
                        } else if (file.getConfig().getString("TagMob").contains("true")) {
                            if(!(projectile.getShooter() instanceof Player)) {
                                return;
                            }
                            Player d = (Player) event.getDamager();
                            TagListener.getInstance().setup(d);
                        }
                    }
                    // A direct player hit on a Monster tags that player with no region checks, and
                    // any other damager stops here.
                    if(event.getDamager() instanceof Player) {
                        Player d = (Player) event.getDamager();
                        TagListener.getInstance().setup(d);
                    } else {
                        return;
                    }
                }
            }
        }
    }
}
