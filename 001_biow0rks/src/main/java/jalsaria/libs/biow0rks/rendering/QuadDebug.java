package jalsaria.libs.biow0rks.rendering;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadView;
import net.minecraft.class_1160;
import net.minecraft.class_2350;

public interface QuadDebug {

    /**
     * Only the word DEBUG is printed and every value read stays in a local, so the values are seen
     * only by pausing at the println.
     */
    static void debug(QuadView view) {
        // Indices 0 to 3 are the quad's four vertices, and the second argument 0 selects the first
        // sprite layer.
        int i = view.colorIndex();
        float uhf = view.spriteColor(0, 0);
        float uhf2 = view.spriteColor(1, 0);
        float uhf3 = view.spriteColor(2, 0);
        float uhf4 = view.spriteColor(3, 0);

        float uf = view.spriteU(0, 0);
        float uf2 = view.spriteU(1, 0);
        float uf3 = view.spriteU(2, 0);
        float uf4 = view.spriteU(3, 0);

        float vf = view.spriteV(0, 0);
        float vf2 = view.spriteV(1, 0);
        float vf3 = view.spriteV(2, 0);
        float vf4 = view.spriteV(3, 0);


        // Each vertex needs its own vector because copyPos writes into the one passed in.
        class_1160 POSITION0 = new class_1160();
        class_1160 POSITION1 = new class_1160();
        class_1160 POSITION2 = new class_1160();
        class_1160 POSITION3 = new class_1160();


        class_2350 cullFace = view.cullFace();
        boolean hasNormal = view.hasNormal(0);
        boolean hasNormal22 = view.hasNormal(1);
        boolean hasNormal23 = view.hasNormal(2);
        boolean hasNormal224 = view.hasNormal(3);

        class_2350 lightFace = view.lightFace();
        class_2350 noutFace = view.nominalFace();

        view.copyPos(0,POSITION0);
        view.copyPos(1,POSITION1);
        view.copyPos(2,POSITION2);
        view.copyPos(3,POSITION3);

        System.out.println("DEBUG");

    }

}
