/*
 * Declares an empty interface with no methods, so implementing it adds no obligations.
 */
package app.themelist;

public interface ThemeListener {
}
