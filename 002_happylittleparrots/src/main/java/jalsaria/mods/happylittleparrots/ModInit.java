package jalsaria.mods.happylittleparrots;

import net.fabricmc.api.ModInitializer;

public class ModInit implements ModInitializer {

    public static final String MODID = "happylittleparrots";

    @Override
    public void onInitialize() {
        // Loading Reg builds its static fields, then registers them.
        Reg.classLoad();
    }

}
