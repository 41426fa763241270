package org.bukkit.util;

/** Stand-in for Bukkit's vector: the arithmetic the plugin calls. */
public class Vector {
	private double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector subtract(Vector other) {
		x -= other.x;
		y -= other.y;
		z -= other.z;
		return this;
	}

	public Vector normalize() {
		return multiply(1 / Math.sqrt(x * x + y * y + z * z));
	}

	public Vector multiply(double factor) {
		x *= factor;
		y *= factor;
		z *= factor;
		return this;
	}

	public Vector setY(double y) {
		this.y = y;
		return this;
	}

	@Override
	public boolean equals(Object other) {
		// Compares components exactly in this stub, unlike Bukkit, which counts components within
		// a small epsilon as equal.
		return other instanceof Vector && x == ((Vector) other).x && y == ((Vector) other).y && z == ((Vector) other).z;
	}

	@Override
	public String toString() {
		return x + "," + y + "," + z;
	}
}
