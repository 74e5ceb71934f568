/*
 * Tests AbstractAmbiguousModel through Square, which emits no block quads and one item quad. The
 * test expects the model to return itself from method_4753, report false from isVanillaAdapter,
 * give empty lists from method_4707 and method_4754, and send emitted quads to the render context
 * it is given. QuadDebug.debug on that context is expected to print DEBUG to standard output.
 */
package jalsaria.libs.biow0rks.rendering;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Random;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.fabricmc.fabric.impl.renderer.QuadRecorder;
import net.minecraft.class_1058;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_806;
import net.minecraft.class_809;

import org.junit.jupiter.api.Test;

class AbstractAmbiguousModelTest {
    static class Square extends AbstractAmbiguousModel {
        @Override
        public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<Random> randomSupplier, RenderContext context) {
        }

        @Override
        public void emitItemQuads(class_1799 stack, Supplier<Random> randomSupplier, RenderContext context) {
            // Vertices 0 to 3 sit at (0,0,0), (1,0,0), (1,1,0) and (0,1,0), a unit square in the z
            // = 0 plane, and emit sends the quad to the context.
            context.getEmitter().pos(0, 0, 0, 0).pos(1, 1, 0, 0).pos(2, 1, 1, 0).pos(3, 0, 1, 0).emit();
        }

        @Override
        public class_806 method_4710() {
            return null;
        }

        @Override
        public class_1058 method_4711() {
            return null;
        }

        @Override
        public class_809 method_4709() {
            return null;
        }
    }

    @Test
    void bakesToItselfAndEmitsThroughTheRenderer() {
        Square model = new Square();
        assertSame(model, model.method_4753(null, null, null, null));
        assertFalse(model.isVanillaAdapter());
        assertTrue(model.method_4707(null, null, new Random()).isEmpty());
        assertTrue(model.method_4754(null, null).isEmpty());

        QuadRecorder context = new QuadRecorder();
        model.emitItemQuads(null, Random::new, context);
        assertEquals(1, context.emitted.size());
        assertEquals(1f, context.emitted.get(0)[7]);

        // Standard output is redirected and restored in finally so the printed text can be
        // compared.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            QuadDebug.debug(context);
        } finally {
            System.setOut(out);
        }
        assertEquals("DEBUG", printed.toString().trim());
    }
}
