/*
 * Provides a base for models whose geometry comes only from the Fabric emit methods. Subclasses
 * supply block and item quad emission plus four abstract values, while every other inherited
 * method returns the instance itself, an empty collection or false. Because the method taking a
 * sprite lookup function returns this, one object serves as its own result, so no second instance
 * is built and no state is copied.
 */
package jalsaria.libs.biow0rks.rendering;

import com.mojang.datafixers.util.Pair;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1088;
import net.minecraft.class_1100;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3665;
import net.minecraft.class_4730;
import net.minecraft.class_777;
import net.minecraft.class_806;
import net.minecraft.class_809;

/**
 * Model that is both baked and unbaked, with empty defaults for everything but quad emission,
 * overrides, particle sprite and transformation.
 */
public abstract class AbstractAmbiguousModel implements class_1087, FabricBakedModel, class_1100 {

    /**
     * @return this
     */
    @Override
    public class_1087 method_4753(class_1088 arg, Function<class_4730, class_1058> function, class_3665 arg2, class_2960 arg3) {
        // All four arguments are ignored, including the sprite lookup function, so whatever a
        // subclass needs must come from its own fields.
        return this;
    }

    /**
     * @return an empty list
     */
    @Override
    public Collection<class_2960> method_4755() {
        return Collections.emptyList();
    }


    /**
     * @return an empty list
     */
    @Override
    public Collection<class_4730> method_4754(Function<class_2960, class_1100> function, Set<Pair<String, String>> set) {
        return Collections.emptyList();
    }


    /**
     * @return false
     */
    @Override
    public boolean isVanillaAdapter() {
        // Returning false tells the Fabric renderer to call emitBlockQuads and emitItemQuads
        // instead of reading the plain quad list, which is why method_4707 can stay empty.
        return false;
    }

    /**
     * Implementations write all block geometry into the given context; the view, state, position
     * and random supplier are the only per-placement inputs they receive.
     */
    @Override
    public abstract void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<Random> randomSupplier, RenderContext context);

    @Override
    public abstract void emitItemQuads(class_1799 stack, Supplier<Random> randomSupplier, RenderContext context);


    @Override
    public abstract class_806 method_4710();

    @Override
    public abstract class_1058 method_4711();

    /**
     * @return an empty list
     */
    @Override
    public List<class_777> method_4707(class_2680 state, class_2350 face, Random random) {
        // Returns empty for every state, face and random value, so a caller that reads this list
        // instead of using the emit methods gets no geometry from this model.
        return Collections.emptyList();
    }

    @Override
    public abstract class_809 method_4709();


    /**
     * @return false
     */
    @Override
    public boolean method_4712() {
        return false;
    }

    /**
     * @return false
     */
    @Override
    public boolean method_4713() {
        return false;
    }

    /**
     * @return false
     */
    @Override
    public boolean method_24304() {
        return false;
    }

    /**
     * @return false
     */
    @Override
    public boolean method_4708() {
        return false;
    }


    
}
