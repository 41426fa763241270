package com.renrorio.combattag.event;

import static com.renrorio.combattag.main.Api.file;
import static com.renrorio.combattag.main.Api.getLang;
import static com.renrorio.combattag.main.Api.getserverversion;
import static com.renrorio.combattag.main.Api.tagtime;

import com.renrorio.combattag.handler.version.V1_10;
import com.renrorio.combattag.handler.version.V1_11;
import com.renrorio.combattag.handler.version.V1_12;
import com.renrorio.combattag.handler.version.V1_13R1;
import com.renrorio.combattag.handler.version.V1_13R2;
import com.renrorio.combattag.handler.version.V1_8;
import com.renrorio.combattag.handler.version.V1_9;
import com.renrorio.combattag.handler.worldguard.WG;
import com.renrorio.combattag.system.KillStreakCheck;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class PlayerDeath implements Listener {

    Random random = new Random();

    @EventHandler
    public void ondeath(PlayerDeathEvent event) {

        // Here the value must be exactly "true". The TagMob and TagPet checks in EntityDamage
        // accept any text containing it.
        if(file.getConfig().getString("KillstatsSystem").equals("true")) {
            if(event.getEntity() instanceof Player) {
                Player p = event.getEntity();
                if(file.getConfig().getString("Region-KillStats").equalsIgnoreCase("true")) {
                    // This return ends the whole handler, so auto-respawn, head drop and
                    // untag-on-death are also skipped for this death.
                    if (WG.denyKillStats(p.getLocation())) {
                        return;
                    }
                }
                // A kill counts only if the victim was still tagged and the last damage came from
                // a player directly. The damager of an arrow kill is the projectile, so it isn't
                // counted.
                if(!file.getConfig().getStringList("Killstats.Disabled-World").contains(p.getWorld().getName())
                        && tagtime.containsKey(p)
                        && p.getLastDamageCause() instanceof EntityDamageByEntityEvent) {
                    EntityDamageByEntityEvent e = (EntityDamageByEntityEvent) p.getLastDamageCause();
                    if(e.getDamager() instanceof Player) {
                        Player d = (Player) e.getDamager();
                        // Bukkit returns 0 for a missing entry, so a first kill goes from 0 to 1.
                        int nkill = file.getplayerdata().getInt("Players." + d.getName() + ".Kills");
                        int ndeath = file.getplayerdata().getInt("Players." + p.getName() + ".Deaths");
                        int nkillstreak = file.getplayerdata().getInt("Players." + d.getName() + ".KillStreak");
                        file.getplayerdata().set("Players." + d.getName() + ".Kills", nkill + 1);
                        file.getplayerdata().set("Players." + d.getName() + ".KillStreak", nkillstreak + 1);
                        file.getplayerdata().set("Players." + p.getName() + ".Deaths", ndeath + 1);
                        // Saved before the streak check so the new totals are on disk even if that
                        // check fails.
                        file.saveplayerdata();
                        KillStreakCheck.getInstance().setup(d);
                    }
                }
            }
        }

        if(file.getConfig().getString("AutoRespawn").equals("true")) {
            if(event.getEntity() instanceof Player) {
                Player p = event.getEntity();
                String k = file.getConfig().getString("AutoRespawnPermission");
                if(p.hasPermission(k)) {
                    // Exactly one handler matches each supported server version string.
                    if(getserverversion().equalsIgnoreCase("v1_8_R3")) {
                        V1_8.getInstance().setup2(event.getEntity());
                    }
                    if(getserverversion().equalsIgnoreCase("v1_9_R2")) {
                        V1_9.getInstance().setup2(event.getEntity());
                    }
                    if(getserverversion().equalsIgnoreCase("v1_10_R1")) {
                        V1_10.getInstance().setup2(event.getEntity());
                    }
                    if(getserverversion().equalsIgnoreCase("v1_11_R1")) {
                        V1_11.getInstance().setup2(event.getEntity());
                    }
                    if(getserverversion().equalsIgnoreCase("v1_12_R1")) {
                        V1_12.getInstance().setup2(event.getEntity());
                    }
                    if(getserverversion().equalsIgnoreCase("v1_13_R1")) {
                        V1_13R1.getInstance().setup2(event.getEntity());
                    }
                    if(getserverversion().equalsIgnoreCase("v1_13_R2")) {
                        V1_13R2.getInstance().setup2(event.getEntity());
                    }
                    p.sendMessage(getLang("AutoRespawn"));
                }
            }
        }

        if(file.getConfig().getString("DeathDropHead").equals("true")) {
        if(event.getEntity() instanceof Player) {
            float randomFloat = random.nextFloat();
            int math = file.getConfig().getInt("DeathDropHeadChance");
            // A chance of 25 gives 0.25. nextFloat lies in [0,1), so about a quarter of deaths
            // drop a head, and 100 or more always drops.
            float dropChance = math / 100f;
            if(randomFloat <= dropChance) {
                ItemStack item = new ItemStack(Material.SKULL_ITEM, 1);
                // damage value 3 is the player head
                item.setDurability((short)3);
                Player p = (Player) event.getEntity();
                SkullMeta meta = (SkullMeta)item.getItemMeta();
                // Setting the owner by name makes the head show the dead player's skin.
                meta.setOwner(p.getName());
                item.setItemMeta(meta);
                event.getDrops().add(item);
            }
        }
        }
        // Must stay after the kill stats, which need the victim still in tagtime to count the
        // kill.
        Player p = event.getEntity();
        if(tagtime.containsKey(p)) {
            if(file.getConfig().getString("Untagondeath").equals("true")) {
                tagtime.remove(p);
                p.sendMessage(getLang("Untag"));
            }
        }
    }

}
