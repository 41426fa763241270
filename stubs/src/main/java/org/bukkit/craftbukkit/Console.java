package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Server;

/**
 * The stand-in server's start and console. Arguments: a server version (v1_12_R1 when none is
 * given) and the names of the stand-in plugins to load. The server runs in the current folder,
 * loading plugins/*.jar; each line on standard input is run at the console, and the server stops
 * when the input ends.
 */
public class Console {
	private static final String END = new String("end of input");
	private final Server server;

	public Console(Server server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		List<String> standins = new ArrayList<>(Arrays.asList(args));
		String version = !standins.isEmpty() && standins.get(0).startsWith("v1_") ? standins.remove(0) : "v1_12_R1";
		Console console = new Console(Server.start(new File("."), version, standins));
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			lines.add(END);
		});
		reader.setDaemon(true);
		reader.start();
		while (true) {
			for (String line = lines.poll(); line != null; line = lines.poll()) {
				if (line == END) {
					System.exit(0);
				}
				console.run(line);
			}
			console.server.getScheduler().tick();
			Thread.sleep(50);
		}
	}

	/** Runs one console line: a console command. */
	public void run(String line) {
		if (line.trim().isEmpty()) {
			return;
		}
		try {
			server.dispatchCommand(server.getConsoleSender(), line);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
}
