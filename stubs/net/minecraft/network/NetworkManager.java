// Stand-in for Minecraft 1.7.10's NetworkManager.
package net.minecraft.network;

public class NetworkManager {}
