/*
 * Holds four int constants, one per name, with consecutive values 2131034112 through 2131034115.
 */
package crazy.newgen.designludo.game.studios;

public final class RawResourceIds {
	public static final int crazy_dice_sound = 2131034112;
	public static final int crazy_die = 2131034113;
	public static final int crazy_move = 2131034114;
	public static final int gtm_analytics = 2131034115;
}
