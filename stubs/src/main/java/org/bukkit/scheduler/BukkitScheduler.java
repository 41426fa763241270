package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's scheduler, driven 20 ticks a second by the server: sync tasks run on the
 * server's thread, an async task on a thread of its own once it is due.
 */
public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	public void scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		schedule(task, delay, period, false);
	}

	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		schedule(task, delay, 0, false);
	}

	public void runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
		schedule(task, delay, 0, true);
	}

	private synchronized void schedule(Runnable runnable, long delay, long period, boolean async) {
		tasks.add(new Task(runnable, currentTick + Math.max(1, delay), period, async));
	}

	/** Moves time on one tick and runs each task then due. */
	public void tick() {
		List<Task> due = new ArrayList<>();
		synchronized (this) {
			currentTick++;
			for (Task task : new ArrayList<>(tasks)) {
				if (task.next <= currentTick) {
					due.add(task);
					if (task.period > 0) {
						task.next += task.period;
					} else {
						tasks.remove(task);
					}
				}
			}
		}
		for (Task task : due) {
			if (task.async) {
				new Thread(task.runnable).start();
			} else {
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static class Task {
		final Runnable runnable;
		final long period;
		final boolean async;
		long next;

		Task(Runnable runnable, long next, long period, boolean async) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
			this.async = async;
		}
	}
}
