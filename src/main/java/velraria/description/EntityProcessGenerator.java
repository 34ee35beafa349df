package velraria.description;

import jsl.modeling.ModelElement;
import jsl.modeling.elements.processview.description.ProcessDescription;
import jsl.modeling.elements.processview.description.ProcessExecutor;
import jsl.modeling.elements.resource.EntityType;
import jsl.utilities.random.RandomIfc;

import velraria.entityVelraria.EntityVelraria;

/**
 * Creates EntityVelraria entities in each replication: the first at a draw of first, then one
 * every draw of between, at most max of them. When the description is set to auto-start, each
 * new entity starts the description's process at once.
 */
public class EntityProcessGenerator extends ModelElement {

    protected ProcessDescription myDescription;
    protected RandomIfc myFirst;
    protected RandomIfc myBetween;
    protected long myMax;
    protected EntityType myEntityType;
    protected long myCount;

    /**
     * The entities get an entity type of their own, named as the generator, until
     * useDefaultEntityType is called.
     */
    public EntityProcessGenerator(ModelElement parent, ProcessDescription description, RandomIfc first,
            RandomIfc between, long max, String name) {
        super(parent, name);
        myDescription = description;
        myFirst = first;
        myBetween = between;
        myMax = max;
        myEntityType = new EntityType(this, getName());
    }

    /**
     * The entities get the model's default entity type.
     */
    public void useDefaultEntityType() {
        myEntityType = getModel().getDefaultEntityType();
    }

    @Override
    protected void beforeReplication() {
        myCount = 0;
        if (myMax > 0) {
            scheduleEvent(myFirst.getValue(), 1, this::arrival);
        }
    }

    private void arrival() {
        myCount++;
        EntityVelraria entity = new EntityVelraria(myEntityType, getName() + "_" + myCount);
        if (myCount < myMax) {
            scheduleEvent(myBetween.getValue(), 1, this::arrival);
        }
        if (myDescription.getAutoStartFlag()) {
            ProcessExecutor executor = myDescription.createProcessExecutor();
            executor.setCurrentEntity(entity);
            executor.start();
        }
    }
}
