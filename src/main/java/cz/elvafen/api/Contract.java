/*
 * Holds the contract version string as a public constant; the private constructor prevents
 * instances.
 */
package cz.elvafen.api;

/**
 * The version of the contract this SDK implements.
 */
public final class Contract {
    public static final String VERSION = "26.11.28";

    private Contract() {
    }
}
