/*
 * Holds one shared integer constant, DEFAULT_VALUE, fixed at zero.
 */
package translate;

public class FlagConstants {
  public static final int DEFAULT_VALUE = 0;
}
