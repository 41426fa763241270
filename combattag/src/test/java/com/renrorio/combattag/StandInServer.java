package com.renrorio.combattag;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.craftbukkit.Console;

/**
 * The stand-in server started in a folder with the plugin's jar, built from target/classes, in its
 * plugins folder, keeping all it prints. The update check asks a closed port on this machine
 * unless a test says otherwise.
 */
public class StandInServer implements AutoCloseable {
	public static final String CLOSED_PORT = "http://127.0.0.1:1/?resource=";
	public static final String TAG = "[CombatTag] You are in combat! Do not log out.\n";
	private static final PrintStream STDOUT = System.out;

	static {
		if (System.getProperty("combattag.updater") == null) {
			System.setProperty("combattag.updater", CLOSED_PORT);
		}
	}

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final File folder;
	public final Server server;
	private final Console console;
	private int ticked;

	public StandInServer(String version, File folder, String... standins) throws Exception {
		this.folder = folder;
		new File(folder, "plugins").mkdirs();
		jar(Paths.get("target/classes"), new File(folder, "plugins/CombatTag.jar"));
		System.setOut(new PrintStream(out, true));
		server = Server.start(folder, version, Arrays.asList(standins));
		console = new Console(server);
	}

	public StandInServer(File folder, String... standins) throws Exception {
		this("v1_12_R1", folder, standins);
	}

	private static void jar(Path classes, File jar) throws IOException {
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar)); Stream<Path> files = Files.walk(classes)) {
			for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				out.putNextEntry(new JarEntry(classes.relativize(file).toString().replace(File.separatorChar, '/')));
				Files.copy(file, out);
			}
		}
	}

	/** Runs the console lines and gives what they printed. */
	public String run(String... lines) {
		int from = out.toString().length();
		for (String line : lines) {
			console.run(line);
		}
		return out.toString().substring(from);
	}

	/**
	 * Moves time on. The update check answers off the server's thread 20 ticks after the start;
	 * that answer is awaited, so it lands in no later output.
	 */
	public void tick(int ticks) throws InterruptedException {
		for (int i = 0; i < ticks; i++) {
			server.getScheduler().tick();
		}
		ticked += ticks;
		if (ticked >= 20) {
			waitFor(" update");
		}
	}

	/** All printed so far, once it holds the text or five seconds have passed. */
	public String waitFor(String text) throws InterruptedException {
		for (int i = 0; i < 100 && !out.toString().contains(text); i++) {
			Thread.sleep(50);
		}
		return out.toString();
	}

	public File file(String name) {
		return new File(folder, "plugins/CombatTag/" + name);
	}

	public String read(String name) throws IOException {
		return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
	}

	/** Replaces a text in one of the plugin's files, then reloads them. */
	public void edit(String name, String text, String replacement) throws IOException {
		Files.write(file(name).toPath(), read(name).replace(text, replacement).getBytes(StandardCharsets.UTF_8));
		run("ct reload");
	}

	@Override
	public void close() {
		System.setOut(STDOUT);
	}
}
