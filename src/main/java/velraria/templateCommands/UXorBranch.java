package velraria.templateCommands;

import velraria.Template;
import velraria.XorBranchType;

/**
 * Template of one branch of a xor: its type (an XorBranchType ordinal, or
 * Decide.DecideType.TWO_WAY_BY_RNA's), the condition expression of a True branch and the number of
 * paths, as text, of an RNA branch.
 */
public class UXorBranch extends Template {

    private String expression;

    private int xorBranchType;

    private String numberOfPath;

    public UXorBranch() {
    }

    /**
     * The display names of XorBranchType from the editor bundle (keys true, false), in ordinal order.
     */
    public static String[] getXorBranchTypeNames() {
        return getNames(XorBranchType.values());
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public int getXorBranchType() {
        return xorBranchType;
    }

    public void setXorBranchType(int xorBranchType) {
        this.xorBranchType = xorBranchType;
    }

    public String getNumberOfPath() {
        return numberOfPath;
    }

    public void setNumberOfPath(String numberOfPath) {
        this.numberOfPath = numberOfPath;
    }
}
