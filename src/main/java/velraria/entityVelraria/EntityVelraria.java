/*
 * Entity that keeps batching state in named attributes: nesting depth, batch type and a visible
 * flag. Each reader supplies a default when the attribute is absent. An entity never touched by
 * batching therefore reads as nesting 0, permanent and visible.
 */
package velraria.entityVelraria;

import jsl.modeling.elements.resource.Attribute;
import jsl.modeling.elements.resource.Entity;
import jsl.modeling.elements.resource.EntityType;

import velraria.commands.Batch;

public class EntityVelraria extends Entity {

    public EntityVelraria(EntityType entityType, String name) {
        super(entityType, name);
    }

    public int getNesting() {
        if (!containsAttribute("BATCH_NESTING")) {
            return 0;
        }
        // The stored double is truncated to int; for example, 2.0 gives 2.
        return (int) getAttributeValue("BATCH_NESTING");
    }

    public boolean isPermanent() {
        if (!containsAttribute("BATCH_TYPE")) {
            return true;// VERIFICA-SE AQUI PARA EVITAR INCOSISTÊNCIA EM ENTIRES QUE NÃO SEJAM CRIADAS POR BATCHS!
        }
        // Permanent means the stored value equals the ordinal of PERMANENT_BATCH.
        return (getAttributeValue("BATCH_TYPE") == Batch.BatchType.PERMANENT_BATCH.ordinal());
    }

    public void incrementNesting() {
        if (!containsAttribute("BATCH_NESTING")) {
            // Created at 0 on first use, so the first increment gives 1.
            addAttribute("BATCH_NESTING", new Attribute(0, "BATCH_NESTING"));
        }
        double value = getAttributeValue("BATCH_NESTING");
        value++;
        setAttributeValue("BATCH_NESTING", value);
    }

    public void turnOnVisible() {
        if (!containsAttribute("VISIBLE")) {
            // The attribute is created on demand; the set that follows fixes its value either way.
            addAttribute("VISIBLE", new Attribute(1, "VISIBLE"));
        }
        setAttributeValue("VISIBLE", 1.0d);
    }

    public void turnOffVisible() {
        if (!containsAttribute("VISIBLE")) {
            addAttribute("VISIBLE", new Attribute(0, "VISIBLE"));
        }
        setAttributeValue("VISIBLE", 0.0d);
    }

    public boolean isVisible() {
        if (!containsAttribute("VISIBLE")) {
            return true;
        }
        // Only exactly 1.0 counts as visible; any other stored value reads as hidden.
        return (getAttributeValue("VISIBLE") == 1.0);
    }
}
