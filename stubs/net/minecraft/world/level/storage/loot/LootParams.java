// Host stand-in: what a loot roll is told; block drops here need none.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class LootParams {
    public static class Builder {
        public Builder(ServerLevel level) {
        }

        public <T> Builder m_287286_(LootContextParams.Param<T> param, T value) {
            return this;
        }
    }
}
