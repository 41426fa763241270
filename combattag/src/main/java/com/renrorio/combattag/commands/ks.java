/*
 * Handles /ks and /killstats, which show kill, death and killstreak counts and pass leaderboard
 * requests on. A player's own stats come from PublicApi using the live Player. Stats for any other
 * name come from Api by name string, and only when a "Players.<name>" entry exists in Api.file's
 * player data. Leaderboards go to getTop for players and to getTopServer for other senders, each
 * given the category string "Kills", "Deaths" or "KillStreak". All stat lines are built from
 * KillStats.. lang entries passed through Api.color.
 */
package com.renrorio.combattag.commands;

import com.renrorio.combattag.main.Api;
import com.renrorio.combattag.main.PublicApi;
import com.renrorio.combattag.system.getTop;
import com.renrorio.combattag.system.getTopServer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ks implements CommandExecutor{

	/**
	 * Checks run in order: help, then top, then a name lookup on args[0]. A top request whose
	 * second word is not kills, deaths or killstreak skips the top branch and is looked up as a
	 * player named top.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] args) {

		/*
		 * 
		 * /ks
		 * 
		 */

		if(command.equalsIgnoreCase("ks") || command.equalsIgnoreCase("killstats")) {

			// With no arguments a player sees their own stats; console has no stats of its own and
			// gets the help block.
			if (args.length == 0) {

				if (sender instanceof Player) {

					Player player = (Player) sender;

					if (player.hasPermission("combattag.killstats.check")) {

						// Header and footer fill %player%, and the three middle lines fill
						// %amount% with the count as text, so 5 kills turns the Kills line's
						// %amount% into 5.
						player.sendMessage(Api.color(Api.file.getLang().getString("KillStats..Header").replace("%player%", player.getName())));

						player.sendMessage(Api.color(Api.file.getLang().getString("KillStats..Kills").replace("%amount%", 
								Integer.toString(PublicApi.getKills(player)))));

						player.sendMessage(Api.color(Api.file.getLang().getString("KillStats..Death").replace("%amount%", 
								Integer.toString(PublicApi.getDeaths(player)))));

						player.sendMessage(Api.color(Api.file.getLang().getString("KillStats..Killstreak").replace("%amount%", 
								Integer.toString(PublicApi.getKillstreak(player)))));

						player.sendMessage(Api.color(Api.file.getLang().getString("KillStats..Footer").replace("%player%", player.getName())));

						return true;

					} else {

						player.sendMessage(Api.getLang("NoPermission"));
						return true;

					}

				} else {

					sender.sendMessage(Api.color("&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-"));
					sender.sendMessage(Api.color("&a/killstats help &7- &eDisplay killstats help."));
					sender.sendMessage(Api.color("&a/killstats <player> &7- &eKillstats of other player."));
					sender.sendMessage(Api.color("&a/killstats top kills &7- &eDisplay top kills."));
					sender.sendMessage(Api.color("&a/killstats top deaths &7- &eDisplay top deaths."));
					sender.sendMessage(Api.color("&a/killstats top killstreak &7- &eDisplay top killstreak."));
					sender.sendMessage(Api.color("&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-"));

					return true;

				}

			} else if (args.length >= 1) {

				// help needs no permission and prints the same block to any sender.
				if (args[0].equalsIgnoreCase("help")) {

					sender.sendMessage(Api.color("&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-"));
					sender.sendMessage(Api.color("&a/killstats help &7- &eDisplay killstats help."));
					sender.sendMessage(Api.color("&a/killstats <player> &7- &eKillstats of other player."));
					sender.sendMessage(Api.color("&a/killstats top kills &7- &eDisplay top kills."));
					sender.sendMessage(Api.color("&a/killstats top deaths &7- &eDisplay top deaths."));
					sender.sendMessage(Api.color("&a/killstats top killstreak &7- &eDisplay top killstreak."));
					sender.sendMessage(Api.color("&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-"));

					return true;

				}else if (args[0].equalsIgnoreCase("top")) {

					// /ks top alone lists the three categories, and players need
					// combattag.killstats.top even to see this list.
					if (args.length < 2) {

						if (sender instanceof Player) {

							Player player = (Player)sender;

							if (player.hasPermission("combattag.killstats.top")) {

								sender.sendMessage(Api.color("&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-"));
								sender.sendMessage(Api.color("&a/killstats top kills &7- &eDisplay top kills."));
								sender.sendMessage(Api.color("&a/killstats top deaths &7- &eDisplay top deaths."));
								sender.sendMessage(Api.color("&a/killstats top killstreak &7- &eDisplay top killstreak."));
								sender.sendMessage(Api.color("&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-"));

								return true;

							}else{

								player.sendMessage(Api.getLang("NoPermission"));

								return true;

							}

						}else{

							sender.sendMessage(Api.color("&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-"));
							sender.sendMessage(Api.color("&a/killstats top kills &7- &eDisplay top kills."));
							sender.sendMessage(Api.color("&a/killstats top deaths &7- &eDisplay top deaths."));
							sender.sendMessage(Api.color("&a/killstats top killstreak &7- &eDisplay top killstreak."));
							sender.sendMessage(Api.color("&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-"));

							return true;

						}


					}else if (args.length >= 2) {

						// Matching is case-insensitive, so /ks top KILLS works, but the category
						// string passed on has fixed casing, with a capital S in "KillStreak".
						if (args[1].equalsIgnoreCase("kills")) {

							if (sender instanceof Player) {

								Player player = (Player)sender;

								if (player.hasPermission("combattag.killstats.top")) {

									// Players are sent to getTop, and the non-player branch below
									// passes the plain CommandSender to getTopServer.
									getTop.getInstance().setup(player, "Kills");


								} else {

									player.sendMessage(Api.getLang("NoPermission"));

								}

								// Returns true whether or not the permission check passed, so
								// Bukkit prints no usage text.
								return true;

							} else {

								getTopServer.getInstance().setup(sender, "Kills");
								return true;

							}

						} else if (args[1].equalsIgnoreCase("deaths")) {

							if (sender instanceof Player) {

								Player player = (Player)sender;

								if (player.hasPermission("combattag.killstats.top")) {

									getTop.getInstance().setup(player, "Deaths");


								} else {

									player.sendMessage(Api.getLang("NoPermission"));

								}

								return true;

							} else {

								getTopServer.getInstance().setup(sender, "Deaths");
								return true;

							}

						} else if (args[1].equalsIgnoreCase("killstreak")) {

							if (sender instanceof Player) {

								Player player = (Player)sender;

								if (player.hasPermission("combattag.killstats.top")) {

									getTop.getInstance().setup(player, "KillStreak");


								} else {

									player.sendMessage(Api.getLang("NoPermission"));

								}

								return true;

							} else {

								getTopServer.getInstance().setup(sender, "KillStreak");
								return true;

							}

						}

					}

				}

				// Reached for any first argument not handled above, which is treated as a player
				// name.
				if (!(sender instanceof Player)) {


					final String arg = args[0];

					// Existence is checked in stored player data rather than among online players,
					// so an offline player with saved data can be shown. The path uses the typed
					// text unchanged.
					if (Api.file.getplayerdata().isSet("Players." + arg)) {

						sender.sendMessage(Api.color(Api.file.getLang().getString("KillStats..Header").replace("%player%", arg)));

						sender.sendMessage(Api.color(Api.file.getLang().getString("KillStats..Kills").replace("%amount%", 
								Integer.toString(Api.getKills(arg)))));

						sender.sendMessage(Api.color(Api.file.getLang().getString("KillStats..Death").replace("%amount%", 
								Integer.toString(Api.getDeaths(arg)))));

						sender.sendMessage(Api.color(Api.file.getLang().getString("KillStats..Killstreak").replace("%amount%", 
								Integer.toString(Api.getKillstreak(arg)))));

						sender.sendMessage(Api.color(Api.file.getLang().getString("KillStats..Footer").replace("%player%", arg)));

					}else{

						sender.sendMessage(Api.getLang("PlayerNoFound"));

						return true;

					}



					// A shown lookup also returns true, as does the PlayerNoFound case above.
					return true;

				} else {

					Player player = (Player) sender;

					// Ops pass even without combattag.killstats.check.
					if (player.hasPermission("combattag.killstats.check") || player.isOp()) {

						String arg = args[0];

						// The match is exact and case-sensitive. If Steve types /ks Steve he gets
						// the live PublicApi counts, while /ks steve goes to the stored lookup
						// under Players.steve.
						if (arg.equals(player.getName())) {

							player.sendMessage(Api.color(Api.file.getLang().getString("KillStats..Header").replace("%player%", player.getName())));

							player.sendMessage(Api.color(Api.file.getLang().getString("KillStats..Kills").replace("%amount%", 
									Integer.toString(PublicApi.getKills(player)))));

							player.sendMessage(Api.color(Api.file.getLang().getString("KillStats..Death").replace("%amount%", 
									Integer.toString(PublicApi.getDeaths(player)))));

							player.sendMessage(Api.color(Api.file.getLang().getString("KillStats..Killstreak").replace("%amount%", 
									Integer.toString(PublicApi.getKillstreak(player)))));

							player.sendMessage(Api.color(Api.file.getLang().getString("KillStats..Footer").replace("%player%", player.getName())));

							return true;

						} else {

							// The same stored-data lookup as the console branch, with the result
							// sent to the player.
							if (Api.file.getplayerdata().isSet("Players." + arg)) {

								sender.sendMessage(Api.color(Api.file.getLang().getString("KillStats..Header").replace("%player%", arg)));

								sender.sendMessage(Api.color(Api.file.getLang().getString("KillStats..Kills").replace("%amount%", 
										Integer.toString(Api.getKills(arg)))));

								sender.sendMessage(Api.color(Api.file.getLang().getString("KillStats..Death").replace("%amount%", 
										Integer.toString(Api.getDeaths(arg)))));

								sender.sendMessage(Api.color(Api.file.getLang().getString("KillStats..Killstreak").replace("%amount%", 
										Integer.toString(Api.getKillstreak(arg)))));

								sender.sendMessage(Api.color(Api.file.getLang().getString("KillStats..Footer").replace("%player%", arg)));

							}else{

								sender.sendMessage(Api.getLang("PlayerNoFound"));

								return true;

							}


							return true;

						}

					} else {

						player.sendMessage(Api.getLang("NoPermission"));

						return true;

					}


				}


			}


		}


		// Reached only when the label is neither ks nor killstats. Returning false makes Bukkit
		// send the command's usage message.
		return false;
	}

}
