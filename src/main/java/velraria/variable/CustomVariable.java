package velraria.variable;

import jsl.modeling.ModelElement;
import jsl.modeling.elements.variable.ResponseVariable;

/**
 * A response variable of the user. ReportGenerator lists those whose name ends in "RespVar"
 * under the other variables, with their across-replication statistic.
 */
public class CustomVariable extends ResponseVariable {

    public CustomVariable(ModelElement parent, String name) {
        super(parent, name);
    }
}
