// Stand-in for Fabric's renderer (Indigo): a render context whose emitter keeps each emitted quad's
// four vertex positions and reads back the last one set; it has no colours, sprites or normals.
package net.fabricmc.fabric.impl.renderer;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1160;
import net.minecraft.class_2350;

public class QuadRecorder implements RenderContext, QuadEmitter {
    public final List<float[]> emitted = new ArrayList<>();
    private final float[] pos = new float[12];

    @Override
    public QuadEmitter getEmitter() {
        return this;
    }

    @Override
    public QuadEmitter pos(int vertexIndex, float x, float y, float z) {
        pos[vertexIndex * 3] = x;
        pos[vertexIndex * 3 + 1] = y;
        pos[vertexIndex * 3 + 2] = z;
        return this;
    }

    @Override
    public QuadEmitter emit() {
        // Positions stay set after emit here; Indigo clears the emitter for the next quad.
        emitted.add(pos.clone());
        return this;
    }

    @Override
    public void copyPos(int vertexIndex, class_1160 target) {
        target.x = pos[vertexIndex * 3];
        target.y = pos[vertexIndex * 3 + 1];
        target.z = pos[vertexIndex * 3 + 2];
    }

    /**
     * These read-backs return fixed values here; Indigo returns what was set or derived.
     */
    @Override
    public int colorIndex() {
        return -1;
    }

    @Override
    public int spriteColor(int vertexIndex, int spriteIndex) {
        return -1;
    }

    @Override
    public float spriteU(int vertexIndex, int spriteIndex) {
        return 0;
    }

    @Override
    public float spriteV(int vertexIndex, int spriteIndex) {
        return 0;
    }

    @Override
    public class_2350 cullFace() {
        return null;
    }

    @Override
    public class_2350 lightFace() {
        return null;
    }

    @Override
    public class_2350 nominalFace() {
        return null;
    }

    @Override
    public boolean hasNormal(int vertexIndex) {
        return false;
    }
}
