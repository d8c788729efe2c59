package net.minecraft.world.level.border;

/** Stand-in for the game's world border: a square of a size around a centre. */
public class WorldBorder {

    private double centerX;
    private double centerZ;
    private double size = 59999968;

    public void setCenter(double x, double z) {
        centerX = x;
        centerZ = z;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public double getMinX() {
        // Unclamped here; the game clamps to the absolute limit.
        return centerX - size / 2;
    }

    public double getMaxX() {
        return centerX + size / 2;
    }

    public double getMinZ() {
        return centerZ - size / 2;
    }

    public double getMaxZ() {
        return centerZ + size / 2;
    }
}
