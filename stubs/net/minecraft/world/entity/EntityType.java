// Host stand-in: an entity type and its category.
package net.minecraft.world.entity;

public class EntityType {
    public static final EntityType PLAYER = new EntityType(MobCategory.MISC);
    public static final EntityType ZOMBIE = new EntityType(MobCategory.MONSTER);
    public static final EntityType ARMOR_STAND = new EntityType(MobCategory.MISC);

    private final MobCategory category;

    public EntityType(MobCategory category) {
        this.category = category;
    }

    public MobCategory m_20674_() {
        return this.category;
    }
}
