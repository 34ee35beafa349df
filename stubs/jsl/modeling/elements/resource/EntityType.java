// Replacement of the jsl library, written from the callers of this project (not the library's source).
package jsl.modeling.elements.resource;

import jsl.modeling.ModelElement;

/**
 * The kind of an entity; it ties the entity to its model's clock.
 */
public class EntityType extends ModelElement {

    public EntityType(ModelElement parent, String name) {
        super(parent, name);
    }
}
