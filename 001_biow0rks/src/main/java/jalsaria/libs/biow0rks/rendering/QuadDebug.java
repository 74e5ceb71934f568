/*
 * Reads the colour, texture coordinates, positions, normal flags, cull face, light face and
 * nominal face of all four vertices of one quad into local variables, then prints a fixed marker
 * line.
 */
package jalsaria.libs.biow0rks.rendering;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadView;
import net.minecraft.class_1160;
import net.minecraft.class_2350;

public interface QuadDebug {

    static void debug(QuadView view) {
        int colorIndex = view.colorIndex();
        // The first argument is the vertex index from 0 to 3, and the second is always 0, so only
        // the first sprite layer of each vertex is read.
        float color0 = view.spriteColor(0, 0);
        float color1 = view.spriteColor(1, 0);
        float color2 = view.spriteColor(2, 0);
        float color3 = view.spriteColor(3, 0);

        float u0 = view.spriteU(0, 0);
        float u1 = view.spriteU(1, 0);
        float u2 = view.spriteU(2, 0);
        float u3 = view.spriteU(3, 0);

        float v0 = view.spriteV(0, 0);
        float v1 = view.spriteV(1, 0);
        float v2 = view.spriteV(2, 0);
        float v3 = view.spriteV(3, 0);


        class_1160 position0 = new class_1160();
        class_1160 position1 = new class_1160();
        class_1160 position2 = new class_1160();
        class_1160 position3 = new class_1160();


        class_2350 cullFace = view.cullFace();
        boolean hasNormal0 = view.hasNormal(0);
        boolean hasNormal1 = view.hasNormal(1);
        boolean hasNormal2 = view.hasNormal(2);
        boolean hasNormal3 = view.hasNormal(3);

        class_2350 lightFace = view.lightFace();
        class_2350 nominalFace = view.nominalFace();

        // copyPos writes into the vectors passed to it, which is why the four vectors are
        // allocated before these calls.
        view.copyPos(0,position0);
        view.copyPos(1,position1);
        view.copyPos(2,position2);
        view.copyPos(3,position3);

        System.out.println("DEBUG");

    }

}
