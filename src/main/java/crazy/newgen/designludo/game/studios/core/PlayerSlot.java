/*
 * One colour seat: its controller type and name, empty by default.
 */
package crazy.newgen.designludo.game.studios.core;

public class PlayerSlot {
    public PlayerType type;
    public String name = "";
}
