/*
 * Handles the /ct, /combattag and /tag commands. With no argument or an unknown one, a player sees
 * whether they are in the shared Api.tagtime map and the value stored for them, while a console
 * sender gets the help block instead. The help, reload and untag sub-commands work only through
 * Api.tagtime, Api.file and Api's message helpers: untag removes an online player's map entry, and
 * reload re-reads four files in a fixed order. Every path returns true, so Bukkit never prints the
 * command's usage text for this command.
 */
package com.renrorio.combattag.commands;

import com.renrorio.combattag.main.Api;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ct implements CommandExecutor
{

	/**
	 * Branches on argument count first, then on sender type, then on permission; each leaf sends
	 * one or more messages. For example, console running /tag untag Steve while Steve is online
	 * and tagged removes Steve from Api.tagtime and reports TargetUntagSuccess.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) 
	{		


		/*
		 * 
		 * /ct
		 * 
		 */

		if (commandLabel.equalsIgnoreCase("ct")  || commandLabel.equalsIgnoreCase("combattag") || commandLabel.equalsIgnoreCase("tag")) {

			// Zero arguments is the status check; the else-if below takes every other count, so no
			// argument count goes unhandled.
			if(args.length == 0) {

				if(sender instanceof Player){

					Player player = (Player)sender;

					if (player.hasPermission("combattag.check")) {

						// The map is keyed by the Player object itself, and the stored value is
						// shown through toString, so a stored 12 turns %time% in TagCheckYes into
						// 12.
						if (Api.tagtime.containsKey(player)) {
							String time = Api.tagtime.get(player).toString();
							
							final String lang = Api.getLang("TagCheckYes").replace("%time%", time);
							
							player.sendMessage(lang);
							
							return true;
						}else{
							player.sendMessage(Api.getLang("TagCheckNo"));
							return true;
						}


					} else {

						player.sendMessage(Api.getLang("NoPermission"));
						return true;

					}
					

				} else {
					
					
					// Console senders have no tag of their own, so they get the help block instead
					// of a status line.
					sender.sendMessage(Api.color("&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-"));
					sender.sendMessage(Api.color("&a/tag help &7- &eDisplay tag help."));
					sender.sendMessage(Api.color("&a/tag reload &7- &eReload Combattag plugin."));
					sender.sendMessage(Api.color("&a/tag untag &7- &eUntag player."));
					sender.sendMessage(Api.color("&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-"));
					
					
					return true;
					
				}

			} else if(args.length >= 1) {

				// Only these three words are sub-commands; anything else, such as /ct foo, goes to
				// the final else and behaves like a plain /ct.
				if (args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("untag") || args[0].equalsIgnoreCase("reload")) {



					if (args[0].equalsIgnoreCase("help")) {


						// Both branches print the same block, so help needs no permission from
						// players or console.
						if(sender instanceof Player){

							
							sender.sendMessage(Api.color("&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-"));
							sender.sendMessage(Api.color("&a/tag help &7- &eDisplay tag help."));
							sender.sendMessage(Api.color("&a/tag reload &7- &eReload Combattag plugin."));
							sender.sendMessage(Api.color("&a/tag untag &7- &eUntag player."));
							sender.sendMessage(Api.color("&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-"));
							return true;

						} else {


							
							sender.sendMessage(Api.color("&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-"));
							sender.sendMessage(Api.color("&a/tag help &7- &eDisplay tag help."));
							sender.sendMessage(Api.color("&a/tag reload &7- &eReload Combattag plugin."));
							sender.sendMessage(Api.color("&a/tag untag &7- &eUntag player."));
							sender.sendMessage(Api.color("&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-"));
							return true;
						}



						/*
						 * 
						 * 
						 * /ct reload
						 * 
						 * 
						 */

					} else if(args[0].equalsIgnoreCase("reload")){


						// Console reload needs no permission; players need combattag.admin.
						if (!(sender instanceof Player)) {

							// Reloads config, data, lang and player data in this order before the
							// confirmation is sent.
							Api.file.reloadConfig();
							Api.file.reloaddata();
							Api.file.reloadLang();
							Api.file.reloadplayerdata();
							sender.sendMessage(Api.getLang("PluginReload"));
							return true;

						}else{

							Player player = (Player)sender;
							if (player.hasPermission("combattag.admin")) {

								Api.file.reloadConfig();
								Api.file.reloaddata();
								Api.file.reloadLang();
								Api.file.reloadplayerdata();
								player.sendMessage(Api.getLang("PluginReload"));
								return true;

							}else{

								player.sendMessage(Api.getLang("NoPermission"));

								return true;

							}

						}				


						/*
						 * 
						 * 
						 * /ct untag
						 * 
						 * 
						 */          


					} else if(args[0].equalsIgnoreCase("untag")){

						if (!(sender instanceof Player)) {

							// The target name is required; /ct untag on its own only prints the
							// Usage-Untag text.
							if(args.length == 1) {

								sender.sendMessage(Api.getLang("Usage-Untag"));
								return true;

							} else if(args.length >= 2) {
								
								// Bukkit.getPlayer gives null when no online player matches, and
								// that is reported as PlayerOffline.
								final Player target = Bukkit.getPlayer(args[1]);

								if (target == null) {
									
									sender.sendMessage(Api.getLang("PlayerOffline"));
									return true;
									
								} else {
								
									// A non-null target that is not online also gets
									// PlayerOffline.
									if (target.isOnline()) {

										if (Api.tagtime.containsKey(target)) {

											// Removing the map entry is the whole untag; nothing
											// else about the target changes here.
											Api.tagtime.remove(target);
											sender.sendMessage(Api.getLang("TargetUntagSuccess"));
										

										}else{

											// An online player with no entry gets TargetUntagFail
											// rather than an error.
											sender.sendMessage(Api.getLang("TargetUntagFail"));

										}


									}else{

										sender.sendMessage(Api.getLang("PlayerOffline"));


									}

								}

								// One return covers all three outcomes above.
								return true;

							}


						}else{

							Player player = (Player)sender;
							if (player.hasPermission("combattag.admin")) {



								// Same usage rule as the console branch, reached only after the
								// admin check passes.
								if(args.length == 1) {

									player.sendMessage(Api.getLang("Usage-Untag"));
									return true;

								} else if(args.length >= 2) {

									// Unlike the console branch, none of these outcomes returns;
									// control drops through to the final return true.
									Player target = Bukkit.getPlayer(args[1]);

									if (target == null) {
										
										player.sendMessage(Api.getLang("PlayerOffline"));
										return true;
										
									} else {       
									
										if (target.isOnline()) {

											if (Api.tagtime.containsKey(target)) {

												Api.tagtime.remove(target);
												player.sendMessage(Api.getLang("TargetUntagSuccess"));

											}else{

												player.sendMessage(Api.getLang("TargetUntagFail"));

											}


										}else{

											player.sendMessage(Api.getLang("PlayerOffline"));


										}

									}

								}


							}else{

								player.sendMessage(Api.getLang("NoPermission"));

								return true;

							}

						}    

					}

				} else {

					// Unknown sub-command: behave like a plain /ct
					if(sender instanceof Player){

						Player player = (Player)sender;

						if (player.hasPermission("combattag.check")) {

							if (Api.tagtime.containsKey(player)) {
								String time = Api.tagtime.get(player).toString();

								final String lang = Api.getLang("TagCheckYes").replace("%time%", time);

								player.sendMessage(lang);

								return true;
							}else{
								player.sendMessage(Api.getLang("TagCheckNo"));
								return true;
							}


						} else {

							player.sendMessage(Api.getLang("NoPermission"));
							return true;

						}


					} else {


						sender.sendMessage(Api.color("&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-"));
						sender.sendMessage(Api.color("&a/tag help &7- &eDisplay tag help."));
						sender.sendMessage(Api.color("&a/tag reload &7- &eReload Combattag plugin."));
						sender.sendMessage(Api.color("&a/tag untag &7- &eUntag player."));
						sender.sendMessage(Api.color("&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-&c&m-&6&m-&e&m-&a&m-&b&m-&d&l-&5&l-"));


						return true;

					}

				}

			}

		}


		// Reached when the label matches none of the three aliases and after a player's untag with
		// a target name; it returns true as well.
		return true;

	}


}
