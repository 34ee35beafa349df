package velraria;

/**
 * The kinds of xor branch: taken when its expression is true, or otherwise. The ordinal is what a
 * UXorBranch stores.
 */
public enum XorBranchType {
    True, False
}
