// Stand-in for Fabric API's quad emitter: sets a quad's vertices, then emits it.
package net.fabricmc.fabric.api.renderer.v1.mesh;

public interface QuadEmitter extends QuadView {
    QuadEmitter pos(int vertexIndex, float x, float y, float z);

    QuadEmitter emit();
}
