/*
 * Fabric mod entry point whose initialisation hook does nothing.
 */
package jalsaria.libs.biow0rks;

import net.fabricmc.api.ModInitializer;

public class LibInit implements ModInitializer {

    @Override
    public void onInitialize() {
        // Nothing 2 see here
    }
    
}
