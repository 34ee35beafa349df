// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.modeling.elements.resource;

import java.util.HashMap;
import java.util.Map;

/**
 * A thing that flows through the processes of a model, with named attributes.
 */
public class Entity {

    private final double myCreateTime;
    private final Map<String, Attribute> myAttributes = new HashMap<>();

    /**
     * The entity is created at the current time of the type's model.
     */
    public Entity(EntityType type, String name) {
        myCreateTime = type.getTime();
    }

    public double getCreateTime() {
        return myCreateTime;
    }

    public boolean containsAttribute(String name) {
        return myAttributes.containsKey(name);
    }

    public double getAttributeValue(String name) {
        return myAttributes.get(name).getValue();
    }

    public void addAttribute(String name, Attribute attribute) {
        myAttributes.put(name, attribute);
    }

    /**
     * Sets the attribute's value, adding the attribute when the entity does not have it.
     */
    public void setAttributeValue(String name, double value) {
        myAttributes.computeIfAbsent(name, n -> new Attribute(value, n)).setValue(value);
    }
}
