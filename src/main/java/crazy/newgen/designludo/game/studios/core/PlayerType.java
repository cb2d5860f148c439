/*
 * Who controls a colour seat: a person, the computer, or nobody.
 */
package crazy.newgen.designludo.game.studios.core;

public enum PlayerType {
    human, ai, none
}
