package velraria;

import com.mxgraph.util.mxResources;

import velraria.commands.MyWrite.MyWriteType;

/**
 * Base of the U* command templates. Holds whether the template was made with its counter on, and
 * the template's id in the simulation and its name.
 */
public class Template {

    /**
     * The command templates that TemplateFactory can create.
     */
    public enum TemplateType {
        Create, Function, Terminate, Resource, Local, And, Xor, Jump, Assign, Record, Batch,
        Separate, Hold, Write, MyWrite, MyEmissions
    }

    private final boolean enableCounter;

    private String idsim;

    private String name;

    /**
     * Makes a template with its counter on, as TemplateFactory's default.
     */
    public Template() {
        this(true);
    }

    public Template(boolean enableCounter) {
        this.enableCounter = enableCounter;
    }

    public String getIdsim() {
        return idsim;
    }

    public void setIdsim(String idsim) {
        this.idsim = idsim;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The display names of MyWrite.MyWriteType from the editor bundle (keys attribute, variable,
     * expression), in ordinal order, so an index in this list is the type's ordinal.
     */
    public static String[] getMyWriteTypeNames() {
        return getNames(MyWriteType.values());
    }

    /**
     * The display names of the values from the editor bundle, keyed by their names in lower case.
     */
    protected static String[] getNames(Enum<?>[] types) {
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            names[i] = mxResources.get(types[i].name().toLowerCase());
        }
        return names;
    }
}
