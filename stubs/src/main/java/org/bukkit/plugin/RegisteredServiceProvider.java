package org.bukkit.plugin;

/** Stand-in for a service registration: the provider a plugin registered. */
public class RegisteredServiceProvider<T> {
	private final T provider;

	RegisteredServiceProvider(T provider) {
		this.provider = provider;
	}

	public T getProvider() {
		return provider;
	}
}
