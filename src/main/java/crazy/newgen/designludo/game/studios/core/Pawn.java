package crazy.newgen.designludo.game.studios.core;

import android.widget.ImageView;

/**
 * One piece; its view's tag names the cell that holds it.
 */
public class Pawn {
    public ImageView view;
}
