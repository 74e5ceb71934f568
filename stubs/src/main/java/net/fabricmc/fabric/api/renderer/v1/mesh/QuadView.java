// Stand-in for Fabric API's read view of a quad.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import net.minecraft.class_1160;
import net.minecraft.class_2350;

public interface QuadView {
    int colorIndex();

    int spriteColor(int vertexIndex, int spriteIndex);

    float spriteU(int vertexIndex, int spriteIndex);

    float spriteV(int vertexIndex, int spriteIndex);

    class_2350 cullFace();

    class_2350 lightFace();

    class_2350 nominalFace();

    boolean hasNormal(int vertexIndex);

    void copyPos(int vertexIndex, class_1160 target);
}
