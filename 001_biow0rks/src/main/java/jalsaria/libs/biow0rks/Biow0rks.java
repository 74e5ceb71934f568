/*
 * Holds only an empty final class with no fields or methods.
 */
package jalsaria.libs.biow0rks;

public final class Biow0rks {
}
