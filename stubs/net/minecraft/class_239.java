// Stand-in for Minecraft 1.21.5's HitResult (class_239), and a block hit; not the real classes.
package net.minecraft;

public class class_239 {
}
