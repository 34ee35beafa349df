package velraria.commands;

/**
 * Choice of a path. Only its kinds of decision are defined here.
 */
public class Decide {

    /**
     * How a decision picks its path. A UXorBranch stores this ordinal in the same field as an
     * XorBranchType ordinal, so TWO_WAY_BY_RNA comes after as many values as XorBranchType has.
     */
    public enum DecideType {
        TWO_WAY_BY_CHANCE, TWO_WAY_BY_CONDITION, TWO_WAY_BY_RNA
    }
}
