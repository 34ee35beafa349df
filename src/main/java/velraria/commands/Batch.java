package velraria.commands;

import jsl.modeling.elements.resource.Entity;

import velraria.entityVelraria.EntityVelraria;

/**
 * The batch kinds an entity may carry (its BATCH_TYPE attribute holds the ordinal) and the batch
 * tests Terminate makes.
 */
public class Batch {

    public enum BatchType {
        PERMANENT_BATCH
    }

    /**
     * As EntityVelraria.isVisible; any other entity is visible.
     */
    public static boolean isVisible(Entity entity) {
        return !(entity instanceof EntityVelraria) || ((EntityVelraria) entity).isVisible();
    }

    /**
     * As EntityVelraria.isPermanent; any other entity is permanent.
     */
    public static boolean isPermanent(Entity entity) {
        return !(entity instanceof EntityVelraria) || ((EntityVelraria) entity).isPermanent();
    }
}
